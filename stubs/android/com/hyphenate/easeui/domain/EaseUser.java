/*
 * Plain stand-in for the EaseUI chat kit's contact (the kit is not served by any registry here):
 * a chat user known by a user name.
 */
package com.hyphenate.easeui.domain;

public class EaseUser {
    protected final String username;

    public EaseUser(String username) {
        this.username = username;
    }
}
