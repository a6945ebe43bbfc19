/*
 * Builds one page per advert for a ViewPager. Each page inflates item_ad_banner, loads its image
 * through GlideUtils and shows or hides the title according to showTitle. The page view itself
 * serves as the page key: instantiateItem adds it to the container and returns it,
 * isViewFromObject compares by identity, and destroyItem removes that same view. A tap passes the
 * page position to the listener, not the advert.
 */
package com.zalsatro.bangbangche.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsatro.bangbangche.Entity.HomeTopListEntity;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.Utils.GlideUtils;

import java.util.List;

/**
 * The advert pages: each advert's image (with its title under it when showTitle), and a tap
 * reports the advert's position.
 */
public class AdPagerAdapter extends PagerAdapter {
    private final boolean showTitle;
    /**
     * Held by reference, and getCount reads its size on each call. If the list changes,
     * notifyDataSetChanged must be called on this adapter.
     */
    private final List<HomeTopListEntity.DataBean> list;
    /**
     * Called on every page tap without a null check, so a listener must be supplied.
     */
    private final OnHomeBannerClickListener listener;

    public interface OnHomeBannerClickListener {
        void onItemClick(int position);
    }

    public AdPagerAdapter(boolean showTitle, List<HomeTopListEntity.DataBean> list, OnHomeBannerClickListener listener) {
        this.showTitle = showTitle;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false, so the later addView is what puts the page into the
        // container.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_ad_banner, container, false);
        GlideUtils.LoadImg(page.findViewById(R.id.iv_pic), list.get(position).getImg_url());
        TextView title = page.findViewById(R.id.tv_title);
        title.setText(list.get(position).getTitle());
        // The title text is set even when hidden, and GONE also frees its space under the image.
        title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per page, so the listener receives the index into list.
                listener.onItemClick(position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
