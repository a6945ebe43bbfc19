package com.zalsatro.bangbangche.Entity;

/**
 * One order of the app user with its customer, salesperson, car and log, as order/item returns
 * it: the same fields as the net seller's order.
 */
public class OrderDetailsEntity extends NetSalersOrderDetailsEntity {
}
