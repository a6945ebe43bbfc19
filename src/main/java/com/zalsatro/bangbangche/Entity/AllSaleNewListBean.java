/*
 * Describes the result of a list response: a code and message pair, plus a list of people. Each
 * entry has an ID, a name, an avatar, and a nested block of extra profile fields. Instances are
 * plain data holders filled through setters and read through getters, with no logic or validation.
 */
package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper does not implement Serializable, so only the nested entities, not the whole
 * response, can be put into a Bundle or Intent directly.
 */
public class AllSaleNewListBean {

    /**
     * Holds the status exactly as received; nothing here checks or converts it, so callers decide
     * which values mean success.
     */
    private String code;
    private String msg;
    /**
     * May be null if it was never set. Callers should check before iterating.
     */
    private List<AllSaleNewDataEntity> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<AllSaleNewDataEntity> getData() {
        return data;
    }

    public void setData(List<AllSaleNewDataEntity> data) {
        this.data = data;
    }

    /**
     * One person in the list. It is Serializable so a single entry can be passed between screens
     * on its own.
     */
    public static class AllSaleNewDataEntity implements Serializable {

        private String uid;
        /**
         * Field names keep their snake_case spelling, and the getters and setters mirror it. A
         * mapper that binds by field name would stop filling a field that is renamed.
         */
        private String true_name;
        private String avatar_file;
        /**
         * Nested profile details. This is null when absent, so check it before calling any getter
         * on it.
         */
        private AllSaleNewExtEntity ext;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getAvatar_file() {
            return avatar_file;
        }

        public void setAvatar_file(String avatar_file) {
            this.avatar_file = avatar_file;
        }

        public AllSaleNewExtEntity getExt() {
            return ext;
        }

        public void setExt(AllSaleNewExtEntity ext) {
            this.ext = ext;
        }

        /**
         * Extra profile attributes. Every value, including the scores, rates and experience, is
         * stored as a String, so numeric use needs parsing that handles null or non-numeric text.
         */
        public static class AllSaleNewExtEntity implements Serializable {

            private String comment_score;
            private String band;
            private String exp;
            private String trade_rate;
            private String custom_type;
            private String personal_intro;
            private String score_rate;

            public String getComment_score() {
                return comment_score;
            }

            public void setComment_score(String comment_score) {
                this.comment_score = comment_score;
            }

            public String getBand() {
                return band;
            }

            public void setBand(String band) {
                this.band = band;
            }

            public String getExp() {
                return exp;
            }

            public void setExp(String exp) {
                this.exp = exp;
            }

            public String getTrade_rate() {
                return trade_rate;
            }

            public void setTrade_rate(String trade_rate) {
                this.trade_rate = trade_rate;
            }

            public String getCustom_type() {
                return custom_type;
            }

            public void setCustom_type(String custom_type) {
                this.custom_type = custom_type;
            }

            public String getPersonal_intro() {
                return personal_intro;
            }

            public void setPersonal_intro(String personal_intro) {
                this.personal_intro = personal_intro;
            }

            public String getScore_rate() {
                return score_rate;
            }

            public void setScore_rate(String score_rate) {
                this.score_rate = score_rate;
            }
        }
    }
}
