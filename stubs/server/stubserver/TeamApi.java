/*
 * Part of the server's stand-in (see StubServer): the app user's team: the leader and the members,
 * creating a team, a leader's invitation and its answer, a member's orders and removal.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

class TeamApi {
    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        server.on("user/team", r -> {
            int uid = r.user().get("id").getAsInt();
            JsonArray members = new JsonArray();
            JsonObject leader = null;
            for (JsonElement e : server.list("team_members")) {
                JsonObject link = e.getAsJsonObject();
                if (link.get("leader_id").getAsInt() == uid) {
                    members.add(person(server, link.get("member_id").getAsInt()));
                } else if (link.get("member_id").getAsInt() == uid) {
                    leader = person(server, link.get("leader_id").getAsInt());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("has_member", members.size() > 0);
            data.addProperty("has_leader", leader != null);
            data.add("leader", leader);
            data.add("member_list", StubServer.page(members, Math.max(r.intParam("page"), 1), PAGE_SIZE));
            data.add("txt", server.state.get("team_txt"));
            return StubServer.ok(data);
        });
        server.on("user/create_team", r -> {
            int uid = r.user().get("id").getAsInt();
            if (server.find("teams", "leader_id", uid) != null) {
                throw new StubServer.ApiError(400, "您已创建团队");
            }
            JsonObject team = new JsonObject();
            team.addProperty("leader_id", uid);
            team.addProperty("add_time", StubServer.now());
            server.insert("teams", team);
            return StubServer.ok(new JsonObject(), "申请成功");
        });
        server.on("user/invite_leader_info", r -> {
            JsonObject invite = invite(server, r);
            JsonObject leader = server.find("users", "id", invite.get("leader_id").getAsInt());
            JsonObject data = new JsonObject();
            data.add("leader_uid", leader.get("id"));
            data.add("true_name", leader.get("true_name"));
            data.add("mobile", leader.get("mobile"));
            return StubServer.ok(data);
        });
        server.on("user/join_team", r -> {
            JsonObject invite = invite(server, r);
            String status = r.param("status");
            if (!status.equals("agree") && !status.equals("disagree")) {
                throw new StubServer.ApiError(400, "参数错误");
            }
            int uid = r.user().get("id").getAsInt();
            if (status.equals("agree") && server.find("team_members", "member_id", uid) != null) {
                throw new StubServer.ApiError(400, "您已加入其他团队");
            }
            invite.addProperty("status", status);
            if (status.equals("disagree")) {
                return StubServer.ok(new JsonObject(), "已拒绝加入");
            }
            JsonObject link = new JsonObject();
            link.add("leader_id", invite.get("leader_id"));
            link.addProperty("member_id", uid);
            link.addProperty("add_time", StubServer.now());
            server.insert("team_members", link);
            return StubServer.ok(new JsonObject(), "加入成功");
        });
        server.on("user/team_member_detail", r -> {
            JsonObject link = member(server, r);
            List<JsonObject> orders = new ArrayList<>();
            int finished = 0;
            BigDecimal leaderScore = BigDecimal.ZERO.setScale(2);
            for (JsonElement e : server.list("team_orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("leader_id").equals(link.get("leader_id")) && order.get("member_id").equals(link.get("member_id"))) {
                    orders.add(0, order);
                    finished += order.get("finished").getAsBoolean() ? 1 : 0;
                    leaderScore = leaderScore.add(new BigDecimal(order.get("leader_score").getAsString()));
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject order : orders) {
                JsonObject row = new JsonObject();
                row.add("title", order.get("title"));
                row.addProperty("time", Instant.ofEpochSecond(order.get("add_time").getAsLong())
                        .atZone(ZoneId.systemDefault()).toLocalDate().toString());
                row.add("order_score", order.get("order_score"));
                row.add("leader_score", order.get("leader_score"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("order_total", orders.size());
            data.addProperty("finished_total", finished);
            data.addProperty("leader_score_total", leaderScore.toPlainString());
            data.add("order_list", StubServer.page(rows, Math.max(r.intParam("page"), 1), PAGE_SIZE));
            return StubServer.ok(data);
        });
        server.on("user/remove_member", r -> {
            server.list("team_members").remove(member(server, r));
            return StubServer.ok(new JsonObject(), "已踢出团队");
        });
    }

    /** The user as the team screens show them. */
    private static JsonObject person(StubServer server, int uid) {
        JsonObject user = server.find("users", "id", uid);
        JsonObject person = new JsonObject();
        person.addProperty("uid", uid);
        person.add("true_name", user.get("true_name"));
        person.add("mobile", user.get("mobile"));
        person.add("avatar_url", user.get("avatar"));
        return person;
    }

    /** The waiting invitation of leader_uid to the user. */
    private static JsonObject invite(StubServer server, StubServer.Request r) throws StubServer.ApiError {
        int uid = r.user().get("id").getAsInt();
        return link(server, "team_invites", r.intParam("leader_uid"), uid, "wait", "邀请不存在或已处理");
    }

    /** The link of member_uid to the user as the leader. */
    private static JsonObject member(StubServer server, StubServer.Request r) throws StubServer.ApiError {
        int uid = r.user().get("id").getAsInt();
        return link(server, "team_members", uid, r.intParam("member_uid"), null, "该成员不在您的团队");
    }

    /** The item of the collection linking the leader to the member (in the status, when one is given); else a refusal. */
    private static JsonObject link(StubServer server, String name, int leader, int member, String status, String refusal) throws StubServer.ApiError {
        for (JsonElement e : server.list(name)) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("leader_id").getAsInt() == leader && item.get("member_id").getAsInt() == member
                    && (status == null || item.get("status").getAsString().equals(status))) {
                return item;
            }
        }
        throw new StubServer.ApiError(404, refusal);
    }
}
