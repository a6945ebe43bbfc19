/*
 * Gson-shaped holder for an order-list reply: the data object wraps a list of order rows, and each
 * row carries its customer, add time, status code, friendly date and a car_info with brand, series
 * and model titles. Gson fills fields by name from the JSON, so field names must match the
 * server's keys exactly. The classes have getters only. CarInfoBean sits at the top level, so
 * other replies, such as the service details, reuse it.
 */
package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * A page of the net seller's orders, as sales/order_list returns it.
 */
public class NetSalersOrderListEntity extends BaseEntity {
    /**
     * Null when the reply has no data key, since Gson leaves missing objects unset; callers check
     * it before reading the orders.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public static class OrdersBean {
            private int id;
            private String custom_name;
            /** epoch seconds */
            private long add_time;
            /** 1 进行中, 2 成交, 3 订车, 10 成功, -1 战败, 0 none */
            private int status;
            private CarInfoBean car_info;
            /** the date as the app user reads it (order/list) */
            private String friendly_date;

            public int getId() {
                return id;
            }

            public String getCustom_name() {
                return custom_name;
            }

            public long getAdd_time() {
                return add_time;
            }

            public int getStatus() {
                return status;
            }

            public CarInfoBean getCar_info() {
                return car_info;
            }

            public String getFriendly_date() {
                return friendly_date;
            }
        }
    }

    public static class CarInfoBean {
        private String brand_title;
        private String series_title;
        private String model_title;

        public String getBrand_title() {
            return brand_title;
        }

        public String getSeries_title() {
            return series_title;
        }

        public String getModel_title() {
            return model_title;
        }
    }
}
