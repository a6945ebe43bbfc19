/*
 * Pages through notify_list. Page starts at 1; a pull to refresh resets it to 1, a load-more
 * raises it by one, and each getData posts the current page. A reply for page 1 replaces list,
 * while later pages append to it. Each row shows the title, formatted time and brief, and opens
 * UserMsgDetailsActivity with the notice as "bean".
 */
package com.zalsatro.bangbangche.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalsatro.bangbangche.Entity.DealerSalesMsgEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.activity.UserMsgDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 消息通知: the user's notices from notify_list, newest first, page by page; a tap opens the notice.
 * The message screens of the dealer and net sellers show it too.
 */
public class MsgNoticeFrg extends MsgListFrg<DealerSalesMsgEntity.DataBean.ListBean> implements XRecyclerView.LoadingListener {
    /**
     * The page that the next getData asks for. It is shared by onRefresh, onLoadMore and the
     * reply, which reads it to decide between clearing and appending.
     */
    private int page = 1;

    @Override
    protected void initUI() {
        super.initUI();
        // Makes the list call onRefresh on a pull and onLoadMore on reaching the end.
        listView.setLoadingListener(this);
    }

    @Override
    protected void bind(View row, final DealerSalesMsgEntity.DataBean.ListBean bean) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) row.findViewById(R.id.tv_date)).setText(DateUtils.data(bean.getTime() + ""));
        ((TextView) row.findViewById(R.id.tv_content)).setText(bean.getBrief());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserMsgDetailsActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        HttpUtils.getInstance().post(params, "notify_list", new AllCallback<DealerSalesMsgEntity>(DealerSalesMsgEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both end calls run on error and on reply, because the request may have come from
                // either a refresh or a load-more; this stops whichever spinner is running.
                listView.refreshComplete();
                listView.loadMoreComplete();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(DealerSalesMsgEntity response) {
                listView.refreshComplete();
                listView.loadMoreComplete();
                if (response != null && response.getCode() == 200 && response.getData() != null) {
                    // Example: after pages 1 and 2 have loaded, a refresh sets page to 1, so its
                    // reply clears the old rows before adding the first page again.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(response.getData().getList());
                    listView.getAdapter().notifyDataSetChanged();
                } else {
                    ToastMessage(response == null ? "数据异常" : response.getMsg());
                }
            }
        });
    }
}
