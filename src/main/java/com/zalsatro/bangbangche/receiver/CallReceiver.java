/*
 * On each broadcast, and only while DemoHelper reports a logged-in session, reads the "from" and
 * "type" string extras of the incoming intent.
 */
package com.zalsatro.bangbangche.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalsatro.bangbangche.DemoHelper;

public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DemoHelper.getInstance().isLoggedIn()) {
            String from = intent.getStringExtra("from");
            String type = intent.getStringExtra("type");
        }
    }
}
