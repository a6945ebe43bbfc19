/*
 * Builds banner pages for a pager, one image per URL in the base adapter's mDataList, and reports
 * taps through an optional BannerView.OnClickBannerListener. instantiateItem inflates item_banner
 * and loads the URL into its image with Glide. It then attaches the click handler, adds the page
 * to the container and returns it as the page key.
 */
package com.zalsatro.bangbangche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.View.BannerView;

public class HomeViewPagerAdapter extends MyBasePagerAdapter<String> {
    private Context mContext;

    public HomeViewPagerAdapter(Context context) {
        super(context);
        mContext=context;
    }
    private BannerView.OnClickBannerListener onClickBannerListener;

    public void setOnClickBannerListener(BannerView.OnClickBannerListener onClickBannerListener) {
        this.onClickBannerListener = onClickBannerListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
        ImageView iv_pic = itemView.findViewById(R.id.iv_pic);
        String imgUrl = mDataList.get(position);
        // A null URL leaves the image unloaded, but the page is still added and still clickable.
        if (imgUrl!=null) {
            Glide.with(mContext)
                    .load(imgUrl)
                    .into(iv_pic);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, not when the page is built, so a
                // listener set later still applies, and taps before any is set are ignored.
                if (onClickBannerListener != null) {
                    onClickBannerListener.onClick(position);
                }
            }
        });
        container.addView(itemView);

        return itemView;
    }
}
