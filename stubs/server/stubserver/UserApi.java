/*
 * Part of the server's stand-in (see StubServer): log in, the user's own data, feedback.
 */
package stubserver;

import com.google.gson.JsonObject;

class UserApi {

    static void register(StubServer server) {
        server.on("user/login", r -> {
            JsonObject user = server.find("users", "mobile", r.param("mobile"));
            if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
                throw new StubServer.ApiError(400, "手机号或密码错误");
            }
            return StubServer.ok(userInfo(user, server.issueToken(user)), "登录成功");
        });
        server.on("user/info", r -> StubServer.ok(userInfo(r.user(), r.param("token"))));
        server.on("save_feedback", r -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", r.user().get("id").getAsInt());
            feedback.addProperty("title", r.require("title", "请输入反馈标题"));
            feedback.addProperty("message", r.require("message", "请输入反馈内容"));
            feedback.addProperty("mobile", r.param("mobile"));
            feedback.addProperty("other", r.param("other"));
            feedback.addProperty("add_time", StubServer.now());
            server.insert("feedback", feedback);
            return StubServer.ok(new JsonObject(), "提交成功");
        });
    }

    /** The user as the app keeps it: everything but the password, with the token. */
    static JsonObject userInfo(JsonObject user, String token) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.addProperty("token", token);
        return info;
    }
}
