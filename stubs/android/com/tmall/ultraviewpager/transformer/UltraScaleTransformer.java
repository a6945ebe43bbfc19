/*
 * Stand-in for UltraViewPager's scale transformer (com.tmall.ultraviewpager, not served by any
 * registry here): the page in the middle is full size, the pages beside it are drawn smaller.
 */
package com.tmall.ultraviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class UltraScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
