/*
 * Builds an EaseUser whose username is lowercased. A null name throws.
 */
package com.zalsatro.bangbangche.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
