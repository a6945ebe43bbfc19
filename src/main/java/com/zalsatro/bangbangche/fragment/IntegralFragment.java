package com.zalsatro.bangbangche.fragment;

/**
 * 积分: the user's points records (vouchers received and used), newest first.
 */
public class IntegralFragment extends ReflectFragment {

    /**
     * Same rows and request as ReflectFragment; only the endpoint differs.
     */
    @Override
    protected String getPath() {
        return "wallet/integral_list";
    }
}
