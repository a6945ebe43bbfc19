/*
 * Part of the server's stand-in (see StubServer): the car picker (brands, series, configurations),
 * the advisers (the net sellers) and the new-car orders that app users submit to them, kept with the
 * net sellers' orders (NetSalesApi).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

class NewCarApi {

    static void register(StubServer server) {
        server.on("car/brand_list", r -> {
            JsonArray brands = new JsonArray();
            for (JsonElement brand : server.list("car_brands")) {
                if (brand.getAsJsonObject().get("title").getAsString().contains(r.param("key").trim())) {
                    brands.add(brand);
                }
            }
            return StubServer.ok(group(brands, "letter", "data"));
        });
        server.on("car/series_list", r -> StubServer.ok(group(where(server.list("car_series"), "brand_id", r.intParam("brand_id")), "factory_title", "items")));
        server.on("car/model_list", r -> StubServer.ok(group(where(server.list("car_models"), "series_id", r.intParam("series_id")), "year", "list")));
        server.on("user/get_sales_users_v2", r -> {
            JsonArray advisers = new JsonArray();
            for (JsonElement e : server.list("advisers")) {
                JsonObject profile = e.getAsJsonObject();
                JsonObject user = server.find("users", "id", profile.get("uid").getAsInt());
                JsonObject adviser = profile.deepCopy();
                adviser.addProperty("true_name", user.get("true_name").getAsString());
                adviser.addProperty("avatar_file", user.get("avatar").getAsString());
                advisers.add(adviser);
            }
            return StubServer.ok(advisers);
        });
        server.on("order/submit", r -> {
            JsonObject order = withCar(server, r, order(r));
            JsonObject seller = server.find("users", "id", r.intParam("sales_uid"));
            if (seller == null || !"app_sales".equals(seller.get("user_role").getAsString())) {
                throw new StubServer.ApiError(400, "请选择帮帮经纪人");
            }
            order.addProperty("sales_id", seller.get("id").getAsInt());
            order.addProperty("buy_date", r.require("buy_date", "请选择购车期限"));
            order.addProperty("price_img", keep(r, "price_img"));
            // the net seller's orders (NetSalesApi)
            return StubServer.ok(server.insert("sales_orders", order), "提交成功");
        });
    }

    /** A new order of the signed-in user from the form's customer fields: waiting (status 1), no logs yet. */
    static JsonObject order(StubServer.Request r) throws StubServer.ApiError {
        JsonObject order = new JsonObject();
        order.addProperty("user_id", r.user().get("id").getAsInt());
        order.addProperty("custom_name", r.require("custom_name", "请输入顾客姓名"));
        order.addProperty("custom_mobile", r.require("custom_mobile", "请输入顾客电话"));
        order.addProperty("custom_sex", r.intParam("custom_sex"));
        order.addProperty("wish_commission", r.require("wish_commission", "请输入期待佣金"));
        order.addProperty("note", r.param("note"));
        // 1: waiting to be followed up
        order.addProperty("status", 1);
        order.addProperty("add_time", StubServer.now());
        order.add("logs", new JsonArray());
        return order;
    }

    /** The order with the chosen configuration (model_id) and its brand, series and model titles. */
    static JsonObject withCar(StubServer server, StubServer.Request r, JsonObject order) throws StubServer.ApiError {
        JsonObject model = server.find("car_models", "id", r.intParam("model_id"));
        if (model == null) {
            throw new StubServer.ApiError(400, "请选择车型");
        }
        JsonObject carInfo = new JsonObject();
        carInfo.addProperty("brand_title", server.find("car_brands", "id", model.get("brand_id").getAsInt()).get("title").getAsString());
        carInfo.addProperty("series_title", server.find("car_series", "id", model.get("series_id").getAsInt()).get("title").getAsString());
        carInfo.addProperty("model_title", model.get("title").getAsString());
        order.addProperty("model_id", model.get("id").getAsInt());
        order.add("car_info", carInfo);
        return order;
    }

    /** The items whose field equals the value. */
    static JsonArray where(JsonArray items, String field, int value) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsInt() == value) {
                out.add(item);
            }
        }
        return out;
    }

    /** The items in groups of equal field, in order of first appearance: [{field, listKey: [...]}]. */
    static JsonArray group(JsonArray items, String field, String listKey) {
        JsonObject groups = new JsonObject();
        for (JsonElement item : items) {
            String value = item.getAsJsonObject().get(field).getAsString();
            if (!groups.has(value)) {
                JsonObject g = new JsonObject();
                g.addProperty(field, value);
                g.add(listKey, new JsonArray());
                groups.add(value, g);
            }
            groups.getAsJsonObject(value).getAsJsonArray(listKey).add(item);
        }
        JsonArray out = new JsonArray();
        for (String value : groups.keySet()) {
            out.add(groups.get(value));
        }
        return out;
    }

    /** A lasting copy of the uploaded file (the upload's own is deleted after the call): its path, or "" without one. */
    static String keep(StubServer.Request r, String field) throws StubServer.ApiError {
        String upload = r.files.get(field);
        if (upload == null) {
            return "";
        }
        try {
            File copy = File.createTempFile(field, ".jpg");
            copy.deleteOnExit();
            Files.copy(Paths.get(upload), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy.getPath();
        } catch (Exception e) {
            throw new StubServer.ApiError(500, "上传失败");
        }
    }
}
