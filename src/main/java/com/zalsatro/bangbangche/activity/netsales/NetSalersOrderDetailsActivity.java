/*
 * Shows one net-sales order, given its id in the "order_id" intent extra. The screen closes at
 * once when the id is missing or not positive. Otherwise it posts the id to "sales/order_detail"
 * and setData fills the customer, salesperson, car and follow-up log sections from the reply. The
 * log list is one ArrayList shared with MyAdapter and refilled in place. The bottom banner and the
 * add-log row start hidden, and setData shows them according to the order status.
 */
package com.zalsatro.bangbangche.activity.netsales;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.NetSalersOrderDetailsEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NetSalersOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_sex)
    TextView tvCustomerSex;
    @BindView(R.id.tv_customer_car)
    TextView tvCustomerCar;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_sale_phone)
    TextView tvSalePhone;
    @BindView(R.id.tv_sale_des)
    TextView tvSaleDes;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_bottom_btn)
    TextView tvBottomBtn;
    /**
     * Zero when the extra is absent, which the check in setContentView treats as invalid.
     */
    private int orderId;
    @BindView(R.id.lin_add_log)
    LinearLayout mLinAddLog;
    private MyAdapter myAdapter;
    /**
     * The same instance is given to MyAdapter. setData must change it in place rather than replace
     * it, or the adapter would keep showing the old list.
     */
    private List<NetSalersOrderDetailsEntity.DataBean.LogInfoBean.ListBean> list;

    @Override
    protected void setContentView() {
        orderId = getIntent().getIntExtra("order_id", 0);
        if (orderId <= 0) {
            // Returning here skips the layout and ButterKnife.bind, so the bound view fields are
            // still null at this point.
            finish();
            return;
        }
        setContentView(R.layout.aty_net_order_details);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("订单详情");
    }

    @Override
    protected void initUI() {
        // Both stay hidden until setData reads the order status; a failed request leaves them
        // hidden.
        mLinAddLog.setVisibility(View.GONE);
        tvBottomBtn.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setFocusable(false);
        // Turned off so the list takes no focus and does not run its own nested scrolling inside
        // the page.
        listView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // The list must exist before the adapter is built, since the adapter keeps this reference.
        list = new ArrayList<>();
        myAdapter = new MyAdapter(list);
        listView.setAdapter(myAdapter);
        // Converted to a String because the request parameters are a String map.
        getData(String.valueOf(orderId));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
        // Opens the full log-progress screen for the same order id.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NetSalersOrderDetailsActivity.this, NetSalersLogProgressDetailsActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        });

    }

    /**
     * A reply with code 200 is rendered. Any other code shows the server's msg text, a null reply
     * shows a data-error toast, and a transport failure shows a network-error toast.
     */
    private void getData(String order_id) {
        Map<String, String> m = new HashMap<>();
        m.put("id", order_id);
        HttpUtils.getInstance().post(m, "sales/order_detail", new AllCallback<NetSalersOrderDetailsEntity>(NetSalersOrderDetailsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(NetSalersOrderDetailsEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        setData(response.getData());
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("数据异常");
                }
            }
        });
    }

    /**
     * Each section is filled on its own, so a missing order_info blanks the customer fields but
     * still shows the salesperson and the logs. The sex mapping gives "女" only for 0; any other
     * value, such as 1 or 2, gives "男".
     */
    private void setData(final NetSalersOrderDetailsEntity.DataBean bean) {
        if (bean.getOrder_info() != null) {
            tvCustomerName.setText(bean.getOrder_info().getCustom_name());
            tvCustomerPhone.setText(bean.getOrder_info().getCustom_mobile());
            tvCustomerSex.setText(bean.getOrder_info().getCustom_sex() == 0 ? "女" : "男");
            tvSaleDes.setText(bean.getOrder_info().getNote());
        } else {
            tvCustomerName.setText("");
            tvCustomerPhone.setText("");
            tvCustomerSex.setText("");
            tvSaleDes.setText("无");
        }
        if (bean.getSales_user() != null) {
            // A null name or mobile is shown as an empty string rather than passed to setText.
            tvSaleName.setText(bean.getSales_user().getTrue_name() == null ? "" : bean.getSales_user().getTrue_name());
            tvSalePhone.setText(bean.getSales_user().getMobile() == null ? "" : bean.getSales_user().getMobile());
        } else {
            tvSaleName.setText("");
            tvSalePhone.setText("");
        }
        if (bean.getCar_info() != null) {
            // Brand, series and model are joined with no separator. When car_info is absent the
            // field keeps whatever text it had.
            tvCustomerCar.setText(bean.getCar_info().getBrand_title() + bean.getCar_info().getSeries_title() + bean.getCar_info().getModel_title());
        }
        // The log list is replaced only when both log_info and its list are present; otherwise
        // earlier entries stay on screen.
        if (bean.getLog_info() != null && bean.getLog_info().getList() != null) {
            list.clear();
            list.addAll(bean.getLog_info().getList());
            myAdapter.notifyDataSetChanged();
        }
        if (bean.getOrder_info() != null) {
            // Status -1 shows the bottom button as the lost-order banner.
            if (bean.getOrder_info().getStatus() == -1) {
                tvBottomBtn.setVisibility(View.VISIBLE);
                tvBottomBtn.setBackgroundColor(Color.parseColor("#ff999999"));
                tvBottomBtn.setText("已战败（订单提交七天后自动清除）");
            } else {
                tvBottomBtn.setVisibility(View.GONE);
                // Only statuses 1, 2 and 3 allow adding a log; for example, status 2 shows the
                // row, while 0 or 4 hides it.
                if (bean.getOrder_info().getStatus() < 4 && bean.getOrder_info().getStatus() > 0) {
                    mLinAddLog.setVisibility(View.VISIBLE);
                    // The listener captures this bean, so the id and status sent are those of the
                    // reply being shown. A later setData call installs a new listener.
                    mLinAddLog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(NetSalersOrderDetailsActivity.this, AddNetOrderLogActivity.class);
                            intent.putExtra("order_id", bean.getOrder_info().getId());
                            intent.putExtra("order_status", bean.getOrder_info().getStatus());
                            startActivity(intent);
                        }
                    });
                } else {
                    mLinAddLog.setVisibility(View.GONE);
                }

            }
        } else {
            // With no order info there is no status to judge, so both controls are hidden.
            tvBottomBtn.setVisibility(View.GONE);
            mLinAddLog.setVisibility(View.GONE);
        }

    }

    /**
     * Renders the follow-up log entries from the list passed in, reading it by reference on every
     * bind and count.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<NetSalersOrderDetailsEntity.DataBean.LogInfoBean.ListBean> list;

        public MyAdapter(List<NetSalersOrderDetailsEntity.DataBean.LogInfoBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_progress_log, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            NetSalersOrderDetailsEntity.DataBean.LogInfoBean.ListBean bean = list.get(position);
            // A null entry still takes a row but shows blank text.
            if (bean != null) {
                // add_time is turned into a String and formatted by DateUtils.data.
                holder.tvDate.setText(DateUtils.data(bean.getAdd_time() + ""));
                holder.tvContent.setText(bean.getNote());
            } else {
                holder.tvDate.setText("");
                holder.tvContent.setText("");
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so nothing is drawn.
            return list == null ? 0 : list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.view_line)
            View viewLine;

            ViewHolder(View view) {
                super(view);
                // Fills tvDate, tvContent and viewLine from the inflated row before the holder is
                // used.
                ButterKnife.bind(this, view);
            }
        }

    }
}
