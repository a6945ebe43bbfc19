package com.zalsatro.bangbangche.Entity;

/**
 * A cell of the sign-in calendar: its month (empty for the weekday headers), its text and whether
 * that day was signed in.
 */
public class MyDateEntity {
    /**
     * Empty for weekday header cells, so check m before treating date as a day.
     */
    private final String m;
    private final String date;
    private boolean is_sign;

    public MyDateEntity(String m, String date, boolean is_sign) {
        this.m = m;
        this.date = date;
        this.is_sign = is_sign;
    }

    public String getM() {
        return m;
    }

    public String getDate() {
        return date;
    }

    public boolean is_sign() {
        return is_sign;
    }

    /**
     * m and date are final; only the sign mark can change after construction.
     */
    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }
}
