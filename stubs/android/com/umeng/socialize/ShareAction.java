/*
 * Plain stand-in for the Umeng share SDK (com.umeng.socialize, a share service): open() lists the
 * platforms to pick from and hands the picked one's link to the system's share intent, telling
 * the listener how it went.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].toString();
        }
        new AlertDialog.Builder(activity).setTitle("分享到").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                share(displayList[which]);
            }
        }).show();
    }

    private void share(SHARE_MEDIA media) {
        listener.onStart(media);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                .putExtra(Intent.EXTRA_TEXT, web.getDescription() + " " + web.toUrl());
        try {
            activity.startActivity(Intent.createChooser(send, media.toString()));
            // Unlike the Umeng SDK, which reports the platform's outcome, this stub reports
            // success as soon as the system chooser opens, and it never calls onCancel.
            listener.onResult(media);
        } catch (ActivityNotFoundException e) {
            listener.onError(media, e);
        }
    }
}
