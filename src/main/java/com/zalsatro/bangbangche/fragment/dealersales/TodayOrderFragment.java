/*
 * Lists a dealer's orders of type "today" with pull-to-refresh and paging. initData makes this
 * fragment the list's loading listener, builds the shared list and the adapter, and loads page 1.
 * Refresh sets page to 1 and load-more raises it by one; each then calls getData, which posts the
 * type and page to "dealer/order_list". On success, page 1 replaces the list and later pages
 * append before the adapter is notified, while failures roll page back and show a toast. A tap on
 * a row starts the order detail screen with that row's order id.
 */
package com.zalsatro.bangbangche.fragment.dealersales;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.DealerSalesOrderListEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyRecycleVIew.MyRecycleView;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.activity.dealersales.DealerOrderDetailsActivity;
import com.zalsatro.bangbangche.fragment.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TodayOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    /**
     * The page to send next, starting at 1. It never goes below 1, because it is only reset to 1,
     * incremented, or decremented when greater than 1.
     */
    private int page=1;
    MyRecycleView listView;//下拉刷新、上拉加载
    MyAdapter myAdapter;
    /**
     * The same object the adapter reads, so rows change only through edits to this list followed
     * by notifyDataSetChanged.
     */
    List<DealerSalesOrderListEntity.DataBean>list;

    @Override
    protected void setContentView() {
        setContentView(R.layout.frg_order_all_progress);
        listView=getID(R.id.list_view);
    }
    @Override
    protected void initUI() {

    }
    @Override
    protected void initData() {
        listView.setLoadingListener(this);//设置上提下拉的监听
        listView.setPullRefreshEnabled(true);//是否可以下拉刷新
        listView.setLoadingMoreEnabled(true);//是否可以上拉加载
        // Creating the list and adapter before the first request gives the callback a list to
        // clear and fill.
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

    @Override
    public void onResume() {
        // Reloads from the first page on every resume.
        onRefresh();
        super.onResume();
    }

    @Override
    public void onRefresh() {
        this.page=1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; a failed request rolls it back, so the next
        // load-more asks for the same page again.
        this.page++;
        getData();
    }

    //获取服务器的数据
    private void getData(){
        // Example: a refresh sends type=today and page=1, while a load-more from page 1 sends
        // page=2.
        Map<String,String> params=new HashMap<>();
        params.put("type","today");
        params.put("page",String.valueOf(page));
        // Fixes the page this request asked for, since page may change before the reply arrives;
        // the clear below depends on this value, not on the field.
        final int requested = page;
        HttpUtils.getInstance().post(params, "dealer/order_list", new AllCallback<DealerSalesOrderListEntity>(DealerSalesOrderListEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                // Both stop calls run in every branch, since refresh and load-more share this
                // callback and either spinner may be active.
                listView.loadMoreComplete();//结束加载
                listView.refreshComplete();//结束刷新
                // The field is decremented as it stands when the error arrives, not as requested.
                // Example: load-more raises page from 1 to 2, the request fails, and page goes
                // back to 1.
                if (page > 1) page--;
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(DealerSalesOrderListEntity response) {
                listView.loadMoreComplete();//结束加载
                listView.refreshComplete();//结束刷新
                if(response!=null){
                    if(response.getCode()==200){
                        // Only the reply to a page-1 request clears; later pages append.
                        if(requested==1)list.clear();
                        // An empty but successful page adds no rows and keeps page advanced, so
                        // the following load-more moves past it.
                        list.addAll(response.getData());
                        myAdapter.notifyDataSetChanged();
                    }else{
                        // A code other than 200 is handled as a failure: page rolls back and the
                        // server's message is shown.
                        if (page > 1) page--;
                        ToastMessage(response.getMsg());
                    }
                }else{
                    if (page > 1) page--;
                    ToastMessage("服务器异常");
                }
            }
        });
    }

    /**
     * Produces one item_order_item row per entry of the fragment's list, holding nothing besides
     * that list reference.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
        List<DealerSalesOrderListEntity.DataBean> list;
        public MyAdapter(List<DealerSalesOrderListEntity.DataBean>list){
            this.list=list;
        }
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item,parent,false);
            return new MyAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Declared final so the click listener captures this row's entry at bind time; a null
            // entry leads to the else branch.
            final DealerSalesOrderListEntity.DataBean bean=list.get(position);
            if(bean!=null){
                holder.tvName.setText("顾客："+bean.getCustom_name());
                // The empty-string concatenation passes add_time to DateUtils.dataToYmd as text,
                // whatever add_time's type is.
                holder.tvDate.setText(DateUtils.dataToYmd(""+bean.getAdd_time()));
                // Status 2 and 10 share the finished icon; any status not listed clears the icon,
                // as 0 does.
                if(bean.getStatus()==1){
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_ing);
                }else if(bean.getStatus()==3){//3订车
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_ding);
                }else if(bean.getStatus()==2){
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_finish);
                }else if(bean.getStatus()==10){//10成功
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_finish);
                }else if(bean.getStatus()==-1){
                    holder.imgStatus.setImageResource(R.mipmap.icon_order_fail);
                }else{
                    holder.imgStatus.setImageResource(0);
                }
                holder.tvContent.setText(bean.getTitle()==null?"":bean.getTitle());
            }else{
                // All four views are reset so a recycled holder shows none of an earlier row's
                // content.
                holder.tvName.setText("顾客：");
                holder.tvDate.setText("");
                holder.tvContent.setText("");
                holder.imgStatus.setImageResource(0);
            }
            // Each bind replaces the listener; a row whose bean was null at bind time opens nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean == null) return;
                    // The order id travels to the detail screen under the key "order_id".
                    Intent intent=new Intent(getActivity(), DealerOrderDetailsActivity.class);
                    intent.putExtra("order_id",bean.getId());
                    getActivity().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Null entries are counted, so each appears as a row with empty fields.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            /**
             * Package-private so the binder class in this package can set these fields;
             * ButterKnife.bind assigns them from the inflated row.
             */
            @BindView(R.id.tv_name)
            TextView tvName;//顾客
            @BindView(R.id.tv_date)
            TextView tvDate;//日期
            @BindView(R.id.tv_content)
            TextView tvContent;//订单标题
            @BindView(R.id.img_status)
            ImageView imgStatus;//状态
            ViewHolder(View view){
                super(view);
                ButterKnife.bind(this,view);
            }
        }
    }
}
