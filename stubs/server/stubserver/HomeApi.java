/*
 * Part of the server's stand-in (see StubServer): the app user's home and profile: the adverts,
 * the events (sign-up and the daily sign-in), the profile, verification and avatar, and the
 * pictures these name (plain colours, and the uploaded avatars).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;

class HomeApi {

    static void register(StubServer server) {
        server.state.add("uploads", new JsonObject());
        for (JsonElement e : server.list("sign_ins")) {
            JsonObject signIn = e.getAsJsonObject();
            if (signIn.has("days_ago")) {
                signIn.addProperty("date", LocalDate.now().minusDays(signIn.remove("days_ago").getAsLong()).toString());
            }
        }
        server.on("index/top_list", r -> StubServer.ok(server.list("adverts")));
        server.on("event/list", r -> {
            JsonObject data = new JsonObject();
            data.add("list", server.list("events"));
            return StubServer.ok(data);
        });
        server.on("event/check_broker_join", r -> {
            // without an id: whether the user joined any broker event
            if (joined(server, r.user(), r.params.containsKey("id") ? event(server, r.intParam("id")) : null)) {
                throw new StubServer.ApiError(400, "已报名");
            }
            return StubServer.ok(new JsonObject(), "可以报名");
        });
        server.on("event/broker_join", r -> join(server, r, true));
        server.on("event/enterd_activity", r -> join(server, r, false));
        server.on("event/check_sign_in", r -> {
            int uid = r.user().get("id").getAsInt();
            Set<String> signed = new HashSet<>();
            JsonArray history = new JsonArray();
            // the days of the months the calendar shows: from the previous month's first
            LocalDate from = LocalDate.now().withDayOfMonth(1).minusMonths(1);
            for (JsonElement e : NewCarApi.where(server.list("sign_ins"), "user_id", uid)) {
                LocalDate date = LocalDate.parse(e.getAsJsonObject().get("date").getAsString());
                signed.add(date.toString());
                if (!date.isBefore(from)) {
                    JsonObject day = new JsonObject();
                    day.addProperty("m", String.valueOf(date.getMonthValue()));
                    day.addProperty("d", String.valueOf(date.getDayOfMonth()));
                    history.add(day);
                }
            }
            LocalDate today = LocalDate.now();
            int streak = 0;
            for (LocalDate day = signed.contains(today.toString()) ? today : today.minusDays(1);
                 signed.contains(day.toString()); day = day.minusDays(1)) {
                streak++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("res", signed.contains(today.toString()));
            data.addProperty("continuty", streak);
            data.add("history_list", history);
            return StubServer.ok(data);
        });
        server.on("event/sign_in", r -> {
            int uid = r.user().get("id").getAsInt();
            for (JsonElement e : NewCarApi.where(server.list("sign_ins"), "user_id", uid)) {
                if (e.getAsJsonObject().get("date").getAsString().equals(LocalDate.now().toString())) {
                    throw new StubServer.ApiError(400, "今天已签到");
                }
            }
            JsonObject signIn = new JsonObject();
            signIn.addProperty("user_id", uid);
            signIn.addProperty("date", LocalDate.now().toString());
            server.insert("sign_ins", signIn);
            return StubServer.ok(new JsonObject(), "签到成功");
        });
        server.on("user/edit_user_info", r -> {
            JsonObject user = r.user();
            user.addProperty("true_name", r.require("true_name", "请输入真实姓名"));
            user.addProperty("mobile", r.require("mobile", "请输入手机号码"));
            if (!r.param("sex").isEmpty()) {
                user.addProperty("sex", r.intParam("sex"));
            }
            if (!r.param("birthday").isEmpty()) {
                user.addProperty("birthday", Long.parseLong(r.param("birthday")));
            }
            return StubServer.ok(new JsonObject(), "保存成功");
        });
        server.on("user/auth_apply", r -> {
            JsonObject user = r.user();
            if (user.get("is_auth").getAsInt() == 1 || user.get("is_auth").getAsInt() == 10) {
                throw new StubServer.ApiError(400, user.get("is_auth").getAsInt() == 1 ? "认证审核中" : "已认证");
            }
            String type = r.param("auth_type");
            if (!type.equals("id_card") && !type.equals("visiting_card")) {
                throw new StubServer.ApiError(400, "请选择证件类型");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("user_id", user.get("id").getAsInt());
            apply.addProperty("auth_type", type);
            apply.addProperty("true_name", r.require("true_name", "请输入真实姓名"));
            apply.addProperty("profession", r.require("profession", "请输入职业"));
            apply.addProperty("province_id", r.intParam("province_id"));
            apply.addProperty("city_id", r.intParam("city_id"));
            apply.addProperty("address", r.require("address", "请输入详细地址"));
            apply.addProperty("card_img", NewCarApi.keep(r, "card_img"));
            if (apply.get("card_img").getAsString().isEmpty()) {
                throw new StubServer.ApiError(400, "请选择图片");
            }
            apply.addProperty("add_time", StubServer.now());
            server.insert("auth_applies", apply);
            // under review
            user.addProperty("is_auth", 1);
            return StubServer.ok(new JsonObject(), "提交成功，请等待审核");
        });
        server.on("user/avatar_upload", r -> {
            JsonObject user = r.user();
            String path = NewCarApi.keep(r, "header_file");
            if (path.isEmpty()) {
                throw new StubServer.ApiError(400, "请选择头像");
            }
            String name = new File(path).getName();
            server.state.getAsJsonObject("uploads").addProperty(name, path);
            user.addProperty("avatar", "/upload/" + name);
            JsonObject data = new JsonObject();
            data.addProperty("header_url", "/upload/" + name);
            return StubServer.ok(data, "上传成功");
        });
    }

    /** A picture: /images/RRGGBB.png a square of that colour, /upload/NAME an uploaded file. */
    static NanoHTTPD.Response picture(StubServer server, String uri) {
        try {
            JsonElement upload = server.state.getAsJsonObject("uploads").get(uri.substring(uri.lastIndexOf('/') + 1));
            if (uri.startsWith("/upload/") && upload != null) {
                return bytes("image/jpeg", Files.readAllBytes(Paths.get(upload.getAsString())));
            } else if (uri.matches("/images/[0-9a-fA-F]{6}\\.png")) {
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                Graphics g = image.getGraphics();
                g.setColor(new Color(Integer.parseInt(uri.substring(8, 14), 16)));
                g.fillRect(0, 0, 96, 96);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                return bytes("image/png", png.toByteArray());
            }
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        } catch (Exception e) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    private static NanoHTTPD.Response bytes(String type, byte[] bytes) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, type, new ByteArrayInputStream(bytes), bytes.length);
    }

    private static JsonObject event(StubServer server, int id) throws StubServer.ApiError {
        JsonObject event = server.find("events", "id", id);
        if (event == null) {
            throw new StubServer.ApiError(404, "活动不存在");
        }
        return event;
    }

    /** Whether the user joined the event, or (event null) any broker event. */
    private static boolean joined(StubServer server, JsonObject user, JsonObject event) {
        for (JsonElement e : NewCarApi.where(server.list("event_joins"), "user_id", user.get("id").getAsInt())) {
            JsonObject joinedEvent = server.find("events", "id", e.getAsJsonObject().get("event_id").getAsInt());
            if (event == null ? "broker".equals(joinedEvent.get("category").getAsString()) : joinedEvent == event) {
                return true;
            }
        }
        return false;
    }

    /** Signs the user up to the event of the id: a broker event or (broker false) any other, inside its window. */
    private static JsonObject join(StubServer server, StubServer.Request r, boolean broker) throws StubServer.ApiError {
        JsonObject user = r.user();
        JsonObject event = event(server, r.intParam("id"));
        if (broker != "broker".equals(event.get("category").getAsString())) {
            throw new StubServer.ApiError(400, "活动类型不符");
        }
        long now = StubServer.now();
        if (now <= event.get("s_begin_time").getAsLong() || now >= event.get("s_end_time").getAsLong()) {
            throw new StubServer.ApiError(400, "不在报名时间内");
        }
        if (joined(server, user, broker ? null : event)) {
            throw new StubServer.ApiError(400, "已报名");
        }
        JsonObject join = new JsonObject();
        join.addProperty("user_id", user.get("id").getAsInt());
        join.addProperty("event_id", event.get("id").getAsInt());
        join.addProperty("add_time", now);
        server.insert("event_joins", join);
        return StubServer.ok(new JsonObject(), "报名成功");
    }
}
