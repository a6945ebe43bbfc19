package com.zalsatro.bangbangche.activity;

import com.zalsatro.bangbangche.R;

/**
 * The home of the role net_sales.
 */
public class NetSalesActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_net_sales);
        setTitleText("网络销售");
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }
}
