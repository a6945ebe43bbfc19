/*
 * Gives its subclasses a shared frame. onCreate registers the activity with AppManager and then
 * calls the five hooks in order; onDestroy dismisses any progress dialog and unregisters it. A
 * subclass puts its layout in through setContentView(int), which nests it inside the common
 * title-bar layout. The title helpers look up views of that frame, so they work only after that
 * call.
 */
package com.zalsatro.bangbangche.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.appmanager.AppManager;

/**
 * Base of the app's screens: the shared title bar, toasts and dialogs, and the five hooks that
 * onCreate calls in order. A screen that finishes in setContentView() skips the other hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds at most one dialog; it is null when none is shown or after disProgressDialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView();
        if (isFinishing()) {
            return;
        }
        initUI();
        initData();
        initEvent();
        startFunction();
    }

    @Override
    protected void onDestroy() {
        // A dialog still up when the screen closes is dismissed before the activity goes away, and
        // AppManager drops the activity before the base class destroys it.
        disProgressDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract void setContentView();

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initEvent();

    protected abstract void startFunction();

    /** Shows the layout under the shared title bar. */
    @Override
    public void setContentView(int layoutResID) {
        // The base frame becomes the content view, not the given layout. The given layout is then
        // inflated into the frame's fl_base_content container with attachToRoot true.
        super.setContentView(R.layout.aty_base);
        LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) findViewById(R.id.fl_base_content), true);
    }

    protected void showTitleBack() {
        findViewById(R.id.img_title_left).setVisibility(View.VISIBLE);
        // The whole left area of the title bar takes the tap, not only the arrow image made
        // visible above it.
        findViewById(R.id.lin_title_lelft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_base_title)).setText(title);
    }

    public void setTitleRightText(String text, View.OnClickListener listener) {
        TextView right = (TextView) findViewById(R.id.tv_title_right);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    public void setTitleRightImg(int resId, View.OnClickListener listener) {
        ImageView right = (ImageView) findViewById(R.id.img_title_right);
        right.setImageResource(resId);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    public void showShadow() {
        findViewById(R.id.view_title_shadow).setVisibility(View.VISIBLE);
    }

    public void ToastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String msg) {
        // Any earlier dialog is dismissed first, so a second call replaces it instead of leaving
        // one on screen with no reference left to close it.
        disProgressDialog();
        progressDialog = ProgressDialog.show(this, null, msg);
    }

    public void disProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next show starts
        // fresh.
        progressDialog = null;
    }

    public void showAlertDialogMessage(String title, String msg, DialogInterface.OnClickListener onPositive) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", onPositive).setNegativeButton("取消", null).show();
    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with a ClassCastException where
     * the result is assigned, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getID(int id) {
        return (T) findViewById(id);
    }
}
