/*
 * Draws the 26 letters in equal cells down its height and maps a touch's y to a cell. touched
 * keeps the last reported cell, so a slide reports only when it enters a new letter. Up or cancel
 * clears it and calls onActionUp. onTouchEvent always returns true, so move events keep coming
 * after the down.
 */
package com.zalsatro.bangbangche.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letters A to Z down the side of a list. Touching or sliding over a letter reports it;
 * lifting the finger reports the end.
 */
public class QuickIndexBar extends View {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no finger down, so the first down always reports its letter.
     */
    private int touched = -1;
    private OnIndexChangeListener listener;

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // The baseline sits half the text size below the cell's middle, roughly centring each
            // letter. With height 520 and text size 24, cells are 20 high and A's baseline is (20
            // + 24) / 2 = 22.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With height 520, y = 130 gives 130 * 26 / 520 = 6.5, cut to 6, so "G". Math.max
                // keeps a zero height from dividing by zero.
                int index = (int) (event.getY() * LETTERS.length() / Math.max(getHeight(), 1));
                // A finger above the top or below the bottom stays on A or Z.
                index = Math.max(0, Math.min(LETTERS.length() - 1, index));
                if (index != touched && listener != null) {
                    listener.onIndexChange(LETTERS.substring(index, index + 1));
                }
                touched = index;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                if (listener != null) {
                    listener.onActionUp();
                }
                break;
        }
        return true;
    }

    public interface OnIndexChangeListener {
        void onIndexChange(String section);

        void onActionUp();
    }
}
