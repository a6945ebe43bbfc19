/*
 * Shows today's orders as a paged list with pull-to-refresh and load-more, fetched from the
 * "sales/order_list" endpoint. initData wires the list view to this fragment and to an adapter
 * sharing the fragment's list, then loads page 1; onRefresh resets page to 1 and onLoadMore
 * advances it, both through getData. getData's callback fills the shared list, replacing it for
 * page 1 and appending otherwise, toggles the empty-state image and steps page back when a request
 * fails. The adapter draws each order and opens its detail screen on tap.
 */
package com.zalsatro.bangbangche.fragment.netsales;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.NetSalersOrderListEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.activity.netsales.NetSalersOrderDetailsActivity;
import com.zalsatro.bangbangche.fragment.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TodayOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * Empty-state image: hidden at setup, shown when page one comes back empty or when a request
     * fails while the list is empty.
     */
    ImageView imgNoOrder;
    MyRecycleView listView;
    MyAdapter myAdapter;
    /**
     * The adapter holds this same instance, so orders added here appear once notifyDataSetChanged
     * is called.
     */
    List<NetSalersOrderListEntity.DataBean.OrdersBean> list;


    /**
     * One-based number of the page last requested; the rollback paths never take it below 1.
     */
    private int page = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_order_all_progress);
        // listView and imgNoOrder are used by initData and by the request callbacks, so they must
        // be looked up here before either runs.
        listView = getID(R.id.list_view);
        imgNoOrder = getID(R.id.img_no_order);
        imgNoOrder.setVisibility(View.GONE);

    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        listView.setLoadingListener(this);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        // Created before the adapter, which keeps this reference rather than a copy.
        list = new ArrayList<>();
        myAdapter = new MyAdapter(list);
        listView.setAdapter(myAdapter);
        // Requests page 1; onResume also calls onRefresh, which requests page 1 again.
        getData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    @Override
    public void onResume() {
        // Reloads from the first page on every resume.
        onRefresh();
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; old rows stay visible until a page-one reply replaces
        // them.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request and rolled back if the request fails.
        page++;
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "today");
        params.put("page", String.valueOf(page));
        // A type of "today" and the current page are sent; the reply is treated by the page it
        // asked for, so a page change before it arrives does not alter how it is treated.
        final int requested = page;
        HttpUtils.getInstance().post(params, "sales/order_list", new AllCallback<NetSalersOrderListEntity>(NetSalersOrderListEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // On a network error the empty-state image is shown only when no orders are on
                // screen.
                if (list.isEmpty()) imgNoOrder.setVisibility(View.VISIBLE);
                // The rollback uses the current page, not requested: after a failed load-more from
                // page 2 to 3, page returns to 2 and the next load-more asks for 3 again; the
                // guard keeps a failed refresh at 1.
                if (page > 1) page--;
                // Both completion calls are made whichever gesture started the request, so any
                // running spinner stops.
                listView.loadMoreComplete();
                listView.refreshComplete();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(NetSalersOrderListEntity response) {
                listView.loadMoreComplete();
                listView.refreshComplete();
                if (response != null) {
                    // Only code 200 is success; any other code shows the server's msg and undoes
                    // the page advance.
                    if (response.getCode() == 200) {
                        if (response.getData().getOrders() != null) {
                            imgNoOrder.setVisibility(View.GONE);
                            // A page-one reply replaces the list; later pages append. Example:
                            // page 1 with 10 orders, then page 2 with 10, gives 20 rows.
                            if (requested == 1) {
                                if (response.getData().getOrders().size() <= 0) {
                                    imgNoOrder.setVisibility(View.VISIBLE);
                                } else {
                                    imgNoOrder.setVisibility(View.GONE);
                                }
                                list.clear();
                            }
                            // An empty later page adds nothing and leaves page advanced, so the
                            // next load-more asks for the page after it.
                            list.addAll(response.getData().getOrders());
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // Success with null orders leaves the list unchanged and page
                            // advanced.
                            if (requested == 1) {
                                imgNoOrder.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        if (requested == 1) {
                            imgNoOrder.setVisibility(View.VISIBLE);
                        }
                        if (page > 1) page--;
                        ToastMessage(response.getMsg());
                    }
                } else {
                    if (requested == 1) {
                        imgNoOrder.setVisibility(View.VISIBLE);
                    }
                    if (page > 1) page--;
                    ToastMessage("服务器异常");
                }
            }
        });

    }


    /**
     * Draws rows straight from the fragment's list; the item count is its current size.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<NetSalersOrderListEntity.DataBean.OrdersBean> list;

        public MyAdapter(List<NetSalersOrderListEntity.DataBean.OrdersBean> list) {
            this.list = list;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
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
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so the parent's layout params apply while
            // RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final NetSalersOrderListEntity.DataBean.OrdersBean bean = list.get(position);
            if (bean != null) {
                holder.tvName.setText("顾客：" + bean.getCustom_name());
                // add_time is turned into a string before DateUtils formats it.
                holder.tvDate.setText(DateUtils.dataToYmd(bean.getAdd_time() + ""));
                // Status 2 and 10 share the finished icon; 0 and any unlisted status clear the
                // image.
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
                    // Brand, series and model titles are joined with no separator.
                    holder.tvContent.setText(bean.getCar_info().getBrand_title()
                            + bean.getCar_info().getSeries_title() + bean.getCar_info().getModel_title());
                } else {
                    holder.tvContent.setText("");
                }
            } else {
                // A null entry resets every view, so a recycled holder shows none of the row it
                // last showed.
                holder.tvName.setText("顾客：");
                holder.tvDate.setText("");
                holder.tvContent.setText("");
                holder.imgStatus.setImageResource(0);
            }
            // The click handler captures bean; a tap on a null entry does nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean == null) return;
                    Intent intent = new Intent(getActivity(), NetSalersOrderDetailsActivity.class);
                    // The detail screen receives the order id under the extra key "order_id".
                    intent.putExtra("order_id", bean.getId());
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }


}
