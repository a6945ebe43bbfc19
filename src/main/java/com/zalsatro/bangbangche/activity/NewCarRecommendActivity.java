/*
 * A form screen that collects a buyer's name, phone, sex, purchase window, expected commission, a
 * chosen vehicle model, a chosen salesperson and an optional price image, then posts them as one
 * multipart request. Tapping a row opens another screen with startActivityForResult, and
 * onActivityResult tells the replies apart by result code (1002 salesperson, 2000 model, 3001
 * time) before copying the returned extra into fields and views. Every result is also forwarded to
 * CropImageUtils, whose crop callback stores the price image file that is later attached. The
 * submit button checks the fields in a fixed order, shows a toast for the first one that fails,
 * and only calls subOrder when all pass.
 */
package com.zalsatro.bangbangche.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.zalsatro.bangbangche.Entity.AllSaleNewListBean;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Screen state is split between bound views and fields filled from results: selectedCarBean,
 * saleUserBean and priceFile stay null until their screen or the crop step returns a value.
 */
public class NewCarRecommendActivity extends BaseActivity {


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
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.rel_choose_pay_date)
    RelativeLayout relChoosePayDate;
    @BindView(R.id.img_price_pic)
    ImageView imgPricePic;
    @BindView(R.id.rel_choose_price_pic)
    RelativeLayout relChoosePricePic;
    @BindView(R.id.et_commission_price)
    EditText etCommissionPrice;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.rel_choose_sale)
    RelativeLayout relChooseSale;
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
     * Set only by a result with code 2000; submit refuses to proceed while it is null.
     */
    AllCarConfigureEntity.DataBean.ListBean  selectedCarBean;
    private CheckPermission checkPermission;
    private CropImageUtils cropImageUtils;
    private Uri myUri;
    /**
     * Assigned in cropPictureFinish and passed to subOrder as the price_img part; it stays null if
     * no crop has finished.
     */
    private File priceFile;
    /**
     * Set only by a result with code 1002 and required by submit; its getUid supplies the
     * sales_uid field.
     */
    AllSaleNewListBean.AllSaleNewDataEntity saleUserBean;
    Uri photoUri;
    private File file;

    /**
     * A message with what 200 must carry a String URL in obj, which is loaded into the price image
     * view; any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 200) {
                String url = (String) msg.obj;
                GlideUtils.LoadImg(imgPricePic, url);
            }
        }
    };



    @Override
    protected void setContentView() {
        // The layout must be inflated before ButterKnife.bind, because the binder looks up all
        // seventeen views in it and fails on a missing id; the bound fields stay null until this
        // runs.
        setContentView(R.layout.aty_new_car_recommend);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("新车推荐");
    }

    @Override
    protected void initUI() {
        cropImageUtils = new CropImageUtils(this);
        // permissionSuccess does nothing, so being granted changes nothing here; a refusal only
        // shows a toast and the screen stays usable.
        checkPermission = new CheckPermission(this) {
            @Override
            public void permissionSuccess() {
            }

            @Override
            public void negativeButton() {
                ToastMessage("权限申请失败！");
            }
        };
        // Runtime permission requests are only made on Android 6.0 (API 23) and later, where such
        // permissions must be granted at run time.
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
        //选取车型
        linAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(NewCarRecommendActivity.this,AllCarBrandActivity.class);
                // All three picker screens are started with request code 1000, so onActivityResult
                // tells their replies apart by resultCode, not requestCode.
                startActivityForResult(intent,1000);
            }
        });

        //选择销售
        relChooseSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(NewCarRecommendActivity.this,AllSaleListNewActivity.class);
                startActivityForResult(intent,1000);
            }
        });

        //选择购车时间
        relChoosePayDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(NewCarRecommendActivity.this,PayCarTimeActivity.class);
                startActivityForResult(intent,1000);
            }
        });
        //选择报价图片
        relChoosePricePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chooser dialog; the selected image comes back through onActivityResult
                // and the crop callback, not from this call.
                displayWindow();
            }
        });

        //提交
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order (model, name, phone, phone format, sex, purchase
                // window, commission, salesperson) and stop at the first failure with one toast,
                // so the user sees one problem at a time.
                if(selectedCarBean==null){
                    ToastMessage("请选择车型");
                }else {
                    final String buyer_name = etBuyerName.getText().toString().trim();
                    if (TextUtils.isEmpty(buyer_name)) {
                        ToastMessage("请输入顾客姓名");
                    } else {
                        final String buyer_phone = etBuyerPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(buyer_phone)) {
                            ToastMessage("请输入顾客电话");
                        } else {
                            // Beyond being non-empty, the trimmed phone must pass MyApplication's
                            // isMobileNO check, for example "  13800000000 " is trimmed before
                            // checking.
                            if (!MyApplication.getInstance().isMobileNO(buyer_phone)) {
                                ToastMessage("请输入正确的手机号码");
                            } else {
                                // The sex code is "1" when the man button is checked, "0" when the
                                // woman button is checked, and stays empty when neither is, which
                                // triggers the toast below.
                                String buyer_sex = "";
                                if (rbSexMan.isChecked()) {
                                    buyer_sex = "1";
                                } else if (rbSexWomen.isChecked()) {
                                    buyer_sex = "0";
                                }
                                if (TextUtils.isEmpty(buyer_sex)) {
                                    ToastMessage("请选择顾客性别");
                                } else {
                                    // The shown label must exactly equal one of six fixed texts,
                                    // which map to 3day, 7day, 15day, 1month, 3month or 3months;
                                    // any other text, including an unset view, leaves pay_date
                                    // null and blocks submission.
                                    String pay_date = null;
                                    if ("三天内".equals(tvPayDate.getText().toString().trim())) {
                                        pay_date = "3day";
                                    } else if ("一周内".equals(tvPayDate.getText().toString().trim())) {
                                        pay_date = "7day";
                                    } else if ("半月内".equals(tvPayDate.getText().toString().trim())) {
                                        pay_date = "15day";
                                    } else if ("一月内".equals(tvPayDate.getText().toString().trim())) {
                                        pay_date = "1month";
                                    } else if ("三月内".equals(tvPayDate.getText().toString().trim())) {
                                        pay_date = "3month";
                                    } else if ("三月以上".equals(tvPayDate.getText().toString().trim())) {
                                        pay_date = "3months";
                                    }
                                    if (TextUtils.isEmpty(pay_date)) {
                                        ToastMessage("请选择购车期限");
                                    } else {


                                        final String wish_commission = etCommissionPrice.getText().toString().trim();
                                        if (TextUtils.isEmpty(wish_commission)) {
                                            ToastMessage("请输入期待佣金");
                                        } else {
                                            // The remark is the only text field with no emptiness
                                            // check, so an empty note is sent as an empty string.
                                            if (saleUserBean == null) {
                                                ToastMessage("请选择帮帮经纪人");
                                            } else {
                                                final String remark = etRemarks.getText().toString().trim();

                                                // The model id and salesperson uid are turned into
                                                // strings here; priceFile is passed as it stands and
                                                // may be null when no image was cropped.
                                                subOrder(buyer_name, buyer_phone, buyer_sex, String.valueOf(selectedCarBean== null?"": selectedCarBean.getId()), pay_date, priceFile, wish_commission,saleUserBean==null?"":String.valueOf(saleUserBean.getUid()), remark);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择销售
        if(resultCode==1002) {
            if (data.hasExtra("bean")) {
                saleUserBean = (AllSaleNewListBean.AllSaleNewDataEntity) data.getSerializableExtra("bean");
                if (saleUserBean != null) {
                    tvSaleName.setText(saleUserBean.getTrue_name());
                } else {
                    ToastMessage("选择失败");
                }
            } else {
                ToastMessage("选择失败");
            }

        }
        // 选择车型
        if(resultCode==2000){
            if(data.hasExtra("bean")){
                selectedCarBean= (AllCarConfigureEntity.DataBean.ListBean) data.getSerializableExtra("bean");
                if(selectedCarBean!=null){
                    linAddCar.setVisibility(View.GONE);
                    linSelectedCar.setVisibility(View.VISIBLE);

                    GlideUtils.LoadImg(imgSelectedCar,selectedCarBean.getImg_url());
                    tvSelectedCar.setText(selectedCarBean.getTitle());
                }else {
                    linAddCar.setVisibility(View.VISIBLE);
                    linSelectedCar.setVisibility(View.GONE);

                    imgSelectedCar.setImageResource(0);
                    tvSelectedCar.setText("");
                }
            }
        }
        //选择购车时间
        if(resultCode==3001){
            if(data.hasExtra("time")){
                tvPayDate.setText(data.getStringExtra("time"));
            }
        }
        // Runs for every result, including the picker replies above; the callbacks fire only when
        // CropImageUtils recognises the result as its own.
        cropImageUtils.onActivityResult(requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String filePath) {
                cropImageUtils.cropPicture(filePath);
            }

            @Override
            public void selectPictureFinish(String filePath) {
                cropImageUtils.cropPicture(filePath);
            }

            // The cropped file path is both displayed and kept as priceFile, so the image that is
            // shown is the one uploaded.
            @Override
            public void cropPictureFinish(String filePath) {
                GlideUtils.LoadImg(imgPricePic,filePath);
                priceFile = new File(filePath);
            }
        });
    }

    /**
     * Sends the form as string fields plus one file part named price_img to order/submit; the
     * progress dialog opened here is closed in both the error and the response callback.
     */
    private void subOrder(String buyer_name,String buyer_phone,String buyer_sex,String model_id,String pay_date,File price_pic,String wish_commission,String sale_userid,String remark){
        showProgressDialog("提交中。。。");
        Map<String, String> m = new HashMap<>();
        m.put("custom_name", buyer_name);
        m.put("custom_mobile", buyer_phone);
        m.put("custom_sex", buyer_sex);
        m.put("model_id", model_id);
        m.put("buy_date", pay_date);
        m.put("wish_commission", wish_commission);
        m.put("sales_uid", sale_userid);
        m.put("note", remark);
        HttpUtils.getInstance().postFile(m, "price_img", price_pic, "order/submit", new AllCallback<SubOrderEntity>(SubOrderEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                disProgressDialog();
            }

            @Override
            public void onResponse(SubOrderEntity bean) {
                disProgressDialog();
                if (bean != null) {
                    // Only a code of 200 counts as success: it opens SubSuccessActivity and
                    // finishes this screen so Back does not return to the submitted form; any
                    // other code shows the server's msg.
                    if (bean.getCode() == 200) {

                        Intent intent = new Intent(NewCarRecommendActivity.this, SubSuccessActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        ToastMessage(bean.getMsg());
                    }
                } else {
                    ToastMessage("服务器异常");
                }
            }
        });
    }

    /**
     * 选择图片弹窗
     */
    private void displayWindow() {
            // The name uses whole seconds, for example 12345678 ms gives 12345 and
            // "cropped12345.jpg", so two calls within the same second produce the same path.
            file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() / 1000 + ".jpg");

        myUri = Uri.fromFile(file);
        // The chooser offers take photo and album, each handing off to CropImageUtils and closing
        // the dialog, plus a cancel item that only closes it.
        AlertChooser.Builder alertChooser = new AlertChooser.Builder(getActivity());
        alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser dialog) {
                dialog.dismiss();
            }
        });
        alertChooser.addItem("拍照", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser dialog) {
                cropImageUtils.takePhoto();
                dialog.dismiss();

            }
        });
        alertChooser.addItem("相册", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser dialog) {
                cropImageUtils.openAlbum();
                dialog.dismiss();

            }
        });
        alertChooser.show();
    }

    /**
     * 打开相机
     */
    protected void openCarmera() {
        // Starts the camera with request code 1004, asking it to write the photo to a new media
        // store entry rather than returning a thumbnail.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//打开相机的Intent
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = timeStampFormat.format(new Date());
        //设置Media.TITLE，用于保存到相册
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        // The insert creates an empty external image entry titled with the timestamp from the
        // yyyy_MM_dd_HH_mm_ss pattern, and its Uri is kept in photoUri as the output target.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1004);
    }

    /**
     * 从相册获取图片
     */
    protected void openGallery() {
        // Asks for any image type from the external image collection, using request code 1000, the
        // same code the picker screens use.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1000);

    }
}
