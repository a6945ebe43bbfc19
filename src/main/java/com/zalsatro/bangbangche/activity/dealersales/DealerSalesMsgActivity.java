/*
 * Sets up the message-center screen: its layout, a back button and its title. Every other hook is
 * empty, so all behavior comes from the layout, and NetSalesMsgActivity inherits this unchanged.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.BaseActivity;

/**
 * The dealer seller's messages: the notices of MsgNoticeFrg (in the layout).
 */
public class DealerSalesMsgActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_dealer_sales_msg);
        showTitleBack();
        setTitleText("消息中心");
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
