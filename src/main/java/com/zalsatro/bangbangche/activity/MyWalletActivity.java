/*
 * Wallet screen that shows the balance and the number of remaining integral vouchers, lets the
 * user choose a voucher, and moves on to withdrawal. onResume requests wallet/balance every time
 * the screen becomes visible, keeping the returned DataBean in bean and the parsed score in money.
 * The voucher row opens VoucherListActivity with bean for a result. A result code of 1002 carrying
 * a "bean" extra sets integralsBean and its label. The OK button passes money and, when rbUse is
 * checked, the chosen voucher's id to MoneyOutPathActivity.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.BalanceEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_voucher_num)
    TextView tvVoucherNum;
    @BindView(R.id.tv_voucher_name)
    TextView tvVoucherName;
    @BindView(R.id.tv_choose_voucher)
    RelativeLayout relChooseVoucher;
    @BindView(R.id.rb_use)
    RadioButton rbUse;
    @BindView(R.id.rb_no_use)
    RadioButton rbNouse;

    /**
     * Null until a balance request succeeds; until then taps on the voucher row do nothing.
     */
    BalanceEntity.DataBean bean;
    /**
     * Set only in onActivityResult, so the chosen voucher survives the balance refresh in
     * onResume.
     */
    BalanceEntity.DataBean.IntegralsBean integralsBean;
    /**
     * Stays 0.0 until a score parses, and keeps its last value if a later score fails to parse.
     */
    private double money;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_my_wallet);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("我的钱包");
        setTitleRightText("交易明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyWalletActivity.this, TransactionActivity.class);
                startActivity(intent);
            }
        });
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
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyWalletActivity.this, MoneyOutPathActivity.class);
                // When "use" is checked a voucher is required; otherwise no integral_id extra is
                // sent.
                if (rbUse.isChecked()) {
                    if (integralsBean == null) {
                        ToastMessage("请选择积分券");
                        return;
                    }
                    intent.putExtra("integral_id", integralsBean.getId());
                }
                intent.putExtra("money", money);
                startActivity(intent);
            }
        });
        relChooseVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Intent intent = new Intent(MyWalletActivity.this, VoucherListActivity.class);
                    intent.putExtra("bean", bean);
                    // Request code 1000 is not checked on return; onActivityResult only tests
                    // resultCode.
                    startActivityForResult(intent, 1000);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here also updates the balance after returning from the voucher list or the
        // withdrawal screen.
        getBalanceData();
    }

    /**
     * 获取我的钱包金额
     */
    private void getBalanceData() {
        Map<String, String> m = new HashMap<>();
        HttpUtils.getInstance().post(m,
                "wallet/balance", new AllCallback<BalanceEntity>(BalanceEntity.class) {


                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("网络异常");
                        finish();
                    }

                    @Override
                    public void onResponse(BalanceEntity response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                bean = response.getData();
                                try {
                                    // A score of "12.50" becomes 12.5 and is shown as "12.5"; an
                                    // unparseable or null score is swallowed and the previous
                                    // money is shown.
                                    money = Double.parseDouble(response.getData().getScore());
                                } catch (Exception e) {
                                }
                                tvBalance.setText(String.valueOf(money));
                                // A list of 3 vouchers shows "(剩余3张)"; a null list shows 0.
                                if (response.getData().getIntegrals() != null)
                                    tvVoucherNum.setText("(剩余" + response.getData().getIntegrals().size() + "张)");
                                else tvVoucherNum.setText("(剩余0张)");
                            } else ToastMessage(response.getMsg());
                        } else ToastMessage("数据异常");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 is handled; a missing "bean" extra resets the label but leaves
        // integralsBean as it was, while a null extra clears it.
        if (resultCode == 1002) {
            if (data.hasExtra("bean")) {
                integralsBean = (BalanceEntity.DataBean.IntegralsBean) data.getSerializableExtra("bean");
                if (integralsBean != null)
                    tvVoucherName.setText("选择：" + integralsBean.getTitle());
                else tvVoucherName.setText("请选择积分券");
            } else tvVoucherName.setText("请选择积分券");
        }
    }
}
