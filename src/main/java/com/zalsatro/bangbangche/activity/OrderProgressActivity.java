/*
 * Shows a progress query screen with five order tabs by pairing a view pager with a tab layout.
 * initData builds the five fragments in the same order as the titles array. The adapter then
 * serves fragment i from list and title i from titles, so both must keep the same length and
 * order. setupWithViewPager reads those page titles to label the tabs.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.fragment.OrderAllProgressFrg;
import com.zalsatro.bangbangche.fragment.OrderDingProgressFrg;
import com.zalsatro.bangbangche.fragment.OrderDoingProgressFrg;
import com.zalsatro.bangbangche.fragment.OrderFinishProgressFrg;
import com.zalsatro.bangbangche.fragment.OrderServiceProgressFrg;

import java.util.ArrayList;
import java.util.List;

public class OrderProgressActivity extends BaseActivity {

    private ViewPager viewPager;
    private XTabLayout tabLayout;

    /**
     * Stays null until initData fills it. The adapter reads it, so it must be built before
     * setAdapter.
     */
    private List<Fragment> list = null;
    private String[] titles = {"全部", "进行中", "已订车", "已完成", "服务订单"};
    private MyAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_order_progress);
        showTitleBack();
        showShadow();
        setTitleText("进度查询");
    }

    @Override
    protected void initUI() {
        viewPager = getID(R.id.viewpager);
        tabLayout = getID(R.id.tablayout);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        list.add(new OrderAllProgressFrg());
        list.add(new OrderDoingProgressFrg());
        list.add(new OrderDingProgressFrg());
        list.add(new OrderFinishProgressFrg());
        list.add(new OrderServiceProgressFrg());
        // FragmentPagerAdapter calls getItem only for a position it has not yet added, and reuses
        // the added fragment after that.
        adapter = new MyAdapter(getActivity().getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }


    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws if titles has fewer entries than list has fragments.
            return titles[position];
        }
    }
}
