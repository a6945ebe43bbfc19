/*
 * Loads one order with its log and lists each log entry as a date and a note. initUI binds a
 * SimpleAdapter to the rows list. initData posts the order id to the address given by path(), and
 * showLogs turns the returned entries into rows and refreshes the adapter. A subclass changes the
 * request in one of two ways: override path() and keep this response type, or override initData
 * with its own request and pass its entries to showLogs.
 */
package com.zalsatro.bangbangche.activity.netsales;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalsatro.bangbangche.Entity.NetSalersOrderDetailsEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.DateUtils;
import com.zalsatro.bangbangche.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 订单日志: the whole log of the order passed as the "order_id" extra.
 */
public class NetSalersLogProgressDetailsActivity extends BaseActivity {
    /**
     * The adapter's backing list. Each map holds the keys "date" and "note", which the adapter
     * puts into tv_date and tv_content.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    /**
     * Created in initUI. showLogs needs it set before any response arrives.
     */
    private SimpleAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_list);
        showTitleBack();
        setTitleText("订单日志");
    }

    @Override
    protected void initUI() {
        adapter = new SimpleAdapter(this, rows, R.layout.item_order_progress_log,
                new String[]{"date", "note"}, new int[]{R.id.tv_date, R.id.tv_content});
        ((ListView) getID(R.id.list_view)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> m = new HashMap<>();
        // The extra "order_id" is sent under the key "id", and a missing extra sends "0".
        m.put("id", String.valueOf(getIntent().getIntExtra("order_id", 0)));
        HttpUtils.getInstance().post(m, path(), new AllCallback<NetSalersOrderDetailsEntity>(NetSalersOrderDetailsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(NetSalersOrderDetailsEntity response) {
                if (response == null) {
                    ToastMessage("数据异常");
                } else if (response.getCode() != 200) {
                    ToastMessage(response.getMsg());
                } else if (response.getData().getLog_info() != null && response.getData().getLog_info().getList() != null) {
                    showLogs(response.getData().getLog_info().getList());
                }
            }
        });
    }

    /** Shows the entries of a log (the dealer's log screen too). */
    protected void showLogs(List<? extends NetSalersOrderDetailsEntity.DataBean.LogInfoBean.ListBean> logs) {
        for (NetSalersOrderDetailsEntity.DataBean.LogInfoBean.ListBean log : logs) {
            Map<String, String> row = new HashMap<>();
            // add_time is turned into a string by appending "" and then formatted by
            // DateUtils.data.
            row.put("date", DateUtils.data(log.getAdd_time() + ""));
            row.put("note", log.getNote());
            // Rows are appended, not replaced, so a second call adds its entries after the first
            // ones.
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void startFunction() {
    }

    /** The call that returns the order with its log (the app user's log screens name theirs). */
    protected String path() {
        // The default address. It must return an order in the shape of
        // NetSalersOrderDetailsEntity, since initData parses the response as that type.
        return "sales/order_detail";
    }
}
