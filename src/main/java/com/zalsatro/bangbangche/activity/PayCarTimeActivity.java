/*
 * Lists the purchase-time labels from the string array pay_car_time and returns the tapped one to
 * the caller before closing.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsatro.bangbangche.R;

/**
 * Purchase time picker: a tap returns the label with result code 3001 in the extra "time".
 */
public class PayCarTimeActivity extends BaseActivity {
    /**
     * Kept as a field so the click listener can map a row position back to its label.
     */
    private String[] times;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_pay_car_time);
        showTitleBack();
        setTitleText("购车时间");
    }

    @Override
    protected void initUI() {
        times = getResources().getStringArray(R.array.pay_car_time);
        ListView listView = getID(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, times));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes times directly, because the adapter shows the array in its own
                // order.
                intent.putExtra("time", times[position]);
                // 3001 is a custom result code rather than RESULT_OK, so the caller has to check
                // for 3001 before reading the extra.
                setResult(3001, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }
}
