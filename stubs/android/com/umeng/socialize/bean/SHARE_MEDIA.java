/*
 * Plain stand-in for the Umeng share SDK's platforms (com.umeng.socialize, a share service),
 * each shown by its name.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("QQ"), QZONE("QQ空间"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
