/*
 * Shows the user's team as two tabbed pages, backed by MyTeamOneFragment and MyTeamTwoFragment,
 * with a title button that opens the team explanation page in UrlActivity. initUI builds the
 * fragment list, attaches MyAdapter to the ViewPager, links the tab layout to it, and then
 * requests user/team. When a successful response says the user has neither members nor a leader,
 * the screen opens ApplyTeamActivity and closes. A network error, a non-200 code or a null
 * response also closes the screen after a toast. MyAdapter reads list and titles by the same
 * position, so the two must stay equal in length and order.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.zalsatro.bangbangche.Entity.TeamInfoEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.fragment.MyTeamOneFragment;
import com.zalsatro.bangbangche.fragment.MyTeamTwoFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyTeamDouActivity extends BaseActivity {

    private ViewPager viewPager;
    private XTabLayout tabLayout;
    /**
     * Indexed by position in getPageTitle; entry i labels the fragment at list index i.
     */
    private String[] titles = new String[]{"上级报告", "下级管理"};
    private List<Fragment> list;
    private MyAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_myteam_dou);
        showShadow();
        showTitleBack();
        setTitleText("我的团队");
        setTitleRightText("团队说明", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyTeamDouActivity.this, UrlActivity.class);
                intent.putExtra("title", "团队说明");
                // The page address is the HttpUtils base Url with the team_intro path appended.
                intent.putExtra("url", HttpUtils.getInstance().Url + "/article/team_intro");
                startActivity(intent);
            }
        });
        // getID lookups come after the layout is set above; initUI relies on both fields being
        // non-null.
        viewPager = getID(R.id.viewpager);
        tabLayout = getID(R.id.tablayout);
    }

    @Override
    protected void initUI() {
        list = new ArrayList<>();
        list.add(new MyTeamOneFragment());
        list.add(new MyTeamTwoFragment());
        adapter = new MyAdapter(getActivity().getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, taking their labels from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Requested after the pager is wired, so the tabs are already shown while the team check
        // runs.
        getData();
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
     * 获取团队信息
     */
    private void getData() {
        Map<String, String> m = new HashMap<>();
        // Only the first page is requested; the response is used just for the two team flags.
        m.put("page", String.valueOf(1));
        HttpUtils.getInstance().post(m,
                "user/team", new AllCallback<TeamInfoEntity>(TeamInfoEntity.class) {

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastMessage("网络异常");
                        finish();
                    }

                    @Override
                    public void onResponse(TeamInfoEntity response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                // Redirects only when both flags are false; a user with either
                                // members or a leader stays on the tabs.
                                if (!response.getData().isHas_member() && !response.getData().isHas_leader()) {
                                    Intent intent = new Intent(MyTeamDouActivity.this, ApplyTeamActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                ToastMessage(response.getMsg());
                                finish();
                            }
                        } else {
                            ToastMessage("获取团队信息失败");
                            finish();
                        }
                    }
                });
    }

    /**
     * Non-static inner class, so it reads the activity's list and titles fields directly.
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
