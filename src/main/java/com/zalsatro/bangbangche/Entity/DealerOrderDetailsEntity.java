package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * One order of the dealer seller with its customer, seller, dealer and whole log, as
 * dealer/order_detail returns it.
 */
public class DealerOrderDetailsEntity extends BaseEntity {
    /**
     * Here data is the order itself, so id and status sit at the top, not under order_info.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The order (id, status, customer and note as the net seller's order has them) and the rest. */
    public static class DataBean extends NetSalersOrderDetailsEntity.DataBean.OrderInfoBean {
        /**
         * The same seller type as in the net seller's order detail.
         */
        private NetSalersOrderDetailsEntity.DataBean.SalesUserBean sales_user;
        private DealerBean dealer;
        /** newest first */
        private List<LogListBean> log_list;

        public NetSalersOrderDetailsEntity.DataBean.SalesUserBean getSales_user() {
            return sales_user;
        }

        public DealerBean getDealer() {
            return dealer;
        }

        public List<LogListBean> getLog_list() {
            // Newest first, so the latest entry is get(0), not the last one.
            return log_list;
        }

        public static class DealerBean {
            /** the dealer's brands, joined by commas */
            private String main_brand;
            private String dealer_name;

            public String getMain_brand() {
                return main_brand;
            }

            public String getDealer_name() {
                return dealer_name;
            }
        }

        /** A log entry: its time (epoch seconds) and text. */
        public static class LogListBean extends NetSalersOrderDetailsEntity.DataBean.LogInfoBean.ListBean {
        }
    }
}
