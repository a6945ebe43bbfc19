/*
 * Confirms a successful sign-up with a fixed title and a back arrow. Its only action is tvFinish,
 * which closes the screen.
 */
package com.zalsatro.bangbangche.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.R;

public class BaoMingSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_finish)
    TextView tvFinish;


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_baoming_success);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("报名成功");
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
        // The listener is set in startFunction, which reads tvFinish, so it relies on
        // ButterKnife.bind having filled that field in setContentView.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
    }
}
