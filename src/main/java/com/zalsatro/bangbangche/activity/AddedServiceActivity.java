/*
 * A menu screen of four service tiles. Each tile opens its own activity: the used-car shop, the
 * fine-car shop, old-customer renewal, and theft protection. setContentView binds the tiles, and
 * startFunction then gives each one a click listener. There is no data loading or result handling
 * here; the screen only navigates.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.R;

public class AddedServiceActivity extends BaseActivity {
    @BindView(R.id.lin_service_1)
    LinearLayout linService1;
    @BindView(R.id.lin_service_2)
    LinearLayout linService2;
    @BindView(R.id.lin_service_3)
    LinearLayout linService3;
    @BindView(R.id.lin_service_4)
    LinearLayout linService4;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_added_service);
        ButterKnife.bind(this);
        showTitleBack();
        setTitleText("增值服务");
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
        // The listeners are set here rather than at binding, so the tiles must already be bound
        // when startFunction runs or these calls fail on null.
        linService1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile starts its screen with a plain intent that carries no extras and does
                // not finish this activity, so it stays on the back stack under the opened screen.
                Intent intent = new Intent(AddedServiceActivity.this,
                        OldCarShopActivity.class);
                startActivity(intent);
            }
        });
        linService2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddedServiceActivity.this,
                        FineCarShopActivity.class);
                startActivity(intent);
            }
        });
        linService3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddedServiceActivity.this,
                        OldCustomerRenewalActivity.class);
                startActivity(intent);
            }
        });
        linService4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddedServiceActivity.this,
                        TheftProtectionActivity.class);
                startActivity(intent);
            }
        });
    }
}
