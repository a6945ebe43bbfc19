package com.zalsatro.bangbangche.activity;

import com.zalsatro.bangbangche.activity.netsales.NetSalersLogProgressDetailsActivity;

/**
 * 订单日志 of the app user's order passed as the "order_id" extra: its whole log from order/item,
 * shown as the net seller's log screen shows its own.
 */
public class LogProgressDetailsActivity extends NetSalersLogProgressDetailsActivity {

    @Override
    protected String path() {
        // Only the endpoint differs. Loading and display come from the parent screen.
        return "order/item";
    }
}
