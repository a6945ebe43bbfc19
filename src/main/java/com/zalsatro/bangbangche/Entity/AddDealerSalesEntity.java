/*
 * Unlike the reply types this is not a BaseEntity, so it has no code or msg: it is a plain mutable
 * bean that a dealer form fills through its setters. DealerDetailsEntity.DataBean.ContactsBean
 * extends Contact, so a contact read from dealer/detail has these same fields and can be used
 * wherever a Contact is expected.
 */
package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The contacts of a dealer being added or edited; they go to dealer/add_dealer and
 * dealer/edit_dealer as the JSON array contact_users.
 */
public class AddDealerSalesEntity {
    /**
     * Null until setContact_users is called; the getter returns this same list object, so changes
     * made to it are what gets sent.
     */
    private List<Contact> contact_users;

    public List<Contact> getContact_users() {
        return contact_users;
    }

    public void setContact_users(List<Contact> contact_users) {
        this.contact_users = contact_users;
    }

    /** A contact of the dealer; id 0 while the server does not hold it yet. */
    public static class Contact implements Serializable {
        /**
         * An int field starts at 0, so a Contact built with new and never given an id counts as
         * one the server does not hold yet.
         */
        private int id;
        private String contact_name;
        private String mobile;
        private String other_contact;
        private String duty;
        private String wechat;
        private String qq;
        /** 1 男, 2 女 */
        private int sex;

        public int getId() {
            return id;
        }

        /**
         * Setting the server's id here is what turns a contact from a new one (id 0) into one the
         * server already holds.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOther_contact() {
            return other_contact;
        }

        public void setOther_contact(String other_contact) {
            this.other_contact = other_contact;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Only the two codes in the comment above carry a meaning; 0 is what a contact gets when
         * sex is never set.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
