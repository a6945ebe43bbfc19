/*
 * Stand-in for the app's own HTTP server, which cannot be had: a small NanoHTTPD server with its
 * state in memory, seeded from seed.json beside this file. It answers /api/<path> with
 * {code, msg, data} and serves the /article/... pages as plain HTML. Tests start it in-process on
 * a free port; `main` runs it alone (argument: the port).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class StubServer extends NanoHTTPD {
    /** The state: the seed's collections, changed by the endpoints. */
    public final JsonObject state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();

    public StubServer(int port) {
        super("127.0.0.1", port);
        state = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        UserApi.register(this);
        NetSalesApi.register(this);
        WalletApi.register(this);
        NewCarApi.register(this);
        TeamApi.register(this);
        DealerApi.register(this);
        ServiceApi.register(this);
        OrderApi.register(this);
        DealerRecordApi.register(this);
        MsgApi.register(this);
        HomeApi.register(this);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("stand-in server on http://localhost:" + server.getListeningPort());
        Thread.currentThread().join();
    }

    /** An endpoint: returns the reply, or throws ApiError for a refusal. */
    public interface Endpoint {
        JsonObject handle(Request request) throws ApiError;
    }

    /** A refusal: a code other than 200 and its message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public static JsonObject ok(Object data) {
        return ok(data, "操作成功");
    }

    public static JsonObject ok(Object data, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", msg);
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return reply;
    }

    /** A fresh token for the user. */
    public String issueToken(JsonObject user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** The id of the user that holds the token, or null. */
    public Integer userIdOf(String token) {
        return tokens.get(token);
    }

    public JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The item of the collection whose field equals the value, or null. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonElement item : list(name)) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds the item to the collection under the next free id. */
    public JsonObject insert(String name, JsonObject item) {
        int id = 0;
        for (JsonElement e : list(name)) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        item.addProperty("id", id + 1);
        list(name).add(item);
        return item;
    }

    /** Page (from 1) of the items, pageSize a page. */
    public static JsonArray page(JsonArray items, int page, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < items.size() && i < page * pageSize; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (uri.startsWith("/article/")) {
            JsonObject article = state.getAsJsonObject("articles").getAsJsonObject(uri.substring(9));
            if (article == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
            }
            return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", "<html><head><title>"
                    + article.get("title").getAsString() + "</title></head><body><h1>" + article.get("title").getAsString()
                    + "</h1><p>" + article.get("body").getAsString() + "</p></body></html>");
        }
        if (uri.startsWith("/images/") || uri.startsWith("/upload/")) {
            return HomeApi.picture(this, uri);
        }
        JsonObject reply;
        try {
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST) {
                // The app's multipart fields are UTF-8 but name no charset, which NanoHTTPD reads as ASCII.
                String type = session.getHeaders().get("content-type");
                if (type != null && type.startsWith("multipart/") && !type.contains("charset")) {
                    session.getHeaders().put("content-type", type + "; charset=UTF-8");
                }
                session.parseBody(files);
            }
            String path = uri.replaceAll("^/api/|/$", "");
            Endpoint endpoint = uri.startsWith("/api/") ? endpoints.get(path) : null;
            if (endpoint == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no endpoint " + uri);
            }
            synchronized (this) {
                reply = endpoint.handle(new Request(session.getParms(), files));
            }
        } catch (ApiError e) {
            reply = new JsonObject();
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
        // The state names the stand-in's own pages and pictures by path; replies carry full addresses.
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8",
                reply.toString().replaceAll("\"(/(article|images|upload)/)", "\"http://localhost:" + getListeningPort() + "$1"));
    }

    /** One call: its form fields (query and body), its uploaded files, and its user. */
    public class Request {
        public final Map<String, String> params;
        /** Uploaded files: field name to the temporary file's path. */
        public final Map<String, String> files;

        Request(Map<String, String> params, Map<String, String> files) {
            this.params = params;
            this.files = files;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The field's value; a refusal when it is empty. */
        public String require(String name, String msg) throws ApiError {
            if (param(name).trim().isEmpty()) {
                throw new ApiError(400, msg);
            }
            return param(name);
        }

        /** The signed-in user; a refusal when the token is unknown or the sign does not match. */
        public JsonObject user() throws ApiError {
            Integer id = userIdOf(param("token"));
            if (id == null) {
                throw new ApiError(401, "请先登录");
            }
            if (!md5(param("token") + param("timestamp")).equals(param("sign"))) {
                throw new ApiError(402, "签名错误");
            }
            return find("users", "id", id);
        }
    }
}
