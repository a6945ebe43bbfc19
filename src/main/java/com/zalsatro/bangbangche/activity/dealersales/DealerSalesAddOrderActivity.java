/*
 * Builds the form for a new dealer order, gathers choices from other screens and two region
 * pickers, and posts the order to the server. setContentView inflates the layout and binds the
 * views, and initUI and initEvent read those bound fields, so they depend on it having run first.
 * initData parses the region data on a background thread into three parallel lists that both
 * pickers read. onActivityResult fills the dealer, contact and car beans, which subData reads.
 * subData checks the form in a fixed order, stops at the first gap with a toast, and otherwise
 * sends a string map to dealer/add_order, finishing with result 3002 when the server returns code
 * 200.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalsatro.bangbangche.Entity.AllCarConfigureEntity;
import com.zalsatro.bangbangche.Entity.AreasEntity;
import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.Entity.DealerDetailsEntity;
import com.zalsatro.bangbangche.Entity.DealerSalesListEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GetJsonDataUtil;
import com.zalsatro.bangbangche.Utils.GlideUtils;
import com.zalsatro.bangbangche.activity.AllCarBrandActivity;
import com.zalsatro.bangbangche.activity.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DealerSalesAddOrderActivity extends BaseActivity {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rel_choose_address)
    RelativeLayout relChooseAddress;
    @BindView(R.id.img_more_22)
    ImageView imgMore22;
    @BindView(R.id.tv_choose_sales)
    TextView tvChooseSales;
    @BindView(R.id.rel_choose_sales)
    RelativeLayout relChooseSales;
    @BindView(R.id.tv_choose_contact)
    TextView tvChooseContact;
    @BindView(R.id.img_more_33)
    ImageView imgMore33;
    @BindView(R.id.rel_choose_contacts)
    RelativeLayout relChooseContacts;
    @BindView(R.id.lin_add_car)
    LinearLayout linAddCar;
    @BindView(R.id.img_selected_car)
    ImageView imgSelectedCar;
    @BindView(R.id.tv_selected_car)
    TextView tvSelectedCar;
    @BindView(R.id.lin_selected_car)
    LinearLayout linSelectedCar;
    @BindView(R.id.et_car_color)
    EditText etCarColor;
    @BindView(R.id.et_guide_price)
    EditText etGuidePrice;
    /**
     * Although these are CheckBox views, the click handlers in initEvent make each group
     * single-choice. subData then maps the checked position to a number.
     */
    @BindView(R.id.rb_baoxian_1)
    CheckBox rbBaoxian1;
    @BindView(R.id.rb_baoxian_2)
    CheckBox rbBaoxian2;
    @BindView(R.id.rb_baoxian_3)
    CheckBox rbBaoxian3;
    @BindView(R.id.rb_baoxian_4)
    CheckBox rbBaoxian4;
    @BindView(R.id.rb_baoxian_5)
    CheckBox rbBaoxian5;
    @BindView(R.id.rb_baoxian_6)
    CheckBox rbBaoxian6;
    @BindView(R.id.rb_pay_type_1)
    CheckBox rbPayType1;
    @BindView(R.id.rb_pay_type_2)
    CheckBox rbPayType2;
    @BindView(R.id.rb_pay_type_3)
    CheckBox rbPayType3;
    @BindView(R.id.rb_pay_type_4)
    CheckBox rbPayType4;
    @BindView(R.id.rb_pay_type_5)
    CheckBox rbPayType5;
    @BindView(R.id.rb_use_type_1)
    RadioButton rbUseType1;
    @BindView(R.id.rb_use_type_2)
    RadioButton rbUseType2;
    @BindView(R.id.rb_use_type_3)
    RadioButton rbUseType3;
    @BindView(R.id.tv_choose_family_address)
    TextView tvChooseFamilyAddress;
    @BindView(R.id.rel_choose_family_address)
    RelativeLayout relChooseFamilyAddress;
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.et_customer_mobile)
    EditText etCustomerMobile;
    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @BindView(R.id.rb_sex_women)
    RadioButton rbSexWomen;
    @BindView(R.id.rb_order_status)
    RadioButton rbOrderStatus;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    /**
     * Provinces come straight from the asset JSON. options2Items and options3Items hold city names
     * and county names at the same indexes, so index i in each list means province i and [i][c]
     * means city c of that province.
     */
    private List<AreasEntity.DataBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Set by the three-level address picker. They stay 0 until a region is chosen, and they are
     * only passed to the dealer chooser.
     */
    int province_id, city_id, county_id;
    /**
     * Set by the two-level family-address picker. subData rejects the order while either is 0 or
     * less and sends them as province_id and city_id.
     */
    int f_province_id, f_city_id;
    /**
     * Filled by onActivityResult. chooseSalesBean gates the contact chooser, and picking a new
     * dealer clears contactsBean.
     */
    DealerSalesListEntity.DataBean.ListBean chooseSalesBean;
    DealerDetailsEntity.DataBean.ContactsBean contactsBean;
    AllCarConfigureEntity.DataBean.ListBean selectedCarBean;

    @Override
    protected void setContentView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.aty_dealersales_add_order);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("新建订单");
    }

    /**
     * Filled in initUI. changBaoXianRbStatus walks this list to uncheck the other boxes.
     */
    List<CheckBox> baoxianList;

    @Override
    protected void initUI() {
        // Only membership in these lists matters to the uncheck loops. subData reads the
        // individual fields directly to decide the value.
        baoxianList = new ArrayList<>();
        baoxianList.add(rbBaoxian1);
        baoxianList.add(rbBaoxian2);
        baoxianList.add(rbBaoxian3);
        baoxianList.add(rbBaoxian4);
        baoxianList.add(rbBaoxian5);
        baoxianList.add(rbBaoxian6);

        payTypeList = new ArrayList<>();
        payTypeList.add(rbPayType1);
        payTypeList.add(rbPayType2);
        payTypeList.add(rbPayType3);
        payTypeList.add(rbPayType4);
        payTypeList.add(rbPayType5);
    }

    @Override
    protected void initData() {
        // The asset JSON is read and parsed off the main thread. Until it finishes, both region
        // pickers ignore clicks.
        new Thread(new Runnable() {
            @Override
            public void run() {

                initJsonData();

            }
        }).start();
    }

    @Override
    protected void initEvent() {
        // Each handler first unchecks every other box in its group, and the clicked box keeps the
        // state the click gave it. A group therefore has at most one checked box, and clicking the
        // checked box leaves none checked.
        rbBaoxian1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changBaoXianRbStatus(rbBaoxian1);
                rbBaoxian1.setChecked(rbBaoxian1.isChecked());
            }
        });
        rbBaoxian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changBaoXianRbStatus(rbBaoxian2);
                rbBaoxian2.setChecked(rbBaoxian2.isChecked());
            }
        });
        rbBaoxian3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changBaoXianRbStatus(rbBaoxian3);
                rbBaoxian3.setChecked(rbBaoxian3.isChecked());
            }
        });
        rbBaoxian4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changBaoXianRbStatus(rbBaoxian4);
                rbBaoxian4.setChecked(rbBaoxian4.isChecked());
            }
        });
        rbBaoxian5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changBaoXianRbStatus(rbBaoxian5);
                rbBaoxian5.setChecked(rbBaoxian5.isChecked());
            }
        });
        rbBaoxian6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changBaoXianRbStatus(rbBaoxian6);
                rbBaoxian6.setChecked(rbBaoxian6.isChecked());
            }
        });

        // The five payment boxes follow the same pattern, using payTypeList.
        rbPayType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changPayTypeRbStatus(rbPayType1);
                rbPayType1.setChecked(rbPayType1.isChecked());
            }
        });
        rbPayType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changPayTypeRbStatus(rbPayType2);
                rbPayType2.setChecked(rbPayType2.isChecked());
            }
        });
        rbPayType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changPayTypeRbStatus(rbPayType3);
                rbPayType3.setChecked(rbPayType3.isChecked());
            }
        });
        rbPayType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changPayTypeRbStatus(rbPayType4);
                rbPayType4.setChecked(rbPayType4.isChecked());
            }
        });
        rbPayType5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changPayTypeRbStatus(rbPayType5);
                rbPayType5.setChecked(rbPayType5.isChecked());
            }
        });
    }

    @Override
    protected void startFunction() {
        relChooseAddress.setOnClickListener(new View.OnClickListener() {//地址选择
            @Override
            public void onClick(View v) {
                // Returns without showing the picker until initJsonData has filled every
                // province's cities and counties. Before that a click does nothing.
                if (options1Items.size() == 0 || options3Items.size() < options1Items.size()) {
                    return;
                }
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(DealerSalesAddOrderActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1).getName()
                                + " " +
                                options2Items.get(options1).get(option2)
                                + " " +
                                options3Items.get(options1).get(option2).get(options3);

                        tvAddress.setText(tx);
                        // The ids are read from the AreasEntity tree, not from the string lists.
                        // Because both were built at the same positions, the indexes are the same
                        // in each. The ids are later sent to the dealer chooser; a city without
                        // counties (one blank county shown) sends county 0.
                        province_id = options1Items.get(options1).getId();
                        city_id = options1Items.get(options1).getCitys().get(option2).getId();
                        List<AreasEntity.DataBean.CitysBean.CountysBean> countys = options1Items.get(options1).getCitys().get(option2).getCountys();
                        county_id = countys == null || countys.isEmpty() ? 0 : countys.get(options3).getId();

                    }
                })
                        .setTitleText("地区选择").setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();

                // The three-level picker needs a county list for every city. initJsonData
                // guarantees this by adding a blank county where a city has none.
                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

                pvOptions.show();

            }
        });
        relChooseSales.setOnClickListener(new View.OnClickListener() {//选择经销商
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DealerSalesAddOrderActivity.this, ChooseDealerSalesListActivity.class);
                // If the address picker was never used, all three ids go out as 0. The chosen
                // dealer comes back with result code 1002.
                intent.putExtra("province_id", province_id);
                intent.putExtra("city_id", city_id);
                intent.putExtra("county_id", county_id);
                // All three choosers use request code 1000, so onActivityResult tells them apart
                // by result code alone.
                startActivityForResult(intent, 1000);
            }
        });
        relChooseContacts.setOnClickListener(new View.OnClickListener() {//选择联系人
            @Override
            public void onClick(View v) {
                // The contact list is loaded per dealer id, so without a dealer the chooser is not
                // opened.
                if (chooseSalesBean == null) {
                    ToastMessage("请先选择经销商");
                } else {
                    Intent intent = new Intent(DealerSalesAddOrderActivity.this, ChooseContactListActivity.class);
                    intent.putExtra("id", chooseSalesBean.getId());
                    startActivityForResult(intent, 1000);
                }
            }
        });
        linAddCar.setOnClickListener(new View.OnClickListener() {//选择车型
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DealerSalesAddOrderActivity.this, AllCarBrandActivity.class);
                startActivityForResult(intent, 1000);
            }
        });

        relChooseFamilyAddress.setOnClickListener(new View.OnClickListener() {//客户所在地区
            @Override
            public void onClick(View v) {
                // The same readiness guard as the address picker: clicks do nothing until every
                // province's lists are built.
                if (options1Items.size() == 0 || options3Items.size() < options1Items.size()) {
                    return;
                }
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(DealerSalesAddOrderActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = options1Items.get(options1).getName()
                                + " " +
                                options2Items.get(options1).get(option2);


                        f_province_id = options1Items.get(options1).getId();
                        f_city_id = options1Items.get(options1).getCitys().get(option2).getId();
                        tvChooseFamilyAddress.setText(tx);
                    }
                })
                        .setTitleText("地区选择").setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();

                // Only two lists are passed, so this picker offers just province and city.
                pvOptions.setPicker(options1Items, options2Items);//二级选择器

                pvOptions.show();

            }
        });

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subData();
            }
        });
    }

    List<CheckBox> payTypeList;

    /**
     * Reads location_json.json from assets, parses it into AreasEntity, and flattens it into name
     * lists for the pickers. For each province it appends the city names to options2Items before
     * the county lists to options3Items. So once options3Items reaches the province count, both
     * lists are complete, which is what the click guards test. For example, cities A (counties x,
     * y) and B (none) give ["A","B"] and [["x","y"],[""]].
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "location_json.json");//获取assets目录下的json文件数据

        AreasEntity entity = new Gson().fromJson(JsonData, AreasEntity.class);

        /**
         * 添加省份数据
         */
        options1Items = entity.getData();

        for (int i = 0; i < entity.getData().size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<List<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < entity.getData().get(i).getCitys().size(); c++) {//遍历该省份的所有城市
                String CityName = entity.getData().get(i).getCitys().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (entity.getData().get(i).getCitys().get(c).getCountys() == null
                        || entity.getData().get(i).getCitys().get(c).getCountys()
                        .size() == 0) {
                    // The blank entry keeps every city's county list non-empty. The address picker
                    // maps it back to county_id 0.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < entity.getData().get(i).getCitys().get(c).getCountys()
                            .size(); d++) {//该城市对应地区所有数据
                        String AreaName = entity.getData().get(i).getCitys().get(c).getCountys().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }

                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1002) {//选择经销商
            chooseSalesBean = (DealerSalesListEntity.DataBean.ListBean) data.getSerializableExtra("sales");
            if (chooseSalesBean != null) {
                tvChooseSales.setText(chooseSalesBean.getDealer_name());
                // The contact belongs to the dealer: a new dealer needs its own.
                contactsBean = null;
                tvChooseContact.setText("");
            }
        }
        if (resultCode == 1003) {//选择联系人
            contactsBean = (DealerDetailsEntity.DataBean.ContactsBean) data.getSerializableExtra("contact");
            if (contactsBean != null) {
                tvChooseContact.setText(contactsBean.getContact_name());
            }
        }
        if (resultCode == 2000) {//选择车型
            // With no "bean" extra the current car is kept. A "bean" extra that is null resets the
            // view to the add-car state.
            if (data.hasExtra("bean")) {
                selectedCarBean = (AllCarConfigureEntity.DataBean.ListBean) data.getSerializableExtra("bean");
                if (selectedCarBean != null) {
                    linAddCar.setVisibility(View.GONE);
                    linSelectedCar.setVisibility(View.VISIBLE);
                    GlideUtils.LoadImg(imgSelectedCar, selectedCarBean.getImg_url());
                    tvSelectedCar.setText(selectedCarBean.getTitle());
                } else {
                    linAddCar.setVisibility(View.VISIBLE);
                    linSelectedCar.setVisibility(View.GONE);
                    // Resource id 0 clears the previous car image.
                    imgSelectedCar.setImageResource(0);
                    tvSelectedCar.setText("");
                }
            }
        }
    }

    /**
     * Compares by view id, so the clicked box itself is never touched. This relies on every box in
     * the list having a distinct id.
     */
    private void changBaoXianRbStatus(CheckBox rb) {
        for (CheckBox r : baoxianList) {
            if (r.getId() != rb.getId()) {
                r.setChecked(false);
            }
        }
    }

    private void changPayTypeRbStatus(CheckBox rb) {
        for (CheckBox r : payTypeList) {
            if (r.getId() != rb.getId()) {
                r.setChecked(false);
            }
        }
    }

    /**
     * Checks run in this order, each returning on failure with one toast: dealer, contact, car,
     * insurance, payment, use, registration region, name, mobile, remarks. Colour and guide price
     * are trimmed but may be empty.
     */
    private void subData() {
        if (chooseSalesBean == null) {
            ToastMessage("请选择经销商");
            return;
        }
        int dealer_id = chooseSalesBean.getId();

        if (contactsBean == null) {
            ToastMessage("请选择联系人");
            return;
        }
        int contact_id = contactsBean.getId();

        if (selectedCarBean == null) {
            ToastMessage("请添加车型");
            return;
        }

        String guide_price = etGuidePrice.getText().toString().trim();

        String car_color = etCarColor.getText().toString().trim();

        // The first checked box in order 1 to 6 gives 10 times its position. For example,
        // rbBaoxian3 alone gives 30. The value 0 means none is checked.
        int insurance = 0;
        if (rbBaoxian1.isChecked()) {
            insurance = 10;
        } else if (rbBaoxian2.isChecked()) {
            insurance = 20;
        } else if (rbBaoxian3.isChecked()) {
            insurance = 30;
        } else if (rbBaoxian4.isChecked()) {
            insurance = 40;
        } else if (rbBaoxian5.isChecked()) {
            insurance = 50;
        } else if (rbBaoxian6.isChecked()) {
            insurance = 60;
        }

        if (insurance == 0) {
            ToastMessage("请选择购买保险方式");
            return;
        }

        // Same mapping for payment: rbPayType4 checked gives 40, and none checked leaves 0, which
        // is rejected.
        int buy_way = 0;
        if (rbPayType1.isChecked()) {
            buy_way = 10;
        } else if (rbPayType2.isChecked()) {
            buy_way = 20;
        } else if (rbPayType3.isChecked()) {
            buy_way = 30;
        } else if (rbPayType4.isChecked()) {
            buy_way = 40;
        } else if (rbPayType5.isChecked()) {
            buy_way = 50;
        }
        if (buy_way == 0) {
            ToastMessage("请选择购车方式");
            return;
        }

        // Same mapping for use: rbUseType2 gives 20.
        int car_uses = 0;
        if (rbUseType1.isChecked()) {
            car_uses = 10;
        } else if (rbUseType2.isChecked()) {
            car_uses = 20;
        } else if (rbUseType3.isChecked()) {
            car_uses = 30;
        }
        if (car_uses == 0) {
            ToastMessage("请选择购车用途");
            return;
        }

        // Only the family-address picker sets these ids, so this check fails until it has been
        // used.
        if (f_province_id <= 0 || f_city_id <= 0) {
            ToastMessage("请选择上户地");
            return;
        }

        String custom_name = etCustomerName.getText().toString().trim();
        if (TextUtils.isEmpty(custom_name)) {
            ToastMessage("请输入顾客姓名");
            return;
        }
        String custom_mobile = etCustomerMobile.getText().toString().trim();
        if (TextUtils.isEmpty(custom_mobile)) {
            ToastMessage("请输入顾客手机号码");
            return;
        }

        // The value is 1 only when rbSexMan is checked. rbSexWomen checked, or neither checked,
        // both give 0. is_confirm works the same way with rbOrderStatus.
        int custom_sex = rbSexMan.isChecked() ? 1 : 0;
        int is_confirm = rbOrderStatus.isChecked() ? 1:0;
        String note = etRemarks.getText().toString().trim();
        if (TextUtils.isEmpty(note)) {
            ToastMessage("请输入备注信息");
            return;
        }

        // Every value is sent as a string, with ints converted through concatenation with "".
        Map<String, String> m = new HashMap<>();
        m.put("is_confirm",is_confirm+"");//是否确车
        m.put("brand_id",""+selectedCarBean.getBrand_id());
        m.put("series_id",""+selectedCarBean.getSeries_id());
        m.put("model_id",""+selectedCarBean.getId());
        m.put("color",car_color);
        m.put("guide_price",guide_price);
        m.put("insurance",insurance+"");
        m.put("buy_way",buy_way+"");
        m.put("car_uses",car_uses+"");
        m.put("note",note);
        m.put("custom_name",custom_name);
        m.put("custom_mobile",custom_mobile);
        m.put("custom_sex",custom_sex+"");
        m.put("dealer_id",dealer_id+"");
        m.put("contact_id",contact_id+"");
        // The family-address ids go out under province_id and city_id. The address picker's ids
        // are not part of the order.
        m.put("province_id",f_province_id+"");
        m.put("city_id",f_city_id+"");

        HttpUtils.getInstance().post(m, "dealer/add_order", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                // A null response, or any code other than 200, shows a toast and keeps the form
                // open for another try.
                if (response != null) {
                    if(response.getCode()==200){
                        ToastMessage(response.getMsg());
                        Intent intent = new Intent();
                        // The caller receives result code 3002 with an empty intent before this
                        // screen closes.
                        setResult(3002,intent);
                        finish();
                    }else{
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("新建失败");
                }
            }
        });
    }
}
