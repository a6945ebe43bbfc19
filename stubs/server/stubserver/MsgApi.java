/*
 * Part of the server's stand-in (see StubServer): the user's notices ("notices": type "1" leads
 * to an item: a team invitation, an order, a service order or points) and the article messages
 * ("msg_articles", pages under "articles").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MsgApi {
    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        server.on("notify_list", r -> {
            int uid = r.user().get("id").getAsInt();
            JsonArray rows = new JsonArray();
            for (JsonObject notice : newestFirst(server, "notices")) {
                if (notice.get("user_id").getAsInt() == uid) {
                    JsonObject row = new JsonObject();
                    row.add("id", notice.get("id"));
                    row.add("title", notice.get("title"));
                    row.add("time", notice.get("time"));
                    row.add("brief", notice.get("brief"));
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", StubServer.page(rows, Math.max(r.intParam("page"), 1), PAGE_SIZE));
            return StubServer.ok(data);
        });
        server.on("notify_item", r -> {
            JsonObject notice = server.find("notices", "id", r.intParam("id"));
            if (notice == null || !notice.get("user_id").equals(r.user().get("id"))) {
                throw new StubServer.ApiError(404, "消息不存在");
            }
            JsonObject data = new JsonObject();
            data.add("type", notice.get("type"));
            if (notice.has("target")) {
                JsonObject item = new JsonObject();
                item.add("target", notice.get("target"));
                item.add("id", notice.get("item_id"));
                data.add("item", item);
            }
            return StubServer.ok(data);
        });
        server.on("article_list", r -> {
            String base = "/article/";
            JsonArray articles = new JsonArray();
            for (JsonObject message : newestFirst(server, "msg_articles")) {
                JsonObject article = new JsonObject();
                article.add("title", message.get("title"));
                article.addProperty("img_url", "");
                article.addProperty("link_url", base + message.get("article").getAsString());
                articles.add(article);
            }
            JsonObject data = new JsonObject();
            data.add("articles", articles);
            return StubServer.ok(data);
        });
    }

    /** The items of the collection, the latest time first. */
    private static List<JsonObject> newestFirst(StubServer server, String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : server.list(name)) {
            items.add(item.getAsJsonObject());
        }
        items.sort(Comparator.comparingLong((JsonObject item) -> item.get("time").getAsLong()).reversed());
        return items;
    }
}
