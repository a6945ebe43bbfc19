/*
 * Collects a customer's details for the order form titled in setContentView and uploads them,
 * together with a cropped price picture, to the service/safeguard endpoint. The car model and
 * purchase term come back from two picker screens through onActivityResult, which fills
 * selectedCarBean and the pay-date label. The price picture flows from the chooser dialog through
 * CropImageUtils into priceFile. The submit button validates the form field by field, stopping at
 * the first problem with a toast, then calls subOrder, which posts everything and opens the
 * success screen when the server returns code 200.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AllCarConfigureEntity;
import com.zalsatro.bangbangche.Entity.SubOrderEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.CheckPermission;
import com.zalsatro.bangbangche.Utils.CropImageUtils;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.zalsatro.bangbangche.dialog.photodialog.AlertChooser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TheftProtectionActivity extends BaseActivity {

    @BindView(R.id.lin_add_car)
    LinearLayout linAddCar;

    @BindView(R.id.img_selected_car)
    ImageView imgSelectedCar;

    @BindView(R.id.tv_selected_car)
    TextView tvSelectedCar;

    @BindView(R.id.lin_selected_car)
    LinearLayout linSelectedCar;

    @BindView(R.id.et_buyer_name)
    EditText etBuyerName;

    @BindView(R.id.et_buyer_phone)
    EditText etBuyerPhone;

    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;

    @BindView(R.id.rb_sex_women)
    RadioButton rbSexWomen;

    @BindView(R.id.et_commission_price)
    EditText etCommissionPrice;

    @BindView(R.id.et_remarks)
    EditText etRemarks;

    @BindView(R.id.tv_sub)
    TextView tvSub;

    @BindView(R.id.img_price_pic)
    ImageView imgPricePic;

    @BindView(R.id.rel_choose_price_pic)
    RelativeLayout relChoosePricePic;

    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;

    @BindView(R.id.rel_choose_pay_date)
    RelativeLayout relChoosePayDate;

    /**
     * Car chosen on the model picker; it stays null until a result with code 2000 carries a bean,
     * and the submit handler refuses to go on while it is null.
     */
    AllCarConfigureEntity.DataBean.ListBean selectedCarBean;

    private File file;
    /**
     * Cropped price picture sent as the "file" part of the upload; it is assigned only in the
     * crop-finished callback.
     */
    private File priceFile;

    private CropImageUtils cropImageUtils;
    private CheckPermission checkPermission;

    Uri photoUri;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_theft_protection);
        // Binding has to follow setContentView so that the layout's views exist when the annotated
        // fields are filled.
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("以租代购+网约车");
        setTitleRightText("服务说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TheftProtectionActivity.this, UrlActivity.class);
                intent.putExtra("title", "服务说明");
                // The service description page address is the HTTP client's base Url plus a fixed
                // article path.
                intent.putExtra("url", HttpUtils.getInstance().Url + "/article/service_safeguard");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initUI() {
        cropImageUtils = new CropImageUtils(this);
        // permissionSuccess does nothing, so a grant changes nothing on this screen; a refusal
        // only shows a toast.
        checkPermission = new CheckPermission(this) {
            @Override
            public void permissionSuccess() {

            }

            @Override
            public void negativeButton() {
                ToastMessage("权限申请失败！");
            }
        };

        // Runtime permission prompts exist from API 23 on, so older devices skip the request; 101
        // is the request code handed to the helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission.permission(101);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        linAddCar.setOnClickListener(new View.OnClickListener() {//选择车型
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TheftProtectionActivity.this, AllCarBrandActivity.class);
                // Both pickers use request code 1000, so onActivityResult tells their results
                // apart by result code (2000 for a car, 3001 for a time), not by request code.
                startActivityForResult(intent, 1000);
            }
        });

        relChoosePayDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TheftProtectionActivity.this, PayCarTimeActivity.class);
                startActivityForResult(intent, 1000);
            }
        });

        relChoosePricePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayWindow();
            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and each one returns at its first failure with its own
                // toast, so only one message shows per tap.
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

                // Non-empty phone text must also pass the application's mobile-number check before
                // the form continues.
                if (!MyApplication.getInstance().isMobileNO(custom_mobile)) {
                    ToastMessage("请输入正确的手机号码");
                    return;
                }

                // Sex is sent as "1" for the man button and "0" for the woman button; with neither
                // checked it stays empty and the submit stops at the next check.
                String custom_sex = "";
                if (rbSexMan.isChecked()) {
                    custom_sex = "1";
                } else if (rbSexWomen.isChecked()) {
                    custom_sex = "0";
                }

                if (TextUtils.isEmpty(custom_sex)) {
                    ToastMessage("请选择顾客性别");
                    return;
                }

                // The label still showing its placeholder text means no term was picked yet,
                // because only a 3001 result replaces that text.
                if (tvPayDate.getText().toString().equals("选择购车预计期限")) {
                    ToastMessage("请选择购车期限");
                    return;
                }

                String wish_commission = etCommissionPrice.getText().toString().trim();
                if (TextUtils.isEmpty(wish_commission)) {
                    ToastMessage("请输入期待佣金");
                    return;
                }

                // Remarks are optional and may be sent empty.
                String note = etRemarks.getText().toString().trim();


                // The car id is turned into text by concatenation, so id 42 becomes "42", and the
                // term is sent as the label's current text.
                subOrder(custom_name, custom_mobile, custom_sex, selectedCarBean == null ? "" : selectedCarBean.getId() + "", tvPayDate.getText().toString(), wish_commission, note);


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes, not request codes, pick the branch; any other code only reaches the crop
        // helper below.
        if (resultCode == 2000) {
            if (data.hasExtra("bean")) {
                selectedCarBean = (AllCarConfigureEntity.DataBean.ListBean) data.getSerializableExtra("bean");

                // A null bean puts the section back into its add-car state, clearing the picture
                // and title.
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
        } else if (resultCode == 3001) {//选择购车时间
            if (data.hasExtra("time")) {
                tvPayDate.setText(data.getStringExtra("time"));
            }
        }

        // Every result is also offered to the crop helper, which drives the chain of photo or
        // album pick, then crop, then cropPictureFinish; only that last step updates the preview
        // and priceFile.
        cropImageUtils.onActivityResult(requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String filePath) {
                cropImageUtils.cropPicture(filePath);
            }

            @Override
            public void selectPictureFinish(String filePath) {
                cropImageUtils.cropPicture(filePath);
            }

            @Override
            public void cropPictureFinish(String filePath) {
                GlideUtils.LoadImg(imgPricePic, filePath);
                priceFile = new File(filePath);
            }
        });
    }

    private void subOrder(String custom_name, String custom_mobile, String custom_sex, String model_id, String car_year, String wish_commission, String note) {

        // The dialog is closed in both the error and response callbacks, so a failed request does
        // not leave it on screen.
        showProgressDialog("提交中。。。");

        Map<String, String> params = new HashMap<>();
        params.put("custom_name", custom_name);
        params.put("custom_mobile", custom_mobile);
        params.put("custom_sex", custom_sex);
        params.put("model_id", model_id);
        params.put("car_year", car_year);
        params.put("wish_commission", wish_commission);
        params.put("note", note);

        // Posts the text fields as form parameters with priceFile under the part name "file" to
        // the service/safeguard path.
        HttpUtils.getInstance().postFile(params, "file", priceFile, "service/safeguard", new AllCallback<SubOrderEntity>(SubOrderEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                disProgressDialog();
            }

            @Override
            public void onResponse(SubOrderEntity response) {
                disProgressDialog();
                if (response != null) {
                    // Only code 200 counts as success: the success screen opens and this form
                    // finishes so Back does not return to it; any other code shows the server's
                    // message.
                    if (response.getCode() == 200) {
                        Intent intent = new Intent(TheftProtectionActivity.this, SubSuccessActivity.class);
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

    private void displayWindow() {

        // The name uses the current time in whole seconds, so 1234567 ms gives "cropped1234.jpg",
        // and two calls within the same second build the same name.
        file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() / 1000 + ".jpg");

        // Each option dismisses the dialog after starting its action; the picture itself comes
        // back later through onActivityResult.
        AlertChooser.Builder builder = new AlertChooser.Builder(getActivity());
        builder.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {

            @Override
            public void OnItemClick(AlertChooser dialog) {
                dialog.dismiss();
            }
        });

        builder.addItem("拍照", new AlertChooser.OnItemClickListener() {

            @Override
            public void OnItemClick(AlertChooser dialog) {
                cropImageUtils.takePhoto();
                dialog.dismiss();
            }
        });

        builder.addItem("相册", new AlertChooser.OnItemClickListener() {

            @Override
            public void OnItemClick(AlertChooser dialog) {
                cropImageUtils.openAlbum();
                dialog.dismiss();
            }
        });

        builder.show();
    }

}
