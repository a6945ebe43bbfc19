/*
 * Gson-shaped list of payout paths, each DataBean holding one card or account with its id, bank
 * name, account, payee and sub-branch. DataBean is Serializable, so a single entry can be put into
 * an Intent or Bundle extra.
 */
package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of wallet/bank_list: the user's payout paths (bank cards and Alipay accounts).
 */
public class PathListEntity extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * 0 when the key is missing, as Gson leaves ints at their default.
         */
        private int bank_id;
        private String bank_name;
        private String bank_account;
        private String payee;
        private String subbranch_name;

        public int getBank_id() {
            return bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getPayee() {
            return payee;
        }

        public String getSubbranch_name() {
            return subbranch_name;
        }
    }
}
