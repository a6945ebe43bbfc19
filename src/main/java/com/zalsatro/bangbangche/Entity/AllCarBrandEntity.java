package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * The car brands grouped by first letter, as car/brand_list returns them.
 */
public class AllCarBrandEntity extends BaseEntity {
    /**
     * The outer list holds the letter groups, and each group's data holds its brands.
     */
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    /** One letter group. */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String title;
            private String letter;
            private String img_url;
            /** set by the screen: the first brand of its letter group */
            private boolean is_first;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getLetter() {
                return letter;
            }

            public String getImg_url() {
                return img_url;
            }

            public boolean is_first() {
                return is_first;
            }

            /**
             * Recompute this after any filter or reorder, or it marks the wrong brand as first.
             */
            public void setIs_first(boolean is_first) {
                this.is_first = is_first;
            }
        }
    }
}
