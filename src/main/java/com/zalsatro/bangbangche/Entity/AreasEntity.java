/*
 * Mirrors the three-level region tree of the asset file: the root holds provinces, each province
 * its cities, each city its counties. Every level carries an int id and a name. The types have
 * getters only, so a JSON reader fills the private fields. CountysBean, the leaf {id, name} shape,
 * is reused by DealerDetailsEntity for a dealer's province, city and county.
 */
package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * The regions of assets/location_json.json: provinces, their cities and the cities' counties.
 */
public class AreasEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A province; the region picker shows it by toString(). */
    public static class DataBean {
        private int id;
        private String name;
        private List<CitysBean> citys;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        /**
         * Without this override the default Object.toString() text of class name and hash would
         * appear instead.
         */
        @Override
        public String toString() {
            return name;
        }

        public static class CitysBean {
            private int id;
            private String name;
            private List<CountysBean> countys;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<CountysBean> getCountys() {
                return countys;
            }

            public static class CountysBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
