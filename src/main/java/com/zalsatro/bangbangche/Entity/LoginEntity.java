/*
 * Describes the user object that login and info both return: BaseEntity's code and msg plus one
 * Serializable DataBean. That bean holds the role, the session token, the profile and the referral
 * links. Of all the fields only is_auth has a setter, so the verification state is the one value
 * that can change on a kept copy without a new reply.
 */
package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;

/**
 * The logged-in user, as user/login and user/info return it.
 */
public class LoginEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /** app_user, dealer_sales or app_sales */
        private String user_role;
        private String token;
        private String true_name;
        private String user_name;
        private String mobile;
        private String avatar;
        /** 1 man, 0 woman (UserInfoActivity) */
        private int sex;
        /** epoch seconds; 0 when not set */
        private long birthday;
        /** 0 not applied, 1 under review, 10 verified, -1 refused */
        private int is_auth;
        /** work state of a seller: 10, 20, 30 or 40 */
        private int state;
        /**
         * The referral code and the two url fields are kept as the server sends them; nothing here
         * builds or checks them.
         */
        private String recommend_url;
        private String recommend_code;
        private String register_url;

        public String getUser_role() {
            return user_role;
        }

        public String getToken() {
            return token;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public int getIs_auth() {
            return is_auth;
        }

        /**
         * This lets the kept user move between the is_auth states, for example from 0 to 1 after
         * applying, without another login or info call.
         */
        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public int getState() {
            return state;
        }

        public String getRecommend_url() {
            return recommend_url;
        }

        public String getRecommend_code() {
            return recommend_code;
        }

        public String getRegister_url() {
            return register_url;
        }
    }
}
