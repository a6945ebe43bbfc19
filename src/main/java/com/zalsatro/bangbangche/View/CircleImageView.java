/*
 * ImageView that clips its drawing to a circle centred in the view, with a radius of half the
 * shorter side. The path is rebuilt on every draw, so size changes need no extra handling. save
 * and restore keep the clip from affecting later drawing on the same canvas.
 */
package com.zalsatro.bangbangche.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cut to a circle (the avatars).
 */
public class CircleImageView extends ImageView {
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // For a 200 by 100 view: centre (100, 50), radius 50, so the picture shows as a 100-pixel
        // circle in the middle.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
