package com.zalsatro.bangbangche.Entity;

/**
 * The reply of event/check_broker_join: code 200 while the user may still sign up.
 */
public class CheckIsSignEntity extends BaseEntity {
}
