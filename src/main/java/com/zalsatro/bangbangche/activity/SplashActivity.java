/*
 * Splash screen: it shows a full-screen layout, waits about 1.3 seconds on a background thread,
 * then opens the screen for the stored login state and closes itself. A logged-in user with role
 * dealer_sales, app_sales or app_user goes to the dealer sales, network sales or main screen.
 * Anyone not logged in, or logged in without a role, goes to login.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;

/**
 * 闪屏页
 */
public class SplashActivity extends AppCompatActivity {

    public static int MY_PERMISSION_REQUEST_CODE = 5002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        super.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aty_splash);

        doStartActivity();
    }

    private void doStartActivity() {
        // The delay runs off the main thread so the splash layout can draw; an interrupted sleep
        // is printed and routing goes ahead at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checking the role for null first keeps the equals calls below from dereferencing
                // null; a missing role sends the user to login.
                if (MyApplication.getInstance().getUserIsLogin() && MyApplication.getInstance().getUserInfo().getUser_role() != null) {
                    LoginEntity.DataBean bean = MyApplication.getInstance().getUserInfo();
                    if (bean.getUser_role().equals("dealer_sales")) {//商家销售员
                        Intent intent = new Intent(SplashActivity.this, DealerSalesActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (bean.getUser_role().equals("app_sales")) {//网络销售员
                        Intent intent = new Intent(SplashActivity.this, NetSalesActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (bean.getUser_role().equals("app_user")) {//用户
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }).start();
    }
}
