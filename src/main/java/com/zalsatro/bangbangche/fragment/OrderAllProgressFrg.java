package com.zalsatro.bangbangche.fragment;

/**
 * Tab 全部: every order of the user, listed as OrderDingProgressFrg lists its own.
 */
public class OrderAllProgressFrg extends OrderDingProgressFrg {

    /**
     * Only the list type differs; everything else comes from OrderDingProgressFrg.
     */
    @Override
    protected String type() {
        return "all";
    }
}
