/*
 * Lists the ready-made log texts of the string array net_order_log_texts and returns the tapped
 * one before closing.
 */
package com.zalsatro.bangbangche.activity.netsales;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.BaseActivity;

/**
 * 常用日志: a tap hands the ready text back to AddNetOrderLogActivity (result 2003, extra "title").
 */
public class ChooseLogListActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_list);
        showTitleBack();
        setTitleText("常用日志");
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
        // Declared final so the click listener can read it. Rows show in array order, so a
        // position indexes it directly.
        final String[] texts = getResources().getStringArray(R.array.net_order_log_texts);
        ListView listView = getID(R.id.list_view);
        // The list is built here in initData instead of initUI, which is left empty.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_sales_status, R.id.textview, texts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 2003 is a custom result code, so the receiving screen must check for it rather
                // than RESULT_OK.
                setResult(2003, new Intent().putExtra("title", texts[position]));
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }
}
