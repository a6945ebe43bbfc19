/*
 * Settings screen for a sales user: a switch that stores a notification preference, a spinner that
 * shows and changes the user's work status on the server, a change-password entry and a logout
 * action. The six spinner labels map to state codes 10 to 60 in steps of ten. showUserStatus reads
 * the cached user info to select the matching label. A user pick goes through saveUserStatus,
 * which posts the code and, on success, refetches user info and reselects. The firstSelectionSeen
 * flag keeps the spinner's first selection event from posting anything.
 */
package com.zalsatro.bangbangche.activity.netsales;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.BaseActivity;
import com.zalsatro.bangbangche.activity.ChangePwdActivity;
import com.zalsatro.bangbangche.activity.LoginActivity;
import com.zalsatro.bangbangche.appmanager.AppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NetSalesSettingActivity extends BaseActivity {


    @BindView(R.id.rel_change_pwd)
    RelativeLayout relChangePwd;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.sp_status)
    Spinner spStatus;
    @BindView(R.id.toggleButton)
    Switch mSwitch;
    /**
     * False until the spinner reports its first selection; that event follows the adapter being
     * set rather than a user pick, so it is used to show the stored status instead of saving one.
     */
    private boolean firstSelectionSeen;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_dealer_sales_setting);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("系统设置");
    }

    @Override
    protected void initUI() {
        // An empty "notice" value means notifications are on; the switch listener in startFunction
        // writes "" when checked and "yes" when not, so the stored value and the switch agree.
        if (TextUtils.isEmpty(MyApplication.getInstance().getSharedPreferences("notice", ""))) {
            mSwitch.setChecked(true);
        } else {
            mSwitch.setChecked(false);
        }
    }

    @Override
    protected void initData() {
        // Label order fixes the codes: onItemSelected maps each label by its text and
        // showUserStatus maps each code to a position, so the entry at position 2 is saved as 30
        // and shown again at position 2; reordering the list means changing both.
        final List<String> list = new ArrayList<>();
        list.add("休息");
        list.add("待命");
        list.add("谈客户中");
        list.add("交车中");
        list.add("上户中");
        list.add("装饰中");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(NetSalesSettingActivity.this, R.layout.item_sales_status, R.id.textview, list);
        spStatus.setAdapter(adapter); //适配器
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Later events come from user picks or from setSelection, and each one maps the
                // chosen label to its code and saves it.
                if (firstSelectionSeen) {
                    String status_str = list.get(position);
                    if (status_str.equals("休息")) {
                        saveUserStatus(10);
                    } else if (status_str.equals("待命")) {
                        saveUserStatus(20);
                    } else if (status_str.equals("谈客户中")) {
                        saveUserStatus(30);
                    } else if (status_str.equals("交车中")) {
                        saveUserStatus(40);
                    } else if (status_str.equals("上户中")) {
                        saveUserStatus(50);
                    } else if (status_str.equals("装饰中")) {
                        saveUserStatus(60);
                    }
                } else {
                    // The first event is swallowed: the flag flips and the spinner is moved to the
                    // status held in the cached user info instead of saving position 0's code.
                    firstSelectionSeen = true;
                    showUserStatus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Does nothing when no user info is cached, and a state other than the six codes leaves the
     * current selection unchanged.
     */
    private void showUserStatus() {
        if (MyApplication.getInstance().getUserInfo() != null) {
            int status = MyApplication.getInstance().getUserInfo().getState();
            if (status == 10) {
                // With animate = true, setSelection still fires onItemSelected. Once
                // firstSelectionSeen is set, this can post the same state back to the server.
                spStatus.setSelection(0, true);
            } else if (status == 20) {
                spStatus.setSelection(1, true);
            } else if (status == 30) {
                spStatus.setSelection(2, true);
            } else if (status == 40) {
                spStatus.setSelection(3, true);
            } else if (status == 50) {
                spStatus.setSelection(4, true);
            } else if (status == 60) {
                spStatus.setSelection(5, true);
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The switch listener persists the notification choice as soon as it changes.
     */
    @Override
    protected void startFunction() {
        //通知滑块
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //开启通知栏 监听
                    MyApplication.getInstance().setSharedPreferences("notice", "");
                } else {
                    //关闭通知栏 不监听
                    MyApplication.getInstance().setSharedPreferences("notice", "yes");
                }
            }
        });
        //修改密码
        relChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NetSalesSettingActivity.this, ChangePwdActivity.class);
                startActivity(intent);
            }
        });
        //退出系统
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is cleared until the user confirms in the dialog.
                showAlertDialogMessage("提示", "是否要退出登录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清除登录信息、页面销毁
                        MyApplication.getInstance().removeUserInfo();
                        // User info is removed before the other screens are finished and the login
                        // screen opened, so it is already gone when LoginActivity starts.
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(NetSalesSettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });

            }
        });

    }

    /**
     * 保存状态
     *
     * @param status
     */
    private void saveUserStatus(int status) {
        // Sends the code as the string field "state" to user/set_state. A network error only shows
        // a toast, and the spinner is not moved back to the earlier status.
        Map<String, String> params = new HashMap<>();
        params.put("state", String.valueOf(status));
        HttpUtils.getInstance().post(params, "user/set_state", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    // On code 200 the user info is fetched again and cached, then showUserStatus
                    // reselects from it, so the spinner follows what the server returned; an error
                    // in this second request is ignored.
                    if (response.getCode() == 200) {
                        //重新获取最新信息，保存
                        HttpUtils.getInstance().getUserInfo(new AllCallback<LoginEntity>(LoginEntity.class) {
                            @Override
                            public void onError(Call call, Exception e) {

                            }

                            @Override
                            public void onResponse(LoginEntity response) {
                                if (response != null && response.getCode() == 200) {
                                    MyApplication.getInstance().saveUserInfo(response.getData());
                                    showUserStatus();
                                }
                            }
                        });
                    } else {
                        // Any other code shows the server's own message, while a null response
                        // shows a generic failure toast.
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("设置失败");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs every time the screen comes back, for example after ChangePwdActivity, so the
        // spinner is reselected from the cached user info.
        showUserStatus();
        super.onResume();
    }
}
