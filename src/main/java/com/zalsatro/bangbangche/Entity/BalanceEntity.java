/*
 * Carries the wallet/balance reply: BaseEntity's code and msg, then one DataBean with the balance
 * and a list of points vouchers. DataBean and its voucher type are Serializable, so the balance
 * can be passed on whole together with its vouchers.
 */
package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of wallet/balance: the user's balance and points vouchers.
 */
public class BalanceEntity extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /** the balance, as a decimal number */
        private String score;
        private List<IntegralsBean> integrals;

        public String getScore() {
            return score;
        }

        public List<IntegralsBean> getIntegrals() {
            return integrals;
        }

        /** A points voucher. */
        public static class IntegralsBean implements Serializable {
            private int id;
            private String title;
            /** its points: 10 or 50 */
            private int integral;
            /**
             * Vouchers that cannot be used still come in the list; this flag, read through
             * isCan_use(), is what tells them apart.
             */
            private boolean can_use;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getIntegral() {
                return integral;
            }

            public boolean isCan_use() {
                return can_use;
            }
        }
    }
}
