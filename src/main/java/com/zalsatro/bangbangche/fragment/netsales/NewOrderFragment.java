/*
 * Lists sales orders requested from sales/order_list with type "new", one page at a time, with
 * pull-down refresh and load-more. onRefresh and onLoadMore set or advance the shared page
 * counter, getData posts it, and the response callback either replaces or extends list or steps
 * page back on failure. MyAdapter draws the same list object the callback edits, so
 * notifyDataSetChanged after each change is enough to update the rows. imgNoOrder serves as the
 * empty-state image, shown when a first-page request yields nothing.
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

public class NewOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    MyRecycleView listView;
    List<NetSalersOrderListEntity.DataBean.OrdersBean> list;
    MyAdapter myAdapter;
    /**
     * Page to send next. The decrement checks in getData keep it at 1 or above.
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
        // This list is shared with the adapter created on the next line, so getData only has to
        // mutate it and notify.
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
        // With page at 1, the reply replaces the current rows instead of adding to them.
        page = 1;
        getData();

    }

    @Override
    public void onLoadMore() {
        // Rolled back on error, so a failed load-more asks for the same page on the next attempt.
        page++;
        getData();
    }

    private void getData(){
        final Map<String,String> params = new HashMap<>();
        params.put("type","new");
        params.put("page",String.valueOf(page));
        // Frozen at send time so the callback judges "first page" by what was asked for. For
        // example, if a load-more moves page from 1 to 2 before the refresh reply comes back, that
        // reply still replaces the list.
        final int requested = page;
        HttpUtils.getInstance().post(params, "sales/order_list", new AllCallback<NetSalersOrderListEntity>(NetSalersOrderListEntity.class){
            @Override
            public void onError(Call call, Exception e) {
                // On error the placeholder is shown only when no orders are on screen.
                if (list.isEmpty()) imgNoOrder.setVisibility(View.VISIBLE);
                // Steps back from the page that is current now, so a failed load-more of page 2
                // leaves page at 1 and the next load-more asks for 2 again.
                if (page > 1) page--;
                listView.loadMoreComplete();
                listView.refreshComplete();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(NetSalersOrderListEntity response) {
                // Both loading indicators stop on every reply, since the callback doesn't know
                // which gesture sent the request.
                listView.loadMoreComplete();
                listView.refreshComplete();
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData().getOrders()!=null){
                            // The image is hidden first; a first page with zero orders turns it
                            // back on just below.
                            imgNoOrder.setVisibility(View.GONE);
                            if (requested == 1) {
                                if (response.getData().getOrders().size()<=0){
                                    imgNoOrder.setVisibility(View.VISIBLE);
                                }else {
                                    imgNoOrder.setVisibility(View.GONE);
                                }
                                // Cleared only for first-page requests. An empty first page
                                // therefore leaves no stale rows behind the empty image.
                                list.clear();
                            }
                            // Reply orders go after the existing rows; an empty later page adds
                            // none and does not roll page back.
                            list.addAll(response.getData().getOrders());
                            myAdapter.notifyDataSetChanged();
                        }else {
                            // Orders being null changes neither the list nor page; only a
                            // first-page request shows the empty image.
                            if (requested == 1) {
                                imgNoOrder.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (requested == 1) {
                            imgNoOrder.setVisibility(View.VISIBLE);
                        }
                        // A code other than 200 is handled like a failed load: page steps back and
                        // the server's msg is shown.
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
     * Adapter over the fragment's shared order list; getItemCount reads the list's size on each
     * call, so appends and clears show up after notifyDataSetChanged.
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
            // Status values other than 1, 2, 3, 10, -1 and 0 clear the image, as 0 does.
            final NetSalersOrderListEntity.DataBean.OrdersBean bean=list.get(position);
            if (bean !=null){
                holder.tvName.setText("顾客："+bean.getCustom_name());
                // The empty-string concatenation turns add_time into text for DateUtils.dataToYmd.
                holder.tvDate.setText(DateUtils.dataToYmd(bean.getAdd_time()+""));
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
                    // The three car titles are concatenated directly, with nothing between them.
                    holder.tvContent.setText(bean.getCar_info().getBrand_title()+bean.getCar_info().getSeries_title()+bean.getCar_info().getModel_title());
                }else {
                    holder.tvContent.setText("");
                }
            }else {
                // Holders are recycled, so a null entry must blank every view, or the previous
                // row's data would remain.
                holder.tvName.setText("顾客：");
                holder.tvDate.setText("");
                holder.tvContent.setText("");
                holder.imgStatus.setImageResource(0);
            }
            // A fresh listener on each bind captures this row's bean. Tapping a recycled row opens
            // the order it currently shows, and a null bean makes the tap a no-op.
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
         * Package-private fields let the generated binder in this package write and null them.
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
