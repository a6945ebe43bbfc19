package com.zalsatro.bangbangche.fragment;

/**
 * Tab 已完成: the user's finished orders, listed as OrderDingProgressFrg lists its own.
 */
public class OrderFinishProgressFrg extends OrderDingProgressFrg {

    @Override
    protected String type() {
        // Only the list type differs; everything else comes from OrderDingProgressFrg.
        return "finish";
    }
}
