package com.zalsatro.bangbangche.Entity;

/**
 * The reply of send_sms and user/reset_password: a code and a message.
 */
public class MsgCodeEntity extends BaseEntity {
}
