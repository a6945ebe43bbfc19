/*
 * Part of the server's stand-in (see StubServer): the dealer seller's records of his dealers (kept
 * with DealerApi's): adding and editing a dealer with its region, area, brands, services and
 * contacts, editing and deleting a contact, and the sales areas a dealer belongs to. The regions are
 * the app's own (assets/location_json.json).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class DealerRecordApi {
    private static final String[] CONTACT_TEXTS = {"contact_name", "mobile", "other_contact", "duty", "wechat", "qq"};

    static void register(StubServer server) {
        server.state.add("regions", JsonParser.parseReader(new InputStreamReader(DealerRecordApi.class
                .getResourceAsStream("/location_json.json"), StandardCharsets.UTF_8)).getAsJsonObject().get("data"));
        server.on("dealer/area_list", r -> {
            r.user();
            return StubServer.ok(server.list("dealer_areas"));
        });
        server.on("dealer/add_dealer", r -> {
            JsonObject dealer = new JsonObject();
            dealer.addProperty("sales_id", r.user().get("id").getAsInt());
            dealer.add("contacts", new JsonArray());
            save(server, dealer, r);
            server.insert("dealers", dealer);
            return StubServer.ok(new JsonObject(), "添加成功");
        });
        server.on("dealer/edit_dealer", r -> {
            save(server, DealerApi.own(server, "dealers", r.user(), r.intParam("dealer_id"), "经销商不存在"), r);
            return StubServer.ok(new JsonObject(), "保存成功");
        });
        server.on("dealer/edit_contact", r -> {
            JsonObject sent = new JsonObject();
            for (Map.Entry<String, String> param : r.params.entrySet()) {
                sent.addProperty(param.getKey(), param.getValue());
            }
            sent.addProperty("sex", r.intParam("sex"));
            write(contactOf(server, r.user(), r.intParam("contact_id")), checked(sent));
            return StubServer.ok(new JsonObject(), "修改成功");
        });
        server.on("dealer/del_contact", r -> {
            JsonObject contact = contactOf(server, r.user(), r.intParam("id"));
            for (JsonElement dealer : server.list("dealers")) {
                dealer.getAsJsonObject().getAsJsonArray("contacts").remove(contact);
            }
            return StubServer.ok(new JsonObject(), "删除成功");
        });
    }

    /** Checks the sent dealer, then writes it over the dealer: fields and contacts (new ones added, known ones changed). */
    private static void save(StubServer server, JsonObject dealer, StubServer.Request r) throws StubServer.ApiError {
        JsonObject province = byId(server.list("regions"), r.intParam("province_id"));
        JsonObject city = province == null ? null : byId(province.getAsJsonArray("citys"), r.intParam("city_id"));
        JsonObject county = city == null ? null : byId(city.getAsJsonArray("countys"), r.intParam("county_id"));
        if (county == null) {
            throw new StubServer.ApiError(400, "请选择地区");
        }
        String address = r.require("address", "请输入详细地址");
        JsonObject area = byId(server.list("dealer_areas"), r.intParam("area_id"));
        for (JsonElement parent : server.list("dealer_areas")) {
            area = area != null ? area : byId(parent.getAsJsonObject().getAsJsonArray("children"), r.intParam("area_id"));
        }
        if (area == null) {
            throw new StubServer.ApiError(400, "请选择所属区域");
        }
        String name = r.require("dealer_name", "请输入经销商名称");
        JsonArray brands = new JsonArray();
        for (String brand : r.require("main_brand", "请输入主营品牌").split("[,，、\\s]+")) {
            if (!brand.isEmpty()) {
                brands.add(brand);
            }
        }
        JsonArray sent;
        try {
            sent = r.param("contact_users").isEmpty() ? new JsonArray() : JsonParser.parseString(r.param("contact_users")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new StubServer.ApiError(400, "联系人有误");
        }
        int next = 0;
        for (JsonElement d : server.list("dealers")) {
            for (JsonElement c : d.getAsJsonObject().getAsJsonArray("contacts")) {
                next = Math.max(next, c.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonArray kept = dealer.getAsJsonArray("contacts").deepCopy();
        for (JsonElement e : sent) {
            JsonObject contact = checked(e.getAsJsonObject());
            JsonObject known = byId(kept, contact.get("id").getAsInt());
            if (known == null && contact.get("id").getAsInt() != 0) {
                throw new StubServer.ApiError(404, "联系人不存在");
            }
            if (known == null) {
                known = new JsonObject();
                known.addProperty("id", ++next);
                kept.add(known);
            }
            write(known, contact);
        }
        dealer.addProperty("dealer_name", name);
        dealer.add("province", brief(province, "name"));
        dealer.add("city", brief(city, "name"));
        dealer.add("county", brief(county, "name"));
        dealer.addProperty("address", address);
        dealer.add("area", brief(area, "title"));
        dealer.addProperty("acreage", r.param("acreage"));
        dealer.add("main_brand", brands);
        JsonObject matched = new JsonObject();
        for (String service : new String[]{"garage", "finance", "decoration"}) {
            matched.addProperty(service, r.intParam(service) == 1 ? "1" : "0");
        }
        dealer.add("matched", matched);
        dealer.add("contacts", kept);
    }

    /** The item with the id, or null. */
    private static JsonObject byId(JsonArray items, int id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The item's id and its name under the field. */
    private static JsonObject brief(JsonObject item, String field) {
        JsonObject brief = new JsonObject();
        brief.add("id", item.get("id"));
        brief.add(field, item.get(field));
        return brief;
    }

    /** The sent contact with a name and a mobile; a refusal otherwise. */
    private static JsonObject checked(JsonObject contact) throws StubServer.ApiError {
        for (String[] field : new String[][]{{"contact_name", "请输入姓名"}, {"mobile", "请输入手机号"}}) {
            if (!contact.has(field[0]) || contact.get(field[0]).isJsonNull() || contact.get(field[0]).getAsString().trim().isEmpty()) {
                throw new StubServer.ApiError(400, field[1]);
            }
        }
        if (!contact.has("id")) {
            contact.addProperty("id", 0);
        }
        return contact;
    }

    /** Writes the sent contact's texts and sex over the kept one. */
    private static void write(JsonObject kept, JsonObject sent) {
        for (String field : CONTACT_TEXTS) {
            kept.addProperty(field, sent.has(field) && !sent.get(field).isJsonNull() ? sent.get(field).getAsString() : "");
        }
        kept.addProperty("sex", sent.has("sex") ? sent.get("sex").getAsInt() : 0);
    }

    /** The contact with the id among the seller's dealers; a refusal when there is none. */
    private static JsonObject contactOf(StubServer server, JsonObject seller, int id) throws StubServer.ApiError {
        for (JsonElement dealer : server.list("dealers")) {
            JsonObject contact = byId(dealer.getAsJsonObject().getAsJsonArray("contacts"), id);
            if (contact != null && dealer.getAsJsonObject().get("sales_id").getAsInt() == seller.get("id").getAsInt()) {
                return contact;
            }
        }
        throw new StubServer.ApiError(404, "联系人不存在");
    }
}
