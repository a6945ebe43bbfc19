/*
 * Shows a dialog with an auto-scrolling, looping banner pager built from a home-list entity. Every
 * constructor calls initView, which inflates the layout, binds the views, styles the window and
 * wires the close image to dismiss. show(entity) runs setData first, which builds a fresh list and
 * adapter and sets up the indicator, and only then displays the dialog. The dialog is the
 * adapter's click listener. A clicked banner opens UrlActivity with that item's title and link.
 */
package com.zalsatro.bangbangche.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsatro.bangbangche.Entity.HomeTopListEntity;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.UrlActivity;
import com.zalsatro.bangbangche.adapter.AdPagerAdapter;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class AdBannerDiaLog extends Dialog implements AdPagerAdapter.OnHomeBannerClickListener {


    private Activity mActivity;

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewPager;
    AdPagerAdapter adapter;
    UltraViewPager.Orientation gravity_indicator;
    List<HomeTopListEntity.DataBean> homeBannerList;

    public AdBannerDiaLog(Activity context) {
        super(context);
        initView(context);
    }

    public AdBannerDiaLog(Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected AdBannerDiaLog(Activity context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * requestWindowFeature must come before setContentView, and ButterKnife.bind must come after
     * it, because binding reads views from the inflated layout.
     */
    private void initView(Activity context) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dia_ad_banner);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.AlertChooserAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window height is taken from the static MyApplication.mHeight minus one pixel, and
        // the window is centred.
        lp.height = MyApplication.mHeight - 1;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // A ColorDrawable with no colour argument is transparent, so the layout's own background
        // shows instead of the default frame.
        window.setBackgroundDrawable(new ColorDrawable());
        setCanceledOnTouchOutside(true);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The pager gets its data before the dialog becomes visible. Calling show again rebuilds the
     * list and adapter from the new entity.
     */
    public void show(HomeTopListEntity entity) {


        setData(entity);
        super.show();
    }

    /**
     * entity.getData() must not be null, because ArrayList.addAll throws NullPointerException on
     * null.
     */
    private void setData(HomeTopListEntity entity) {
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The new list holds the same item references, while the entity's own list object is not
        // shared.
        homeBannerList = new ArrayList<>();
        homeBannerList.addAll(entity.getData());

        adapter = new AdPagerAdapter(true, homeBannerList, this);
        Log.e("Test", "Adapter:" + adapter);
        ultraViewPager.setAdapter(adapter);
        gravity_indicator = UltraViewPager.Orientation.HORIZONTAL;

        ultraViewPager.setPageTransformer(false, new UltraScaleTransformer());
        ultraViewPager.setAutoScroll(3500);
        ultraViewPager.setInfiniteLoop(true); //自动循环


        // initIndicator must run before getIndicator is configured, and build is called last to
        // create the indicator.
        ultraViewPager.initIndicator();
        //内置indicator设置
        ultraViewPager.getIndicator().setOrientation(gravity_indicator)
                .setFocusColor(Color.parseColor("#FFFFFF"))
                .setNormalColor(Color.parseColor("#979797"))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics()));
        ultraViewPager.getIndicator().setGravity(android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.BOTTOM);
        //内置indicator生成
        ultraViewPager.getIndicator().build();
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes homeBannerList and must fall within its size.
        Intent intent = new Intent(getContext(), UrlActivity.class);
        intent.putExtra("title", homeBannerList.get(position).getTitle());
        intent.putExtra("url", homeBannerList.get(position).getLink());
        getContext().startActivity(intent);
    }
}
