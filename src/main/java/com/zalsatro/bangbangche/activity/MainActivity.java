package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.View;

import com.zalsatro.bangbangche.Entity.IsHavHandPwdEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import okhttp3.Call;

/**
 * The app user's home, with the entries to the user's screens.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_main);
        setTitleText(getString(R.string.app_name));
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        entry(R.id.tv_feed_back, FeedBackActivity.class);
        getID(R.id.tv_my_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocked("wallet");
            }
        });
        entry(R.id.tv_system_setting, SystemSettingActivity.class);
        entry(R.id.tv_new_car_recommend, NewCarRecommendActivity.class);
        getID(R.id.tv_my_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocked("team");
            }
        });
        entry(R.id.tv_added_service, AddedServiceActivity.class);
        entry(R.id.tv_my_order, OrderProgressActivity.class);
        entry(R.id.tv_msg_center, MsgCenterActivity.class);
    }

    @Override
    protected void startFunction() {
    }

    /** A tap on the view opens the screen. */
    private void entry(int id, final Class<?> screen) {
        getID(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /** Opens the screen behind the gesture lock: the pattern is entered, or set first when none is. */
    private void openLocked(final String activity) {
        HttpUtils.getInstance().post(null, "user/has_hand_password", new AllCallback<IsHavHandPwdEntity>(IsHavHandPwdEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(IsHavHandPwdEntity response) {
                if (response != null && response.getCode() == 200) {
                    Intent intent = new Intent(MainActivity.this, LineLockActivity.class);
                    intent.putExtra("activity", activity);
                    intent.putExtra("mode", response.getData().isResult() ? 2 : 1);
                    startActivity(intent);
                } else {
                    ToastMessage(response == null ? "数据错误" : response.getMsg());
                }
            }
        });
    }
}
