/*
 * Runs a gesture-pattern lock screen in one of three modes taken from the "mode" extra: 1 sets a
 * new pattern, 2 checks an entered pattern, 3 replaces the pattern. Each completed pattern is
 * turned into a digit string. Setting and changing need the same pattern drawn twice before it is
 * posted to the server. Checking posts it at once and, on success, opens the screen named by the
 * "activity" extra. Failed checks are counted in the shared preferences, and the fifth failure
 * clears the user info and starts the login screen.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.Entity.SetHandPwdEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.appmanager.AppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LineLockActivity extends BaseActivity {

    @BindView(R.id.pattern_lock_view)
    PatternLockView patternLockView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Mode 0, the default when the extra is missing, makes setContentView finish the screen
     * without binding views.
     */
    private int MODE = 0; //1--设置手势密码，2--输入手势密码 3--修改手势密码
    /**
     * First drawing in set/change mode, kept in its converted form so the second drawing can be
     * compared with it.
     */
    private String hand_pwd;
    /**
     * Target screen after a correct check: "wallet" and "team" are recognised, while any other
     * value or null just closes this screen. It is passed on when mode 1 restarts this screen in
     * mode 2.
     */
    private String activity;
    /**
     * True while waiting for the first of the two set/change drawings; set back to true when the
     * two drawings differ.
     */
    private boolean is_first = true;
    /**
     * Counts failed server checks; it is kept in the preferences, so reopening the screen does not
     * start it again, and a correct pattern or the fifth failure sets it back to zero.
     */
    private int error_num; //密码错误次数
    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_line_lock);
        activity = getIntent().getStringExtra("activity");
        MODE = getIntent().getIntExtra("mode",0);
        // The count is stored as text, defaulting to "0" when nothing has been saved yet.
        error_num = Integer.parseInt(MyApplication.getInstance().getSharedPreferences("hand_error_num", "0"));
        if(MODE==0){
            finish();
        }else{
            // Views are bound only for a non-zero mode, after the layout is set so their ids
            // resolve.
            ButterKnife.bind(this);
            showTitleBack();
            // A non-zero mode outside 1 to 3 still binds the views but leaves the titles unset,
            // and onComplete treats it as a check.
            if(MODE==1){
                setTitleText("设置手势密码");
                tvTitle.setText("请滑动设置手势密码");
            }else if(MODE==2){
                setTitleText("手势密码");
                tvTitle.setText("请滑动输入手势密码");
            }else if(MODE==3){
                setTitleText("修改手势密码");
                tvTitle.setText("请滑动输入手势密码");
            }
        }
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
        // Add lock pattern listener to listen for the pattern
        // change events
        patternLockView.addPatternLockListener(mPatternLockViewListener);
    }
    private PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            Log.d(getClass().getName(), "Pattern drawing started");
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // Modes 1 and 3 take the two-step set flow; every other mode reaching this listener is
            // handled as a check.
            if(MODE==1||MODE==3){ //设置密码
                if(is_first){
                    // patternToString gives one character per dot. Each character is parsed as a
                    // digit and raised by one, so "0148" becomes "1259". All three branches use
                    // the same conversion, so stored and checked values match.
                    String hand_pwd_one = PatternLockUtils.patternToString(patternLockView, pattern);
                    String hand_pwd_temp = "";
                    for (char c : hand_pwd_one.toCharArray()) {
                        int new_int = Integer.parseInt(String.valueOf(c));
                        hand_pwd_temp = hand_pwd_temp + (new_int+1);
                    }
                    hand_pwd = hand_pwd_temp;
                    // Length counts converted digits, so a pattern of three dots or fewer is
                    // rejected and is_first stays true.
                    if(hand_pwd_temp.length()<4){
                        ToastMessage("密码长度必须大于4位");
                        patternLockView.clearPattern();
                    }else{
                        patternLockView.clearPattern();
                        tvTitle.setText("请再次设置手势密码");
                        ToastMessage("请再次设置手势密码");
                        is_first = false;
                    }
                }else{
                    String hand_pwd_one = PatternLockUtils.patternToString(patternLockView, pattern);
                    String hand_pwd_temp = "";
                    for (char c : hand_pwd_one.toCharArray()) {
                        int new_int = Integer.parseInt(String.valueOf(c));
                        hand_pwd_temp = hand_pwd_temp + (new_int+1);
                    }
                    // Only a matching second drawing is sent. On a mismatch the flow restarts from
                    // the first drawing, and hand_pwd is overwritten by the next first drawing.
                    if(hand_pwd.equals(hand_pwd_temp)){
                        setHandPwd(hand_pwd);
                    }else{
                        ToastMessage("两次密码设置不一样");
                        is_first = true;
                        tvTitle.setText("请滑动设置手势密码");
                        patternLockView.clearPattern();
                    }
                }
            }else{
                String hand_pwd_one = PatternLockUtils.patternToString(patternLockView, pattern);
                String hand_pwd_temp = "";
                for (char c : hand_pwd_one.toCharArray()) {
                    int new_int = Integer.parseInt(String.valueOf(c));
                    hand_pwd_temp = hand_pwd_temp + (new_int+1);
                }
                // There is no local length check here; the server alone decides whether the
                // pattern is right.
                checkHandPwd(hand_pwd_temp);
            }
        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
        }
    };
    //设置手势密码
    private void  setHandPwd(String hand_password){
        Map<String,String> params = new HashMap<>();
        params.put("hand_password",hand_password);
        // If the server answers with a code other than 200, its message is shown and is_first
        // stays false, so the next drawing is compared against the same hand_pwd again.
        HttpUtils.getInstance().post(params, "user/set_hand_password", new AllCallback<SetHandPwdEntity>(SetHandPwdEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(SetHandPwdEntity response) {
                if (response != null) {
                    if(response.getCode()==200){
                        ToastMessage(response.getMsg());
                        // User info is refreshed before moving on; if that fails, the screen says so
                        // and stays open.
                        HttpUtils.getInstance().getUserInfo(new AllCallback<LoginEntity>(LoginEntity.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                ToastMessage("网络异常");
                            }

                            @Override
                            public void onResponse(LoginEntity response) {
                                if (response != null) {
                                    if (response.getCode() == 200) {
                                        // Mode 1 reopens this screen in mode 2, carrying over the
                                        // target screen, so the new pattern is entered right away;
                                        // mode 3 just closes.
                                        if(MODE==1){
                                            ToastMessage("手势密码设置成功");
                                            Intent intent = new Intent(LineLockActivity.this, LineLockActivity.class);
                                            if(activity!=null){
                                                intent.putExtra("activity", activity);
                                            }
                                            intent.putExtra("mode", 2);
                                            startActivity(intent);
                                            finish();
                                        }
                                        else if(MODE==3){
                                            ToastMessage("手势密码修改成功");
                                            finish();
                                        }
                                    }
                                }
                            }
                        });
                    }else{
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("服务器异常");
                }
            }
        });
    }
    private void  checkHandPwd(String hand_password){
        Map<String,String> params = new HashMap<>();
        params.put("hand_password",hand_password);
        HttpUtils.getInstance().post(params, "user/check_hand_password", new AllCallback<SetHandPwdEntity>(SetHandPwdEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // A network error clears the drawing without changing the failure count.
                ToastMessage("网络异常");
                patternLockView.clearPattern();
            }

            @Override
            public void onResponse(SetHandPwdEntity response) {
                if (response != null) {
                    if(response.getCode()==200){
                        // A correct pattern resets the saved failure count before the screen moves
                        // on.
                        patternLockView.clearPattern();
                        MyApplication.getInstance().setSharedPreferences("hand_error_num", "0");
                        if(activity!=null){
                            if(activity.equals("wallet")){
                                Intent intent = new Intent(LineLockActivity.this,MyWalletActivity.class);
                                startActivity(intent);
                                finish();
                            }else if(activity.equals("team")){
                                Intent intent = new Intent(LineLockActivity.this,MyTeamDouActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                                finish();
                            }
                        }else{
                            finish();
                        }

                    }else{
                        patternLockView.clearPattern();
                        error_num++;
                        // Example: with a saved count of 3, this failure makes it 4, saves "4",
                        // and the toast reports 1 chance left. At 5 the saved value returns to
                        // "0", so counting starts over after the forced login.
                        MyApplication.getInstance().setSharedPreferences("hand_error_num", error_num == 5 ? "0" : String.valueOf(error_num));
                        if(error_num==5){
                            ToastMessage("密码错误超出限制，请重新登陆并设置手势密码");
                            // removeUserInfo and finishAllActivity run before LoginActivity is
                            // started, so the user must log in and set the pattern again.
                            MyApplication.getInstance().removeUserInfo();
                            AppManager.getAppManager().finishAllActivity();
                            Intent intent = new Intent(LineLockActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else{
                            ToastMessage("密码错误，还剩"+(5-error_num) + "次机会");
                            patternLockView.clearPattern();
                        }
                    }
                } else {
                    // An empty response counts as neither success nor failure, so error_num is
                    // unchanged.
                    patternLockView.clearPattern();
                    ToastMessage("服务器异常");
                }
            }
        });
    }
}
