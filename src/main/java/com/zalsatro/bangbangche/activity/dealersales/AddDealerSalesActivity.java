/*
 * The screen keeps one AddDealerSalesEntity whose contact list is also the adapter's backing list.
 * Contacts added or edited in AddContactActivity come back through onActivityResult and are
 * written into that list. The province, city and county ids come from a picker built on location
 * data parsed on a background thread, and the area id comes from ChooseDealerAreaIDActivity. When
 * the id extra is above 0, all of these are also loaded from the details response. The submit
 * listener checks these ids and the text fields, then passes everything to subData.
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
 * Form screen that builds an AddDealerSalesEntity and posts it to dealer/add_dealer; an "id" extra
 * above 0 first fills the form from dealer/detail, and saving then posts dealer/edit_dealer for it.
 */
public class AddDealerSalesActivity extends BaseActivity {

    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.rel_choose_address)
    RelativeLayout relChooseAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    /**
     * Shows the name of the chosen area, while area_id holds its id; both are set from the area
     * screen's result or from the loaded details.
     */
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
     * Built in initUI on the entity's contact list, so it must exist before any contact result or
     * details response calls notifyDataSetChanged.
     */
    private MyAdapter adapter;
    /**
     * Holds only the contact list here; the other form values are read straight from the views
     * when the form is submitted.
     */
    AddDealerSalesEntity addDealerSalesEntity = new AddDealerSalesEntity();

    /**
     * Stays 0 when no "id" extra is passed; then no details are loaded, the add endpoint is used
     * and no dealer_id is sent.
     */
    int id;

    @Override
    protected void setContentView() {
        id = getIntent().getIntExtra("id", 0);
        // The list has to exist before initUI hands it to the adapter, because setData and
        // onActivityResult add to it directly.
        addDealerSalesEntity.setContact_users(new ArrayList<AddDealerSalesEntity.Contact>());
        setContentView(R.layout.aty_add_dealer_sales);
        // Binding runs after the layout is set, so each @BindView id can be found in the view
        // tree.
        ButterKnife.bind(this);

        showTitleBack();
        setTitleText("添加经销商");
    }

    @Override
    protected void initUI() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contactListView.setLayoutManager(manager);
        contactListView.setNestedScrollingEnabled(false);
        // The adapter keeps the entity's own list instance, so changes made through
        // getContact_users() show up after notifyDataSetChanged without a new adapter.
        adapter = new MyAdapter(addDealerSalesEntity.getContact_users());
        contactListView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Parsing the asset JSON runs off the main thread; until it finishes the address click
        // does nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

        // The details request starts while the location parse may still be running; setData writes
        // the ids and address text directly and does not need the parsed lists.
        if (id > 0)
            getDealerDetails(id);
    }

    @Override
    protected void initEvent() {

        // The area screen is launched with request code 1000, but onActivityResult only looks at
        // the result code 2002 to recognise its reply.
        relChooseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddDealerSalesActivity.this, ChooseDealerAreaIDActivity.class);
                startActivityForResult(intent, 1000);
            }
        });

        relChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list, or fewer county lists than provinces, means the background parse
                // has not finished yet, so the picker is not shown.
                if (options1Items.size() != 0 && options3Items.size() == options1Items.size()) {
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(AddDealerSalesActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置

                            //省市区Text
                            String tx = options1Items.get(options1).getName()
                                    + " "
                                    + options2Items.get(options1).get(option2)
                                    + " "
                                    + options3Items.get(options1).get(option2).get(options3);

                            tvChooseAddress.setText(tx);
                            // The ids come from the entity tree in options1Items, because the name
                            // lists below hold strings only.
                            province_id = options1Items.get(options1).getId();
                            city_id = options1Items.get(options1).getCitys().get(option2).getId();
                            // A city without counties shows one blank county and has no county id.
                            List<AreasEntity.DataBean.CitysBean.CountysBean> countys = options1Items.get(options1).getCitys().get(option2).getCountys();
                            county_id = countys == null || countys.isEmpty() ? 0 : countys.get(options3).getId();


                        }
                    }).setTitleText("地区选择")
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                            .setContentTextSize(20)
                            .build();

                    // Each level is a list indexed by the level above it, e.g.
                    // options3Items.get(2).get(0) holds the county names of the first city of the
                    // third province.
                    pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    pvOptions.show();
                }
            }
        });

        // No position extra is sent, so a contact returned from here arrives with position -1 and
        // is appended.
        linAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddDealerSalesActivity.this, AddContactActivity.class);
                startActivityForResult(intent, 1000);
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three location ids must be positive; a city picked without counties leaves
                // county_id at 0 and stops the submit here.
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
                // Acreage is the only text field that is not required; subData leaves it out of
                // the request when it is empty.
                String acreage = etAcreage.getText().toString().trim();
                String main_brand = etMainBrand.getText().toString().trim();
                if (TextUtils.isEmpty(main_brand)) {
                    ToastMessage("请输入主营品牌");
                    return;
                }
                // Each checkbox becomes a 0/1 flag, and all three flags are always sent.
                int garage = 0, finance = 0, decoration = 0;
                if (cbGarage.isChecked()) {
                    garage = 1;
                }
                if (cbFinance.isChecked()) {
                    finance = 1;
                }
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
        //联系人页面返回
        if (resultCode == 2001 && data.hasExtra("contact")) {
            AddDealerSalesEntity.Contact contact = (AddDealerSalesEntity.Contact) data.getSerializableExtra("contact");
            // -1 means the contact is new; a row click passes its adapter position, so the contact
            // at that index is replaced instead.
            int position = data.getIntExtra("position", -1);
            Log.e("Test", "result:" + position);
            if (contact != null) {
                if (position > -1) {
                    Log.e("Test", "name:" + contact.getContact_name());
                    // Replacing in the shared list updates the adapter's data as well, and the
                    // notify call then redraws the rows.
                    addDealerSalesEntity.getContact_users().set(position, contact);
                    adapter.notifyDataSetChanged();
                } else {

                    addDealerSalesEntity.getContact_users().add(contact);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        //区域选择页面返回
        if (resultCode == 2002) {
            // The extra is checked before it is read, so a 2002 result without an areaBean leaves
            // the current area unchanged.
            if (data.hasExtra("areaBean")) {
                MyEntity myEntity = (MyEntity) data.getSerializableExtra("areaBean");
                if (myEntity != null) {
                    etAreaId.setText(myEntity.getName());
                    area_id = myEntity.getId();
                }
            }
        }
    }

    /**
     * Replaced by the parse thread before the two name lists are filled, which is why the picker
     * click also compares list sizes.
     */
    private List<AreasEntity.DataBean> options1Items = new ArrayList<>();
    /**
     * Entry i holds the city names of province i, in the same order as its getCitys().
     */
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Entry i, c holds the county names of city c of province i; for a city with no counties it
     * holds a single blank name.
     */
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Reads the asset JSON and builds the nested name lists for the picker; it runs on the thread
     * started in initData.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "location_json.json");//获取assets目录下的json文件数据
        AreasEntity entity = new Gson().fromJson(JsonData, AreasEntity.class);
        // Assigned before the loops below have added anything to the name lists, so for a while
        // options1Items is full while options3Items is still shorter.
        options1Items = entity.getData();

        for (int i = 0; i < entity.getData().size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<List<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < entity.getData().get(i).getCitys().size(); c++) {//遍历该省份的所有城市
                String CityName = entity.getData().get(i).getCitys().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，则只添加城市，地区数据为空
                if (entity.getData().get(i).getCitys().get(c).getCountys() == null
                        || entity.getData().get(i).getCitys().get(c).getCountys().size() == 0) {
                    // The blank entry gives every city at least one county row, so the picker's
                    // third column always has an item at index 0.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < entity.getData().get(i).getCitys().get(c).getCountys().size(); d++) {//该城市对应地区所有数据
                        String AreaName = entity.getData().get(i).getCitys().get(c).getCountys().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            // Both lists grow once per province in the same iteration, so their sizes match
            // options1Items only when the parse has finished.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Builds the form map from the validated values and posts it; the endpoint and the dealer_id
     * key depend on whether id is above 0.
     */
    private void subData(String dealer_name, int province_id, int city_id, int county_id, String address, int area_id, String acreage, String main_brand, int garage, int finance, int decoration) {
        showProgressDialog("添加中。。。");
        Map<String, String> m = new HashMap<>();
        m.put("dealer_name", dealer_name);
        // Each location id is sent only when positive; after the submit check all three are, so
        // all three keys are present.
        if (province_id > 0)
            m.put("province_id", String.valueOf(province_id));
        if (city_id > 0)
            m.put("city_id", String.valueOf(city_id));
        if (county_id > 0)
            m.put("county_id", String.valueOf(county_id));
        m.put("address", address);
        m.put("area_id", String.valueOf(area_id));
        // An empty acreage is left out of the request instead of being sent as an empty string.
        if (!TextUtils.isEmpty(acreage))
            m.put("acreage", acreage);
        m.put("main_brand", main_brand);
        m.put("garage", String.valueOf(garage));
        m.put("finance", String.valueOf(finance));
        m.put("decoration", String.valueOf(decoration));
        // Contacts go as one JSON array string, e.g. a list of two contacts becomes
        // "[{...},{...}]"; the key is left out when the list is empty.
        if (addDealerSalesEntity.getContact_users().size() > 0)
            m.put("contact_users", new Gson().toJson(addDealerSalesEntity.getContact_users()));
        if (id > 0)
            m.put("dealer_id", String.valueOf(id));
        // The same success and failure handling serves both add and edit; only the path differs.
        HttpUtils.getInstance().post(m, id > 0 ? "dealer/edit_dealer" : "dealer/add_dealer", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                disProgressDialog();
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                disProgressDialog();
                if (response != null) {
                    // Only code 200 closes the screen; any other code shows the server's message
                    // and keeps the form open for another try.
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());
                        Intent intent = new Intent();
                        // Result code 1234 tells the caller that a dealer was added or saved.
                        setResult(1234, intent);
                        finish();
                    } else
                        ToastMessage(response.getMsg());
                } else
                    ToastMessage("添加失败");
            }
        });
    }

    /**
     * All four stay 0 until the picker, the area result or setData sets them; the submit listener
     * rejects any of them that is still 0.
     */
    int province_id, city_id, county_id, area_id;

    /**
     * Any failure here finishes the screen, because an edit form that was never filled cannot be
     * saved for this dealer.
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

    /**
     * Fills every field from the loaded dealer and sets the four ids that the submit listener
     * checks. Returned contacts are appended to the shared list and shown.
     */
    private void setData(DealerDetailsEntity.DataBean bean) {
        province_id = bean.getProvince().getId();
        city_id = bean.getCity().getId();
        county_id = bean.getCounty().getId();
        tvChooseAddress.setText(bean.getProvince().getName() + " " + bean.getCity().getName() + " " + bean.getCounty().getName());
        etDetailAddress.setText(bean.getAddress());
        area_id = bean.getArea().getId();
        etAreaId.setText(bean.getArea().getTitle());
        etDealerName.setText(bean.getDealer_name());
        etAcreage.setText(bean.getAcreage());
        // The brand list is joined with commas, e.g. ["A","B"] becomes "A,B", and that text is
        // sent back unchanged as main_brand.
        etMainBrand.setText(TextUtils.join(",", bean.getMain_brand()));
        if (bean.getMatched() != null) {
            if (bean.getMatched().getGarage() != null)
                cbGarage.setChecked(bean.getMatched().getGarage().equals("1") ? true : false);
            if (bean.getMatched().getFinance() != null)
                cbFinance.setChecked(bean.getMatched().getFinance().equals("1") ? true : false);
            if (bean.getMatched().getDecoration() != null)
                cbDecoration.setChecked(bean.getMatched().getDecoration().equals("1") ? true : false);
        }

        if (bean.getContacts() != null) {
            AddDealerSalesEntity.Contact contact;
            // Each returned contact is copied field by field into a Contact, keeping its id, so it
            // can be edited and sent back in contact_users.
            for (DealerDetailsEntity.DataBean.ContactsBean c : bean.getContacts()) {
                contact = new AddDealerSalesEntity.Contact();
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
     * Shows the shared contact list by name and mobile; a click on a row opens that contact for
     * editing.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<AddDealerSalesEntity.Contact> list;

        public MyAdapter(List<AddDealerSalesEntity.Contact> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dealer_sales_contact_list, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.tvName.setText(list.get(position).getContact_name());
            holder.tvMobile.setText(list.get(position).getMobile());
            // The listener keeps the position from the time the row was bound; each
            // notifyDataSetChanged rebinds the rows, so the positions stay in line with the list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddDealerSalesActivity.this, AddContactActivity.class);
                    // The contact and its index are sent together so the returned, edited contact
                    // can replace the same entry in onActivityResult.
                    intent.putExtra("contact", list.get(position));
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 1000);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty; here the list is always the entity's list, which is
            // created in setContentView.
            return list == null ? 0 : list.size();
        }

        /**
         * Views are bound once per holder in its constructor; onBindViewHolder sets only the name
         * and mobile, so imgHead and viewLine keep what the row layout gives them.
         */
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
                ButterKnife.bind(this, view);
            }
        }
    }
}
