/*
 * Shows a letter-grouped list of users fetched from user/get_sales_users_v2/, with a side index
 * bar for jumping between letters. Unlike the car screens, the response is already flat, so group
 * starts are found by comparing each entry's letter with the previous one. Choosing an entry
 * returns it as a "bean" extra under result code 1002 and closes the screen.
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

import com.zalsatro.bangbangche.Entity.AllSaleListEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.View.QuickIndexBar;
import com.zalsatro.bangbangche.adapter.AllSaleListAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllSaleListActivity extends BaseActivity implements AllSaleListAdapter.AllBrandOnItemOnClickListener {
    @BindView(R.id.lv_contact)
    RecyclerView listView;
    @BindView(R.id.qib)
    QuickIndexBar qib;
    @BindView(R.id.tv_center)
    TextView tv_center;
    /**
     * Flat list shared by the adapter, the index-bar handler and onItemClick; it is refilled in
     * place on each fetch.
     */
    private List<AllSaleListEntity.DataBean> list = new ArrayList<>();
    private AllSaleListAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_all_sale_list);
        ButterKnife.bind(this);
        setTitleText("销售顾问");
        showTitleBack();
    }

    @Override
    protected void initUI() {
        adapter = new AllSaleListAdapter(list, this);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layout);
        listView.setAdapter(adapter);
        //添加导航栏相关事件
        qib.setOnIndexChangeListener(new QuickIndexBar.OnIndexChangeListener() {

            @Override
            public void onIndexChange(String section) {
                tv_center.setText(section);
                tv_center.setVisibility(View.VISIBLE);
                int position = 0;
                // For letters A,B,B,D and section C, nothing matches, so position stays 0 and the
                // list returns to the top rather than to the nearest letter.
                for (int i = 0; i < list.size(); i++) {
                    // Calling equals on the non-null section tolerates entries whose letter is
                    // null.
                    if (section.equals(list.get(i).getLetter())) {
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
        getCarBrand();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    private void getCarBrand() {
        // The request is posted with a null parameter map, and each call reloads the whole list.
        HttpUtils.getInstance().post(null, "user/get_sales_users_v2/", new AllCallback<AllSaleListEntity>(AllSaleListEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(AllSaleListEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            list.clear();
                            // flag an item when its letter differs from the previous one
                            String tag = "";
                            for (AllSaleListEntity.DataBean b : response.getData()) {
                                // A null letter is compared like any other, so it is flagged
                                // only where the previous letter differs.
                                if (TextUtils.equals(tag, b.getLetter())){
                                    b.setIs_first(false);
                                }else {
                                    b.setIs_first(true);
                                }
                                // tag always holds the immediately preceding letter. Letters
                                // A,A,B,A give the flags true, false, true, true, so an unsorted
                                // response shows more than one header for the same letter.
                                tag = b.getLetter();
                                list.add(b);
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
        // The whole entry becomes the result, which the screen that started this one with
        // startActivityForResult reads under result code 1002.
        intent.putExtra("bean", list.get(position));
        setResult(1002, intent);
        finish();
    }
}
