package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * The series of one brand grouped by maker, as car/series_list returns them.
 */
public class AllCarModelsEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One maker's group. */
    public static class DataBean {
        /**
         * Named items, where the brand and configuration replies use data and list.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private int id;
            private String title;
            private String factory_title;
            private String img_url;
            /** set by the screen: the first series of its group */
            private boolean is_first;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getFactory_title() {
                return factory_title;
            }

            public String getImg_url() {
                return img_url;
            }

            public boolean is_first() {
                return is_first;
            }

            /**
             * Recompute this after any filter or reorder, or the wrong series is marked as first.
             */
            public void setIs_first(boolean is_first) {
                this.is_first = is_first;
            }
        }
    }
}
