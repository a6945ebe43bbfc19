/*
 * Loads the article list once from article_list and shows each title in a message row. A tap opens
 * UrlActivity with the article's title and link. The list, its adapter and the row layout come
 * from MsgListFrg, which this class fills through bind and initData.
 */
package com.zalsatro.bangbangche.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalsatro.bangbangche.Entity.DecorateEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.UrlActivity;

import okhttp3.Call;

/**
 * 文章消息: the articles from article_list, newest first; a tap opens the article's page.
 */
public class MsgArticleFrg extends MsgListFrg<DecorateEntity.DataBean.ArticlesBean> {

    @Override
    protected void initUI() {
        super.initUI();
        // Refresh and load-more are both off, since the whole list arrives in the single request
        // made by initData.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void bind(View row, final DecorateEntity.DataBean.ArticlesBean bean) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(bean.getTitle());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UrlActivity.class);
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("url", bean.getLink_url());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        HttpUtils.getInstance().post(null, "article_list", new AllCallback<DecorateEntity>(DecorateEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(DecorateEntity response) {
                if (response != null && response.getCode() == 200 && response.getData() != null) {
                    // Clears before adding, so a repeated load replaces the rows instead of
                    // doubling them.
                    list.clear();
                    list.addAll(response.getData().getArticles());
                    listView.getAdapter().notifyDataSetChanged();
                } else {
                    // A null reply gets a fixed message; any other failure shows the server's own
                    // msg.
                    ToastMessage(response == null ? "数据异常" : response.getMsg());
                }
            }
        });
    }
}
