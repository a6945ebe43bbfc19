package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * A page of the app user's orders or service orders, as order/list returns it.
 */
public class OrderListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        /** A row of the net seller's order list, with the date as the user reads it. */
        public static class OrdersBean extends NetSalersOrderListEntity.DataBean.OrdersBean {
            private String friendly_date;

            public String getFriendly_date() {
                return friendly_date;
            }
        }
    }
}
