/*
 * Shows a self-advancing image banner: a ViewPager filled by HomeViewPagerAdapter, with a row of
 * indicator dots below it. After initBanner loads the URLs, a Handler tick moves to the next page
 * every mJgTime ms. The page change then calls playNext, which schedules the following tick. The
 * owner must call onDestroy to cancel the pending tick.
 */
package com.zalsatro.bangbangche.View;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.adapter.HomeViewPagerAdapter;

import java.util.List;

/**
 * 首页轮播公告栏
 */
public class BannerView extends LinearLayout {

    private ViewPager mBannerPager;
    private HomeViewPagerAdapter mBannerPagerAdapter;
    //pager间隔时间
    private int mJgTime = 3000;

    /**
     * Stays false until initBanner runs, so a tick that fires earlier changes nothing.
     */
    private boolean isGetBannerOver = false;
    private int mViewPageSize;
    private LinearLayout ll_point;
    private Context context;

    /**
     * Index of the page shown, kept in step by onPageSelected so that manual swipes and
     * auto-advance share one counter.
     */
    private int mCurrentViewPager;
    private Handler mHandler = new Handler();
    /**
     * Each run advances only one page and does not re-post itself; the loop continues because
     * setCurrentItem triggers onPageSelected, which calls playNext. With a single image, 0 stays
     * 0, no selection change fires, and auto-scroll stops.
     */
    private Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            if (isGetBannerOver&&mViewPageSize!=0){
                mCurrentViewPager++;
                // Wraps to the first page, for example with 3 images, index 2 becomes 3 % 3 = 0.
                mCurrentViewPager = mCurrentViewPager % mViewPageSize;
                mBannerPager.setCurrentItem(mCurrentViewPager);
            }
        }
    };

    /**
     * Safe at any time after construction, because init always creates the adapter.
     */
    public void setOnClickBannerListener(OnClickBannerListener onClickBannerListener) {
        mBannerPagerAdapter.setOnClickBannerListener(onClickBannerListener);
    }

    public interface OnClickBannerListener{
        void onClick(int position);
    }

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor, so the pager, dot row and adapter exist before any public
     * method is used.
     */
    private void init(Context context) {
        this.context=context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_bannerview, this, true);
        this.mBannerPager = view.findViewById(R.id.vp_pager);
        this.ll_point = view.findViewById(R.id.ll_point);
        this.mBannerPagerAdapter=new HomeViewPagerAdapter(context);
        this.mBannerPager.setAdapter(this.mBannerPagerAdapter);

    }

    /**
     * imgUrlList must not be null. Calling this again rebuilds the dots and replaces the page
     * listener with one holding the new count.
     */
    public void initBanner(List<String> imgUrlList){
        mBannerPagerAdapter.initData(imgUrlList);
        mViewPageSize = imgUrlList.size();
        initPoint(ll_point, imgUrlList.size());
        isGetBannerOver = true;
        mBannerPager.setOnPageChangeListener(new MyPageChangeListener(mViewPageSize, ll_point));
        //设置自动滚动方法
        playNext();
    }

    /**
     * Each dot's view ID is set to its index 0..count-1, which is how showPoint later finds it.
     * The first dot starts highlighted. Dots are 20x20 pixels.
     */
    private void initPoint(LinearLayout pointLayout, int count)
    {
        pointLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(this.context);
            point.setScaleType(ImageView.ScaleType.FIT_XY);
            point.setLayoutParams(new LinearLayout.LayoutParams(20, 20));
            point.setPadding(3, 3, 3, 3);
            point.setId(i);
            if (i == 0) {
                point.setImageResource(R.mipmap.icon_banner_itemed);
            } else {
                point.setImageResource(R.mipmap.icon_banner_item);
            }
            pointLayout.addView(point);
        }
    }

    /**
     * Removing before posting keeps at most one tick pending, so a manual swipe restarts the full
     * delay instead of adding a second timer.
     */
    private void playNext(){
        mHandler.removeCallbacks(myRunnable);
        mHandler.postDelayed(myRunnable,mJgTime);
    }
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        private int mCount;
        private LinearLayout mView;
        public MyPageChangeListener(int count, LinearLayout view) {
            this.mCount = count;
            this.mView = view;
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int selIndex) {
            // Only updates dots for indexes within the count captured when the listener was made.
            if (mCount>selIndex) {
                showPoint(mCount, selIndex);
            }
            mCurrentViewPager=selIndex;
            playNext();
        }
        /**
         * Highlights the dot whose ID equals position and resets all others, looking up each one
         * by the IDs set in initPoint.
         */
        private void showPoint(int total, int position) {
            int i = 0;
            while (i < total) {
                ImageView point = mView.findViewById(i);
                if (i == position) {
                    point.setImageDrawable(context.getResources()
                            .getDrawable(R.mipmap.icon_banner_itemed));
                }else {
                    point.setImageDrawable(context.getResources()
                            .getDrawable(R.mipmap.icon_banner_item));
                }
                i++;
            }
        }
    }

    /**
     * Cancels the pending tick so no page change runs after the host screen has gone.
     */
    public void onDestroy() {
        mHandler.removeCallbacks(myRunnable);
    }
}
