/*
 * Shows two transaction histories as swipeable pages with tabs, backed by ReflectFragment and
 * IntegralFragment. setContentView looks up the pager and tab views, and initUI then builds the
 * fragment list, attaches MyAdapter and ties the tabs to the pager, so each tab label comes from
 * getPageTitle.
 */
package com.zalsatro.bangbangche.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.fragment.IntegralFragment;
import com.zalsatro.bangbangche.fragment.ReflectFragment;

import java.util.ArrayList;
import java.util.List;

//交易明细
public class TransactionActivity extends BaseActivity {

    private XTabLayout tabLayout;

    private ViewPager viewPager;

    /**
     * Tab labels matched to list by index; getPageTitle reads this array by position, so any added
     * fragment needs a label here or that lookup throws.
     */
    private String[] titles = {"提现", "积分"};

    private List<Fragment> list;
    private MyAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_transaction);

        showShadow();
        showTitleBack();
        setTitleText("交易明细");

        viewPager = getID(R.id.viewpager);
        tabLayout = getID(R.id.tablayout);

    }

    @Override
    protected void initUI() {

        // The list must be filled before setAdapter, because the adapter reads its size and items
        // from it.
        list = new ArrayList<Fragment>();
        list.add(new ReflectFragment());
        list.add(new IntegralFragment());

        adapter = new MyAdapter(getActivity().getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void startFunction() {

    }

    /**
     * Serves pages straight from list and titles, so the order of the fragments and their labels
     * must line up.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

}
