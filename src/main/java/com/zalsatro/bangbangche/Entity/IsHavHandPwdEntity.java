package com.zalsatro.bangbangche.Entity;

/**
 * The reply of user/has_hand_password: whether the user has set a gesture pattern.
 */
public class IsHavHandPwdEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Check that data is not null first; result defaults to false.
         */
        private boolean result;

        public boolean isResult() {
            return result;
        }
    }
}
