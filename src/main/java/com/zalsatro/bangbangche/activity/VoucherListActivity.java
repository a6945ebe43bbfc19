/*
 * Lists the point vouchers carried in the "bean" extra and lets the user pick one to send back.
 * initData fills a vertical RecyclerView with the bean's integrals list. MyAdapter chooses each
 * row's image and background from the voucher's integral value and its can_use flag. Tapping a
 * usable row returns that voucher with result code 1002 and closes the screen.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.BalanceEntity;
import com.zalsatro.bangbangche.R;

import java.util.List;

public class VoucherListActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView listView;
    /**
     * Balance data passed in by the caller; its integrals list is the source for every row.
     */
    BalanceEntity.DataBean bean;

    @Override
    protected void setContentView() {
        bean = (BalanceEntity.DataBean) getIntent().getSerializableExtra("bean");
        setContentView(R.layout.aty_voucher_list);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("积分券");
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        // The adapter keeps the same list object that the bean returns.
        listView.setAdapter(new MyAdapter(bean.getIntegrals()));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }


    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<BalanceEntity.DataBean.IntegralsBean> list;

        public MyAdapter(List<BalanceEntity.DataBean.IntegralsBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Rows are reused, so the background is reset to white first; otherwise a row that was
            // grey for an unusable voucher would stay grey when rebound.
            holder.mLinbg.setBackgroundColor(getResources().getColor(R.color.white));
            // With integral 10 and can_use true, the row gets icon_voucher_10_ed on white. With 10
            // and false, it gets icon_voucher_10_un on app_bg. Any other value gets
            // icon_voucher_50_ed whatever can_use is.
            if (list.get(position).getIntegral() == 10) {
                if (list.get(position).isCan_use()) {
                    holder.imgPic.setImageResource(R.mipmap.icon_voucher_10_ed);
                } else {
                    holder.imgPic.setImageResource(R.mipmap.icon_voucher_10_un);
                    holder.mLinbg.setBackgroundColor(getResources().getColor(R.color.app_bg));
                }
            } else {
                holder.imgPic.setImageResource(R.mipmap.icon_voucher_50_ed);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on unusable vouchers are ignored. A usable voucher is put back as
                    // "bean" with code 1002 for the calling screen.
                    if (list.get(position).isCan_use()) {
                        Intent intent = new Intent();
                        intent.putExtra("bean", list.get(position));
                        setResult(1002, intent);
                        finish();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the list size, so an empty list shows no rows.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_pic)
            ImageView imgPic;
            @BindView(R.id.lin_bottom)
            LinearLayout mLinbg;

            ViewHolder(View view) {
                super(view);
                // Binds imgPic and mLinbg inside this row's own view, not the activity's layout.
                ButterKnife.bind(this, view);
            }
        }
    }
}
