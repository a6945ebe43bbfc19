package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The sales advisers in letter order, as user/get_sales_users_v2/ returns them.
 */
public class AllSaleListEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One adviser, handed back to the caller in the extra "bean". */
    public static class DataBean implements Serializable {
        /**
         * There is no id, so advisers are told apart only by name and avatar.
         */
        private String letter;
        private String true_name;
        private String avatar_file;
        /** set by the screen: the first adviser of its letter */
        private boolean is_first;

        public String getLetter() {
            return letter;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getAvatar_file() {
            return avatar_file;
        }

        public boolean is_first() {
            return is_first;
        }

        /**
         * Recompute this after any filter or reorder of the flat list.
         */
        public void setIs_first(boolean is_first) {
            this.is_first = is_first;
        }
    }
}
