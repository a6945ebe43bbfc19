/*
 * Package-private callback that delivers a page title and URL as strings.
 */
package com.zalsatro.bangbangche.View;

interface OnWebCallBack {
    void getTitle(String title);
    void getUrl(String url);
}
