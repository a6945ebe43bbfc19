/*
 * Stand-in for OkHttpUtils (com.zhy.http.okhttp, not served by any registry here): a multipart
 * POST built in a chain and sent through okhttp3; the reply's text reaches the callback on the
 * main looper.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private String url;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            // Every file part is sent as application/octet-stream in this stub, whereas
            // OkHttpUtils guesses each part's type from the file name.
            body.addFormDataPart(name, filename, RequestBody.create(MediaType.parse("application/octet-stream"), file));
            return this;
        }

        public PostFormBuilder addParams(String key, String value) {
            body.addFormDataPart(key, value);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(call, e, null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        deliver(call, null, response.body().string());
                    } catch (IOException e) {
                        deliver(call, e, null);
                    } finally {
                        response.close();
                    }
                }

                private void deliver(final Call call, final Exception error, final String text) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (error != null) {
                                callback.onError(call, error);
                            } else {
                                callback.onResponse(text);
                            }
                        }
                    });
                }
            });
        }
    }
}
