/*
 * Shows one dealer's saved details read-only and offers a button that opens an edit screen. The
 * dealer id comes from an intent extra, and addDealerSalesEntity's contact list is shared with the
 * adapter that renders it. initData starts a worker-thread parse of a bundled location file into
 * three nested option lists and posts a detail request. The response fills the fields and appends
 * the contacts into the shared list. Returning from the edit screen with result 5001 clears the
 * list and reloads it, and every finish sets result 1234.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.AddDealerSalesEntity;
import com.zalsatro.bangbangche.Entity.AreasEntity;
import com.zalsatro.bangbangche.Entity.DealerDetailsEntity;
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

public class DealerSalesDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.et_detail_address)
    TextView etDetailAddress;
    @BindView(R.id.et_area_id)
    TextView etAreaId;
    @BindView(R.id.et_dealer_name)
    TextView etDealerName;
    @BindView(R.id.et_acreage)
    TextView etAcreage;
    @BindView(R.id.et_main_brand)
    TextView etMainBrand;
    @BindView(R.id.cb_garage)
    CheckBox cbGarage;
    @BindView(R.id.cb_finance)
    CheckBox cbFinance;
    @BindView(R.id.cb_decoration)
    CheckBox cbDecoration;
    @BindView(R.id.contact_list_view)
    RecyclerView contactListView;
    @BindView(R.id.rel_choose_area)
    RelativeLayout relChooseArea;
    /**
     * These are set only in setData from the response and stay 0 until a successful load.
     */
    int province_id, city_id, county_id, area_id;
    AddDealerSalesEntity addDealerSalesEntity = new AddDealerSalesEntity();
    private MyAdapter adapter;
    /**
     * initJsonData fills these on a worker thread. options1Items holds the province beans,
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c)
     * holds the county names of city c.
     */
    private List<AreasEntity.DataBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * The dealer id is 0 when the extra is missing, and any value of 0 or below skips both the
     * request and the edit action.
     */
    int id;

    @Override
    protected void setContentView() {
        id = getIntent().getIntExtra("id",0);
        // The list must exist before initUI hands this same list object to the adapter; later adds
        // and clears only reach the screen through notifyDataSetChanged.
        addDealerSalesEntity.setContact_users(new ArrayList<AddDealerSalesEntity.Contact>());
        setContentView(R.layout.aty_dealer_sales_details);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("经销商详情");
        setTitleRightText("修改", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen opens only for a real id, with request code 1000; its result is
                // handled in onActivityResult.
                if(id>0){
                    Intent intent = new Intent(DealerSalesDetailsActivity.this,DealerSalesEditActivity.class);
                    intent.putExtra("id",id);
                    startActivityForResult(intent,1000);
                }
            }
        });
    }

    @Override
    protected void initUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contactListView.setLayoutManager(linearLayoutManager);
        // The list does not start nested scrolling itself, so scrolling is left to its parent.
        contactListView.setNestedScrollingEnabled(false);
        adapter = new MyAdapter(addDealerSalesEntity.getContact_users());
        contactListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The file read and Gson parse run off the main thread, and the detail request below is
        // sent without waiting for them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

        if(id>0){
            getDealerDetails(id);
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 5001 triggers a reload. The old contacts are cleared and the adapter
        // notified first, because setData appends and would otherwise duplicate them.
        if (resultCode == 5001) {
            addDealerSalesEntity.getContact_users().clear();
            adapter.notifyDataSetChanged();
            getDealerDetails(id);
        }
    }

    /**
     * The lists stay index-aligned: with two provinces of 3 and 1 cities, options2Items gets lists
     * of sizes 3 and 1, and options3Items gets 3 and 1 county lists. A null or empty county list
     * becomes a single "" entry.
     */
    private void initJsonData() {//解析数据
        /**
         * 将json数据转换成bean对象
         */
        String JsonData = new GetJsonDataUtil().getJson(this, "location_json.json");//获取assets目录下的json文件数据
        AreasEntity entity = new Gson().fromJson(JsonData, AreasEntity.class);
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
                        || entity.getData().get(i).getCitys().get(c).getCountys().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < entity.getData().get(i).getCitys().get(c).getCountys().size(); d++) {//该城市对应地区所有数据
                        String AreaName = entity.getData().get(i).getCitys().get(c).getCountys().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }


    private void getDealerDetails(int id) {
        Map<String, String> m = new HashMap<>();
        m.put("id", String.valueOf(id));
        // Every failure path ends the same way: a network error, a null body, a non-200 code or
        // missing data shows a toast and closes the screen.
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
                        // For a non-200 code, the server's own message is shown.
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

    private void setData(DealerDetailsEntity.DataBean data) {
        province_id = data.getProvince().getId();
        city_id = data.getCity().getId();
        county_id = data.getCounty().getId();
        // The province, city and county names are joined with single spaces, for example "P C D".
        tvChooseAddress.setText(data.getProvince().getName() + " " + data.getCity().getName() + " " + data.getCounty().getName());
        etDetailAddress.setText(data.getAddress());
        area_id = data.getArea().getId();
        etAreaId.setText(data.getArea().getTitle());
        etDealerName.setText(data.getDealer_name());
        etAcreage.setText(data.getAcreage());
        if(data.getMain_brand() != null){
            // Each brand is followed by a comma and the last comma is cut, so ["X","Y"] gives
            // "X,Y,", then "X,Y". An empty list leaves "" with nothing to trim.
            String brand = "";
            for (String b:data.getMain_brand()) {
                brand = brand+b+",";
            }
            if(brand.length()>0){
                brand = brand.substring(0,brand.length()-1);
            }
            etMainBrand.setText(brand);
        }else{
            etMainBrand.setText("");
        }

        // A box is checked only for the exact string "1"; a null flag leaves that box as it was.
        if(data.getMatched() != null){
            if(data.getMatched().getGarage() != null){
                cbGarage.setChecked(data.getMatched().getGarage().equals("1"));
            }
            if(data.getMatched().getFinance() != null){
                cbFinance.setChecked(data.getMatched().getFinance().equals("1"));
            }
            if(data.getMatched().getDecoration() != null){
                cbDecoration.setChecked(data.getMatched().getDecoration().equals("1"));
            }
        }
        // Contacts are appended, not replaced. All seven fields are copied, though the row shows
        // only name and mobile.
        if(data.getContacts() != null){
            for (DealerDetailsEntity.DataBean.ContactsBean c:data.getContacts()) {
                AddDealerSalesEntity.Contact contact = new  AddDealerSalesEntity.Contact();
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

    @Override
    public void finish() {
        // Result 1234 with an empty intent is set on every close, including the error paths of
        // getDealerDetails.
        Intent intent = new Intent();
        this.setResult(1234, intent);
        super.finish();
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * This is the activity's shared contact list itself, not a copy, so changes made through
         * addDealerSalesEntity appear after a notify.
         */
        private List<AddDealerSalesEntity.Contact> list;

        public MyAdapter(List<AddDealerSalesEntity.Contact> users) {
            this.list = users;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dealer_sales_contact_list, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only the name and mobile are set on a row; the image and divider keep their layout
            // defaults.
            holder.tvName.setText(list.get(position).getContact_name());
            holder.tvMobile.setText(list.get(position).getMobile());
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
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
                // This binds the holder's four fields to views inside this row, not the activity.
                ButterKnife.bind(this, view);
            }
        }
    }
}
