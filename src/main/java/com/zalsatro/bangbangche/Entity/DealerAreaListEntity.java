package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * The sales areas a dealer can belong to, each with its child areas, as dealer/area_list returns
 * them.
 */
public class DealerAreaListEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * Children have the same type as their parent, so areas can nest to any depth.
         */
        private List<DataBean> children;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<DataBean> getChildren() {
            return children;
        }
    }
}
