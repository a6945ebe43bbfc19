package com.zalsatro.bangbangche.fragment;

import com.zalsatro.bangbangche.activity.ServiceOrderDetailsActivity;

/**
 * Tab 服务订单: the user's service orders, listed as OrderDingProgressFrg lists the orders; a row
 * opens the service order's own details.
 */
public class OrderServiceProgressFrg extends OrderDingProgressFrg {

    @Override
    protected String type() {
        return "service";
    }

    /**
     * Rows open ServiceOrderDetailsActivity instead of the inherited details screen.
     */
    @Override
    protected Class<?> details() {
        return ServiceOrderDetailsActivity.class;
    }
}
