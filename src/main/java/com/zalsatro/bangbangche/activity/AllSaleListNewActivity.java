/*
 * Shows a list of sales agents from the server in a MyRecycleView and returns the tapped entry to
 * the calling activity as a result. initUI configures the list and its loading listener. initData
 * attaches an adapter over the shared list and issues the first request. Each response ends the
 * list's refresh and load-more states, then either replaces or extends the list depending on page.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AllSaleNewListBean;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.adapter.AllSaleListNewAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllSaleListNewActivity extends BaseActivity implements XRecyclerView.LoadingListener, AllSaleListNewAdapter.AllBrandOnItemOnClickListener {

    @BindView(R.id.aty_sales_recyclerview)
    MyRecycleView listView;
    private AllSaleListNewAdapter adapter;
    /**
     * Page counter: onRefresh resets it to 1 and onLoadMore increments it. When page is 1, the
     * response handler clears list before appending.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter and changed in place, so notifyDataSetChanged sees new
     * rows and onItemClick indexes the same entries the user sees.
     */
    private List<AllSaleNewListBean.AllSaleNewDataEntity> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_sales_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        // Both pull gestures are switched off, so pulling the list does not start a refresh or a
        // page load.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        showTitleBack();
        setTitleText("帮帮经纪人");
        adapter = new AllSaleListNewAdapter(list, this);
        listView.setAdapter(adapter);
        getSalesListData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getSalesListData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getSalesListData();
    }

    private void getSalesListData() {
        // Posts with no parameter map and parses the body into AllSaleNewListBean before
        // onResponse runs.
        HttpUtils.getInstance().post(null, "user/get_sales_users_v2", new AllCallback<AllSaleNewListBean>(AllSaleNewListBean.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both completion calls run on error and on success, so the list is not left
                // showing a loading indicator after a request ends.
                listView.loadMoreComplete();
                listView.refreshComplete();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(AllSaleNewListBean response) {
                listView.loadMoreComplete();
                listView.refreshComplete();
                if (response != null) {
                    // Code is compared as the string "200". Any other code shows the server's
                    // message and leaves the list as it was.
                    if ("200".equals(response.getCode())) {
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("数据异常");
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // Hands the tapped entry back under the key "bean" with result code 1002, then closes.
        // position indexes the same list the adapter displays.
        intent.putExtra("bean", list.get(position));
        setResult(1002, intent);
        finish();
    }
}
