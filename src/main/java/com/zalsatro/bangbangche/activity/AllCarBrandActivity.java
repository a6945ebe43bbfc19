/*
 * Shows a vertical, letter-grouped list of car brands fetched from car/brand_list, with a side
 * index bar that scrolls the list to a letter's first entry. Server groups are flattened into one
 * shared list that the adapter reads, and the first entry of each group is flagged. Tapping a
 * brand opens AllCarModelsActivity. A configuration chosen further down comes back under result
 * code 2000 and is passed on to this screen's caller. A result of 2003 from CarSearchActivity
 * refetches the brands filtered by the returned keyword.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AllCarBrandEntity;
import com.zalsatro.bangbangche.Entity.AllCarConfigureEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.View.QuickIndexBar;
import com.zalsatro.bangbangche.adapter.AllBrandAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllCarBrandActivity extends BaseActivity implements AllBrandAdapter.AllBrandOnItemOnClickListener {

    @BindView(R.id.lv_contact)
    RecyclerView listView;
    @BindView(R.id.qib)
    QuickIndexBar qib;
    @BindView(R.id.tv_center)
    TextView tv_center;
    /**
     * Flat list backing the adapter; it is cleared and refilled in place on each fetch, so the
     * adapter built in initUI keeps reading the same instance.
     */
    private List<AllCarBrandEntity.DataBeanX.DataBean> list = new ArrayList<>();
    private AllBrandAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_all_car);
        ButterKnife.bind(this);
        setTitleText("品牌");
        setTitleRightImg(R.mipmap.icon_title_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllCarBrandActivity.this, CarSearchActivity.class);
                // Uses request code 100; onActivityResult branches on the result code only, so
                // this request code is never checked.
                startActivityForResult(intent, 100);
            }
        });
        showTitleBack();
    }

    @Override
    protected void initUI() {
        adapter = new AllBrandAdapter(list,this);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layout);
        listView.setAdapter(adapter);
        //添加导航栏相关事件
        qib.setOnIndexChangeListener(new QuickIndexBar.OnIndexChangeListener() {

            @Override
            public void onIndexChange(String section) {
                // tv_center shows the letter reported by the index bar until onActionUp hides it
                // again.
                tv_center.setText(section);
                tv_center.setVisibility(View.VISIBLE);
                int position = 0;
                // Linear scan for the first entry with the touched letter: letters A,A,B,C and
                // section B give position 2. With no match, position stays 0 and the list jumps to
                // the top.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getLetter().equals(section)) {
                        position = i;
                        break;
                    }
                }
                if (section.equals("Z")) {
                    //最后一个
                    position = list.size() - 1;
                }

                listView.scrollToPosition(position);
            }

            @Override
            public void onActionUp() {
                tv_center.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        getCarBrand("");
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {

    }

    private void getCarBrand(String key) {
        Map<String, String> m = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so in either case the map stays empty
        // and no key parameter is sent.
        if (!TextUtils.isEmpty(key)) {
            m.put("key", key);
        }
        HttpUtils.getInstance().post(m, "car/brand_list", new AllCallback<AllCarBrandEntity>(AllCarBrandEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(AllCarBrandEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            // Clearing before refilling makes a keyword search replace the shown
                            // brands rather than append to them.
                            list.clear();
                            for (AllCarBrandEntity.DataBeanX x : response.getData()) {
                                // the first item of each letter group is flagged
                                int j = 0;
                                for (AllCarBrandEntity.DataBeanX.DataBean b : x.getData()) {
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
        Intent intent = new Intent(this, AllCarModelsActivity.class);
        // The flat position matches the adapter's row index because both read the same list, so id
        // and title belong to the tapped row.
        intent.putExtra("brand_id", list.get(position).getId());
        intent.putExtra("title", list.get(position).getTitle());
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bean forwarded by AllCarModelsActivity is relayed unchanged under the same result
        // code 2000 and this screen closes, so the chosen configuration travels up through every
        // screen in the chain.
        if (resultCode == 2000) {
            if (data.hasExtra("bean")) {
                AllCarConfigureEntity.DataBean.ListBean bean = (AllCarConfigureEntity.DataBean.ListBean) data.getSerializableExtra("bean");
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(2000, intent);
                finish();
            }
        }else if (resultCode == 2003){
            // Result 2003 carries the search text, which is sent as the key filter to reload the
            // list in place.
            String search = data.getStringExtra("search");
            getCarBrand(search);
        }
    }
}
