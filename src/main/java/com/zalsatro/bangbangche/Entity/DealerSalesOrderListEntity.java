package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * A page of the dealer seller's orders, as dealer/order_list returns it.
 */
public class DealerSalesOrderListEntity extends BaseEntity {
    /**
     * Here data is the list itself, not a list field inside an object as in dealer/list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String custom_name;
        /** epoch seconds */
        private long add_time;
        /** 1 进行中, 2 成交, 3 订车, 10 成功, -1 战败, 0 none */
        private int status;
        /** the ordered car */
        private String title;

        public int getId() {
            return id;
        }

        public String getCustom_name() {
            return custom_name;
        }

        public long getAdd_time() {
            return add_time;
        }

        /**
         * 0, the int default, is also what a reply without a status leaves here.
         */
        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
