/*
 * Lists car configurations in a RecyclerView; each row shows the entry's title and, on rows
 * flagged as first, a year header. Clicking a row passes its index at bind time to the listener
 * given to the constructor.
 */
package com.zalsatro.bangbangche.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AllCarConfigureEntity;
import com.zalsatro.bangbangche.R;

import java.util.List;

/**
 * 所有配置
 */

public class AllConfigureAdapter extends RecyclerView.Adapter<AllConfigureAdapter.ViewHolder> {
    /**
     * The caller's list, used as given for the count and for binding.
     */
    private List<AllCarConfigureEntity.DataBean.ListBean> list;
    private AllModelsOnItemOnClickListener allBrandOnItemOnClickListener;

    public AllConfigureAdapter(List<AllCarConfigureEntity.DataBean.ListBean> list, AllModelsOnItemOnClickListener allBrandOnItemOnClickListener) {
        this.list = list;
        this.allBrandOnItemOnClickListener = allBrandOnItemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_configure, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AllCarConfigureEntity.DataBean.ListBean bean = list.get(position);
        // The header shows only for first rows whose type is 1 or 0, and both branches set the
        // year the same way. A first row of type 2, or any row not flagged first, gets the header
        // hidden and cleared so a recycled holder drops an old year.
        if (bean.is_first() && bean.getType() == 1) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(bean.getYear());
        } else if (bean.is_first() && bean.getType() == 0) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(bean.getYear());
        } else {
            holder.tvIndex.setVisibility(View.GONE);
            holder.tvIndex.setText("");
        }
        holder.tvName.setText(bean.getTitle());
        // A null listener passed to the constructor fails here only on click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allBrandOnItemOnClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.tv_name)
        TextView tvName;
    }

    public interface AllModelsOnItemOnClickListener {
        public void onItemClick(int position);
    }

}
