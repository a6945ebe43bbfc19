/*
 * Runs a two-step picker on one list view. First it shows the provinces parsed from the bundled
 * location JSON; a tap then replaces them with the tapped province's cities in the same list. The
 * province field marks the step: null while provinces are shown, set once cities are shown. The
 * second tap builds the result from that province and the tapped city.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zalsatro.bangbangche.Entity.AreasEntity;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区: a province, then one of its cities, from assets/location_json.json. Hands back result
 * 5002 with "address" (province and city names), "province_id" and "city_id".
 */
public class RegionSelectActivity extends BaseActivity {
    private ListView listView;
    /**
     * The full parsed province list. Positions in the first step index into it.
     */
    private List<AreasEntity.DataBean> provinces;
    /**
     * Null until the first tap. Once it is set, list positions refer to its cities, not to
     * provinces.
     */
    private AreasEntity.DataBean province;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_list);
        showTitleBack();
        setTitleText("选择地区");
    }

    @Override
    protected void initUI() {
        listView = getID(R.id.list_view);
    }

    @Override
    protected void initData() {
        provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "location_json.json"), AreasEntity.class).getData();
        List<String> names = new ArrayList<>();
        for (AreasEntity.DataBean bean : provinces) {
            names.add(bean.getName());
        }
        show(names);
    }

    @Override
    protected void initEvent() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (province == null) {
                    // position refers to the province names that initData put in the list, in the
                    // same order as provinces.
                    province = provinces.get(position);
                    List<String> names = new ArrayList<>();
                    for (AreasEntity.DataBean.CitysBean city : province.getCitys()) {
                        names.add(city.getName());
                    }
                    show(names);
                } else {
                    // position now indexes this province's cities, because show replaced the rows
                    // with their names in the same order.
                    AreasEntity.DataBean.CitysBean city = province.getCitys().get(position);
                    Intent intent = new Intent();
                    // The two names are joined with no separator, the province name followed
                    // directly by the city name.
                    intent.putExtra("address", province.getName() + city.getName());
                    intent.putExtra("province_id", province.getId());
                    intent.putExtra("city_id", city.getId());
                    // 5002 is a custom result code, so the caller must check for it rather than
                    // RESULT_OK.
                    setResult(5002, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void startFunction() {
    }

    private void show(List<String> names) {
        // Installs a new adapter instead of updating the old one, so each step starts the list
        // afresh from position 0.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
