/*
 * Part of the server's stand-in (see StubServer): the net seller's orders and their logs, the
 * seller's work state, and the SMS code that resets a password.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

class NetSalesApi {
    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        // Seed times are given in days before now, so "today" always has orders.
        dated(server.list("sales_orders"));
        server.on("sales/order_list", r -> {
            int seller = r.user().get("id").getAsInt();
            String type = r.param("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.list("sales_orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("sales_id").getAsInt() == seller
                        && !("new".equals(type) && order.getAsJsonArray("logs").size() > 0)
                        && !("today".equals(type) && !isToday(order.get("add_time").getAsLong()))) {
                    JsonObject row = order.deepCopy();
                    row.remove("logs");
                    rows.add(row);
                }
            }
            return StubServer.ok(newestFirst(rows, r.intParam("page")));
        });
        server.on("sales/order_detail", r -> StubServer.ok(OrderApi.detail(server, ownOrder(server, r.user(), r.intParam("id")))));
        server.on("sales/add_log", r -> {
            addLog(ownOrder(server, r.user(), r.intParam("id")), r).addProperty("log_status", r.intParam("log_status"));
            return StubServer.ok(new JsonObject(), "添加成功");
        });
        server.on("user/set_state", r -> {
            JsonObject user = r.user();
            int state = r.intParam("state");
            if (state < 10 || state > 60 || state % 10 != 0) {
                throw new StubServer.ApiError(400, "状态错误");
            }
            user.addProperty("state", state);
            return StubServer.ok(new JsonObject(), "设置成功");
        });
        server.on("send_sms", r -> {
            String mobile = r.param("mobile");
            if (server.find("users", "mobile", mobile) == null) {
                throw new StubServer.ApiError(400, "该手机号未注册");
            }
            JsonObject sms = server.find("sms_codes", "mobile", mobile);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("mobile", mobile);
                server.list("sms_codes").add(sms);
            }
            sms.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            sms.addProperty("from", r.param("from"));
            return StubServer.ok(new JsonObject(), "验证码已发送");
        });
        server.on("user/reset_password", r -> {
            JsonObject sms = server.find("sms_codes", "mobile", r.param("mobile"));
            if (sms == null || !sms.get("code").getAsString().equals(r.param("code"))) {
                throw new StubServer.ApiError(400, "验证码错误");
            }
            String password = r.require("password", "请输入新密码");
            server.find("users", "mobile", r.param("mobile")).addProperty("password", password);
            server.list("sms_codes").remove(sms);
            return StubServer.ok(new JsonObject(), "密码修改成功");
        });
    }

    /** Appends the call's log to the order and gives the order the log's status; returns the log. */
    static JsonObject addLog(JsonObject order, StubServer.Request r) throws StubServer.ApiError {
        int status = r.intParam("order_status");
        if (status != 1 && status != 2 && status != 3 && status != -1) {
            throw new StubServer.ApiError(400, "请选择订单状态");
        }
        JsonObject log = new JsonObject();
        log.addProperty("add_time", StubServer.now());
        log.addProperty("note", r.require("note", "请输入日志内容"));
        log.addProperty("sys_note", r.param("sys_note"));
        log.addProperty("order_status", status);
        log.addProperty("remind_time", r.param("remind_time"));
        order.getAsJsonArray("logs").add(log);
        order.addProperty("status", status);
        return log;
    }

    /** The page (from 1) of the orders, newest first, as {orders: [...]} (the app user's orders too). */
    static JsonObject newestFirst(List<JsonObject> rows, int page) {
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("add_time").getAsLong()).reversed());
        JsonArray orders = new JsonArray();
        rows.forEach(orders::add);
        JsonObject data = new JsonObject();
        data.add("orders", StubServer.page(orders, Math.max(page, 1), PAGE_SIZE));
        return data;
    }

    /** The seller's order of the id; a refusal when there is none. */
    private static JsonObject ownOrder(StubServer server, JsonObject seller, int id) throws StubServer.ApiError {
        JsonObject order = server.find("sales_orders", "id", id);
        if (order == null || order.get("sales_id").getAsInt() != seller.get("id").getAsInt()) {
            throw new StubServer.ApiError(404, "订单不存在");
        }
        return order;
    }

    /** Gives the seed's orders and their logs their times from days_ago (the dealers' and services' orders too). */
    static void dated(JsonArray orders) {
        for (JsonElement order : orders) {
            dated(order.getAsJsonObject());
            for (JsonElement log : order.getAsJsonObject().getAsJsonArray("logs")) {
                dated(log.getAsJsonObject());
            }
        }
    }

    static void dated(JsonObject item) {
        if (item.has("days_ago")) {
            item.addProperty("add_time", StubServer.now() - item.remove("days_ago").getAsLong() * 86400);
        }
    }

    static boolean isToday(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }
}
