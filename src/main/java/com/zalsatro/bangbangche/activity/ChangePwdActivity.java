package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;

/**
 * 修改密码 / 忘记密码: the new password twice, then MsgCodeResultActivity checks the SMS code. A
 * logged-in user changes the password of his own mobile (type 2); from the login screen the mobile
 * is asked for too (type 1).
 */
public class ChangePwdActivity extends BaseActivity {
    private EditText etMobile;
    private EditText etPwd;
    private EditText etPwdAgain;
    /** The logged-in user, or null when opened from the login screen. */
    private LoginEntity.DataBean user;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_change_pwd);
        showTitleBack();
        // Read before initUI, which hides the mobile field when a user is logged in.
        user = MyApplication.getInstance().getUserInfo();
        setTitleText(user == null ? "忘记密码" : "修改密码");
    }

    @Override
    protected void initUI() {
        etMobile = getID(R.id.et_mobile);
        etPwd = getID(R.id.et_pwd);
        etPwdAgain = getID(R.id.et_pwd_again);
        if (user != null) {
            etMobile.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        getID(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user's own mobile is used, and the hidden field is ignored.
                String mobile = user == null ? etMobile.getText().toString().trim() : user.getMobile();
                String pwd = etPwd.getText().toString().trim();
                // The stored mobile of a logged-in user has to pass this check too.
                if (!MyApplication.getInstance().isMobileNO(mobile)) {
                    ToastMessage("请输入正确的手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastMessage("请输入新密码");
                } else if (!pwd.equals(etPwdAgain.getText().toString().trim())) {
                    ToastMessage("两次输入的密码不一致");
                } else {
                    Intent intent = new Intent(ChangePwdActivity.this, MsgCodeResultActivity.class);
                    intent.putExtra("type", user == null ? 1 : 2);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("pwd", pwd);
                    // This screen stays open, so going back from the code screen keeps what was
                    // typed.
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void startFunction() {
    }
}
