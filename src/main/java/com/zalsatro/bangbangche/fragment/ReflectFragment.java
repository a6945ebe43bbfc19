/*
 * Loads a list of records once, from the endpoint that getPath returns. Each record's title,
 * formatted add time and amount appear in an item_record row of a plain RecyclerView. A subclass
 * changes only getPath to list another kind of record through the same layout, adapter and reply
 * type.
 */
package com.zalsatro.bangbangche.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsatro.bangbangche.Entity.RecordListEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 提现: the user's withdrawals, newest first. IntegralFragment lists the points records the same
 * way from another endpoint.
 */
public class ReflectFragment extends BaseFragment {
    private RecyclerView listView;
    /**
     * Read by the adapter on every bind; it is final, so the reply fills it in place.
     */
    private final List<RecordListEntity.DataBean> list = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_record_list);
        listView = getID(R.id.list_view);
    }

    @Override
    protected void initUI() {
        // A RecyclerView lays out no rows until it has a layout manager, so this must come before
        // any data arrives.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                RecordListEntity.DataBean bean = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(bean.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(DateUtils.data(bean.getAdd_time()));
                ((TextView) holder.itemView.findViewById(R.id.tv_amount)).setText(bean.getAmount());
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    @Override
    protected void initData() {
        // Posts without parameters. The path comes from getPath, so an override changes only the
        // endpoint, while the reply is still parsed as RecordListEntity.
        HttpUtils.getInstance().post(null, getPath(), new AllCallback<RecordListEntity>(RecordListEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(RecordListEntity response) {
                // Success needs only code 200; data is taken as the list of records and replaces
                // the current rows.
                if (response != null && response.getCode() == 200) {
                    list.clear();
                    list.addAll(response.getData());
                    listView.getAdapter().notifyDataSetChanged();
                } else {
                    // A null reply shows a fixed message; any other failure shows the server's
                    // msg.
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

    /** The endpoint that lists the records. */
    protected String getPath() {
        // The default endpoint; subclasses override this method to list other records.
        return "wallet/withdraw_list";
    }
}
