/*
 * Extends GridView so that it expands to show every row when placed inside a scrolling parent,
 * instead of scrolling internally. This happens when hasScrollBar is true; when it is false,
 * normal measuring applies.
 */
package com.zalsatro.bangbangche.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 当前类注释:在ScrollView中的GridView
 */

public class GridViewInScroll extends GridView {
    /**
     * When true, onMeasure asks for full content height; set it to false to use the parent's
     * height limits.
     */
    public boolean hasScrollBar = true;  //是否具有滚动条

    public GridViewInScroll(Context context) {
        this(context, null);
    }

    public GridViewInScroll(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public GridViewInScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(hasScrollBar) {
            // The mode uses the top two bits of a MeasureSpec, so the size is shifted right by 2
            // to fit in the remaining bits. AT_MOST with this large bound lets the grid take the
            // height of all its rows.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
