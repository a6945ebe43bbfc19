/*
 * Plain stand-in for the Umeng share SDK's image (com.umeng.socialize, a share service): a
 * picture of the app's resources, here only named.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
