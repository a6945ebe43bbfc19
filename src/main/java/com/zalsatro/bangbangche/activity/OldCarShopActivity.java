/*
 * Collects a customer's details and a chosen car model, then posts them as a used-car order.
 * Tapping the add row opens the brand picker, and a result with result code 2000 stores the chosen
 * model in selectedCarBean and swaps the add row for a preview. Tapping submit checks the inputs
 * in a fixed order and shows a toast for the first problem it finds. If all checks pass, it passes
 * the values as strings to subOrder, which posts them and opens the success screen when the server
 * returns code 200.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AllCarConfigureEntity;
import com.zalsatro.bangbangche.Entity.SubOrderEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OldCarShopActivity extends BaseActivity {

    /**
     * Fields are package-visible rather than private because the view binder assigns them directly
     * on the instance.
     */
    @BindView(R.id.lin_add_car)
    LinearLayout linAddCar;
    @BindView(R.id.et_buyer_name)
    EditText etBuyerName;
    @BindView(R.id.et_buyer_phone)
    EditText etBuyerPhone;
    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @BindView(R.id.rb_sex_women)
    RadioButton rbSexWomen;
    @BindView(R.id.rb_type_pay)
    RadioButton rbTypePay;
    @BindView(R.id.rb_type_sell)
    RadioButton rbTypeSell;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.et_commission_price)
    EditText etCommissionPrice;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.img_selected_car)
    ImageView imgSelectedCar;
    @BindView(R.id.tv_selected_car)
    TextView tvSelectedCar;
    @BindView(R.id.lin_selected_car)
    LinearLayout linSelectedCar;

    @Override
    protected void setContentView() {
        // Binding must follow setContentView because the binder looks the views up in the layout
        // just inflated; binding first would fail on the first required id.
        setContentView(R.layout.aty_oldcar_shop);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("二手车买卖");
        setTitleRightText("服务说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OldCarShopActivity.this, UrlActivity.class);
                intent.putExtra("title", "服务说明");
                // The help page address is the shared HttpUtils base Url plus a fixed path, passed
                // together with its title to UrlActivity.
                intent.putExtra("url", HttpUtils.getInstance().Url + "/article/service_second");
                startActivity(intent);
            }
        });
    }

    /**
     * These hooks are left empty; all view wiring is done in setContentView and startFunction.
     */
    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * The listeners read the bound fields, so ButterKnife.bind must already have run when this
     * method is called.
     */
    @Override
    protected void startFunction() {
        //添加
        linAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OldCarShopActivity.this, AllCarBrandActivity.class);
                // Request code 1000 is not read back; onActivityResult acts only on result code
                // 2000.
                startActivityForResult(intent, 1000);
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model check comes first, so with no model picked the user is told about that
                // before any text field.
                if (selectedCarBean == null) {
                    ToastMessage("请选择车型");
                    return;
                }
                String custom_name = etBuyerName.getText().toString().trim();
                if (TextUtils.isEmpty(custom_name)) {
                    ToastMessage("请输入顾客姓名");
                    return;
                }
                String custom_mobile = etBuyerPhone.getText().toString().trim();
                if (TextUtils.isEmpty(custom_mobile)) {
                    ToastMessage("请输入顾客电话");
                    return;
                }
                // Emptiness is tested before format so that an empty field gets its own message;
                // isMobileNO decides which numbers are accepted.
                if (!MyApplication.getInstance().isMobileNO(custom_mobile)) {
                    ToastMessage("请输入正确的手机号码");
                    return;
                }
                // An empty string means no choice: man maps to "1" and woman to "0", and with
                // neither button checked validation stops here.
                String custom_sex = "";
                if (rbSexMan.isChecked()) {//男
                    custom_sex = "1";
                } else if (rbSexWomen.isChecked()) {//女
                    custom_sex = "0";
                }
                if (TextUtils.isEmpty(custom_sex)) {
                    ToastMessage("请选择顾客性别");
                    return;
                }
                String model_id = selectedCarBean == null ? "" : String.valueOf(selectedCarBean.getId());
                // Buying maps to "0" and selling to "1"; for example, rbTypeSell checked sends
                // order_type "1".
                String order_type = "";
                if (rbTypePay.isChecked()) {//二手车收购
                    order_type = "0";
                } else if (rbTypeSell.isChecked()) {//二手车出售
                    order_type = "1";
                }
                if (TextUtils.isEmpty(order_type)) {
                    ToastMessage("请选择汽车性质");
                    return;
                }
                // Prices and commission are sent as trimmed text; only emptiness is checked here,
                // with no numeric parsing.
                String min_price = etMinPrice.getText().toString().trim();
                if (TextUtils.isEmpty(min_price)) {
                    ToastMessage("请输入最低价格");
                    return;
                }
                String max_price = etMaxPrice.getText().toString().trim();
                if (TextUtils.isEmpty(max_price)) {
                    ToastMessage("请输入最高价格");
                    return;
                }
                String wish_commission = etCommissionPrice.getText().toString().trim();
                if (TextUtils.isEmpty(wish_commission)) {
                    ToastMessage("请输入期待佣金");
                    return;
                }
                // Remarks are optional: an empty note is still sent as an empty parameter.
                String note = etRemarks.getText().toString().trim();
                //提交订单
                subOrder(custom_name, custom_mobile, custom_sex, model_id, min_price, max_price, order_type, wish_commission, note);
            }
        });
    }

    /**
     * Set only in onActivityResult; null means no model has been picked, which blocks submission.
     */
    AllCarConfigureEntity.DataBean.ListBean selectedCarBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying result code 2000 counts as a model pick; without the "bean" extra
        // the current selection and preview stay unchanged.
        if (resultCode == 2000) {//2000车型信息
            if (data.hasExtra("bean")) {
                selectedCarBean = (AllCarConfigureEntity.DataBean.ListBean) data.getSerializableExtra("bean");
                // A null bean restores the add row, clears the preview image and text, and leaves
                // selectedCarBean null so that submit is blocked.
                if (selectedCarBean != null) {
                    linAddCar.setVisibility(View.GONE);
                    linSelectedCar.setVisibility(View.VISIBLE);
                    GlideUtils.LoadImg(imgSelectedCar, selectedCarBean.getImg_url());
                    tvSelectedCar.setText(selectedCarBean.getTitle());
                } else {
                    linAddCar.setVisibility(View.VISIBLE);
                    linSelectedCar.setVisibility(View.GONE);
                    imgSelectedCar.setImageResource(0);
                    tvSelectedCar.setText("");
                }
            }
        }
    }

    /**
     * 提交订单
     */
    private void subOrder(String custom_name, String custom_mobile, String custom_sex, String model_id, String min_price, String max_price, String order_type, String wish_commission, String note) {
        // The dialog stays up until a callback runs; both the error path and the response path
        // call disProgressDialog.
        showProgressDialog("提交中。。。");
        // The keys are the form field names the server reads; every value is a String, ids and
        // prices included.
        Map<String, String> params = new HashMap<>();
        params.put("custom_name", custom_name);
        params.put("custom_mobile", custom_mobile);
        params.put("custom_sex", custom_sex);
        params.put("model_id", model_id);
        params.put("min_price", min_price);
        params.put("max_price", max_price);
        params.put("order_type", order_type);
        params.put("wish_commission", wish_commission);
        params.put("note", note);
        // Posts to the second-hand service path on the HttpUtils base, and AllCallback parses the
        // reply into a SubOrderEntity.
        HttpUtils.getInstance().post(params, "service/second_hand", new AllCallback<SubOrderEntity>(SubOrderEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                disProgressDialog();
            }

            @Override
            public void onResponse(SubOrderEntity response) {
                // The dialog is dismissed first so it is gone before the screen navigates away or
                // shows a toast.
                disProgressDialog();
                if (response != null) {
                    // Only code 200 counts as success: the success screen opens and finish removes
                    // this form from the back stack, while any other code shows the server's msg
                    // and keeps the input.
                    if (response.getCode() == 200) {
                        Intent intent = new Intent(OldCarShopActivity.this, SubSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    // A null parsed response is reported as a server error, kept apart from the
                    // network error in onError.
                    ToastMessage("服务器异常");
                }
            }
        });
    }


}
