package com.zalsatro.bangbangche.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsatro.bangbangche.Entity.DecorateEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.UrlActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 文章消息: the articles from article_list, newest first; a tap opens the article's page.
 */
public class MsgArticleFrg extends BaseFragment {
    private MyRecycleView listView;
    private final List<DecorateEntity.DataBean.ArticlesBean> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_msg_list);
        listView = getID(R.id.list_view);
    }

    @Override
    protected void initUI() {
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_msg, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final DecorateEntity.DataBean.ArticlesBean bean = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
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
            public int getItemCount() {
                return list.size();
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
                    list.clear();
                    list.addAll(response.getData().getArticles());
                    listView.getAdapter().notifyDataSetChanged();
                } else {
                    ToastMessage(response == null ? "数据异常" : response.getMsg());
                }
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
