/*
 * Takes a withdrawal request for a chosen payout path and posts it to the wallet/withdraw
 * endpoint. setContentView reads the balance, integral_id and the selected path bean from the
 * launching intent. initUI fills the bank fields from that bean and shows the balance as the
 * amount hint, and startFunction attaches the submit handler. That handler checks that a path was
 * chosen and that the amount is a positive number no larger than the balance. It then asks for
 * confirmation and only after that calls subDate; a response with code 200 closes the screen.
 */
package com.zalsatro.bangbangche.activity;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.BaseEntity;
import com.zalsatro.bangbangche.Entity.PathListEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MoneyOutActivity extends BaseActivity {

    @BindView(R.id.et_out_money)
    EditText etOutMoney;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_payee)
    EditText etPayee;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_subbranch_name)
    EditText etSubbranchName;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    /**
     * Balance passed in by the caller under "money". It is 0 when the extra is absent, which makes
     * every positive amount fail the balance check.
     */
    private double balance;
    PathListEntity.DataBean bean;
    /**
     * Optional id from the intent; it is 0 when absent, and only a value above 0 is sent with the
     * request.
     */
    private int integral_id;

    @Override
    protected void setContentView() {
        balance = getIntent().getDoubleExtra("money", 0);
        integral_id = getIntent().getIntExtra("integral_id",0);
        setContentView(R.layout.aty_moneyout);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("提现");

        // Null when the screen was opened without a selected path; initUI then leaves the bank
        // fields empty and submit refuses to proceed.
        bean = (PathListEntity.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initUI() {
        if (bean != null) {
            etBankAccount.setText(bean.getBank_account());
            etPayee.setText(bean.getPayee());
            etBankName.setText(bean.getBank_name());
            etSubbranchName.setText(bean.getSubbranch_name());
        }
        // The double is concatenated as Java prints it, so a balance of 100 appears as 100.0 in
        // the hint.
        SpannableString ss = new SpannableString("请输入提现金额（余额：" + balance + "）");
        etOutMoney.setHint(ss);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    ToastMessage("请选择提现路径");
                    return;
                }
                final String money = etOutMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastMessage("请输入提现金额");
                    return;
                }
                // The amount is parsed once; text that is not a number, such as "." or "1.2.3", is refused.
                final double amount;
                try {
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    ToastMessage("请输入正确的提现金额");
                    return;
                }
                if (amount <= 0) {
                    ToastMessage("提现金额必须大于0");
                    return;
                }
                // Equal amounts pass: with a balance of 50.0, input "50" is accepted and "50.01"
                // is refused.
                if (amount > balance) {
                    ToastMessage("提现金额不能大于余额");
                    return;
                }
                showAlertDialogMessage("提示", "是否提交提现？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed text is sent, not the parsed double, so the server receives
                        // exactly what was typed, for example "12.50".
                        subDate(money, bean.getBank_id());
                    }
                });
            }
        });

    }

    private void subDate(String money, int bank_id) {
        Map<String, String> m = new HashMap<>();
        m.put("money", money);
        m.put("bank_id", String.valueOf(bank_id));
        if (integral_id>0){
            m.put("integral_id",String.valueOf(integral_id));
        }
        HttpUtils.getInstance().post(m, "wallet/withdraw", new AllCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (response != null) {
                    // On success the server message is shown and the screen closes. Any other code
                    // shows the message and leaves the form open for another try.
                    if (response.getCode() == 200) {
                        ToastMessage(response.getMsg());
                        finish();
                    } else {
                        ToastMessage(response.getMsg());
                    }
                } else {
                    ToastMessage("提交失败");
                }
            }
        });
    }
}
