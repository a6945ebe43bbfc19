/*
 * Reuses the pattern layout of LineLockActivity with its own prompt. All setup happens in
 * setContentView and startFunction. The listener on the pattern view turns each finished pattern
 * into a digit string and posts it to user/check_hand_password. Only a response code of 200 moves
 * on; every other outcome clears the grid and shows a toast, so the user can draw again.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.zalsatro.bangbangche.Entity.SetHandPwdEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * First step of changing the gesture pattern: the current pattern is drawn and checked by the
 * server; when it matches, LineLockActivity (mode 3) sets the new one and this screen closes.
 */
public class ChangeLinePwdStep1Activity extends BaseActivity {

    private PatternLockView patternLockView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_line_lock);
        showTitleBack();
        setTitleText("修改手势密码");
        ((TextView) getID(R.id.tv_title)).setText("请滑动输入原手势密码");
        patternLockView = getID(R.id.pattern_lock_view);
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
        patternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {
            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // Sent with each dot index shifted up by one, as LineLockActivity stores it.
                String hand_password = "";
                // The utility gives one digit per dot, and c - '0' turns each digit back into a
                // number before the +1. Dots 0, 1, 2, 5 give "0125", and the loop builds "1236".
                for (char c : PatternLockUtils.patternToString(patternLockView, pattern).toCharArray()) {
                    hand_password = hand_password + (c - '0' + 1);
                }
                checkHandPwd(hand_password);
            }

            @Override
            public void onCleared() {
            }
        });
    }

    private void checkHandPwd(String hand_password) {
        Map<String, String> params = new HashMap<>();
        params.put("hand_password", hand_password);
        HttpUtils.getInstance().post(params, "user/check_hand_password", new AllCallback<SetHandPwdEntity>(SetHandPwdEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                // The grid is cleared on a network error as well as on any reply, so each attempt
                // starts empty.
                patternLockView.clearPattern();
            }

            @Override
            public void onResponse(SetHandPwdEntity response) {
                patternLockView.clearPattern();
                if (response == null) {
                    ToastMessage("服务器异常");
                } else if (response.getCode() == 200) {
                    Intent intent = new Intent(ChangeLinePwdStep1Activity.this, LineLockActivity.class);
                    intent.putExtra("mode", 3);
                    startActivity(intent);
                    // Finishing takes the old-pattern step off the back stack, so Back from the
                    // new-pattern screen does not come here.
                    finish();
                } else {
                    // A wrong pattern and any other non-200 code both show the server's own
                    // message.
                    ToastMessage(response.getMsg());
                }
            }
        });
    }
}
