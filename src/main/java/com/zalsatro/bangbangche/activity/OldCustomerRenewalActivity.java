/*
 * Collects a returning customer's renewal order and posts it to the server. The user picks a car
 * model on AllCarBrandActivity, then fills in buyer name, phone, sex, invoice price, expected
 * commission and a note. setContentView inflates the layout and binds the views, and startFunction
 * wires the picker row and the submit button. The picked model comes back through onActivityResult
 * and is held in selectedCarBean, which the submit handler checks first. subOrder sends the
 * fields, and on code 200 it opens the success screen and closes this one.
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

/**
 * 老客户续保
 */
public class OldCustomerRenewalActivity extends BaseActivity {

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
    @BindView(R.id.et_insurance_price)
    EditText etInsurancePrice;
    @BindView(R.id.et_commission_price)
    EditText etCommissionPrice;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.lin_selected_car)
    LinearLayout linSelectedCar;
    @BindView(R.id.img_selected_car)
    ImageView imgSelectedCar;
    @BindView(R.id.tv_selected_car)
    TextView tvSelectedCar;
    /**
     * Holds the model chosen on the picker screen. It is null until onActivityResult delivers one,
     * and submit stops with a prompt while it is null.
     */
    AllCarConfigureEntity.DataBean.ListBean selectedCarBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_old_customer_renewal);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. Later handlers use these fields without null checks.
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("老客户续保");
        setTitleRightText("服务说明", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OldCustomerRenewalActivity.this, UrlActivity.class);
                intent.putExtra("title", "服务说明");
                // The page address is the HttpUtils base Url plus a fixed path. It is opened in
                // UrlActivity together with a title extra.
                intent.putExtra("url", HttpUtils.getInstance().Url + "/article/service_insurance");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        linAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OldCustomerRenewalActivity.this, AllCarBrandActivity.class);
                // Request code 1000 is not examined on return; onActivityResult reacts only to
                // result code 2000.
                startActivityForResult(intent, 1000);
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first failure with a toast, so one
                // tap shows at most one message. The order is model, name, phone present, phone
                // format, sex, invoice price, then commission. The note may be empty.
                if (selectedCarBean == null) {
                    ToastMessage("请选择车型");
                    return;
                }
                String customName = etBuyerName.getText().toString().trim();
                if (TextUtils.isEmpty(customName)) {
                    ToastMessage("请输入顾客姓名");
                    return;
                }
                String customPhone = etBuyerPhone.getText().toString().trim();
                if (TextUtils.isEmpty(customPhone)) {
                    ToastMessage("请输入顾客电话");
                    return;
                }
                if (!MyApplication.getInstance().isMobileNO(customPhone)) {
                    ToastMessage("请输入正确的手机号码");
                    return;
                }
                // The man button maps to "1" and the women button to "0". If neither is checked,
                // sex stays empty and triggers the prompt below.
                String sex = "";
                if (rbSexMan.isChecked()) {
                    sex = "1";
                } else if (rbSexWomen.isChecked()) {
                    sex = "0";
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastMessage("请选择顾客性别");
                    return;
                }
                // Both prices are only checked for being non-empty. Their text is sent to the
                // server without being parsed.
                String insurance_price = etInsurancePrice.getText().toString().trim();
                if (TextUtils.isEmpty(insurance_price)) {
                    ToastMessage("请输入开票价格");
                    return;
                }
                String wish_commission = etCommissionPrice.getText().toString().trim();
                if (TextUtils.isEmpty(wish_commission)) {
                    ToastMessage("请输入期待佣金");
                    return;
                }
                String note = etRemarks.getText().toString().trim();
                // selectedCarBean was already rejected when null, so the id branch is the one
                // taken here. String.valueOf turns the id into the model_id text.
                subOrder(customName, customPhone, String.valueOf(selectedCarBean == null ? "" : selectedCarBean.getId()), sex, wish_commission, insurance_price, note);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2000 is handled. Any other code, including a picker closed without a
        // choice, leaves the current selection as it was.
        if (resultCode == 2000) {
            if (data.hasExtra("bean")) {
                selectedCarBean = (AllCarConfigureEntity.DataBean.ListBean) data.getSerializableExtra("bean");
                // A non-null bean shows the selected-car row with its image and title and hides
                // the add prompt. A null bean restores the prompt and blanks the image and text,
                // so exactly one of the two rows is visible.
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
     * @param custom_name     姓名
     * @param custom_mobile   联系方式
     * @param model_id        车型id
     * @param custom_sex      性别：1男 0女
     * @param wish_commission 期待佣金
     * @param invoice_price   开票价格
     * @param note            备注
     */
    private void subOrder(String custom_name, String custom_mobile, String model_id, String custom_sex, String wish_commission, String invoice_price, String note) {
        // This dialog is dismissed in both onError and onResponse, so every finished request
        // closes it.
        showProgressDialog("提交中。。。");
        // The keys are the server's field names. Every value arrives as trimmed text from the
        // submit handler, and note may be an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("custom_name", custom_name);
        params.put("custom_mobile", custom_mobile);
        params.put("custom_sex", custom_sex);
        params.put("model_id", model_id);
        params.put("invoice_price", invoice_price);
        params.put("wish_commission", wish_commission);
        params.put("note", note);
        HttpUtils.getInstance().post(params, "service/insurance", new AllCallback<SubOrderEntity>(SubOrderEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                disProgressDialog();
            }

            @Override
            public void onResponse(SubOrderEntity response) {
                disProgressDialog();
                if (response != null) {
                    // Code 200 means the order was accepted. The success screen opens, and finish
                    // removes this form so Back does not return to it.
                    if (response.getCode() == 200) {
                        Intent intent = new Intent(OldCustomerRenewalActivity.this, SubSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // For any other code, the server's msg text is shown to the user.
                        ToastMessage(response.getMsg());
                    }
                } else {
                    // A null parsed response is reported as a server fault, unlike onError, which
                    // reports a network fault.
                    ToastMessage("服务器异常");
                }
            }
        });
    }
}
