/*
 * Shows the service titles in a multiple-choice ListView. When 确定 in the title bar is tapped, it
 * collects the ids of the checked rows in list order and returns them to the caller.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsatro.bangbangche.Entity.DecorateEntity;
import com.zalsatro.bangbangche.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The decoration services to tick, as service/decorate_services gave them to FineCarShopActivity;
 * 确定 returns 1002 with "services_ids", the ticked ids joined by commas.
 */
public class ChooseServicesActivity extends BaseActivity {
    private ListView listView;
    /**
     * Kept in the same order as the adapter's titles, so a list position indexes straight into
     * this list.
     */
    private List<DecorateEntity.DataBean.ServicesBean> services;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_list);
        showTitleBack();
        setTitleText("选择装饰项目");
        setTitleRightText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder ids = new StringBuilder();
                // A position the user never touched is absent from the array and reads as false.
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < services.size(); i++) {
                    if (checked.get(i)) {
                        // A comma goes before each id but the first. Ticking rows 0 and 2 with ids
                        // 5 and 9 gives "5,9"; ticking none gives an empty string.
                        ids.append(ids.length() > 0 ? "," : "").append(services.get(i).getId());
                    }
                }
                setResult(1002, new Intent().putExtra("services_ids", ids.toString()));
                finish();
            }
        });
    }

    @Override
    protected void initUI() {
        listView = getID(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    protected void initData() {
        // Read from the static field on FineCarShopActivity, so that field must be set before this
        // screen opens; a null there throws here.
        services = FineCarShopActivity.bean.getServices();
        List<String> titles = new ArrayList<>();
        for (DecorateEntity.DataBean.ServicesBean service : services) {
            titles.add(service.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, titles));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }
}
