package com.zalsatro.bangbangche.activity;

import com.zalsatro.bangbangche.R;

/**
 * The home of the role dealer_sales.
 */
public class DealerSalesActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_dealer_sales);
        setTitleText("经销商销售");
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
