/*
 * XRecyclerView subclass whose constructors all lead to the three-argument one, which sets a
 * LinearLayoutManager (vertical by default). Layouts and code can use it without setting a layout
 * manager.
 */
package com.zalsatro.bangbangche.MyRecycleVIew;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The app's list: an XRecyclerView that lays its rows out vertically by itself.
 */
public class MyRecycleView extends XRecyclerView {

    public MyRecycleView(Context context) {
        this(context, null);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
