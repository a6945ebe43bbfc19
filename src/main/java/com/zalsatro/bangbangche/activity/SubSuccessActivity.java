/*
 * Shows the submit-success screen with a back title and a button that closes it.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;

import com.zalsatro.bangbangche.R;

/**
 * Shown after a form is accepted; its button closes it.
 */
public class SubSuccessActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_sub_success);
        showTitleBack();
        setTitleText("提交成功");
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        getID(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the screen. No result is set, so a caller waiting for one gets the
                // default cancel code.
                finish();
            }
        });
    }

    @Override
    protected void startFunction() {
    }
}
