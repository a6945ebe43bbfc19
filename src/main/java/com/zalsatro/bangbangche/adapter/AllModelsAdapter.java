/*
 * Lists car models in a RecyclerView, each row showing an image and title. Rows flagged as first
 * show a header with the factory title, so each run of models appears under the title on its first
 * row. Clicking a row reports its index to the listener given to the constructor.
 */
package com.zalsatro.bangbangche.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AllCarModelsEntity;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;

import java.util.List;

/**
 * 所有车型
 */

public class AllModelsAdapter extends RecyclerView.Adapter<AllModelsAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount is its size, so an empty list shows no rows and a null list
     * fails on the first count.
     */
    private List<AllCarModelsEntity.DataBean.ItemsBean> list;
    private AllModelsOnItemOnClickListener allBrandOnItemOnClickListener;

    public AllModelsAdapter(List<AllCarModelsEntity.DataBean.ItemsBean> list, AllModelsOnItemOnClickListener allBrandOnItemOnClickListener) {
        this.list = list;
        this.allBrandOnItemOnClickListener = allBrandOnItemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_models, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AllCarModelsEntity.DataBean.ItemsBean bean = list.get(position);
        // Non-first rows must hide and blank the header because holders are reused; otherwise a
        // holder first bound to a header row would keep showing that factory title.
        if (bean.is_first()) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(bean.getFactory_title());
        } else {
            holder.tvIndex.setVisibility(View.GONE);
            holder.tvIndex.setText("");
        }
        holder.tvName.setText(bean.getTitle());
        GlideUtils.LoadImg(holder.imgPic, bean.getImg_url());
        // The index passed on click is the one from this bind call.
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
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_name)
        TextView tvName;
    }

    public interface AllModelsOnItemOnClickListener {
        public void onItemClick(int position);
    }

}
