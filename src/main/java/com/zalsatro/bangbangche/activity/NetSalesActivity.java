/*
 * Builds the net seller's home screen. A viewpager holds three order fragments, a tablayout titles
 * them, and two header entries open the settings and message screens. The fragment and title
 * arrays are matched by index, so the title at index i names the page at index i. showTabs is
 * static and package-visible, so any BaseActivity in this package can pass its own arrays through
 * the same tab setup.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.netsales.NetSalesMsgActivity;
import com.zalsatro.bangbangche.activity.netsales.NetSalesSettingActivity;
import com.zalsatro.bangbangche.fragment.netsales.AllOrderFragment;
import com.zalsatro.bangbangche.fragment.netsales.NewOrderFragment;
import com.zalsatro.bangbangche.fragment.netsales.TodayOrderFragment;

/**
 * The home of the role app_sales: the seller's orders in three tabs, and the entries.
 */
public class NetSalesActivity extends BaseActivity {
    /**
     * Created once with the activity, and getItem returns these same instances rather than
     * building new ones. Keep it the same length and order as titles.
     */
    private final Fragment[] fragments = {new AllOrderFragment(), new NewOrderFragment(), new TodayOrderFragment()};
    /**
     * Tab labels matched to fragments by index: titles[1] labels the NewOrderFragment page.
     */
    private final String[] titles = {"全部", "新订单", "今日"};

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_net_sales);
        setTitleText("网络销售");
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
        showTabs(this, fragments, titles);
    }

    /** Shows the fragments as the pages of the screen's viewpager, titled in its tablayout. */
    static void showTabs(BaseActivity screen, final Fragment[] fragments, final String[] titles) {
        // The caller's layout must contain both R.id.viewpager and R.id.tablayout, because both
        // are looked up here.
        ViewPager viewPager = screen.getID(R.id.viewpager);
        // The adapter is set before the tablayout is linked, so the tabs can read their labels
        // from getPageTitle.
        viewPager.setAdapter(new FragmentPagerAdapter(screen.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The page count follows fragments only. titles must be at least as long, since
                // getPageTitle indexes it with the same position.
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((XTabLayout) screen.getID(R.id.tablayout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void initEvent() {
        // Both entries use plain startActivity, so nothing comes back from them to this screen.
        getID(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetSalesActivity.this, NetSalesSettingActivity.class));
            }
        });
        getID(R.id.tv_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NetSalesActivity.this, NetSalesMsgActivity.class));
            }
        });
    }

    @Override
    protected void startFunction() {
    }
}
