package com.zalsatro.bangbangche.Entity;

/**
 * The reply of user/avatar_upload: the new avatar's address.
 */
public class UpDateAvatarEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The new avatar's address. Null when the reply carries no data.
         */
        private String header_url;

        public String getHeader_url() {
            return header_url;
        }
    }
}
