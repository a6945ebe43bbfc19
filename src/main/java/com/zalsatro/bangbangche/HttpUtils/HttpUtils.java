/*
 * Singleton that builds and sends every server request through one shared OkHttpClient. post sends
 * params as a URL-encoded form, and postFile sends them as multipart with an optional file part.
 * Both go through send, which adds token, sign and timestamp query parameters when MyApplication
 * has a user, then enqueues the call so the AllCallback gets the reply asynchronously. Requests
 * made before login, or after removeUserInfo, go out without those parameters.
 */
package com.zalsatro.bangbangche.HttpUtils;

import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's requests to its server: form posts and multipart uploads to Url + "/api/" + path,
 * signed with the logged-in user's token.
 */
public class HttpUtils {
    private static HttpUtils instance;
    /** The server's base address, without a trailing slash. */
    public String Url;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Reads the base address through MyApplication's context, so MyApplication.onCreate must have
     * run before the first getInstance call.
     */
    private HttpUtils() {
        Url = MyApplication.getContext().getString(R.string.server_url);
    }

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public <T> void post(Map<String, String> params, String path, AllCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value is sent as an empty string, so its key still reaches the server.
                body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        send(path, body.build(), callback);
    }

    public <T> void postFile(Map<String, String> params, String fileKey, File file, String path, AllCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike post, params must not be null here.
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        // Without a file only the text fields go out; with one, it is sent under fileKey with its
        // own file name as application/octet-stream.
        if (file != null) {
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        send(path, body.build(), callback);
    }

    public void getUserInfo(AllCallback<LoginEntity> callback) {
        // An empty form: the user is identified only by the token that send adds.
        post(null, "user/info", callback);
    }

    /** The request signature: MD5 of the token followed by the timestamp, in lower-case hex. */
    public String getSign(String token, String timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((token + timestamp).getBytes("UTF-8"));
            // "%032x" pads with leading zeros that BigInteger drops, so a digest whose first byte
            // is 0x0f still gives 32 digits starting "0f".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // MD5 and UTF-8 are required on every Java platform, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private <T> void send(String path, RequestBody body, AllCallback<T> callback) {
        // Url has no trailing slash, so path "user/info" becomes Url + "/api/user/info".
        HttpUrl.Builder url = HttpUrl.parse(Url + "/api/" + path).newBuilder();
        LoginEntity.DataBean user = MyApplication.getInstance().getUserInfo();
        if (user != null) {
            // Seconds, not milliseconds; the same string goes into the sign and the timestamp
            // parameter, so the server can recompute the MD5 of token plus timestamp.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            url.addQueryParameter("token", user.getToken())
                    .addQueryParameter("sign", getSign(user.getToken(), timestamp))
                    .addQueryParameter("timestamp", timestamp);
        }
        client.newCall(new Request.Builder().url(url.build()).post(body).build()).enqueue(callback);
    }
}
