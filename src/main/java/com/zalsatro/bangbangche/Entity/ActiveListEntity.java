package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of event/list: the events (the daily sign-in and those to sign up to).
 */
public class ActiveListEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, so a whole event can be put into an Intent or Bundle.
         */
        public static class ListBean implements Serializable {
            private int id;
            /** sign_in (the daily sign-in), broker, or any other event */
            private String category;
            private String title;
            private String cover_url;
            /** HTML */
            private String content;
            /** the event's dates, epoch seconds */
            private long begin_time;
            /**
             * In seconds like begin_time, so multiply by 1000 before giving it to Date; for
             * example, 1500000000 becomes 1500000000000 ms.
             */
            private long end_time;
            /** the sign-up window, epoch seconds */
            private long s_begin_time;
            /**
             * The sign-up window has its own pair of times, apart from the event's dates.
             */
            private long s_end_time;

            public int getId() {
                return id;
            }

            public String getCategory() {
                return category;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getContent() {
                return content;
            }

            public long getBegin_time() {
                return begin_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public long getS_begin_time() {
                return s_begin_time;
            }

            public long getS_end_time() {
                return s_end_time;
            }
        }
    }
}
