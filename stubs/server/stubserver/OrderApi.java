/*
 * Part of the server's stand-in (see StubServer): the app user's own orders, those submitted
 * through the new-car form (kept with the net sellers' orders, sales_orders), and service orders,
 * those of the added-services forms (service_orders, ServiceApi); their details, reminders to the
 * salesperson and evaluations of the salesperson.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

class OrderApi {

    static void register(StubServer server) {
        NetSalesApi.dated(server.list("service_orders"));
        server.on("order/list", r -> {
            int user = r.user().get("id").getAsInt();
            String type = r.param("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.list("service".equals(type) ? "service_orders" : "sales_orders")) {
                JsonObject order = e.getAsJsonObject();
                int status = order.get("status").getAsInt();
                if (isUsers(order, user) && ("doing".equals(type) ? status == 1 : "order".equals(type) ? status == 3
                        : "finish".equals(type) ? status == 2 || status == 10 : "all".equals(type) || "service".equals(type))) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "custom_name", "status", "add_time", "car_info"}) {
                        row.add(field, order.get(field));
                    }
                    LocalDate day = Instant.ofEpochSecond(order.get("add_time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
                    row.addProperty("friendly_date", day.equals(LocalDate.now()) ? "今天"
                            : day.equals(LocalDate.now().minusDays(1)) ? "昨天" : day.toString());
                    rows.add(row);
                }
            }
            return StubServer.ok(NetSalesApi.newestFirst(rows, r.intParam("page")));
        });
        server.on("order/item", r -> StubServer.ok(detail(server, own(server, r, "sales_orders"))));
        server.on("order/service_detail", r -> {
            JsonObject order = own(server, r, "service_orders");
            JsonObject service = new JsonObject();
            for (String field : new String[]{"type", "decorate", "car_info"}) {
                service.add(field, order.get(field));
            }
            JsonObject data = detail(server, order);
            data.add("service_info", service);
            return StubServer.ok(data);
        });
        // Service order numbers follow on from the seed's (1001 on), apart from the orders'.
        server.on("order/remind", r -> {
            JsonObject order = own(server, r, "sales_orders", "service_orders");
            JsonObject remind = new JsonObject();
            remind.add("order_id", order.get("id"));
            remind.add("sales_id", order.get("sales_id"));
            remind.add("user_id", order.get("user_id"));
            remind.addProperty("add_time", StubServer.now());
            server.insert("order_reminds", remind);
            return StubServer.ok(new JsonObject(), "已提醒销售跟进");
        });
        server.on("order/evaluate", r -> {
            JsonObject order = own(server, r, "sales_orders");
            int status = order.get("status").getAsInt();
            if (status != 2 && status != 10) {
                throw new StubServer.ApiError(400, "订单未完成，不能评价");
            }
            if (order.has("evaluation")) {
                throw new StubServer.ApiError(400, "该订单已评价");
            }
            int score = r.intParam("score");
            if (score < 1 || score > 5) {
                throw new StubServer.ApiError(400, "请为销售评分");
            }
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("score", score);
            evaluation.addProperty("content", r.require("content", "请输入评价内容"));
            evaluation.addProperty("add_time", StubServer.now());
            order.add("evaluation", evaluation);
            return StubServer.ok(new JsonObject(), "评价成功");
        });
    }

    private static boolean isUsers(JsonObject order, int user) {
        return order.has("user_id") && order.get("user_id").getAsInt() == user;
    }

    /** The calling user's order of the id in the first of the collections that has it; a refusal when none has. */
    private static JsonObject own(StubServer server, StubServer.Request r, String... collections) throws StubServer.ApiError {
        for (String collection : collections) {
            JsonObject order = server.find(collection, "id", r.intParam("id"));
            if (order != null && isUsers(order, r.user().get("id").getAsInt())) {
                return order;
            }
        }
        throw new StubServer.ApiError(404, "订单不存在");
    }

    /**
     * The order as its details screens read it: order_info, sales_user (none before a salesperson
     * takes it), car_info and log_info (newest first).
     */
    static JsonObject detail(StubServer server, JsonObject order) {
        JsonObject info = order.deepCopy();
        info.remove("logs");
        info.remove("car_info");
        JsonObject user = null;
        if (order.has("sales_id")) {
            JsonObject seller = server.find("users", "id", order.get("sales_id").getAsInt());
            user = new JsonObject();
            user.add("true_name", seller.get("true_name"));
            user.add("mobile", seller.get("mobile"));
        }
        JsonArray all = order.getAsJsonArray("logs");
        JsonArray logs = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            logs.add(all.get(i));
        }
        JsonObject logInfo = new JsonObject();
        logInfo.add("list", logs);
        JsonObject data = new JsonObject();
        data.add("order_info", info);
        data.add("sales_user", user);
        data.add("car_info", order.get("car_info"));
        data.add("log_info", logInfo);
        return data;
    }
}
