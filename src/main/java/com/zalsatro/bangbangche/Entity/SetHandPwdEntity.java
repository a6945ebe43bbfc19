package com.zalsatro.bangbangche.Entity;

/**
 * The reply of user/set_hand_password and user/check_hand_password: code and message only.
 */
public class SetHandPwdEntity extends BaseEntity {
}
