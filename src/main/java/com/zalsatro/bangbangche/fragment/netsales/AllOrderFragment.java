/*
 * Shows a paged list of sales orders, requested from sales/order_list with an empty type, and
 * supports pull-down refresh and load-more. The page field is shared by onRefresh, onLoadMore and
 * getData: the first two set or advance it, getData posts it, and the callback steps it back when
 * a load fails. Results go into list, which the fragment shares with MyAdapter, so clearing or
 * appending followed by notifyDataSetChanged redraws the rows. imgNoOrder is the empty-state
 * image, and the callback toggles it based on what a first-page request returned.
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

/**
 总进度
 */

public class AllOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    MyRecycleView listView;
    List<NetSalersOrderListEntity.DataBean.OrdersBean> list;
    MyAdapter myAdapter;
    /**
     * Next page to request, starting at 1. The rollback checks in getData only decrement above 1,
     * so it never drops below 1.
     */
    private int page = 1;
    ImageView imgNoOrder;
    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_order_all_progress);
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
        // The same list object goes to MyAdapter, so later edits made in getData reach the adapter
        // without handing the list over again.
        list=new ArrayList<>();
        myAdapter=new MyAdapter(list);
        listView.setAdapter(myAdapter);
        getData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }
    /**
     * Reloads from the first page on every resume.
     */
    @Override
    public void onResume() {
        onRefresh();
        super.onResume();
    }
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear the old rows before it adds the new first page.
        page = 1;
        getData();

    }

    @Override
    public void onLoadMore() {
        // Page is advanced before the request and rolled back on failure, so a failed load-more
        // is retried on the next one.
        page++;
        getData();
    }

    private void getData(){
        final Map<String,String> params = new HashMap<>();
        params.put("type","");
        params.put("page",String.valueOf(page));
        // The page is captured at send time so the callback still knows whether this was a
        // first-page load after page has moved. For example, a refresh sends 1, then a load-more
        // moves page to 2 before the reply arrives.
        final int requested = page;
        HttpUtils.getInstance().post(params, "sales/order_list", new AllCallback<NetSalersOrderListEntity>(NetSalersOrderListEntity.class){
            @Override
            public void onError(Call call, Exception e) {
                // On a network failure, rows already on screen stay; the empty image appears only
                // if nothing has loaded yet.
                if (list.isEmpty()) imgNoOrder.setVisibility(View.VISIBLE);
                // The rollback uses the current page, not requested: after a failed load-more of
                // page 3, page goes back to 2.
                if (page > 1) page--;
                listView.loadMoreComplete();
                listView.refreshComplete();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(NetSalersOrderListEntity response) {
                // Both indicators are stopped because the callback cannot tell whether a refresh
                // or a load-more started the request.
                listView.loadMoreComplete();
                listView.refreshComplete();
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData().getOrders()!=null){
                            imgNoOrder.setVisibility(View.GONE);
                            if (requested == 1) {
                                // A first page with no orders still clears the list below, so
                                // stale rows disappear while the empty image shows.
                                if (response.getData().getOrders().size()<=0){
                                    imgNoOrder.setVisibility(View.VISIBLE);
                                }else {
                                    imgNoOrder.setVisibility(View.GONE);
                                }
                                list.clear();
                            }
                            // Later pages are appended after the rows already shown. An empty
                            // later page adds nothing and leaves page advanced, so the next
                            // load-more asks for the page after it.
                            list.addAll(response.getData().getOrders());
                            myAdapter.notifyDataSetChanged();
                        }else {
                            // Null orders leave both the list and page unchanged.
                            if (requested == 1) {
                                imgNoOrder.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (requested == 1) {
                            imgNoOrder.setVisibility(View.VISIBLE);
                        }
                        // A non-200 code counts as a failed page: the counter steps back and the
                        // server's message is shown.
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
     * Binds each order in the shared list to an item_order_item row. getItemCount reads the list's
     * current size, so it follows the fragment's updates.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<NetSalersOrderListEntity.DataBean.OrdersBean> list;
        public MyAdapter(List<NetSalersOrderListEntity.DataBean.OrdersBean> list) {
            this.list=list;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item, parent, false);
            return new ViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows are matched to statuses 1, 2, 3, 10, -1 and 0; any other status clears the
            // image, as 0 does.
            final NetSalersOrderListEntity.DataBean.OrdersBean bean=list.get(position);
            if (bean !=null){
                holder.tvName.setText("顾客："+bean.getCustom_name());
                // Concatenating with an empty string turns add_time into a String before it is
                // passed to DateUtils.dataToYmd.
                holder.tvDate.setText(DateUtils.dataToYmd(bean.getAdd_time()+""));
                // Statuses 2 and 10 share the finished icon.
                if (bean.getStatus()==1){
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_ing);
                }else if (bean.getStatus()==2){
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_finish);
                }else if(bean.getStatus()==3){
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_ding);
                }else if(bean.getStatus()==10){
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_finish);
                }else if(bean.getStatus()==-1){
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_fail);
                }else {
                    holder.imgStatus.setImageResource(0);
                }
                if (bean.getCar_info()!=null){
                    // Brand, series and model titles are joined with no separator.
                    holder.tvContent.setText(bean.getCar_info().getBrand_title()+bean.getCar_info().getSeries_title()+bean.getCar_info().getModel_title());
                }else {
                    holder.tvContent.setText("");
                }
            }else {
                // A null entry resets every view, because a recycled holder would otherwise keep
                // the previous row's text and image.
                holder.tvName.setText("顾客：");
                holder.tvDate.setText("");
                holder.tvContent.setText("");
                holder.imgStatus.setImageResource(0);
            }
            // The listener is replaced on each bind and captures this position's bean, so a
            // recycled row opens the order it now shows. A null bean makes the tap do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean == null) return;
                    Intent intent=new Intent(getActivity(), NetSalersOrderDetailsActivity.class);
                    intent.putExtra("order_id",bean.getId());
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The fields are package-private rather than private so the generated binder in the same
         * package can assign and clear them.
         */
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
                ButterKnife.bind(this,view);
            }
        }
    }
}
