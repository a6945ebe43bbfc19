/*
 * Loads two lists from the server when the screen is created and wires the home's entries.
 * index/top_list fills the banner and, if it has any item, opens the advert dialog; event/list
 * rebuilds one row per event. Most entries open their screen directly through entry(). The wallet
 * and team entries first ask user/has_hand_password and then go through LineLockActivity. topList
 * is shared by the banner load and the banner's click listener.
 */
package com.zalsatro.bangbangche.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatro.bangbangche.Entity.ActiveListEntity;
import com.zalsatro.bangbangche.Entity.HomeTopListEntity;
import com.zalsatro.bangbangche.Entity.IsHavHandPwdEntity;
import com.zalsatro.bangbangche.HttpUtils.AllCallback;
import com.zalsatro.bangbangche.HttpUtils.HttpUtils;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.View.BannerView;
import com.zalsatro.bangbangche.dialog.AdBannerDiaLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The app user's home, with the entries to the user's screens.
 */
public class MainActivity extends BaseActivity {
    private BannerView bannerView;
    private LinearLayout linEvents;
    /**
     * Starts empty and is replaced, not appended to, by each successful top_list load. Banner
     * positions index into it.
     */
    private List<HomeTopListEntity.DataBean> topList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.aty_main);
        setTitleText(getString(R.string.app_name));
    }

    @Override
    protected void initUI() {
        bannerView = getID(R.id.banner_view);
        linEvents = getID(R.id.lin_events);
    }

    @Override
    protected void initData() {
        // Both requests start together and may finish in either order; each callback touches only
        // its own view.
        loadTopList();
        loadEvents();
    }

    @Override
    protected void initEvent() {
        entry(R.id.tv_feed_back, FeedBackActivity.class);
        getID(R.id.tv_my_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key goes to LineLockActivity as the "activity" extra; this class does not
                // open that screen itself.
                openLocked("wallet");
            }
        });
        entry(R.id.tv_system_setting, SystemSettingActivity.class);
        entry(R.id.tv_new_car_recommend, NewCarRecommendActivity.class);
        getID(R.id.tv_my_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLocked("team");
            }
        });
        entry(R.id.tv_added_service, AddedServiceActivity.class);
        entry(R.id.tv_my_order, OrderProgressActivity.class);
        entry(R.id.tv_msg_center, MsgCenterActivity.class);
        bannerView.setOnClickBannerListener(new BannerView.OnClickBannerListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(MainActivity.this, UrlActivity.class);
                // The banner was built from topList's images in the same order, so position picks
                // the matching entry.
                intent.putExtra("title", topList.get(position).getTitle());
                intent.putExtra("url", topList.get(position).getLink());
                startActivity(intent);
            }
        });
        entry(R.id.tv_user_info, UserInfoActivity.class);
        entry(R.id.tv_recommend, RecommendActivity.class);
    }

    @Override
    protected void startFunction() {
    }

    /** A tap on the view opens the screen. */
    private void entry(int id, final Class<?> screen) {
        // screen is final so the anonymous listener can capture it; each call gives its view its
        // own listener.
        getID(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /** Opens the screen behind the gesture lock: the pattern is entered, or set first when none is. */
    private void openLocked(final String activity) {
        HttpUtils.getInstance().post(null, "user/has_hand_password", new AllCallback<IsHavHandPwdEntity>(IsHavHandPwdEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(IsHavHandPwdEntity response) {
                // getData() is read only after both checks pass; a null or non-200 reply goes to
                // the toast instead.
                if (response != null && response.getCode() == 200) {
                    Intent intent = new Intent(MainActivity.this, LineLockActivity.class);
                    intent.putExtra("activity", activity);
                    // The server's result picks the mode: true (a pattern exists) gives 2, so the
                    // pattern is entered; false gives 1, so one is set first.
                    intent.putExtra("mode", response.getData().isResult() ? 2 : 1);
                    startActivity(intent);
                } else {
                    // A null reply gets a fixed message because it carries no server message to
                    // show.
                    ToastMessage(response == null ? "数据错误" : response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The banner is shut down before the base class runs its own teardown.
        bannerView.onDestroy();
        super.onDestroy();
    }

    /** The adverts: the banner's images, and once the advert dialog over the home. */
    private void loadTopList() {
        HttpUtils.getInstance().post(null, "index/top_list", new AllCallback<HomeTopListEntity>(HomeTopListEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(HomeTopListEntity response) {
                // A failed load leaves the banner and topList as they were.
                if (response == null || response.getCode() != 200) {
                    ToastMessage(response == null ? "数据错误" : response.getMsg());
                    return;
                }
                // topList is replaced before the images are built, so clicks and images come from
                // the same list.
                topList = response.getData();
                List<String> images = new ArrayList<>();
                for (HomeTopListEntity.DataBean bean : topList) {
                    images.add(bean.getImg_url());
                }
                bannerView.initBanner(images);
                // The dialog gets the whole response, not only the list. With no adverts it is not
                // created at all.
                if (!topList.isEmpty()) {
                    new AdBannerDiaLog(MainActivity.this).show(response);
                }
            }
        });
    }

    /** The events, one row each: the daily sign-in opens SignInActivity, any other BaoMingActivity. */
    private void loadEvents() {
        HttpUtils.getInstance().post(null, "event/list", new AllCallback<ActiveListEntity>(ActiveListEntity.class) {
            @Override
            public void onError(Call call, Exception e) {
                ToastMessage("网络异常");
            }

            @Override
            public void onResponse(ActiveListEntity response) {
                if (response == null || response.getCode() != 200) {
                    ToastMessage(response == null ? "数据错误" : response.getMsg());
                    return;
                }
                // The rows are cleared first, so another load replaces them instead of adding
                // duplicates.
                linEvents.removeAllViews();
                for (final ActiveListEntity.DataBean.ListBean bean : response.getData().getList()) {
                    // The row is inflated with attachToRoot false and added below, so it gets
                    // layout params from linEvents and is added only once.
                    TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_home_event, linEvents, false);
                    row.setText(bean.getTitle());
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this,
                                    "sign_in".equals(bean.getCategory()) ? SignInActivity.class : BaoMingActivity.class);
                            // The whole event bean travels as the "bean" extra, so the opened
                            // screen reads the event from the intent rather than loading it again.
                            intent.putExtra("bean", bean);
                            startActivity(intent);
                        }
                    });
                    linEvents.addView(row);
                }
            }
        });
    }
}
