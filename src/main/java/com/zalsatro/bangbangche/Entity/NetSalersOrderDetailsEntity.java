/*
 * Models the order detail reply as BaseEntity plus one DataBean that groups the order, its seller,
 * its car and its log. Several nested types are shared with the dealer side:
 * DealerOrderDetailsEntity.DataBean extends OrderInfoBean and uses SalesUserBean, and its
 * LogListBean extends LogInfoBean.ListBean. A field changed here therefore changes that reply too.
 */
package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * One order of the net seller with its customer, seller, car and log, as sales/order_detail
 * returns it.
 */
public class NetSalersOrderDetailsEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderInfoBean order_info;
        private SalesUserBean sales_user;
        /**
         * The car reuses the type of NetSalersOrderListEntity, so the list and the detail read the
         * same car fields.
         */
        private NetSalersOrderListEntity.CarInfoBean car_info;
        private LogInfoBean log_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public SalesUserBean getSales_user() {
            return sales_user;
        }

        public NetSalersOrderListEntity.CarInfoBean getCar_info() {
            return car_info;
        }

        public LogInfoBean getLog_info() {
            return log_info;
        }

        public static class OrderInfoBean {
            private int id;
            /**
             * A bare int; DealerOrderDetailsEntity inherits it, and DealerSalesOrderListEntity
             * documents 1, 2, 3, 10, -1 and 0 for its own status field.
             */
            private int status;
            private String custom_name;
            private String custom_mobile;
            /** 1 man, 0 woman */
            private int custom_sex;
            /**
             * The order's own free text, kept apart from the notes of the log entries.
             */
            private String note;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getCustom_name() {
                return custom_name;
            }

            public String getCustom_mobile() {
                return custom_mobile;
            }

            public int getCustom_sex() {
                return custom_sex;
            }

            public String getNote() {
                return note;
            }
        }

        public static class SalesUserBean {
            private String true_name;
            private String mobile;

            public String getTrue_name() {
                return true_name;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * Here the log sits one level deeper than in the dealer reply, as log_info.list rather
         * than a log_list field.
         */
        public static class LogInfoBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /** epoch seconds */
                private long add_time;
                private String note;

                public long getAdd_time() {
                    return add_time;
                }

                public String getNote() {
                    return note;
                }
            }
        }
    }
}
