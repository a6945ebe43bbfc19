package com.zalsatro.bangbangche.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalsatro.bangbangche.Entity.DealerSalesMsgEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.activity.UserMsgDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 消息通知: the user's notices from notify_list, newest first, page by page; a tap opens the notice.
 * The message screens of the dealer and net sellers show it too.
 */
public class MsgNoticeFrg extends BaseFragment implements XRecyclerView.LoadingListener {
    private MyRecycleView listView;
    private final List<DealerSalesMsgEntity.DataBean.ListBean> list = new ArrayList<>();
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_msg_list);
        listView = getID(R.id.list_view);
    }

    @Override
    protected void initUI() {
        listView.setLoadingListener(this);
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_msg, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final DealerSalesMsgEntity.DataBean.ListBean bean = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_date)).setText(DateUtils.data(bean.getTime() + ""));
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(bean.getBrief());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserMsgDetailsActivity.class);
                        intent.putExtra("bean", bean);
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
        getData();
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
                listView.refreshComplete();
                listView.loadMoreComplete();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(DealerSalesMsgEntity response) {
                listView.refreshComplete();
                listView.loadMoreComplete();
                if (response != null && response.getCode() == 200 && response.getData() != null) {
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
