/*
 * Part of the server's stand-in (see StubServer): the dealer seller's dealers (with their region,
 * area, brands, services and contacts) and the orders the seller makes for them, with their logs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class DealerApi {
    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        NetSalesApi.dated(server.list("dealer_orders"));
        server.on("dealer/order_list", r -> {
            int seller = r.user().get("id").getAsInt();
            boolean today = "today".equals(r.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.list("dealer_orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("sales_id").getAsInt() == seller && !(today && !NetSalesApi.isToday(order.get("add_time").getAsLong()))) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "custom_name", "add_time", "status", "title"}) {
                        row.add(field, order.get(field));
                    }
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("add_time").getAsLong()).reversed());
            JsonArray orders = new JsonArray();
            rows.forEach(orders::add);
            return StubServer.ok(StubServer.page(orders, Math.max(r.intParam("page"), 1), PAGE_SIZE));
        });
        server.on("dealer/order_detail", r -> {
            JsonObject seller = r.user();
            JsonObject order = own(server, "dealer_orders", seller, r.intParam("id"), "订单不存在");
            JsonObject data = order.deepCopy();
            data.remove("logs");
            JsonObject user = new JsonObject();
            user.add("true_name", seller.get("true_name"));
            user.add("mobile", seller.get("mobile"));
            data.add("sales_user", user);
            JsonObject dealer = server.find("dealers", "id", order.get("dealer_id").getAsInt());
            JsonObject brief = new JsonObject();
            List<String> brands = new ArrayList<>();
            dealer.getAsJsonArray("main_brand").forEach(b -> brands.add(b.getAsString()));
            brief.addProperty("main_brand", String.join(",", brands));
            brief.add("dealer_name", dealer.get("dealer_name"));
            data.add("dealer", brief);
            JsonArray all = order.getAsJsonArray("logs");
            JsonArray logs = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                logs.add(all.get(i));
            }
            data.add("log_list", logs);
            return StubServer.ok(data);
        });
        server.on("dealer/add_log", r -> {
            NetSalesApi.addLog(own(server, "dealer_orders", r.user(), r.intParam("order_id"), "订单不存在"), r);
            return StubServer.ok(new JsonObject(), "添加成功");
        });
        server.on("dealer/list", r -> {
            int seller = r.user().get("id").getAsInt();
            JsonArray dealers = new JsonArray();
            for (JsonElement e : server.list("dealers")) {
                JsonObject dealer = e.getAsJsonObject();
                if (dealer.get("sales_id").getAsInt() == seller && in(dealer, "province", r.intParam("province_id"))
                        && in(dealer, "city", r.intParam("city_id")) && in(dealer, "county", r.intParam("county_id"))) {
                    dealers.add(dealer);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubServer.page(dealers, Math.max(r.intParam("page"), 1), PAGE_SIZE));
            return StubServer.ok(data);
        });
        server.on("dealer/detail", r -> StubServer.ok(own(server, "dealers", r.user(), r.intParam("id"), "经销商不存在")));
        server.on("dealer/add_order", r -> {
            JsonObject seller = r.user();
            JsonObject dealer = own(server, "dealers", seller, r.intParam("dealer_id"), "请选择经销商");
            boolean known = false;
            for (JsonElement contact : dealer.getAsJsonArray("contacts")) {
                known |= contact.getAsJsonObject().get("id").getAsInt() == r.intParam("contact_id");
            }
            if (!known) {
                throw new StubServer.ApiError(400, "请选择该经销商的联系人");
            }
            JsonObject model = server.find("car_models", "id", r.intParam("model_id"));
            if (model == null || model.get("brand_id").getAsInt() != r.intParam("brand_id")
                    || model.get("series_id").getAsInt() != r.intParam("series_id")) {
                throw new StubServer.ApiError(400, "请添加车型");
            }
            JsonObject order = new JsonObject();
            order.addProperty("sales_id", seller.get("id").getAsInt());
            for (String field : new String[]{"dealer_id", "contact_id", "brand_id", "series_id", "model_id", "custom_sex", "is_confirm"}) {
                order.addProperty(field, r.intParam(field));
            }
            order.addProperty("insurance", choice(r, "insurance", 60, "请选择购买保险方式"));
            order.addProperty("buy_way", choice(r, "buy_way", 50, "请选择购车方式"));
            order.addProperty("car_uses", choice(r, "car_uses", 30, "请选择购车用途"));
            if (r.intParam("province_id") <= 0 || r.intParam("city_id") <= 0) {
                throw new StubServer.ApiError(400, "请选择上户地");
            }
            order.addProperty("province_id", r.intParam("province_id"));
            order.addProperty("city_id", r.intParam("city_id"));
            order.addProperty("custom_name", r.require("custom_name", "请输入顾客姓名"));
            order.addProperty("custom_mobile", r.require("custom_mobile", "请输入顾客手机号码"));
            order.addProperty("note", r.require("note", "请输入备注信息"));
            order.addProperty("color", r.param("color"));
            order.addProperty("guide_price", r.param("guide_price"));
            order.addProperty("title", server.find("car_series", "id", model.get("series_id").getAsInt()).get("title").getAsString()
                    + " " + model.get("title").getAsString());
            // 1: 进行中
            order.addProperty("status", 1);
            order.addProperty("add_time", StubServer.now());
            order.add("logs", new JsonArray());
            server.insert("dealer_orders", order);
            return StubServer.ok(new JsonObject(), "新建成功");
        });
    }

    /** Whether the dealer's region level has the id (0: any). */
    private static boolean in(JsonObject dealer, String level, int id) {
        return id == 0 || dealer.getAsJsonObject(level).get("id").getAsInt() == id;
    }

    /** The option's code: a multiple of ten up to the most; a refusal otherwise. */
    private static int choice(StubServer.Request r, String name, int most, String msg) throws StubServer.ApiError {
        int value = r.intParam(name);
        if (value < 10 || value > most || value % 10 != 0) {
            throw new StubServer.ApiError(400, msg);
        }
        return value;
    }

    /** The item of the collection with the id that belongs to the seller; a refusal when there is none. */
    static JsonObject own(StubServer server, String collection, JsonObject seller, int id, String msg) throws StubServer.ApiError {
        JsonObject item = server.find(collection, "id", id);
        if (item == null || item.get("sales_id").getAsInt() != seller.get("id").getAsInt()) {
            throw new StubServer.ApiError(404, msg);
        }
        return item;
    }
}
