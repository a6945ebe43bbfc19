package com.zalsatro.bangbangche.Entity;

/**
 * A page of the app user's orders or service orders, as order/list returns it: the same rows as
 * the net seller's order list.
 */
public class OrderListEntity extends NetSalersOrderListEntity {
}
