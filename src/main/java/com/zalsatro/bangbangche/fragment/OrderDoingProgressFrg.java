/*
 * Shows the "doing" orders in a pull-to-refresh list, loading them page by page from "order/list"
 * and opening an order's details on tap. initData makes the fragment the list's loading listener,
 * creates the list and the adapter over it, and fetches page 1. onRefresh and onLoadMore only
 * change page and call getData. Its callback ends both indicators, then either fills the shared
 * list and notifies the adapter, or rolls page back and shows a toast.
 */
package com.zalsatro.bangbangche.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.OrderListEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.OrderDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderDoingProgressFrg extends BaseFragment implements XRecyclerView.LoadingListener {
    MyRecycleView listView;
    MyAdapter myAdapter;
    List<OrderListEntity.DataBean.OrdersBean> list;
    /**
     * The 1-based number of the page last asked for. onRefresh resets it to 1, onLoadMore raises
     * it, and a failed load lowers it again but never below 1.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_order_all_progress);
        // listView is assigned here and initData dereferences it, so this has to run before
        // initData.
        listView = getID(R.id.list_view);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        // With this fragment as listener, a pull-down calls onRefresh and reaching the end calls
        // onLoadMore.
        listView.setLoadingListener(this);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        list = new ArrayList<>();
        // The adapter keeps this same list object, so filling the list and notifying the adapter
        // is enough to update the rows.
        myAdapter = new MyAdapter(list);
        listView.setAdapter(myAdapter);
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
        // The reply to page 1 clears the rows before adding, so refresh replaces the list instead
        // of appending to it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back on error, a non-200 code or no
        // reply, so a failed load asks for the same page on the next scroll.
        page++;
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "doing");
        params.put("page", String.valueOf(page));
        // Records which page this call asked for, because page may change again before the reply
        // arrives.
        final int requested = page;

        HttpUtils.getInstance().post(params, "order/list", new AllCallback<OrderListEntity>(OrderListEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both loading indicators are ended on every outcome, whichever of refresh or
                // load-more started it.
                listView.loadMoreComplete();
                listView.refreshComplete();
                // Example: page is 2 after a load-more, the request fails and page drops back to
                // 1. A failed refresh leaves page at 1.
                if (page > 1) page--;
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(OrderListEntity response) {
                listView.loadMoreComplete();
                listView.refreshComplete();
                if (response != null) {
                    if (response.getCode() == 200) {
                        // Page 1 replaces the rows and later pages append; the page is the one
                        // this request asked for, so a refresh finishing after a load-more still
                        // clears first.
                        if (requested == 1)
                            list.clear();
                        list.addAll(response.getData().getOrders());
                        // Notifies for the whole set, because the rows may have been both cleared
                        // and appended.
                        myAdapter.notifyDataSetChanged();
                    } else {
                        if (page > 1) page--;
                        // A reply with a code other than 200 shows the server's own message.
                        ToastMessage(response.getMsg());
                    }
                } else {
                    if (page > 1) page--;
                    ToastMessage("服务器异常");
                }
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<OrderListEntity.DataBean.OrdersBean> list;

        public MyAdapter(List<OrderListEntity.DataBean.OrdersBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes false for attachToRoot because the RecyclerView adds the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // A null entry in the list is allowed and gets an empty row instead of failing.
            final OrderListEntity.DataBean.OrdersBean bean = list.get(position);
            if (bean != null) {
                holder.tvName.setText("顾客：" + bean.getCustom_name());
                holder.tvDate.setText(bean.getFriendly_date());
                // Status 2 and 10 share the finished icon, and status 0 or any other value clears
                // the image, so a recycled holder keeps no earlier icon.
                if (bean.getStatus() == 1) {
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_ing);
                } else if (bean.getStatus() == 2) {
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_finish);
                } else if (bean.getStatus() == 3) {
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_ding);
                } else if (bean.getStatus() == 10) {
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_finish);
                } else if (bean.getStatus() == -1) {
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_fail);
                } else {
                    holder.imgStatus.setImageResource(0);
                }
                if (bean.getCar_info() != null) {
                    holder.tvContent.setText(bean.getCar_info().getBrand_title() + " " +
                            bean.getCar_info().getSeries_title() + " " + bean.getCar_info().getModel_title());
                } else {
                    holder.tvContent.setText("");
                }
            } else {
                // Resets every view, so a reused holder shows nothing from its previous order.
                holder.tvName.setText("顾客：");
                holder.tvDate.setText("");
                holder.tvContent.setText("");
                holder.imgStatus.setImageResource(0);
            }
            // The listener captures this row's bean and is rebound on each bind so a recycled
            // holder opens the right order; a null bean's row opens nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean == null) return;
                    // The details screen receives the order's id under the key "order_id".
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("order_id", bean.getId());
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * These fields are package-private so the generated binder can assign them directly.
             */
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.img_status)
            ImageView imgStatus;


            ViewHolder(View view) {
                super(view);
                // Fills the four annotated fields from the inflated row view.
                ButterKnife.bind(this, view);
            }
        }
    }
}
