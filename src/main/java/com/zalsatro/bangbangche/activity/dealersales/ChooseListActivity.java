package com.zalsatro.bangbangche.activity.dealersales;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list to choose one item from, each shown by a name; a tap hands the item back under the key,
 * with the result code, and closes the screen (unless the subclass chooses otherwise). The subclass
 * loads the items in initData.
 */
abstract class ChooseListActivity<T extends Serializable> extends BaseActivity {
    private final String title;
    private final int resultCode;
    private final String key;
    /**
     * Items and names are parallel lists kept in step by add and clear, so a row's position
     * indexes both.
     */
    private final List<T> items = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * Android builds activities through a no-argument constructor, so subclasses pass their title,
     * code and key from theirs.
     */
    ChooseListActivity(String title, int resultCode, String key) {
        this.title = title;
        this.resultCode = resultCode;
        this.key = key;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_list);
        showTitleBack();
        setTitleText(title);
    }

    @Override
    protected void initUI() {
        ListView listView = getID(R.id.list_view);
        // The adapter shows the names list itself, so add and clear only need
        // notifyDataSetChanged. Rows can be added only once this adapter exists.
        adapter = new ArrayAdapter<>(this, R.layout.item_sales_status, R.id.textview, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(items.get(position));
            }
        });
    }

    /** A tap on the item: hands it back and closes the screen. */
    protected void choose(T item) {
        // T is Serializable so putExtra can carry it; the caller reads it with
        // getSerializableExtra(key).
        setResult(resultCode, new Intent().putExtra(key, item));
        finish();
    }

    /** Adds a row. */
    protected void add(T item, String name) {
        items.add(item);
        names.add(name);
        adapter.notifyDataSetChanged();
    }

    /** Takes every row away. */
    protected void clear() {
        items.clear();
        names.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }
}
