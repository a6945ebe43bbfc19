package com.zalsatro.bangbangche.Entity;

import java.util.List;

/**
 * The reply of index/top_list: the home's adverts, each an image and the page it links to.
 */
public class HomeTopListEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String img_url;
        /**
         * Named link here, where DecorateEntity's articles use link_url.
         */
        private String link;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink() {
            return link;
        }
    }
}
