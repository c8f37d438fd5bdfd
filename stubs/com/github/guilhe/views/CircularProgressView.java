// Stand-in for CircularProgressView (com.github.guilhe.views), which no registry serves: a plain view
// that draws its background as a ring and the progress (0..100) as an arc over it, clockwise or, when
// reverse is on, counter-clockwise.
package com.github.guilhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean reverseEnabled;
    private boolean backgroundAlphaEnabled = true;
    private int backgroundColor = Color.GRAY;
    private float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float stroke = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.BLUE);
    }

    public void setReverseEnabled(boolean reverseEnabled) {
        this.reverseEnabled = reverseEnabled;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /** When on, the background ring is drawn at a quarter of its colour's alpha. */
    public void setBackgroundAlphaEnabled(boolean backgroundAlphaEnabled) {
        this.backgroundAlphaEnabled = backgroundAlphaEnabled;
        invalidate();
    }

    /** The colour of the background ring (the view itself keeps no background). */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float inset = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        backgroundPaint.setColor(backgroundAlphaEnabled
                ? Color.argb(Color.alpha(backgroundColor) / 4, Color.red(backgroundColor),
                Color.green(backgroundColor), Color.blue(backgroundColor))
                : backgroundColor);
        canvas.drawOval(oval, backgroundPaint);
        final float sweep = 360f * progress / 100f;
        canvas.drawArc(oval, -90f, reverseEnabled ? -sweep : sweep, false, progressPaint);
    }
}
