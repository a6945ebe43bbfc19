package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.View;

import com.zalsatro.bangbangche.R;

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
}
