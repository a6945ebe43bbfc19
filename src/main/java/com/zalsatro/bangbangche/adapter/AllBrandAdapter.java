/*
 * Shows car brands in a RecyclerView, one row per entry in the given list: a letter header on rows
 * flagged as first of their letter group, the brand title, and an image loaded through GlideUtils.
 * Clicking a row hands its index to the listener given to the constructor.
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

import com.zalsatro.bangbangche.Entity.AllCarBrandEntity;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;

import java.util.List;

/**
 * 所有品牌
 */

public class AllBrandAdapter extends RecyclerView.Adapter<AllBrandAdapter.ViewHolder> {
    /**
     * The caller's list is stored as given; getItemCount and each bind read it directly.
     */
    private List<AllCarBrandEntity.DataBeanX.DataBean> list;
    private AllBrandOnItemOnClickListener allBrandOnItemOnClickListener;

    public AllBrandAdapter(List<AllCarBrandEntity.DataBeanX.DataBean> list, AllBrandOnItemOnClickListener allBrandOnItemOnClickListener) {
        this.list = list;
        this.allBrandOnItemOnClickListener = allBrandOnItemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AllCarBrandEntity.DataBeanX.DataBean bean = list.get(position);
        // Rows are recycled, so the non-first branch must hide and blank the header; otherwise a
        // reused holder would still show another row's letter.
        if (bean.is_first()) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(bean.getLetter());
        } else {
            holder.tvIndex.setVisibility(View.GONE);
            holder.tvIndex.setText("");
        }
        holder.tvName.setText(bean.getTitle());
        GlideUtils.LoadImg(holder.imgPic, bean.getImg_url());
        // The listener receives the index as of this bind, and a null listener fails only when a
        // row is clicked.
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

    public interface AllBrandOnItemOnClickListener {
        public void onItemClick(int position);
    }

}
