/*
 * Builds a two-tab order list through NetSalesActivity.showTabs and wires four buttons to the
 * seller's other screens. Only the add-order screen is started for a result. When it returns with
 * 3002, every tab already attached is told to reload.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.dealersales.ChooseDealerSalesListActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesAddOrderActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesSettingActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesMsgActivity;
import com.zalsatro.bangbangche.fragment.dealersales.AllOrderFragment;
import com.zalsatro.bangbangche.fragment.dealersales.TodayOrderFragment;

/**
 * The home of the role dealer_sales: the seller's orders in two tabs, and the entries.
 */
public class DealerSalesActivity extends BaseActivity {
    /**
     * The fragments are created with the activity and kept for its lifetime, so onActivityResult
     * reaches the same instances the tabs show. Index i pairs with titles[i].
     */
    private final Fragment[] fragments = {new AllOrderFragment(), new TodayOrderFragment()};
    private final String[] titles = {"全部", "今日"};

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_dealer_sales);
        setTitleText("经销商销售");
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
        // Tab building is shared with NetSalesActivity; this screen only supplies its own
        // fragments and titles.
        NetSalesActivity.showTabs(this, fragments, titles);
    }

    @Override
    protected void initEvent() {
        getID(R.id.tv_add_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 is not checked when the result comes back; onActivityResult
                // checks only the result code.
                startActivityForResult(new Intent(DealerSalesActivity.this, DealerSalesAddOrderActivity.class), 1000);
            }
        });
        getID(R.id.tv_dealer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DealerSalesActivity.this, ChooseDealerSalesListActivity.class));
            }
        });
        getID(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DealerSalesActivity.this, DealerSalesSettingActivity.class));
            }
        });
        getID(R.id.tv_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DealerSalesActivity.this, DealerSalesMsgActivity.class));
            }
        });
    }

    @Override
    protected void startFunction() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3002) {//新建订单
            for (Fragment fragment : fragments) {
                // A fragment that is not yet added has no list to refresh, so it is skipped.
                if (fragment.isAdded()) {
                    ((XRecyclerView.LoadingListener) fragment).onRefresh();
                }
            }
        }
    }
}
