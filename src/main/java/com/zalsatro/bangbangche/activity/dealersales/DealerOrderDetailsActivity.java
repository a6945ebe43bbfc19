/*
 * Shows one dealer order, fetched by the order id passed in the intent: customer data, the
 * assigned sales user, the dealer's brand and name, and a list of progress log entries.
 * setContentView reads the id, and initUI hides the bottom button and add-log row and sets up the
 * log list. initData creates the shared log list and adapter and posts dealer/order_detail, and
 * startFunction wires the more link to the full log screen. The response goes through setData,
 * which fills the text views, replaces the log list and picks from the order status which bottom
 * control to show.
 */
package com.zalsatro.bangbangche.activity.dealersales;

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

import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.Entity.DealerOrderDetailsEntity;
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

public class DealerOrderDetailsActivity extends BaseActivity {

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
    @BindView(R.id.lin_add_log)
    LinearLayout mLinAddLog;


    /**
     * Read from the order_id extra with a default of 0; used for the detail request, the more link
     * and the remind request.
     */
    private int orderId;

    /**
     * Shared with myAdapter; setData clears and refills it in place so the adapter sees the new
     * entries.
     */
    private List<DealerOrderDetailsEntity.DataBean.LogListBean> list;
    private MyAdapter myAdapter;

    @Override
    protected void setContentView() {
        orderId = getIntent().getIntExtra("order_id", 0);
        // A missing or non-positive id closes the screen before any layout is set; BaseActivity
        // then skips the later setup steps, so the unbound views are never used.
        if (orderId <= 0) {
            finish();
        } else {
            setContentView(R.layout.aty_order_details);
            ButterKnife.bind(this);
            showTitleBack();
            setTitleText("订单详情");
        }
    }

    @Override
    protected void initUI() {
        // Both start hidden so neither shows before setData decides from the order status.
        mLinAddLog.setVisibility(View.GONE);
        tvBottomBtn.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        // With focus and nested scrolling turned off, the list does not take focus or scroll on
        // its own, leaving scrolling to any enclosing scrolling container.
        listView.setFocusable(false);
        listView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // The list and adapter are made here, after initUI, so the adapter exists before getData's
        // callback calls notifyDataSetChanged.
        list = new ArrayList<>();
        myAdapter = new MyAdapter(list);
        listView.setAdapter(myAdapter);

        getData(String.valueOf(orderId));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

        // Opens the full log screen with the same order_id extra name this screen reads.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DealerOrderDetailsActivity.this, DealerLogProgressDetailsActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        });
    }

    private void getData(String order_id) {
        Map<String, String> m = new HashMap<>();
        m.put("id", order_id);
        HttpUtils.getInstance().post(m, "dealer/order_detail", new AllCallback<DealerOrderDetailsEntity>(DealerOrderDetailsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(DealerOrderDetailsEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // Only code 200 updates the views; a null data field still reaches
                        // setData, which then blanks the text views and hides both bottom
                        // controls.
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

    private void setData(final DealerOrderDetailsEntity.DataBean bean) {
        if (bean != null) {
            tvCustomerName.setText(bean.getCustom_name());
            tvCustomerPhone.setText(bean.getCustom_mobile());
            // Sex 0 shows 女 and every other value, including unknown codes, shows 男.
            tvCustomerSex.setText(bean.getCustom_sex() == 0 ? "女" : "男");
            tvSaleDes.setText(bean.getNote());
        } else {
            tvCustomerName.setText("");
            tvCustomerPhone.setText("");
            tvCustomerSex.setText("");
            tvSaleDes.setText("");
        }
        if (bean != null && bean.getSales_user() != null) {
            // A null name or mobile becomes an empty string, so earlier text in the view is
            // cleared.
            tvSaleName.setText(bean.getSales_user().getTrue_name() == null ? "" : bean.getSales_user().getTrue_name());
            tvSalePhone.setText(bean.getSales_user().getMobile() == null ? "" : bean.getSales_user().getMobile());
        } else {
            tvSaleName.setText("");
            tvSalePhone.setText("");
        }
        if (bean != null && bean.getDealer() != null) {
            // Brand and dealer name are joined by one space; with no dealer, the car text is left
            // as it was.
            tvCustomerCar.setText(bean.getDealer().getMain_brand() + " " + bean.getDealer().getDealer_name());
        }
        if (bean != null && bean.getLog_list() != null) {
            if (bean.getLog_list() != null) {
                // Clearing before addAll makes a second response replace entries instead of
                // appending; a null log list leaves the current entries.
                list.clear();
                list.addAll(bean.getLog_list());
                myAdapter.notifyDataSetChanged();
            }
        }

        if (bean != null) {
            // Status -1 shows the bottom button as the lost-order banner.
            if (bean.getStatus() == -1) {//-1 战败
                tvBottomBtn.setVisibility(View.VISIBLE);
                tvBottomBtn.setBackgroundColor(Color.parseColor("#ff999999"));
                tvBottomBtn.setText("已战败（订单提交三天后自动清除）");
            } else {
                tvBottomBtn.setVisibility(View.GONE);
                // For integer statuses this range admits only 1; for example, 0 or 2 hides the
                // add-log row.
                if (bean.getStatus() < 2 && bean.getStatus() > 0) {
                    mLinAddLog.setVisibility(View.VISIBLE);
                    mLinAddLog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DealerOrderDetailsActivity.this, AddOrderLogActivity.class);
                            // The order id here comes from the response bean rather than from
                            // orderId, and the current status goes along under order_status.
                            intent.putExtra("order_id", bean.getId());
                            intent.putExtra("order_status", bean.getStatus());
                            startActivity(intent);
                        }
                    });


                } else {
                    mLinAddLog.setVisibility(View.GONE);
                }

            }

        } else {
            // With no data, both bottom controls stay hidden.
            tvBottomBtn.setVisibility(View.GONE);
            mLinAddLog.setVisibility(View.GONE);
        }

    }

    /**
     * Posts the order id to order/remind and toasts whatever message the server returns, success
     * or not; a null response toasts a fixed failure text.
     */
    private void callAttentionToSale() {
        Map<String, String> m = new HashMap<>();
        m.put("id", orderId + "");
        HttpUtils.getInstance().post(m, "order/remind", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    ToastMessage(response.getMsg());
                } else {
                    ToastMessage("提醒失败");
                }
            }
        });
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<DealerOrderDetailsEntity.DataBean.LogListBean> list;

        public MyAdapter(List<DealerOrderDetailsEntity.DataBean.LogListBean> list) {
            this.list = list;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_progress_log, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {
            // A null entry in the list blanks both text views rather than leaving recycled text.
            DealerOrderDetailsEntity.DataBean.LogListBean bean = list.get(position);
            if (bean != null) {
                // add_time is turned into a string and formatted by DateUtils.data for display.
                holder.tvDate.setText(DateUtils.data(bean.getAdd_time() + ""));
                holder.tvContent.setText(bean.getNote());
            } else {
                holder.tvDate.setText("");
                holder.tvContent.setText("");
            }
        }

        @Override
        public int getItemCount() {
            // Guards against a null list, though initData always passes a new ArrayList.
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
                ButterKnife.bind(this, view);
            }
        }
    }
}
