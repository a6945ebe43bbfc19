/*
 * Checks the two fields locally, then posts them to user/login behind a progress dialog. On code
 * 200 the returned user is stored through MyApplication before openHome picks the screen for its
 * user_role, so the user is already stored when that screen opens. Any other reply leaves the user
 * on this screen with a toast.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录: phone and password; on success the user is kept and the home of the user's role opens.
 */
public class LoginActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_login);
        setTitleText("登录");
    }

    @Override
    protected void initUI() {
        etPhone = getID(R.id.et_phone);
        etPassword = getID(R.id.et_password);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        getID(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The checks run in order and stop at the first failure, so an empty phone gets
                // its own message before the format check.
                if (TextUtils.isEmpty(mobile)) {
                    ToastMessage("请输入手机号");
                } else if (!MyApplication.getInstance().isMobileNO(mobile)) {
                    ToastMessage("请输入正确的手机号");
                } else if (TextUtils.isEmpty(password)) {
                    // For the password only emptiness is checked here.
                    ToastMessage("请输入密码");
                } else {
                    login(mobile, password);
                }
            }
        });
        getID(R.id.tv_forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ChangePwdActivity.class));
            }
        });
    }

    @Override
    protected void startFunction() {
    }

    private void login(String mobile, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        showProgressDialog("登录中...");
        HttpUtils.getInstance().post(params, "user/login", new AllCallback<LoginEntity>(LoginEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // The dialog is dismissed in both callbacks, so it does not stay up once the
                // request has ended.
                disProgressDialog();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(LoginEntity response) {
                disProgressDialog();
                if (response == null) {
                    ToastMessage("登录失败");
                } else if (response.getCode() != 200) {
                    ToastMessage(response.getMsg());
                } else {
                    // The user is saved before the role is checked, so a user whose role is
                    // unknown is still stored even though no home opens.
                    MyApplication.getInstance().saveUserInfo(response.getData());
                    openHome(response.getData().getUser_role());
                }
            }
        });
    }

    /** Opens the home of the role, as SplashActivity routes. */
    private void openHome(String role) {
        // The role strings map to the homes as listed below. Calling equals on the literal makes a
        // null role fall through to the unknown case.
        Class<?> home;
        if ("dealer_sales".equals(role)) {
            home = DealerSalesActivity.class;
        } else if ("app_sales".equals(role)) {
            home = NetSalesActivity.class;
        } else if ("app_user".equals(role)) {
            home = MainActivity.class;
        } else {
            ToastMessage("未知的用户类型");
            // With an unknown role this screen stays open and nothing is started.
            return;
        }
        startActivity(new Intent(this, home));
        // Finishing takes the login screen off the back stack, so Back from the home does not
        // return here.
        finish();
    }
}
