package com.zalsatro.bangbangche.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of one view a data item. Subclasses build and add each page in instantiateItem and
 * return the page's view, which destroyItem removes again.
 */
public abstract class MyBasePagerAdapter<T> extends PagerAdapter {
    /**
     * Starts empty, so getCount is 0 until initData.
     */
    protected List<T> mDataList = new ArrayList<>();

    /** The context is the subclass's to keep for building its pages. */
    public MyBasePagerAdapter(Context context) {
    }

    public void initData(List<T> dataList) {
        // Replaces the list reference without copying it. It must not be null, since getCount
        // calls size() on it.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object returned by instantiateItem must be the page view, matching isViewFromObject.
        container.removeView((View) object);
    }
}
