/*
 * Runs a decoration-service order form. It loads shop data with a horizontal strip of featured
 * articles, lets the user pick services in another screen, and posts the customer's details as an
 * order. getData stores the loaded data in the static bean, which the map and service-picker click
 * handlers need before they act. The picked services come back through onActivityResult into
 * services_ids. The submit handler checks services_ids along with the form fields before calling
 * subOrder. A successful order opens SubSuccessActivity and closes this screen.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.DecorateEntity;
import com.zalsatro.bangbangche.Entity.SubOrderEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.zalsatro.bangbangche.View.ShapeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FineCarShopActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.rel_company_map)
    RelativeLayout relCompanyMap;
    @BindView(R.id.rel_company_link)
    RelativeLayout relCompanyLink;
    @BindView(R.id.et_buyer_name)
    EditText etBuyerName;
    @BindView(R.id.et_buyer_phone)
    EditText etBuyerPhone;
    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @BindView(R.id.rb_sex_women)
    RadioButton rbSexWomen;
    @BindView(R.id.rel_car_decorate)
    RelativeLayout relCarDecorate;
    @BindView(R.id.et_commission_price)
    EditText etCommissionPrice;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_services_status)
    TextView tvServicesStatus;

    /**
     * The adapter is given this same list instance, so getData must refill it in place with clear
     * and addAll. If the list were replaced, the adapter would keep showing the old one.
     */
    List<DecorateEntity.DataBean.ArticlesBean> articlesList;
    MyAdapter adapter;
    /**
     * Being static, the last loaded shop data outlives this activity and is shared by every
     * instance. Until the first load returns code 200 it is null, and the map and service buttons
     * then ignore taps.
     */
    public static DecorateEntity.DataBean bean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_fine_car_shop);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("汽车精品");
        // The right-side title action opens the service description page, whose address is the
        // shared base URL plus /article/service_fine.
        setTitleRightText("服务说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FineCarShopActivity.this, UrlActivity.class);
                intent.putExtra("title", "服务说明");
                intent.putExtra("url", HttpUtils.getInstance().Url + "/article/service_fine");
                startActivity(intent);

            }
        });
    }

    @Override
    protected void initUI() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation makes the featured articles scroll sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(manager);
        articlesList = new ArrayList<>();
        adapter = new MyAdapter(articlesList);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        getData();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
        relCompanyMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    // The map screen needs the coordinates, so a missing location shows a toast
                    // instead. A missing address is passed as an empty string.
                    if (bean.getLocation() == null) {
                        ToastMessage("没有获取到位置信息");
                    } else {
                        Intent intent = new Intent(FineCarShopActivity.this, MapUrlActivity.class);
                        intent.putExtra("title", "公司地图");
                        intent.putExtra("url", bean.getMap_url());
                        // Longitude goes under lo and latitude under la.
                        intent.putExtra("lo", bean.getLocation().getLng());
                        intent.putExtra("la", bean.getLocation().getLat());
                        intent.putExtra("address", bean.getAddress() == null ? "" : bean.getAddress());
                        startActivity(intent);
                    }
                }
            }
        });
        relCarDecorate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean != null) {
                    Intent intent = new Intent(FineCarShopActivity.this, ChooseServicesActivity.class);
                    // Request code 1000 is sent, but onActivityResult below matches only on the
                    // result code.
                    startActivityForResult(intent, 1000);
                }

            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String custom_name = etBuyerName.getText().toString().trim();
                if (TextUtils.isEmpty(custom_name)) {
                    ToastMessage("请选择顾客姓名");
                } else {
                    String custom_mobile = etBuyerPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(custom_mobile)) {
                        ToastMessage("请选择顾客手机");
                    } else {
                        // Sex is encoded as "1" for the man button and "0" for the woman button.
                        // With neither checked it stays empty, and the form stops at the sex
                        // prompt.
                        String sex = "";
                        if (rbSexMan.isChecked()) {
                            sex = "1";
                        } else if (rbSexWomen.isChecked()) {
                            sex = "0";
                        }

                        if (TextUtils.isEmpty(sex)) {
                            ToastMessage("请选择顾客性别");
                        } else {
                            // services_ids is null until a picker result arrives.
                            // TextUtils.isEmpty treats null like an empty string, so an unpicked
                            // or empty selection blocks the submit.
                            if (TextUtils.isEmpty(services_ids)) {
                                ToastMessage("请选择装饰项目");
                            } else {
                                String wish_commission = etCommissionPrice.getText().toString().trim();
                                if (TextUtils.isEmpty(wish_commission)) {
                                    ToastMessage("请输入期待佣金");
                                } else {
                                    // The remarks field is the only optional input, and it may be
                                    // sent as an empty string.
                                    String note = etRemarks.getText().toString().trim();
                                    subOrder(custom_name, custom_mobile, sex, services_ids, wish_commission, note);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts with no parameters to fetch the shop data. The screen cannot work without this data,
     * so a network failure closes the activity.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        HttpUtils.getInstance().post(params, "service/decorate_services", new AllCallback<DecorateEntity>(DecorateEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                finish();
            }

            @Override
            public void onResponse(DecorateEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // bean is stored even when the article list is null, so the map and
                        // service buttons still work. The article strip is refreshed only when a
                        // list is present.
                        bean = response.getData();
                        if (response.getData().getArticles() != null) {
                            articlesList.clear();
                            articlesList.addAll(response.getData().getArticles());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("数据异常");
                }

            }
        });
    }

    private String services_ids;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 is handled, and any other result leaves the previous selection and
        // status text untouched. An empty services_ids resets the status text to its prompt.
        if (resultCode == 1002) {
            services_ids = data.getStringExtra("services_ids");
            if (TextUtils.isEmpty(services_ids)) {
                tvServicesStatus.setText("选择预计装饰项目");
            } else {
                tvServicesStatus.setText("已选择");
            }


        }
    }

    private void subOrder(String custom_name, String custom_mobile, String custom_sex, String decorate_ids, String wish_commission, String note) {
        // The dialog is dismissed on both the error path and the response path, so every finished
        // request closes it.
        showProgressDialog("提交中。。。");
        Map<String, String> params = new HashMap<>();
        params.put("custom_name", custom_name);
        params.put("custom_mobile", custom_mobile);
        params.put("custom_sex", custom_sex);
        // The chosen service ids are sent under the key decorate_ids.
        params.put("decorate_ids", decorate_ids);
        params.put("wish_commission", wish_commission);
        params.put("note", note);
        HttpUtils.getInstance().post(params, "service/decorate", new AllCallback<SubOrderEntity>(SubOrderEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                disProgressDialog();
            }

            @Override
            public void onResponse(SubOrderEntity response) {
                disProgressDialog();
                if (response != null) {
                    if (response.getCode() == 200) {
                        // On success the confirmation screen opens and this form finishes, so back
                        // navigation does not return to the filled form.
                        Intent intent = new Intent(FineCarShopActivity.this, SubSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("服务器异常");
                }

            }
        });
    }

    /**
     * This is an inner class rather than a static one, so item clicks can start activities from
     * FineCarShopActivity.this.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<DecorateEntity.DataBean.ArticlesBean> list;

        public MyAdapter(List<DecorateEntity.DataBean.ArticlesBean> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fine_car_shop, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // This local bean is the article for the row and shadows the activity's static bean.
            // The click listener captures this final item, so a recycled holder gets a new
            // listener on every bind.
            final DecorateEntity.DataBean.ArticlesBean bean = list.get(position);
            holder.tvName.setText(bean.getTitle());
            GlideUtils.LoadImg(holder.imgCar, bean.getImg_url());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FineCarShopActivity.this, UrlActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("url", bean.getLink_url());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared articlesList, so it changes only when getData refills
            // that list and notifies the adapter.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_car)
            ShapeImageView imgCar;
            @BindView(R.id.tv_name)
            TextView tvName;

            ViewHolder(View view) {
                super(view);
                // Binds the item's views to this holder, looking up ids within the row view passed
                // in.
                ButterKnife.bind(this, view);
            }
        }
    }
}
