package com.zalsatro.bangbangche.activity.dealersales;

import android.content.Intent;
import android.view.View;

import com.zalsatro.bangbangche.Entity.DealerSalesListEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择经销商: the seller's dealers in the region of the extras province_id, city_id and county_id
 * (0: that level not picked), page after page; a tap hands the dealer back (result 1002, extra
 * "sales"). Started without a result wanted (the home's 经销商), it lists them all to browse: a tap
 * opens the dealer's details, 添加 adds a dealer, and either coming back (1234) reloads the list.
 */
public class ChooseDealerSalesListActivity extends ChooseListActivity<DealerSalesListEntity.DataBean.ListBean> {
    /** The page size of dealer/list: a shorter page is the last. */
    private static final int PAGE_SIZE = 10;

    public ChooseDealerSalesListActivity() {
        super("选择经销商", 1002, "sales");
    }

    /**
     * True when started without a result wanted. It is set in setContentView, so it is known
     * before any tap.
     */
    private boolean browse;

    @Override
    protected void setContentView() {
        super.setContentView();
        // getCallingActivity is non-null only for startActivityForResult.
        browse = getCallingActivity() == null;
        if (browse) {
            setTitleText("经销商");
            setTitleRightText("添加", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the result code 1234 is checked on return, not this request code 1000.
                    startActivityForResult(new Intent(ChooseDealerSalesListActivity.this, AddDealerSalesActivity.class), 1000);
                }
            });
        }
    }

    @Override
    protected void initData() {
        getData(1);
    }

    @Override
    protected void choose(DealerSalesListEntity.DataBean.ListBean dealer) {
        if (browse) {
            startActivityForResult(new Intent(this, DealerSalesDetailsActivity.class).putExtra("id", dealer.getId()), 1000);
        } else {
            super.choose(dealer);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clearing first keeps the reload from doubling the rows already shown.
        if (resultCode == 1234) {
            clear();
            getData(1);
        }
    }

    private void getData(final int page) {
        Map<String, String> m = new HashMap<>();
        // A missing region extra is sent as "0", meaning that level is not picked.
        m.put("province_id", String.valueOf(getIntent().getIntExtra("province_id", 0)));
        m.put("city_id", String.valueOf(getIntent().getIntExtra("city_id", 0)));
        m.put("county_id", String.valueOf(getIntent().getIntExtra("county_id", 0)));
        m.put("page", String.valueOf(page));
        HttpUtils.getInstance().post(m, "dealer/list", new AllCallback<DealerSalesListEntity>(DealerSalesListEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(DealerSalesListEntity response) {
                if (response == null) {
                    ToastMessage("数据异常");
                } else if (response.getCode() != 200) {
                    ToastMessage(response.getMsg());
                } else if (response.getData().getList() != null) {
                    for (DealerSalesListEntity.DataBean.ListBean dealer : response.getData().getList()) {
                        add(dealer, dealer.getDealer_name());
                    }
                    // Pages load one after another, each on the previous response, so rows stay in
                    // page order. For example, 25 dealers load as 10, 10 and 5, and the short page
                    // stops it. With exactly 20, a third request returns fewer than 10 and stops.
                    // A null list also stops.
                    if (response.getData().getList().size() == PAGE_SIZE) {
                        getData(page + 1);
                    }
                }
            }
        });
    }
}
