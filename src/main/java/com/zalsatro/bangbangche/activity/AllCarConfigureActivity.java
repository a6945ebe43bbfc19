/*
 * Lists the configurations of one series, fetched from car/model_list for the series_id in the
 * launching intent, with the first entry of each server group flagged. The groups are flattened
 * into one list shared with the adapter. Tapping an entry returns that entry as a serializable
 * "bean" extra under result code 2000 and closes the screen. The caller, AllCarModelsActivity,
 * relays it further up.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AllCarConfigureEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.adapter.AllConfigureAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllCarConfigureActivity extends BaseActivity implements AllConfigureAdapter.AllModelsOnItemOnClickListener{

    @BindView(R.id.lv_contact)
    RecyclerView listView;
    private List<AllCarConfigureEntity.DataBean.ListBean> list = new ArrayList<>();
    private AllConfigureAdapter adapter;
    /**
     * Series id read from the launching intent; a missing extra yields the default 0.
     */
    private int series_id;

    @Override
    protected void setContentView() {
        series_id = getIntent().getIntExtra("series_id",0);
        // A missing or non-positive id finishes the screen without setting a layout or binding
        // views.
        if (series_id <= 0){
            finish();
        }else {
            setContentView(R.layout.aty_all_car_configure);
            ButterKnife.bind(this);
            setTitleText(getIntent().getStringExtra("title"));
            showTitleBack();
        }
    }

    @Override
    protected void initUI() {
        adapter = new AllConfigureAdapter(list, this);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layout);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getCarConfigure(series_id);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    private void getCarConfigure(int series_id){
        Map<String,String> m = new HashMap<>();
        // The request map holds only strings, so the id is sent as its decimal text: 37 becomes
        // "37".
        m.put("series_id",String.valueOf(series_id));
        HttpUtils.getInstance().post(m, "car/model_list", new AllCallback<AllCarConfigureEntity>(AllCarConfigureEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(AllCarConfigureEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            // Replacing the previous contents keeps a repeated load from
                            // duplicating rows; groups are appended in server order.
                            list.clear();
                            for (AllCarConfigureEntity.DataBean d : response.getData()) {
                                // the first item of each group is flagged
                                int j = 0;
                                // j counts entries within one group, so for entries X,Y,Z only X
                                // is flagged, and an empty group adds nothing.
                                for (AllCarConfigureEntity.DataBean.ListBean b : d.getList()) {
                                    if (j == 0) {
                                        b.setIs_first(true);
                                    } else {
                                        b.setIs_first(false);
                                    }
                                    list.add(b);
                                    j++;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastMessage("暂无数据");
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("网络异常");
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // The list entry itself is put in the result, and callers cast getSerializableExtra back
        // to ListBean, so the type has to stay Serializable.
        intent.putExtra("bean", list.get(position));
        setResult(2000,intent);
        finish();
    }
}
