/*
 * Screen for editing an existing dealer: it loads the dealer by the id passed in the intent, fills
 * the form, lets the user change the address, region, details and contacts, then posts the whole
 * form back. The contacts live in addDealerSalesEntity's list, which is the same list the
 * RecyclerView adapter shows, and each change to it is followed by notifyDataSetChanged. Province,
 * city and county names come from location_json.json, read through GetJsonDataUtil and parsed on a
 * background thread into three parallel lists for a three-level picker. Child screens report back
 * through result codes 2001 (a contact), 2002 (a region) and 5002 (reload from the server). A
 * successful save finishes the screen with result 5001.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zalsatro.bangbangche.Entity.AddDealerSalesEntity;
import com.zalsatro.bangbangche.Entity.AreasEntity;
import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.Entity.DealerDetailsEntity;
import com.zalsatro.bangbangche.Entity.MyEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GetJsonDataUtil;
import com.zalsatro.bangbangche.activity.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 经销商修改
 */
public class DealerSalesEditActivity extends BaseActivity {
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.rel_choose_address)
    RelativeLayout relChooseAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_area_id)
    TextView etAreaId;
    @BindView(R.id.et_dealer_name)
    EditText etDealerName;
    @BindView(R.id.et_acreage)
    EditText etAcreage;
    @BindView(R.id.et_main_brand)
    EditText etMainBrand;
    @BindView(R.id.cb_garage)
    CheckBox cbGarage;
    @BindView(R.id.cb_finance)
    CheckBox cbFinance;
    @BindView(R.id.cb_decoration)
    CheckBox cbDecoration;
    @BindView(R.id.contact_list_view)
    RecyclerView contactListView;
    @BindView(R.id.lin_add_contact)
    LinearLayout linAddContact;
    @BindView(R.id.rel_choose_area)
    RelativeLayout relChooseArea;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Wraps addDealerSalesEntity's contact list; it is created in initUI.
     */
    private MyAdapter adapter;
    AddDealerSalesEntity addDealerSalesEntity = new AddDealerSalesEntity();
    /**
     * Selected ids, where 0 means nothing has been chosen yet; tvAdd refuses to submit until all
     * four are above 0.
     */
    int province_id, city_id, county_id, area_id;
    /**
     * Dealer id from the launching intent; it is 0 when the extra is missing, and initData then
     * closes the screen.
     */
    int id;

    @Override
    protected void setContentView() {
        id = getIntent().getIntExtra("id", 0);
        // The list must exist before initUI, because the adapter keeps a reference to this same
        // list object; every later add, set or clear goes through getContact_users so the adapter
        // sees it.
        addDealerSalesEntity.setContact_users(new ArrayList<AddDealerSalesEntity.Contact>());
        setContentView(R.layout.aty_dealer_sales_edit);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("修改经销商");
    }

    @Override
    protected void initUI() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contactListView.setLayoutManager(manager);
        contactListView.setNestedScrollingEnabled(false);
        adapter = new MyAdapter(addDealerSalesEntity.getContact_users());
        contactListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The area JSON is parsed off the main thread; until it finishes, the address picker does
        // nothing when tapped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();//子线程中解析省市区数据
        // With no positive id there is nothing to edit, so the screen closes at once.
        if (id > 0) {
            getDealerDetails(id);
        } else {
            finish();
        }
    }

    /**
     * Parallel picker data: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the county names of city c in that province.
     */
    private List<AreasEntity.DataBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    protected void initEvent() {
        relChooseArea.setOnClickListener(new View.OnClickListener() {//所属区域
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DealerSalesEditActivity.this, ChooseDealerAreaIDActivity.class);
                // Every child screen is started with request code 1000; onActivityResult tells the
                // answers apart by result code alone.
                startActivityForResult(intent, 1000);
            }
        });
        relChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择地址
                // An empty list, or fewer county lists than provinces, means parsing has not
                // finished yet, so the tap is ignored rather than showing a partial picker.
                if (options1Items.size() != 0 && options3Items.size() == options1Items.size()) {
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(DealerSalesEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            String tx = options1Items.get(options1).getName()
                                    + " " + options2Items.get(options1).get(option2)
                                    + " " + options3Items.get(options1).get(option2).get(options3);
                            tvChooseAddress.setText(tx);
                            // Ids are read from options1Items, the parsed entities, while the text
                            // came from the string lists; both share one index order because
                            // initJsonData builds the lists in entity order. For example, the
                            // choice (1, 0, 2) reads province options1Items.get(1), its city
                            // getCitys().get(0) and that city's getCountys().get(2).
                            province_id = options1Items.get(options1).getId();
                            city_id = options1Items.get(options1).getCitys().get(option2).getId();
                            // For a city with no counties the picker shows one "" entry at index
                            // 0, and there is no county id to read.
                            List<AreasEntity.DataBean.CitysBean.CountysBean> countys = options1Items.get(options1).getCitys().get(option2).getCountys();
                            county_id = countys == null || countys.isEmpty() ? 0 : countys.get(options3).getId();
                        }
                    })
                            .setTitleText("地区选择")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                            .setContentTextSize(20)
                            .build();
                    // The three lists are passed in province, city, county order, so the picker's
                    // second and third columns follow the chosen province and city.
                    pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    pvOptions.show();
                }
            }
        });
        linAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//添加联系人
                Intent intent = new Intent(DealerSalesEditActivity.this, AddContactActivity.class);
                startActivityForResult(intent, 1000);
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A city with no counties leaves county_id at 0 (see the picker callback), so such
                // an address is stopped here.
                if (province_id <= 0 || city_id <= 0 || county_id <= 0) {
                    ToastMessage("请选择地区");
                    return;
                }
                String address = etDetailAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastMessage("请输入详细地址");
                    return;
                }
                if (area_id <= 0) {
                    ToastMessage("请选择所属区域");
                    return;
                }
                String dealer_name = etDealerName.getText().toString().trim();
                if (TextUtils.isEmpty(dealer_name)) {
                    ToastMessage("请输入经销商名称");
                    return;
                }
                // Acreage is optional: it is not checked here, and subData leaves it out when it
                // is empty.
                String acreage = etAcreage.getText().toString().trim();
                String main_brand = etMainBrand.getText().toString().trim();
                if (TextUtils.isEmpty(main_brand)) {
                    ToastMessage("请输入主营品牌");
                    return;
                }
                // Each checkbox is sent as 1 when checked and 0 otherwise, matching the "1" that
                // setData reads back.
                int garage = 0;
                if (cbGarage.isChecked()) {
                    garage = 1;
                }
                int finance = 0;
                if (cbFinance.isChecked()) {
                    finance = 1;
                }
                int decoration = 0;
                if (cbDecoration.isChecked()) {
                    decoration = 1;
                }
                subData(dealer_name, province_id, city_id, county_id, address, area_id, acreage, main_brand, garage, finance, decoration);
            }
        });
    }

    @Override
    protected void startFunction() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Test", "onActivityResult");
        // The resultCode test comes first, so data is only read for these codes.
        if (resultCode == 2001 && data.hasExtra("contact")) {
            AddDealerSalesEntity.Contact contact = (AddDealerSalesEntity.Contact) data.getSerializableExtra("contact");
            int position = data.getIntExtra("position", -1);
            Log.e("Test", "result:" + position);
            if (contact != null) {
                // A position of -1 (the default when no position extra came back) appends the
                // contact; any other value replaces the contact at that index, which is the index
                // the adapter sent when the row was tapped.
                if (position > -1) {
                    Log.e("Test", "name:" + contact.getContact_name());
                    addDealerSalesEntity.getContact_users().set(position, contact);
                    adapter.notifyDataSetChanged();
                } else {
                    addDealerSalesEntity.getContact_users().add(contact);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if (resultCode == 2002 && data.hasExtra("areaBean")) {
            MyEntity myEntity = (MyEntity) data.getSerializableExtra("areaBean");
            if (myEntity != null) {
                etAreaId.setText(myEntity.getName());
                area_id = myEntity.getId();
            }
        }
        // The list is emptied before the refetch because setData appends contacts, so reloading
        // without clearing would duplicate them; setData also overwrites the other form fields
        // with the server's values.
        if (resultCode == 5002) {
            addDealerSalesEntity.getContact_users().clear();
            adapter.notifyDataSetChanged();
            getDealerDetails(id);
        }
    }

    /**
     * Runs on the background thread started in initData, and fills the three picker lists from the
     * parsed file.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "location_json.json");//获取json文件数据

        AreasEntity entity = new Gson().fromJson(JsonData, AreasEntity.class);
        // options1Items is replaced before the other two lists are filled, which is why the
        // address click handler also compares options3Items' size with it.
        options1Items = entity.getData();

        // Example: a province with two cities, the first with counties a and b and the second with
        // none, adds [c1, c2] to options2Items and [[a, b], [""]] to options3Items.
        for (int i = 0; i < entity.getData().size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<List<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < entity.getData().get(i).getCitys().size(); c++) {//遍历该省份的所有城市
                String CityName = entity.getData().get(i).getCitys().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (entity.getData().get(i).getCitys().get(c).getCountys() == null || entity.getData().get(i).getCitys().get(c).getCountys().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < entity.getData().get(i).getCitys().get(c).getCountys().size(); d++) {//该城市对应地区所有数据
                        String AreaName = entity.getData().get(i).getCitys().get(c).getCountys().get(d).getName();

                        City_AreaList.add(AreaName);//添加该区
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * The parameters shadow the fields of the same names. Province, city and county ids are sent
     * only when above 0, and acreage only when it is non-empty; the other values are always put.
     */
    private void subData(String dealer_name, int province_id, int city_id, int county_id,
                         String address, int area_id, String acreage, String main_brand, int garage, int finance, int decoration) {
        showProgressDialog("保存中。。。");
        Map<String, String> m = new HashMap<>();
        // dealer_id tells the server which record to update; it is the id the screen was opened
        // with.
        m.put("dealer_id", String.valueOf(id));
        m.put("dealer_name", dealer_name);
        if (province_id > 0) {
            m.put("province_id", String.valueOf(province_id));
        }
        if (city_id > 0) {
            m.put("city_id", String.valueOf(city_id));
        }
        if (county_id > 0) {
            m.put("county_id", String.valueOf(county_id));
        }
        m.put("address", address);
        m.put("area_id", String.valueOf(area_id));
        if (!TextUtils.isEmpty(acreage)) {
            m.put("acreage", acreage);
        }
        m.put("main_brand", main_brand);
        m.put("garage", String.valueOf(garage));
        m.put("finance", String.valueOf(finance));
        m.put("decoration", String.valueOf(decoration));
        // Contacts are sent as one JSON array string in contact_users, and the field is left out
        // when the list is empty.
        if (addDealerSalesEntity.getContact_users().size() > 0) {
            m.put("contact_users", new Gson().toJson(addDealerSalesEntity.getContact_users()));
        }
        // The progress dialog shown above is dismissed first on both the error path and the
        // response path.
        HttpUtils.getInstance().post(m, "dealer/edit_dealer", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                disProgressDialog();
                if (response != null) {
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());
                        Intent intent = new Intent();
                        // Result 5001 tells the opening screen that the dealer was saved; no
                        // extras are attached.
                        setResult(5001, intent);
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("添加失败");
                }
            }
        });
    }

    /**
     * Each failure path, whether a network error, a non-200 code or missing data, closes the
     * screen, so the form is never left without the dealer's data.
     */
    private void getDealerDetails(int id) {
        Map<String, String> m = new HashMap<>();
        m.put("id", String.valueOf(id));
        HttpUtils.getInstance().post(m, "dealer/detail", new AllCallback<DealerDetailsEntity>(DealerDetailsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
                finish();
            }

            @Override
            public void onResponse(DealerDetailsEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            setData(response.getData());
                        } else {
                            ToastMessage("获取经销商信息失败");
                            finish();
                        }
                    } else {
                        ToastMessage(response.getMsg());
                        finish();
                    }
                } else {
                    ToastMessage("获取经销商信息失败");
                    finish();
                }
            }
        });
    }

    private void setData(DealerDetailsEntity.DataBean bean) {
        // These ids fill the same fields the picker sets, so a form saved without touching the
        // address sends the stored province, city and county.
        province_id = bean.getProvince().getId();
        city_id = bean.getCity().getId();
        county_id = bean.getCounty().getId();
        tvChooseAddress.setText(bean.getProvince().getName() + " " + bean.getCity().getName() + " " + bean.getCounty().getName());
        etDetailAddress.setText(bean.getAddress());
        area_id = bean.getArea().getId();
        etAreaId.setText(bean.getArea().getTitle());
        etDealerName.setText(bean.getDealer_name());
        etAcreage.setText(bean.getAcreage());
        // The brand list is joined with commas and the trailing one is cut off: ["A", "B"] gives
        // "A,B," and then "A,B". An empty list leaves text at length 0, so the substring is
        // skipped.
        if (bean.getMain_brand() != null) {
            String text = "";
            for (String s : bean.getMain_brand()) {
                text += s + ",";
            }
            if (text.length() > 0) {
                text = text.substring(0, text.length() - 1);
            }
            etMainBrand.setText(text);
        } else {
            etMainBrand.setText("");
        }
        // A null flag leaves its checkbox unchanged; only the string "1" checks it, and any other
        // value unchecks it.
        if (bean.getMatched() != null) {
            if (bean.getMatched().getGarage() != null) {
                cbGarage.setChecked(bean.getMatched().getGarage().equals("1"));
            }
            if (bean.getMatched().getFinance() != null) {
                cbFinance.setChecked(bean.getMatched().getFinance().equals("1"));
            }
            if (bean.getMatched().getDecoration() != null) {
                cbDecoration.setChecked(bean.getMatched().getDecoration().equals("1"));
            }
        }
        if (bean.getContacts() != null) {
            for (DealerDetailsEntity.DataBean.ContactsBean c : bean.getContacts()) {
                AddDealerSalesEntity.Contact contact = new AddDealerSalesEntity.Contact();
                // Keeping the server id means the adapter opens this contact in edit mode, since
                // its id is above 0.
                contact.setId(c.getId());
                contact.setContact_name(c.getContact_name());
                contact.setQq(c.getQq());
                contact.setDuty(c.getDuty());
                contact.setSex(c.getSex());
                contact.setMobile(c.getMobile());
                contact.setOther_contact(c.getOther_contact());
                contact.setWechat(c.getWechat());
                addDealerSalesEntity.getContact_users().add(contact);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists the contacts. Tapping a row opens AddContactActivity with the contact and its position:
     * a saved contact in edit mode, which goes to the server; one added here and not yet saved (id
     * 0) in add mode, whose result 2001 brings the position back to replace it.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * This is the same object as addDealerSalesEntity's contact list, so changes made in
         * onActivityResult and setData show up after notifyDataSetChanged.
         */
        private List<AddDealerSalesEntity.Contact> list;

        public MyAdapter(List<AddDealerSalesEntity.Contact> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dealer_sales_contact_list, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvName.setText(list.get(position).getContact_name());
            holder.tvMobile.setText(list.get(position).getMobile());
            // position is captured at bind time; it stays valid because each change to the list is
            // followed by notifyDataSetChanged, which rebinds the rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//item 点击事件
                    Intent intent = new Intent(DealerSalesEditActivity.this, AddContactActivity.class);
                    intent.putExtra("contact", list.get(position));
                    intent.putExtra("position", position);
                    // is_edit is true only for contacts with an id above 0, meaning those loaded
                    // from the server.
                    intent.putExtra("is_edit", list.get(position).getId() > 0);
                    startActivityForResult(intent, 1000);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_head)
            ImageView imgHead;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_mobile)
            TextView tvMobile;
            @BindView(R.id.view_line)
            View viewLine;

            ViewHolder(View view) {
                super(view);
                // Fills the four @BindView fields from this row's view through the row binder.
                ButterKnife.bind(this, view);
            }

        }
    }
}
