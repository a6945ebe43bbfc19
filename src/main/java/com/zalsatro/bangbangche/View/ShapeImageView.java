/*
 * Clips the image to a rounded rectangle the size of the view before the normal drawing. The clip
 * path is rebuilt on each onDraw from the current width and height, so a resize needs no extra
 * call.
 */
package com.zalsatro.bangbangche.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture with rounded corners (the fine-car shop's articles).
 */
public class ShapeImageView extends ImageView {
    private final Path shape = new Path();

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 6 density-independent pixels: on a density of 2.0 it is 12 pixels.
        float radius = 6 * getResources().getDisplayMetrics().density;
        shape.reset();
        shape.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(shape);
        // The clip is pushed by save() before the image draws and popped by restore() after it, so
        // later drawing on the same canvas is not clipped.
        super.onDraw(canvas);
        canvas.restore();
    }
}
