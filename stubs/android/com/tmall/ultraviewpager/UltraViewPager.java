/*
 * Stand-in for UltraViewPager (com.tmall.ultraviewpager, not served by any registry here): a
 * horizontal ViewPager that can loop without end and turn its pages by itself, with a row of dots
 * over it that marks the page shown.
 */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UltraViewPager extends FrameLayout {
    /** How many rounds of the pages a looping pager holds; it starts in the middle one. */
    private static final int ROUNDS = 1000;
    private final ViewPager pager;
    private final Handler handler = new Handler();
    private PagerAdapter adapter;
    private boolean infiniteLoop;
    private int autoScroll;
    private Indicator indicator;

    /**
     * Only HORIZONTAL exists here, and setScrollMode ignores the mode. UltraViewPager also offers
     * VERTICAL for its pages.
     */
    public enum ScrollMode {
        HORIZONTAL
    }

    /**
     * Only HORIZONTAL exists here. UltraViewPager can also stand the dots in a column.
     */
    public enum Orientation {
        HORIZONTAL
    }

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
            }
        });
    }

    /** The pages always scroll horizontally. */
    public void setScrollMode(ScrollMode mode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(new LoopAdapter());
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    /** Turns to the next page every so many milliseconds. */
    public void setAutoScroll(int milliseconds) {
        autoScroll = milliseconds;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, autoScroll);
    }

    /** Looping, the page after the last is the first again, either way. */
    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(infiniteLoop ? adapter.getCount() * (ROUNDS / 2) : 0, false);
    }

    public void initIndicator() {
        indicator = new Indicator(getContext());
    }

    public Indicator getIndicator() {
        return indicator;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            pager.setCurrentItem(next < pager.getAdapter().getCount() ? next : 0);
            handler.postDelayed(turn, autoScroll);
        }
    };

    /** The given adapter's pages, repeated when looping. */
    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return infiniteLoop && adapter.getCount() > 1 ? adapter.getCount() * ROUNDS : adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, position % adapter.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position % adapter.getCount(), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }
    }

    /** The dots: one a page, the page shown in the focus colour. */
    public class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int focusColor;
        private int normalColor;
        private int radius;
        private int gravity;

        Indicator(Context context) {
            super(context);
        }

        /** The dots stand in a row. */
        public Indicator setOrientation(Orientation orientation) {
            // The orientation is ignored here, unlike in UltraViewPager.
            return this;
        }

        public Indicator setFocusColor(int color) {
            focusColor = color;
            return this;
        }

        public Indicator setNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Indicator setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Indicator setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Puts the dots over the pager where the gravity says. */
        public void build() {
            removeView(this);
            addView(this, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension((adapter.getCount() * 3 + 1) * radius, radius * 4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int shown = pager.getCurrentItem() % Math.max(adapter.getCount(), 1);
            for (int i = 0; i < adapter.getCount(); i++) {
                paint.setColor(i == shown ? focusColor : normalColor);
                canvas.drawCircle((i * 3 + 2) * radius, radius * 2, radius, paint);
            }
        }
    }
}
