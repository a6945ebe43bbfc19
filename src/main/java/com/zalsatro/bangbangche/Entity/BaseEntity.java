package com.zalsatro.bangbangche.Entity;

import java.io.Serializable;

/**
 * Every server reply: a code (200 is success) and a message.
 */
public class BaseEntity implements Serializable {
    /**
     * 200 means success, so check it before reading a subclass's data.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
