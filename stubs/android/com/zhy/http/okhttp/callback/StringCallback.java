/*
 * Stand-in for OkHttpUtils' text callback (com.zhy.http.okhttp, not served by any registry here):
 * called on the main looper with the reply's text or the failure.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(String response);
}
