package com.zalsatro.bangbangche.Entity;

/**
 * The reply of a sign-up (event/broker_join, event/enterd_activity) or of event/sign_in.
 */
public class BrokerJoinEntity extends BaseEntity {
}
