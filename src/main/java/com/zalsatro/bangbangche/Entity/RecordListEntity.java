package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * The reply of wallet/withdraw_list and wallet/integral_list: the user's records, newest first.
 */
public class RecordListEntity extends BaseEntity {
    /**
     * Null when the reply carries no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /** signed, e.g. "-100.00" or "+10" */
        private String amount;
        /** epoch seconds */
        private String add_time;

        public String getTitle() {
            return title;
        }

        /**
         * Text, so the sign stays as sent. Parse it before doing arithmetic.
         */
        public String getAmount() {
            return amount;
        }

        /**
         * DateUtils's helpers take this String and throw when it is not a number.
         */
        public String getAdd_time() {
            return add_time;
        }
    }
}
