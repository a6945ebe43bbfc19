/*
 * Sends an SMS verification code to the phone number passed in the launching intent, shows a
 * 60-second countdown, and submits the entered code with a new password to reset it.
 * setContentView reads the "type", "mobile" and "pwd" extras and posts send_sms straight away.
 * initData builds the countdown, which only the send_sms success callback starts. The OK button
 * posts user/reset_password; on success it clears stored user info, finishes every activity
 * tracked by AppManager and opens LoginActivity.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.MsgCodeEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.appmanager.AppManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 验证码发送结果
 */
public class MsgCodeResultActivity extends BaseActivity {

    @BindView(R.id.tv_code_msg)
    TextView tvCodeMsg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Both come from intent extras and are sent unchanged in the reset request; they are null when
     * the extras are missing.
     */
    private String mobile;
    private String newPwd;
    /**
     * Built in initData, started by a successful send_sms response, cancelled in onDestroy.
     */
    CountDownTimer countdownTimer;
    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_forget_pwd_result);
        showTitleBack();
        // Binding must follow the setContentView call above so the views exist; tvPhone is used a
        // few lines below.
        ButterKnife.bind(this);
        // Types 1 and 2 both send the code with from "find_pwd" and differ only in the title; any
        // other value, including the default 0 when the extra is absent, closes the screen.
        int type = getIntent().getIntExtra("type", 0);
        mobile = getIntent().getStringExtra("mobile");
        newPwd = getIntent().getStringExtra("pwd");
        tvPhone.setText(mobile);
        if (type == 1) {//忘记密码
            setTitleText("忘记密码");
            sendMsgCode(mobile, "find_pwd");
        } else if (type == 2) {//修改密码
            sendMsgCode(mobile, "find_pwd");
            setTitleText("修改密码");
        } else finish();
    }

    @Override
    protected void initUI() {
        // Placeholder text, replaced with the sent-code message when send_sms succeeds.
        tvCodeMsg.setText(Html.fromHtml("正在发送验证码"));
    }

    @Override
    protected void initData() {
        // 60000 ms in 1000 ms ticks; integer division truncates, so 59400 ms remaining shows
        // "59s".
        countdownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Only clears the label; nothing else in this class is enabled or reset when the
                // countdown ends.
                tvTime.setText("");
            }
        };
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is trimmed but not checked, so an empty code is still submitted.
                String code = etCode.getText().toString().trim();
                upDatePwd(mobile, code, newPwd);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to tvTime after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    private void sendMsgCode(String mobile, String from) {
        Map<String, String> m = new HashMap<>();
        m.put("mobile", mobile);
        m.put("from", from);
        // Code 200 counts as success; any other code shows the server's message, and a null
        // response shows a generic server-error toast.
        HttpUtils.getInstance().post(m,
                "send_sms", new AllCallback<MsgCodeEntity>(MsgCodeEntity.class) {


                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("网络异常");
                    }

                    @Override
                    public void onResponse(MsgCodeEntity response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                // The font tag colours the word for the verification code inside
                                // the message.
                                tvCodeMsg.setText(Html.fromHtml("我们已发送<font color='#3F42C6'>验证码</font>到您的手机"));
                                countdownTimer.start();
                            } else ToastMessage(response.getMsg());
                        } else ToastMessage("服务器异常");
                    }
                });
    }

    private void upDatePwd(String mobile, String code, String password) {
        Map<String, String> m = new HashMap<>();
        m.put("mobile", mobile);
        m.put("code", code);
        m.put("password", password);
        HttpUtils.getInstance().post(m,
                "user/reset_password", new AllCallback<MsgCodeEntity>(MsgCodeEntity.class) {


                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("网络异常");
                    }

                    @Override
                    public void onResponse(MsgCodeEntity response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                ToastMessage(response.getMsg());
                                // Stored user info is cleared and all activities finished before
                                // LoginActivity starts, leaving the login screen as the only one
                                // opened here.
                                MyApplication.getInstance().removeUserInfo();
                                AppManager.getAppManager().finishAllActivity();
                                Intent intent = new Intent(MsgCodeResultActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else ToastMessage(response.getMsg());
                        } else ToastMessage("服务器异常");
                    }
                });
    }
}
