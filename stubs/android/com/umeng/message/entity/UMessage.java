/*
 * Plain stand-in for the Umeng push SDK's message (the SDK is not served by any registry here):
 * the texts of a push message read from its JSON.
 */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public final String title;
    public final String text;
    public final String ticker;
    public final String custom;

    public UMessage(JSONObject json) {
        title = json.optString("title");
        text = json.optString("text");
        ticker = json.optString("ticker");
        custom = json.optString("custom");
    }
}
