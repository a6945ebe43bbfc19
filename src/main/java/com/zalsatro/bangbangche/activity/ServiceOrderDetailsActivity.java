/*
 * Shows the details of one service order, identified by a positive order_id from the launching
 * intent. setContentView binds the views, and the later hooks use those fields. initData gives the
 * RecyclerView an adapter over a shared list, then posts to order/service_detail. setData fills
 * the customer, sales and service text from the response, replaces the progress log entries, and,
 * for status 1, shows a button that posts to order/remind after a confirmation dialog. tvMore
 * opens ServiceLogProgressDetailsActivity with the same order id.
 */
package com.zalsatro.bangbangche.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.zalsatro.bangbangche.Entity.ServiceOrderDetailsEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ServiceOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_sex)
    TextView tvCustomerSex;
    @BindView(R.id.tv_customer_car)
    TextView tvCustomerCar;
    @BindView(R.id.tv_customer_car_title)
    TextView tvCustomerCarTitle;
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
     * Read once from the intent. It is used as the id parameter of both requests and passed on to
     * the log progress screen.
     */
    private int orderId;


    @Override
    protected void setContentView() {
        // An absent extra yields the default 0. Zero or a negative id closes the screen before any
        // layout is set or views are bound.
        orderId = getIntent().getIntExtra("order_id", 0);
        if (orderId <= 0) {
            finish();
            return;
        }
        setContentView(R.layout.aty_order_service_details);
        // Binding must come after setContentView so the ids resolve in the inflated layout. initUI
        // and the other hooks rely on these fields being set.
        ButterKnife.bind(this);

        showTitleBack();
        setTitleText("订单详情");
    }

    @Override
    protected void initUI() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);

        // With nested scrolling off, the list does not scroll on its own but moves with its
        // parent.
        listView.setFocusable(false);
        listView.setNestedScrollingEnabled(false);
    }

    /**
     * This is the same list instance given to MyAdapter, so the clear and addAll calls in setData
     * change what the adapter shows once it is notified.
     */
    private List<ServiceOrderDetailsEntity.DataBean.LogInfoBean.ListBean> list;
    private MyAdapter myAdapter;

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // The adapter is attached before the request starts, so the list shows zero rows until
        // setData fills it.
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
                Intent intent = new Intent(ServiceOrderDetailsActivity.this, ServiceLogProgressDetailsActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * On a non-null response, code 200 passes the data to setData and any other code shows the
     * server's msg. A null response shows a data-error toast, and a transport failure shows a
     * network-error toast.
     */
    private void getData(String order_id) {
        Map<String, String> m = new HashMap<>();
        m.put("id", order_id);
        HttpUtils.getInstance().post(m, "order/service_detail", new AllCallback<ServiceOrderDetailsEntity>(ServiceOrderDetailsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(ServiceOrderDetailsEntity response) {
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

    private void setData(ServiceOrderDetailsEntity.DataBean bean) {
        if (bean != null) {
            if (bean.getOrder_info() != null) {
                tvCustomerName.setText(bean.getOrder_info().getCustom_name());
                tvCustomerPhone.setText(bean.getOrder_info().getCustom_mobile());
                // A value of 0 shows the first label, and any other value, such as 1 or 2, shows
                // the second.
                tvCustomerSex.setText(bean.getOrder_info().getCustom_sex() == 0 ? "女" : "男");
                tvSaleDes.setText(bean.getOrder_info().getNote());
            } else {
                tvCustomerName.setText("");
                tvCustomerPhone.setText("");
                tvCustomerSex.setText("");
                tvSaleDes.setText("");
            }


            if (bean.getSales_user() != null) {
                // A null name or mobile is shown as empty text.
                tvSaleName.setText(bean.getSales_user().getTrue_name() == null ? "" : bean.getSales_user().getTrue_name());
                tvSalePhone.setText(bean.getSales_user().getMobile() == null ? "" : bean.getSales_user().getMobile());
            } else {
                tvSaleName.setText("");
                tvSalePhone.setText("");
            }

            // When service_info is null, neither branch runs, so the car title and value keep
            // whatever text they already had.
            if (bean.getService_info() != null) {
                // A null type is shown as a car order, and a missing car_info as empty text.
                if ("decorate".equals(bean.getService_info().getType())) {
                    tvCustomerCarTitle.setText("汽车精品");
                    tvCustomerCar.setText(bean.getService_info().getDecorate());
                } else {
                    tvCustomerCarTitle.setText("车       型");
                    // For example, a series title "A" and a model title "B" are joined with one
                    // space as "A B".
                    tvCustomerCar.setText(bean.getService_info().getCar_info() == null ? "" : bean.getService_info().getCar_info().getSeries_title() + " " + bean.getService_info().getCar_info().getModel_title());
                }
            }


            // The log rows are replaced only when order_info, log_info and its list are all
            // present. Otherwise the earlier entries stay on screen.
            if (bean.getOrder_info() != null && bean.getLog_info() != null && bean.getLog_info().getList() != null) {
                list.clear();
                list.addAll(bean.getLog_info().getList());
                myAdapter.notifyDataSetChanged();
            }

            // The button is configured only for status 1. For any other status this code leaves
            // its visibility, text and listener untouched.
            if (bean.getOrder_info() != null && bean.getOrder_info().getStatus() == 1) {
                tvBottomBtn.setVisibility(View.VISIBLE);
                tvBottomBtn.setBackgroundColor(getResources().getColor(R.color.app_title_top));
                tvBottomBtn.setText("提醒销售跟进");
                tvBottomBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming the dialog sends the remind request. The request is sent only
                        // from this confirmation path.
                        showAlertDialogMessage("提示", "是否提醒销售跟进？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                callAttentionToSale();
                            }
                        });
                    }
                });
            }
        } else {
            ToastMessage("数据异常");
        }
    }

    /**
     * Posts the current orderId as a string.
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
                    // The server's msg is shown whatever code it carries, so success and failure
                    // both appear as that text.
                    ToastMessage(response.getMsg());
                } else {
                    ToastMessage("提醒失败");
                }
            }
        });
    }


    /**
     * Reads rows from the list reference it was given and never copies it. Changes made by the
     * activity take effect after notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<ServiceOrderDetailsEntity.DataBean.LogInfoBean.ListBean> list;

        public MyAdapter(List<ServiceOrderDetailsEntity.DataBean.LogInfoBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_progress_log, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A null entry in the list is shown as a row with empty date and content rather than
            // being skipped.
            ServiceOrderDetailsEntity.DataBean.LogInfoBean.ListBean bean = list.get(position);
            if (bean != null) {
                // add_time is turned into a string before DateUtils.data formats it for the date
                // field.
                holder.tvDate.setText(DateUtils.data(bean.getAdd_time() + ""));
                holder.tvContent.setText(bean.getNote());
            } else {
                holder.tvDate.setText("");
                holder.tvContent.setText("");
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the RecyclerView draws nothing instead of
            // calling size on null.
            return list == null ? 0 : list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.view_line)
            View viewLine;
            @BindView(R.id.tv_content)
            TextView tvContent;

            /**
             * Binding is done once, when the holder is created for an inflated row.
             * onBindViewHolder then only sets text on the already-bound fields.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
