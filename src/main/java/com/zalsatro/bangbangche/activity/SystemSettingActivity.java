/*
 * System settings screen: a switch for the notice setting, a link to change the password, a logout
 * action and an entry to change the gesture password. initUI shows the stored notice value on the
 * switch, and startFunction attaches every listener. The switch writes the value back, and the
 * gesture entry asks the server whether a gesture password exists before opening its change flow.
 */
package com.zalsatro.bangbangche.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.IsHavHandPwdEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.appmanager.AppManager;

import okhttp3.Call;

/**
 * 系统设置界面
 */
public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.rel_change_pwd)
    RelativeLayout relChangePwd;
    @BindView(R.id.rel_line_pwd)
    RelativeLayout relLinePwd;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.toggleButton)
    Switch mSwitch;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_system_setting);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("系统设置");
    }

    @Override
    protected void initUI() {
        // 初始化Switch开关
        if (TextUtils.isEmpty(MyApplication.getInstance().getSharedPreferences("notice", ""))) {
            mSwitch.setChecked(true);
        }else
            mSwitch.setChecked(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

        // Inverse of the read in initUI: checked stores an empty value and unchecked stores "yes",
        // so after a toggle the stored value matches the switch.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // 得到开关状态
                if (b) {
                    MyApplication.getInstance().setSharedPreferences("notice", "");
                } else {
                    MyApplication.getInstance().setSharedPreferences("notice", "yes");
                }
            }
        });


        relChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SystemSettingActivity.this, ChangePwdActivity.class);
                startActivity(intent);
            }
        });

        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's listener clears the saved user info, finishes the activities
                // AppManager tracks, and then starts LoginActivity from this activity.
                showAlertDialogMessage("提示", "是否要退出登录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyApplication.getInstance().removeUserInfo();
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(SystemSettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        relLinePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks the server first. Only a 200 response whose result is true opens step one
                // of the change flow; a false result, an error code or a null body each only shows
                // a message.
                HttpUtils.getInstance().post(null, "user/has_hand_password", new AllCallback<IsHavHandPwdEntity>(IsHavHandPwdEntity.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("网络异常");
                    }

                    @Override
                    public void onResponse(IsHavHandPwdEntity response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                if (response.getData().isResult()) {//已设置手势密码
                                    Intent intent = new Intent(SystemSettingActivity.this, ChangeLinePwdStep1Activity.class);
                                    startActivity(intent);
                                } else {
                                    ToastMessage("暂未设置手势密码");
                                }
                            } else {
                                ToastMessage(response.getMsg());
                            }
                        } else {
                            ToastMessage("数据错误");
                        }
                    }
                });

            }
        });
    }


}
