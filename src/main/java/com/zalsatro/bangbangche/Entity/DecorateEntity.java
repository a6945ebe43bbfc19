/*
 * Models the shop reply as BaseEntity plus one DataBean. It holds a list of articles (title,
 * image, link), a point given as lng/lat with a map image url and an address, and a list of
 * services, each with an id and a title. A reader of an article_list reply should expect location,
 * map_url, address and services to be null.
 */
package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * The reply of service/decorate_services: the fine-car shop's articles, its place on the map and
 * the decoration services it offers. article_list answers with the article messages alone.
 */
public class DecorateEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ArticlesBean> articles;
        private LocationBean location;
        private String map_url;
        private String address;
        private List<ServicesBean> services;

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getMap_url() {
            return map_url;
        }

        public String getAddress() {
            return address;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        public static class ArticlesBean {
            private String title;
            private String img_url;
            private String link_url;

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getLink_url() {
                return link_url;
            }
        }

        /**
         * The coordinates are doubles that start at 0.0, so a location object that lacks lat or
         * lng reads as 0 rather than failing; a reply with no location at all leaves the field
         * null.
         */
        public static class LocationBean {
            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }

        /**
         * A service is only an id and a title; the id identifies it and the title is the text to
         * show.
         */
        public static class ServicesBean {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
