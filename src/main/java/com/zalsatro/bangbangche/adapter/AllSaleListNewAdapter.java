/*
 * Shows sales-person rows with an avatar, a name, a star rating with its score, and five labelled
 * detail lines, and forwards a row tap as its position. onCreateViewHolder inflates item_all_sales
 * into a ViewHolder whose fields ButterKnife fills. onBindViewHolder reads one entry and its ext
 * object from list and writes every view. getItemCount reports the size of that same list.
 */
package com.zalsatro.bangbangche.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AllSaleNewListBean;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.zalsatro.bangbangche.Utils.LogUtil;

import java.util.List;

public class AllSaleListNewAdapter extends RecyclerView.Adapter<AllSaleListNewAdapter.ViewHolder> {


    private List<AllSaleNewListBean.AllSaleNewDataEntity> list;

    private AllBrandOnItemOnClickListener allBrandOnItemOnClickListener;

    public AllSaleListNewAdapter(List<AllSaleNewListBean.AllSaleNewDataEntity> list, AllBrandOnItemOnClickListener allBrandOnItemOnClickListener) {
        this.list = list;
        this.allBrandOnItemOnClickListener = allBrandOnItemOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_sales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AllSaleNewListBean.AllSaleNewDataEntity allSaleListEntity = list.get(position);
        // Only the avatar and name come from the entry itself; the score and all five detail lines
        // below are read from ext.
        AllSaleNewListBean.AllSaleNewDataEntity.AllSaleNewExtEntity ext=allSaleListEntity.getExt();

        GlideUtils.LoadImg(holder.imgHead, allSaleListEntity.getAvatar_file());

        // An empty value clears its text and an empty score clears the stars, so a recycled
        // holder keeps nothing of the previous row; the same holds for each optional line below.
        if (!TextUtils.isEmpty(allSaleListEntity.getTrue_name())){
            holder.tvName.setText(allSaleListEntity.getTrue_name());
        } else {
            holder.tvName.setText("");
        }

        // The score string controls two widgets. A positive value shows stars and the raw text.
        // Zero, a negative value or an empty string sets zero stars and hides the number. Text
        // that is not a number makes parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(ext.getScore_rate())){
            Float rating=Float.parseFloat(ext.getScore_rate());

            // Positive scores snap to the bar: below 4.5 shows as 4.0 (3.2 → 4.0), and 4.5 up to
            // 4.99 shows as 4.5 (4.7 → 4.5). Above 4.99 it passes through unchanged (5.0 → 5.0).
            // The label still prints the original string, such as "4.7", not the snapped value.
            if (rating>0) {
                if (rating < 4.5f) {
                    rating = 4.0f;
                } else if (rating >= 4.5f && rating <= 4.99f) {
                    rating = 4.5f;
                }
                holder.commentRatingbar.setRating(rating);
                holder.tvCommentNum.setText(ext.getScore_rate());
                holder.tvCommentNum.setVisibility(View.VISIBLE);
            }else {
                holder.commentRatingbar.setRating(0);
                holder.tvCommentNum.setVisibility(View.GONE);
            }


            // Logs the snapped value, or the unchanged value when it was not positive; an empty
            // score logs nothing.
            LogUtil.e("==========","rating="+rating);

        } else {
            holder.commentRatingbar.setRating(0);
            holder.tvCommentNum.setVisibility(View.GONE);
        }


        // Each detail line puts a fixed label in front of its value; the ViewHolder field comments
        // note these same labels.
        if (!TextUtils.isEmpty(ext.getBand())){
            holder.tvGoodAtBrand.setText("擅长品牌："+ext.getBand());
        } else {
            holder.tvGoodAtBrand.setText("");
        }

        if (!TextUtils.isEmpty(ext.getExp())){
            holder.tvWorkingTime.setText("从业时间："+ext.getExp());
        } else {
            holder.tvWorkingTime.setText("");
        }
        if (!TextUtils.isEmpty(ext.getTrade_rate())){
            holder.tvTurnoverRate.setText("接单成交率："+ext.getTrade_rate());
        } else {
            holder.tvTurnoverRate.setText("");
        }
        if (!TextUtils.isEmpty(ext.getCustom_type())){
            holder.tvCustomerType.setText("擅长客户类型："+ext.getCustom_type());
        } else {
            holder.tvCustomerType.setText("");
        }
        if (!TextUtils.isEmpty(ext.getPersonal_intro())){
            holder.tvDeclaration.setText("个人宣言："+ext.getPersonal_intro());
        } else {
            holder.tvDeclaration.setText("");
        }

        // A new listener replaces the one from the holder's previous row on every bind and passes
        // the position given to this bind.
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
     * Views are bound once per holder in the constructor, so every annotated id must exist in
     * item_all_sales.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.comment_ratingbar)
        RatingBar commentRatingbar;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_good_at_brand)//擅长品牌
                TextView tvGoodAtBrand;

        @BindView(R.id.tv_working_time)//从业时间
                TextView tvWorkingTime;
        @BindView(R.id.tv_turnover_rate)//接单成交率
                TextView tvTurnoverRate;
        @BindView(R.id.tv_good_at_customer_type)//擅长客户类型
                TextView tvCustomerType;
        @BindView(R.id.tv_personal_declaration)//个人宣言
                TextView tvDeclaration;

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
