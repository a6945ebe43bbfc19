package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * The reply of event/check_sign_in: whether the user signed in today, the streak of days, and the
 * days signed in the months the calendar shows.
 */
public class DateSignInEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * True when today has already been signed in.
         */
        private boolean res;
        private int continuty;
        private List<HistoryListBean> history_list;

        public boolean isRes() {
            return res;
        }

        public int getContinuty() {
            return continuty;
        }

        public List<HistoryListBean> getHistory_list() {
            return history_list;
        }

        /** A day signed in: month and day, unpadded ("5", not "05"). */
        public static class HistoryListBean {
            /**
             * Unpadded, so match day 5 with String.valueOf(5), which gives "5"; "05" never
             * matches.
             */
            private String m;
            private String d;

            public String getM() {
                return m;
            }

            public String getD() {
                return d;
            }
        }
    }
}
