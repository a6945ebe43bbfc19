package com.zalsatro.bangbangche.Entity;

/**
 * The reply to a submitted order form: its code and message.
 */
public class SubOrderEntity extends BaseEntity {
}
