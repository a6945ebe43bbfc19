/*
 * A form screen that collects a bank card number, payee name, bank name and branch name and saves
 * them as a payout account. setContentView inflates the layout and binds the views. startFunction
 * attaches the submit listener, so tvSub must already be bound by then. subData checks the fields
 * in screen order and stops at the first empty one with a toast. Otherwise it posts all four
 * fields to wallet/save_bank with bank_type "bank"; a 200 code sets result 2001 and closes the
 * screen, and any other outcome leaves the form open with a message.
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

public class AddMoneyOutPathActivity extends BaseActivity {
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_payee)
    EditText etPayee;
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_subbranch_name)
    EditText etSubbranchName;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_add_moneyout_path);
        // Binding must follow inflation because the ids only exist once the layout is set; until
        // this call the fields are null.
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("新增");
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
        // Every tap reruns the full validation and sends a new request; nothing here blocks a
        // second tap while a request is in flight.
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subData();
            }
        });
    }

    private void subData() {
        // Each value is trimmed before the empty check, so input made only of spaces counts as
        // empty. The trimmed text is what gets sent.
        String bank_account = etBankAccount.getText().toString().trim();
        if (TextUtils.isEmpty(bank_account)) {
            ToastMessage("请输入收款卡号");
            return;
        }
        String payee = etPayee.getText().toString().trim();
        if (TextUtils.isEmpty(payee)) {
            ToastMessage("请输入收款人姓名");
            return;
        }
        String bank_name = etBankName.getText().toString().trim();
        if (TextUtils.isEmpty(bank_name)) {
            ToastMessage("请输入银行名称");
            return;
        }
        String subbranch_name = etSubbranchName.getText().toString().trim();
        if (TextUtils.isEmpty(subbranch_name)) {
            ToastMessage("请输入支行名称");
            return;
        }
        // The map is built only after all four checks pass. bank_type is fixed to "bank", which
        // sets this request apart from the Alipay form that posts to the same path.
        Map<String, String> m = new HashMap<>();
        m.put("bank_name", bank_name);
        m.put("bank_account", bank_account);
        m.put("payee", payee);
        m.put("bank_type", "bank");
        m.put("subbranch_name", subbranch_name);
        // A failed request only shows a network toast. A response body is handled in two ways: a
        // null body shows a generic save-failed toast, and a non-200 code shows the server's own
        // message.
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
                       finish();
                    } else {
                        // The form stays open with its entered values, so the user can correct
                        // them and submit again.
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("保存失败");
                }
            }
        });

    }
}
