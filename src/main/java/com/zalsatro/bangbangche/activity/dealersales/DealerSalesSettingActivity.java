/*
 * Settings screen for a dealer salesperson, with a switch for push notices, a spinner for work
 * status, a change-password row and logout. The switch state lives in the shared preference
 * "notice", where empty means on; initUI reads it and the listener added in startFunction writes
 * it. The spinner's six labels map to status codes 10 to 60. saveUserStatus posts a user's choice
 * and, on success, reloads the user info and moves the spinner to the stored state through
 * showUserStatus. Logout clears the stored user, calls AppManager's finishAllActivity and opens
 * LoginActivity.
 */
package com.zalsatro.bangbangche.activity.dealersales;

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
import java.util.Map;

import okhttp3.Call;

/**
 * 经销商销售 设置
 */

public class DealerSalesSettingActivity extends BaseActivity {

    @BindView(R.id.rel_change_pwd)
    RelativeLayout relChangePwd;
    @BindView(R.id.toggleButton)
    Switch mSwitch;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.sp_status)
    Spinner spStatus;

    @Override
    protected void setContentView() {
        // ButterKnife.bind must follow setContentView, because the generated binder looks each
        // view up in the layout just inflated.
        setContentView(R.layout.aty_dealer_sales_setting);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("系统设置");
    }

    @Override
    protected void initUI() {
        //获取保存的消息推送信息
        String notice = MyApplication.getInstance().getSharedPreferences("notice", "");
        // An empty or unset value turns the switch on and any other value turns it off. The
        // listener that writes the preference is attached later in startFunction, so this
        // setChecked does not write back when initUI runs first.
        if (TextUtils.isEmpty(notice)) {
            mSwitch.setChecked(true);
        } else {
            mSwitch.setChecked(false);
        }

    }

    @Override
    protected void initData() {
        // Labels are matched by text when posting but by index in showUserStatus, where position p
        // stands for code (p + 1) * 10. For example, 谈客户中 at index 2 posts 30, and a stored 30
        // selects index 2. Adding or reordering entries must keep both mappings in step.
        final ArrayList<String> list = new ArrayList<>();
        list.add("休息");
        list.add("待命");
        list.add("谈客户中");
        list.add("交车中");
        list.add("上户中");
        list.add("装饰中");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_sales_status, R.id.textview, list);
        spStatus.setAdapter(adapter);
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // firstSelectionSeen starts false, so the first selection the spinner reports is
                // treated as its initial layout pass: it sends nothing to the server and only moves
                // the spinner to the stored status. Every later selection is a user choice and is
                // posted.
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
                    firstSelectionSeen = true;
                    // This selection is made after firstSelectionSeen is set, so when its callback
                    // arrives it takes the posting branch and sends the status the spinner already
                    // shows.
                    showUserStatus();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Moves the spinner to the position for the logged-in user's stored state, with true
     * requesting an animated change. With no user info, or a state other than 10, 20, 30, 40, 50
     * or 60, the selection stays where it is.
     */
    private void showUserStatus() {
        if (MyApplication.getInstance().getUserInfo() != null) {
            int status = MyApplication.getInstance().getUserInfo().getState();
            if (status == 10) {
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

    /**
     * False until the spinner's first onItemSelected; the listener in initData uses it to decide
     * whether to post.
     */
    private boolean firstSelectionSeen;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

        // Stores an empty string when notices are on and "yes" when off, the same encoding initUI
        // reads back.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MyApplication.getInstance().setSharedPreferences("notice", "");
                } else {
                    MyApplication.getInstance().setSharedPreferences("notice", "yes");
                }
            }
        });


        relChangePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DealerSalesSettingActivity.this, ChangePwdActivity.class);
                startActivity(intent);
            }
        });

        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialogMessage("提示", "是否要退出登录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Runs only after the user confirms the dialog. The user info is removed
                        // first, and LoginActivity is started only after finishAllActivity has
                        // run.
                        MyApplication.getInstance().removeUserInfo();
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(DealerSalesSettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Posts the numeric state as the "state" field to user/set_state. A null response or a code
     * other than 200 only shows a toast. On 200 the user info is fetched again, so the cached
     * state and the spinner follow what the server now holds.
     */
    private void saveUserStatus(int status) {
        Map<String, String> m = new HashMap<>();
        m.put("state", String.valueOf(status));
        HttpUtils.getInstance().post(m, "user/set_state", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // Errors from this refresh are ignored, which leaves the cached user info
                        // and the spinner as they were.
                        HttpUtils.getInstance().getUserInfo(new AllCallback<LoginEntity>(LoginEntity.class) {
                            @Override
                            public void onError(Call call, Exception e) {

                            }

                            @Override
                            public void onResponse(LoginEntity response) {
                                if (response != null) {
                                    if (response.getCode() == 200) {
                                        // Saving must come before showUserStatus, because that
                                        // method reads the state from the cached user info.
                                        MyApplication.getInstance().saveUserInfo(response.getData());
                                        showUserStatus();
                                    }
                                }
                            }
                        });
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("设置失败");
                }
            }
        });
    }
}
