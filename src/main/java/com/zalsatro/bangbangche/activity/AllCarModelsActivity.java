/*
 * Lists the series of one car brand, fetched from car/series_list for the brand_id in the
 * launching intent, with the first entry of each server group flagged. Tapping a series opens
 * AllCarConfigureActivity with that series' id and title. When a configuration comes back with
 * result code 2000, it is passed straight to this screen's caller and the screen closes.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AllCarConfigureEntity;
import com.zalsatro.bangbangche.Entity.AllCarModelsEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.adapter.AllModelsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllCarModelsActivity extends BaseActivity implements AllModelsAdapter.AllModelsOnItemOnClickListener {

    @BindView(R.id.lv_contact)
    RecyclerView listView;
    private List<AllCarModelsEntity.DataBean.ItemsBean> list = new ArrayList<>();
    private AllModelsAdapter adapter;
    /**
     * Brand id from the launching intent. Zero (the default for a missing extra) or any negative
     * value makes setContentView finish the screen.
     */
    private int brandId;

    @Override
    protected void setContentView() {
        brandId = getIntent().getIntExtra("brand_id", 0);
        if (brandId <= 0) {
            finish();
        } else {
            setContentView(R.layout.aty_all_car_models);
            ButterKnife.bind(this);
            // The title extra comes from the brand row tapped in AllCarBrandActivity.
            setTitleText(getIntent().getStringExtra("title"));
            showTitleBack();
        }
    }

    @Override
    protected void initUI() {
        adapter = new AllModelsAdapter(list, this);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layout);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getCarModels(brandId);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    private void getCarModels(int brandId) {
        Map<String, String> m = new HashMap<>();
        // Sent as decimal text, so brand 12 becomes "12".
        m.put("brand_id", String.valueOf(brandId));
        HttpUtils.getInstance().post(m, "car/series_list", new AllCallback<AllCarModelsEntity>(AllCarModelsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(AllCarModelsEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            // Clearing first keeps a reload from stacking duplicate rows.
                            list.clear();
                            for (AllCarModelsEntity.DataBean d : response.getData()) {
                                // the first item of each group is flagged
                                int j = 0;
                                // j restarts at 0 for every group, so for items P,Q the flags are
                                // P true and Q false.
                                for (AllCarModelsEntity.DataBean.ItemsBean b : d.getItems()) {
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
        Intent intent = new Intent(this, AllCarConfigureActivity.class);
        // The row id becomes series_id, which AllCarConfigureActivity requires to be positive.
        intent.putExtra("series_id", list.get(position).getId());
        intent.putExtra("title", list.get(position).getTitle());
        // Uses request code 1000; onActivityResult below tests only the result code.
        startActivityForResult(intent,1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays the chosen bean upward unchanged under the same result code, so
        // AllCarBrandActivity receives it in the same form and relays it in turn.
        if (resultCode == 2000) {
            if (data.hasExtra("bean")) {
                AllCarConfigureEntity.DataBean.ListBean bean = (AllCarConfigureEntity.DataBean.ListBean) data.getSerializableExtra("bean");
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(2000, intent);
                finish();
            }
        }
    }
}
