/*
 * OkHttp callback that turns a reply body into an object of the given class with Gson. It then
 * hands either that object or the error to the subclass on the main thread, so subclasses may
 * touch views. A network failure, a non-2xx status, an unreadable body or a Gson error all end in
 * onError; only a parsed result reaches onResponse(T). That result can be null for an empty body,
 * since Gson returns null for empty input.
 */
package com.zalsatro.bangbangche.HttpUtils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses a reply into T with Gson and always delivers it later on the main thread.
 */
public abstract class AllCallback<T> implements Callback {
    /**
     * One main-looper Handler shared by every callback; OkHttp calls back on its own threads, so
     * each outcome is posted here.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Class<T> clazz;

    public AllCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    @Override
    public void onFailure(final Call call, final IOException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onError(call, e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        try {
            // A non-2xx reply becomes an IOException so it takes the same onError path as a
            // failure; a 500, for example, reaches onError with "HTTP 500".
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            final T result = new Gson().fromJson(response.body().string(), clazz);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onResponse(result);
                }
            });
        } catch (final Exception e) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onError(call, e);
                }
            });
        } finally {
            // Runs on both paths, so the response and its connection are released whether parsing
            // worked or not.
            response.close();
        }
    }
}
