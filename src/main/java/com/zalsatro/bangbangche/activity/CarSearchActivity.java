/*
 * A one-field screen that answers its caller: tapping tv_search or any editor action on the field
 * calls search(), which puts the trimmed text into the result and closes the screen.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsatro.bangbangche.R;

/**
 * Search field of the brand picker: confirming returns the text with result code 2003 in the
 * extra "search".
 */
public class CarSearchActivity extends BaseActivity {
    private EditText etSearch;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_car_search);
        showTitleBack();
        setTitleText("搜索品牌");
    }

    @Override
    protected void initUI() {
        etSearch = getID(R.id.et_search);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        getID(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Every editor action starts the search, not only a search key. Returning true consumes
        // the action so it is not handled further.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
    }

    @Override
    protected void startFunction() {
    }

    private void search() {
        Intent intent = new Intent();
        // The text is trimmed, so a field of only spaces comes back as an empty string; nothing
        // rejects it here.
        intent.putExtra("search", etSearch.getText().toString().trim());
        setResult(2003, intent);
        finish();
    }
}
