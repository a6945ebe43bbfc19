/*
 * Shows sale entries as rows that hold an optional index letter, an avatar image and a name, and
 * reports taps through AllBrandOnItemOnClickListener. RecyclerView calls onCreateViewHolder to
 * inflate item_all_car into a ViewHolder whose fields ButterKnife fills. It then calls
 * onBindViewHolder to fill that row from list. getItemCount reads the size of the same list
 * reference handed to the constructor, so changes to that list show after the adapter is notified.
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

import com.zalsatro.bangbangche.Entity.AllSaleListEntity;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;

import java.util.List;

public class AllSaleListAdapter extends RecyclerView.Adapter<AllSaleListAdapter.ViewHolder> {


    private List<AllSaleListEntity.DataBean> list;

    private AllBrandOnItemOnClickListener allBrandOnItemOnClickListener;

    public AllSaleListAdapter(List<AllSaleListEntity.DataBean> list, AllBrandOnItemOnClickListener allBrandOnItemOnClickListener) {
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
        AllSaleListEntity.DataBean allSaleListEntity = list.get(position);

        // Only an entry marked is_first shows its letter. The else branch hides the index and
        // blanks it, so a recycled holder never keeps the letter of an earlier row.
        if (allSaleListEntity.is_first()) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(allSaleListEntity.getLetter());
        } else {
            holder.tvIndex.setVisibility(View.GONE);
            holder.tvIndex.setText("");
        }
        holder.tvName.setText(allSaleListEntity.getTrue_name());
        GlideUtils.LoadImg(holder.imgPic, allSaleListEntity.getAvatar_file());
        // A new listener replaces the holder's previous one on each bind and passes on the
        // position given to this bind.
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


    /**
     * Views are bound once per holder in the constructor, not once per row, so the three ids must
     * exist in item_all_car.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_index)
        TextView tvIndex;
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Called with the position of the tapped row, an index into the list passed to the
     * constructor.
     */
    public interface AllBrandOnItemOnClickListener {
        void onItemClick(int position);
    }
}
