/*
 * Part of the server's stand-in (see StubServer): the added services of app users (second-hand
 * trade, insurance renewal, rent-to-own, fine-car decoration). Each accepted form is kept as a
 * service order of the user in "service_orders", with its type.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ServiceApi {

    static void register(StubServer server) {
        server.on("service/decorate_services", r -> {
            String base = "/article/";
            JsonObject data = server.state.getAsJsonObject("decorate").deepCopy();
            for (JsonElement article : data.getAsJsonArray("articles")) {
                article.getAsJsonObject().addProperty("link_url", base + article.getAsJsonObject().remove("article").getAsString());
            }
            data.addProperty("map_url", base + "company_map");
            data.add("services", server.list("decorate_services"));
            return StubServer.ok(data);
        });
        server.on("service/second_hand", r -> {
            JsonObject order = NewCarApi.withCar(server, r, NewCarApi.order(r));
            // 0: 二手车收购 (a car to buy in), 1: 二手车出售 (a car for sale)
            order.addProperty("order_type", r.intParam("order_type"));
            order.addProperty("min_price", r.require("min_price", "请输入最低价格"));
            order.addProperty("max_price", r.require("max_price", "请输入最高价格"));
            return store(server, order, "second_hand");
        });
        server.on("service/insurance", r -> {
            JsonObject order = NewCarApi.withCar(server, r, NewCarApi.order(r));
            order.addProperty("invoice_price", r.require("invoice_price", "请输入开票价格"));
            return store(server, order, "insurance");
        });
        server.on("service/safeguard", r -> {
            JsonObject order = NewCarApi.withCar(server, r, NewCarApi.order(r));
            order.addProperty("car_year", r.require("car_year", "请选择购车期限"));
            order.addProperty("price_img", NewCarApi.keep(r, "file"));
            return store(server, order, "safeguard");
        });
        server.on("service/decorate", r -> {
            JsonObject order = NewCarApi.order(r);
            StringBuilder titles = new StringBuilder();
            for (String id : r.require("decorate_ids", "请选择装饰项目").split(",")) {
                JsonObject service = server.find("decorate_services", "id", id.trim());
                if (service == null) {
                    throw new StubServer.ApiError(400, "没有这个装饰项目");
                }
                titles.append(titles.length() > 0 ? "、" : "").append(service.get("title").getAsString());
            }
            order.addProperty("decorate_ids", r.param("decorate_ids"));
            order.addProperty("decorate", titles.toString());
            return store(server, order, "decorate");
        });
    }

    /** Keeps the order as a service order of the type. */
    private static JsonObject store(StubServer server, JsonObject order, String type) {
        order.addProperty("type", type);
        return StubServer.ok(server.insert("service_orders", order), "提交成功");
    }
}
