/*
 * Models the notice list reply as BaseEntity plus a DataBean that wraps one page's list. Each
 * ListBean is one notice with an id, a title, a short brief and a time. ListBean is Serializable,
 * so a single notice can be handed on whole.
 */
package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of notify_list: a page of the user's notices, newest first.
 */
public class DealerSalesMsgEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String title;
            /** epoch seconds */
            private long time;
            private String brief;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Multiply by 1000 before passing it to a millisecond-based date API.
             */
            public long getTime() {
                return time;
            }

            public String getBrief() {
                return brief;
            }
        }
    }
}
