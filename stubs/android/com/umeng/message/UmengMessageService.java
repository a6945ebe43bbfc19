/*
 * Plain stand-in for the Umeng push SDK's message service (the SDK is not served by any registry
 * here): a service that hands each intent it receives, on its worker thread, to onMessage.
 */
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    /** A push message: the intent carries the message's JSON in its extra "body". */
    public abstract void onMessage(Context context, Intent intent);
}
