/*
 * Loads a remote image into an ImageView through Glide and does nothing when either the view or
 * the URL is null.
 */
package com.zalsatro.bangbangche.Utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalsatro.bangbangche.MyApplication;

/**
 * 当前类注释:网络加载图片工具类
 */

public class GlideUtils {

    public static void LoadImg(ImageView img, String imgUrl){
        if (imgUrl==null|img==null){
            return;
        }else {
            // Passing the application context ties the load to the app's lifetime rather than to
            // an Activity's.
            Glide.with(MyApplication.getContext()).load(imgUrl).into(img);
        }
    }
}
