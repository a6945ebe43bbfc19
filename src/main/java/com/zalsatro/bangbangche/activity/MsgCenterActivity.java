/*
 * Shows a two-tab message centre. A ViewPager holds a notice fragment and an article fragment, and
 * the XTabLayout takes its tab labels from the pager adapter. Both the title-bar back control and
 * the system back key ask AppManager whether MainActivity is still alive. If it is not, they start
 * MainActivity before finishing this screen.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.appmanager.AppManager;
import com.zalsatro.bangbangche.fragment.MsgArticleFrg;
import com.zalsatro.bangbangche.fragment.MsgNoticeFrg;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterActivity extends BaseActivity{

    private XTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Titles are indexed by the same position as list, so their order and count must match the
     * fragments added in initUI.
     */
    private String[] titles=new String[]{"消息通知","文章消息"};
    private  List<Fragment> list;
    private  MyAdapter adapter;


    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_msg_center);

        showShadow();
        showTitleBack();
        setTitleText("消息中心");
        viewPager=getID(R.id.viewpager);
        tabLayout=getID(R.id.tablayout);
    }
    @Override
    protected void showTitleBack() {
        LinearLayout mLinBack = getID(R.id.lin_title_lelft);
        getID(R.id.img_title_left).setVisibility(View.VISIBLE);
        mLinBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppManager.getAppManager().getActivityIsLive(MainActivity.class)) {
                    Intent intent = new Intent(MsgCenterActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }
    @Override
    protected void initUI() {
        list=new ArrayList<Fragment>();
        list.add(new MsgNoticeFrg());
        list.add(new MsgArticleFrg());
        // The fragment instances are created once here, and getItem returns them by position
        // rather than building new ones.
        adapter=new MyAdapter(getActivity().getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager reads getPageTitle, so the two tabs show titles[0] and titles[1].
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
    class MyAdapter extends FragmentPagerAdapter{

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
    @Override
    public void onBackPressed() {

        // MainActivity 已不存在时先打开它
        if(!AppManager.getAppManager().getActivityIsLive(MainActivity.class)){
            Intent intent = new Intent(MsgCenterActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }
}
