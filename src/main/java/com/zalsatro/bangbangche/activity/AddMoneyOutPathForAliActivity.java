/*
 * A form screen that saves an Alipay account as a payout account. setContentView binds the account
 * and name fields and the submit view; startFunction then hooks submit to subData. subData rejects
 * an empty trimmed account or name with a toast. It then posts to wallet/save_bank with the same
 * five keys the bank-card form uses. A 200 code returns result 2001 and closes the screen;
 * failures keep it open.
 */
package com.zalsatro.bangbangche.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AddMoneyOutPathForAliActivity extends BaseActivity {

    @BindView(R.id.et_ali_account)
    EditText etAliAccount;
    @BindView(R.id.et_ali_name)
    EditText etAliName;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_add_moneyout_ali_path);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("添加支付宝号");
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        // The listener is attached here, after binding in setContentView, because tvSub is null
        // before that.
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subData();
            }
        });
    }

    private void subData() {
        // Trimming comes first, so a value of only spaces is rejected and surrounding spaces are
        // never sent.
        String ali_account = etAliAccount.getText().toString().trim();
        if (TextUtils.isEmpty(ali_account)) {
            ToastMessage("请输入支付宝账号");
            return;
        }
        String aliname = etAliName.getText().toString().trim();
        if (TextUtils.isEmpty(aliname)) {
            ToastMessage("请输入收款人支付宝姓名");
            return;
        }
        // The key set matches the bank-card request. bank_name is fixed to the Alipay name,
        // bank_type to "alipay", and subbranch_name is sent as an empty string because this form
        // has no branch field.
        Map<String, String> m = new HashMap<>();
        m.put("bank_name", "支付宝");
        m.put("bank_account", ali_account);
        m.put("payee", aliname);
        m.put("bank_type", "alipay");
        m.put("subbranch_name", "");
        // Error, null body and non-200 code each show their own toast and leave the form open.
        HttpUtils.getInstance().post(m, "wallet/save_bank", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        // Result code reporting a saved payout account to the caller
                        setResult(2001);
                        // finish runs only after setResult, so the caller receives 2001 only when
                        // the save succeeded.
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("保存失败");
                }
            }
        });
    }
}
