/*
 * Replaces the parent's request with one to dealer/order_detail, parsed as a dealer order, and
 * feeds its log_list to the parent's showLogs. The rows, adapter and layout stay the parent's;
 * only the source and shape of the response differ.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import com.zalsatro.bangbangche.Entity.DealerOrderDetailsEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.activity.netsales.NetSalersLogProgressDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 订单日志 of a dealer order: the whole log of the order passed as the "order_id" extra, shown as
 * the net seller's log screen shows its own.
 */
public class DealerLogProgressDetailsActivity extends NetSalersLogProgressDetailsActivity {

    @Override
    protected void initData() {
        Map<String, String> m = new HashMap<>();
        // The extra "order_id" is sent under the key "id", and a missing extra sends "0".
        m.put("id", String.valueOf(getIntent().getIntExtra("order_id", 0)));
        HttpUtils.getInstance().post(m, "dealer/order_detail", new AllCallback<DealerOrderDetailsEntity>(DealerOrderDetailsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(DealerOrderDetailsEntity response) {
                // On a null response, a non-200 code or a network error, the list stays empty and
                // only a toast appears.
                if (response == null) {
                    ToastMessage("数据异常");
                } else if (response.getCode() != 200) {
                    ToastMessage(response.getMsg());
                } else if (response.getData().getLog_list() != null) {
                    showLogs(response.getData().getLog_list());
                }
            }
        });
    }
}
