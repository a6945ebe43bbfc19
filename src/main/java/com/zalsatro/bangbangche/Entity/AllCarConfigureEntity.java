package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The configurations (models) of one series grouped by year, as car/model_list returns them.
 */
public class AllCarConfigureEntity extends BaseEntity {
    /**
     * One entry for each year; that year's configurations are in the entry's list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One year's group. */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** The chosen car, handed back through the picker chain in the extra "bean". */
        public static class ListBean implements Serializable {
            private int id;
            private String title;
            /**
             * The year is kept as text, just as the reply sends it.
             */
            private String year;
            /** 1 on sale, 0 no longer sold */
            private int type;
            private int brand_id;
            private int series_id;
            private String img_url;
            /** set by the screen: the first configuration of its year */
            private boolean is_first;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getYear() {
                return year;
            }

            /**
             * Only 1 and 0 have a stated meaning; test for 1 when checking for on sale.
             */
            public int getType() {
                return type;
            }

            public int getBrand_id() {
                return brand_id;
            }

            public int getSeries_id() {
                return series_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public boolean is_first() {
                return is_first;
            }

            /**
             * Recompute this after any filter or reorder, or the flag points at the wrong row.
             */
            public void setIs_first(boolean is_first) {
                this.is_first = is_first;
            }
        }
    }
}
