/*
 * Fetches one dealer's details from dealer/detail and lists its contacts, each shown as name and
 * mobile. The base list handles the tap and returns the whole contact.
 */
package com.zalsatro.bangbangche.activity.dealersales;

import com.zalsatro.bangbangche.Entity.DealerDetailsEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择联系人: the contacts of the dealer of the extra "id"; a tap hands the contact back (result
 * 1003, extra "contact").
 */
public class ChooseContactListActivity extends ChooseListActivity<DealerDetailsEntity.DataBean.ContactsBean> {

    public ChooseContactListActivity() {
        // The base list uses these three values when a row is tapped, so this class does not
        // override choose.
        super("选择联系人", 1003, "contact");
    }

    @Override
    protected void initData() {
        Map<String, String> m = new HashMap<>();
        // A missing extra "id" is sent as "0".
        m.put("id", String.valueOf(getIntent().getIntExtra("id", 0)));
        HttpUtils.getInstance().post(m, "dealer/detail", new AllCallback<DealerDetailsEntity>(DealerDetailsEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(DealerDetailsEntity response) {
                // Each failure branch only shows a toast, and the list stays empty.
                if (response == null) {
                    ToastMessage("数据异常");
                } else if (response.getCode() != 200) {
                    ToastMessage(response.getMsg());
                } else if (response.getData().getContacts() != null) {
                    for (DealerDetailsEntity.DataBean.ContactsBean contact : response.getData().getContacts()) {
                        // The two-space join is display text only. A tap returns the contact
                        // object, not this string.
                        add(contact, contact.getContact_name() + "  " + contact.getMobile());
                    }
                }
            }
        });
    }
}
