/*
 * Shows one order. It reads an order id from the launching intent, posts it to the order/item
 * endpoint, and fills the customer, sales person, car and log-list views from the reply. The
 * overridden hooks split the work: setContentView binds the views, initUI configures the list,
 * initData attaches the adapter to a shared list and starts the request, and startFunction wires
 * the link to the full log. setData then picks the bottom button's text, color and action from the
 * order status, including a confirmation that posts to order/remind.
 */
package com.zalsatro.bangbangche.activity;

import android.content.DialogInterface;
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
import com.zalsatro.bangbangche.Entity.OrderDetailsEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderDetailsActivity extends BaseActivity {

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
    private MyAdapter myAdapter;
    /**
     * MyAdapter shares this list by reference. setData refills this same instance and then
     * notifies the adapter, so the field must not be replaced by a new list.
     */
    private List<OrderDetailsEntity.DataBean.LogInfoBean.ListBean> list;
    /**
     * Comes from the intent extra order_id, defaulting to 0. The same value is sent to both
     * endpoints and forwarded to the log and evaluation screens.
     */
    private int orderId;


    @Override
    protected void setContentView() {
        orderId = getIntent().getIntExtra("order_id", 0);
        // A missing extra yields 0. Any value of 0 or below closes the screen without inflating
        // the layout or binding views.
        if (orderId <= 0) {
            finish();
        } else {
            setContentView(R.layout.aty_order_details);
            // Binding has to follow setContentView so the ids resolve against the inflated layout.
            ButterKnife.bind(this);
            showTitleBack();
            setTitleText("订单详情");
        }
    }

    @Override
    protected void initUI() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        // Turning off focus and nested scrolling stops the list from taking focus or handling
        // nested scroll on its own.
        listView.setFocusable(false);
        listView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        // The adapter starts with an empty list. Rows appear only after the request returns and
        // setData fills this list.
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
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, LogProgressDetailsActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the id under key id. setData runs only for a non-null reply with code 200. Any other
     * code shows the server message, and a null reply or network error shows a fixed notice.
     */
    private void getData(String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", order_id);
        HttpUtils.getInstance().post(params, "order/item", new AllCallback<OrderDetailsEntity>(OrderDetailsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(OrderDetailsEntity response) {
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
     * Customer and sales fields are cleared when their part of the reply is null. The car line,
     * however, is only ever set, never cleared.
     */
    private void setData(OrderDetailsEntity.DataBean bean) {
        if (bean != null) {
            //订单信息
            if (bean.getOrder_info() != null) {
                tvCustomerName.setText(bean.getOrder_info().getCustom_name());
                tvCustomerPhone.setText(bean.getOrder_info().getCustom_mobile());
                // Sex code 0 shows 女 and any other value shows 男, so both 1 and 2 give 男.
                tvCustomerSex.setText(bean.getOrder_info().getCustom_sex() == 0 ? "女" : "男");
                tvSaleDes.setText(bean.getOrder_info().getNote());
            } else {
                tvCustomerName.setText("");
                tvCustomerPhone.setText("");
                tvCustomerSex.setText("");
                tvSaleDes.setText("");
            }
            if (bean.getSales_user() != null) {
                // A null name or mobile becomes an empty string before setText.
                tvSaleName.setText(bean.getSales_user().getTrue_name() == null ? "" : bean.getSales_user().getTrue_name());
                tvSalePhone.setText(bean.getSales_user().getMobile() == null ? "" : bean.getSales_user().getMobile());
            } else {
                tvSaleName.setText("");
                tvSalePhone.setText("");
            }
            //车型
            if (bean.getCar_info() != null) {
                // Series and model titles are joined with one space, so series A and model B show
                // as "A B".
                tvCustomerCar.setText(bean.getCar_info().getSeries_title()
                        + " " + bean.getCar_info().getModel_title());
            }
            //订单日志
            if (bean.getOrder_info() != null && bean.getLog_info() != null && bean.getLog_info().getList() != null) {
                // Clearing before addAll replaces the rows rather than appending them. This runs
                // only when order info, log info and its list are all non-null; otherwise the
                // earlier rows remain.
                list.clear();
                list.addAll(bean.getLog_info().getList());
                myAdapter.notifyDataSetChanged();
            }

        } else {
            // A null data body returns here, before the bottom button is touched.
            ToastMessage("数据异常");
            return;
        }

        // The bottom button follows the order status. Status 1 sets a remind action behind a
        // dialog. Status 2 or 10 opens EvaluationSalesActivity with the order id. Status -1 shows
        // a grey label, and any other status hides the button.
        if (bean.getOrder_info() != null) {

            tvBottomBtn.setVisibility(View.VISIBLE);

            if (bean.getOrder_info().getStatus() == 1) {
                tvBottomBtn.setBackgroundColor(getResources().getColor(R.color.app_title_top));
                tvBottomBtn.setText("提醒销售跟进");
                tvBottomBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // callAttentionToSale is reached only through the listener passed to this
                        // dialog.
                        showAlertDialogMessage("提示", "是否提醒销售跟进？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                callAttentionToSale();
                            }
                        });
                    }
                });

            } else if (bean.getOrder_info().getStatus() == 10 || bean.getOrder_info().getStatus() == 2) {
                //评价销售
                tvBottomBtn.setBackgroundColor(Color.parseColor("#ffff5000"));
                tvBottomBtn.setText("评价销售");
                tvBottomBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderDetailsActivity.this, EvaluationSalesActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                    }
                });

            } else if (bean.getOrder_info().getStatus() == -1) {
                tvBottomBtn.setBackgroundColor(Color.parseColor("#ff999999"));
                tvBottomBtn.setText("已战败（订单提交七天后自动清除）");
            } else {
                // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                tvBottomBtn.setVisibility(View.INVISIBLE);
            }

        } else {
            // With no order info, the button only becomes invisible, while the log section is
            // removed from the layout with GONE.
            tvBottomBtn.setVisibility(View.INVISIBLE);
            //隐藏订单日志
            mLinAddLog.setVisibility(View.GONE);
        }


    }

    //提醒销售跟进
    private void callAttentionToSale() {
        // Posts the order id as a string to order/remind. Any non-null reply shows its message
        // whatever its code; only a null reply shows 提醒失败.
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId + "");
        HttpUtils.getInstance().post(params, "order/remind", new AllCallback<BaseEntity>(BaseEntity.class) {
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

    /**
     * Reads the activity's list by reference, so changes made there appear after
     * notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<OrderDetailsEntity.DataBean.LogInfoBean.ListBean> list;

        public MyAdapter(List<OrderDetailsEntity.DataBean.LogInfoBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_progress_log, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // A null entry in the list renders as an empty row instead of throwing.
            OrderDetailsEntity.DataBean.LogInfoBean.ListBean bean = list.get(position);
            if (bean != null) {
                // add_time is turned into a string by concatenation before DateUtils.data formats
                // it.
                holder.tvDate.setText(DateUtils.data(bean.getAdd_time() + ""));
                holder.tvContent.setText(bean.getNote());
            } else {
                holder.tvDate.setText("");
                holder.tvContent.setText("");
            }
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows.
            return list == null ? 0 : list.size();
        }

        /**
         * The constructor binds the three fields through their view binder, so they are set before
         * onBindViewHolder uses them.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view_line)
            View viewLine;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_content)
            TextView tvContent;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
