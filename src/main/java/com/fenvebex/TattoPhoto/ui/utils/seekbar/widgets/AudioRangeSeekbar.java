/*
 * Draws a range seekbar whose two thumbs are thin full-height purple lines, each with a filled dot
 * at its middle, and lays a half-transparent purple band from the left thumb to the right one.
 * onDraw runs the base bar, highlight and thumb steps, then paints the band last so it covers
 * them; the thumb overrides ignore their bitmap.
 */
package com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Range SeekBar Widget with line thumbs and a highlighted selection
 */
public class AudioRangeSeekbar extends CrystalRangeSeekbar {


    /**
     * Reused across draws for the base bar, highlight and thumb steps.
     */
    private Paint _paint;
    private RectF _rect;
    private Paint circlePaint;


    /**
     * Required constructor
     * @param context - current activity context
     */
    public AudioRangeSeekbar(Context context) {
        super(context);
    }
    /**
     * Required constructor
     * @param context - current activity context
     */
    public AudioRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Required constructor
     * @param context - current activity context
     */
    public AudioRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Initialisation
     */
    @Override
    protected void init() {
        super.init();
        _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _rect = new RectF();
        // custom circle thumb
        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#7D6DDE"));
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * On Draw
     * @param canvas - surface
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Nothing is drawn in the layout editor preview.
        if (isInEditMode()) {
            return;
        }
        setupBar(canvas, _paint, _rect);
        setupHighlightBar(canvas, _paint, _rect);
        setupLeftThumb(canvas, _paint, _rect);
        setupRightThumb(canvas, _paint, _rect);
        // drawing colored view in between two thumb
        Paint p = new Paint();
        p.setColor(Color.parseColor("#7D6DDE"));
        // Alpha 128 of 255 leaves the band about half transparent over the bar and thumbs.
        p.setAlpha(128);
        RectF leftThumbRect = getLeftThumbRect();
        RectF rightThumbRect = getRightThumbRect();
        // Spans from the left thumb rect's left edge to the right thumb rect's right edge.
        canvas.drawRect(leftThumbRect.left, leftThumbRect.top, rightThumbRect.right, rightThumbRect.bottom, p);

    }

    @Override
    protected void drawLeftThumbWithImage(Canvas canvas, Paint highlightBarColor, RectF leftThumbRect, Bitmap leftThumbImage) {

        // custom left thumb
        float cBWidth = leftThumbRect.width() * .03f;
        float cBHeight = getHeight();
        float divBy2 = (cBWidth/2);
        leftThumbRect.left = leftThumbRect.centerX() - divBy2;
        leftThumbRect.right = leftThumbRect.centerX() + divBy2;
        leftThumbRect.top = (0f);
        leftThumbRect.bottom = (cBHeight);
        // Recolors the Paint passed in, which stays purple after this call.
        highlightBarColor.setColor(Color.parseColor("#7D6DDE"));
        canvas.drawRect(leftThumbRect, highlightBarColor);
        float cCenterY = leftThumbRect.centerY();
        // Used as the radius: a 140 px tall view gives a 10 px dot.
        float cBiggerDiameter = leftThumbRect.height() / 14;
        canvas.drawCircle(leftThumbRect.centerX(), cCenterY, cBiggerDiameter, circlePaint);

    }

    @Override
    protected void drawRightThumbWithImage(Canvas canvas, Paint highlightBarColor, RectF rightThumbRect, Bitmap rightThumbImage) {

        // custom right thumb
        float cBWidth = rightThumbRect.width() * .10f;
        float cBHeight = getHeight();
        float divBy2 = (cBWidth/2);
        rightThumbRect.left = rightThumbRect.centerX() - divBy2;
        rightThumbRect.right = rightThumbRect.centerX() + divBy2;
        rightThumbRect.top = (0f);
        rightThumbRect.bottom = (cBHeight);
        highlightBarColor.setColor(Color.parseColor("#7D6DDE"));
        canvas.drawRect(rightThumbRect, highlightBarColor);
        float cCenterY = rightThumbRect.centerY();
        float cBiggerDiameter = rightThumbRect.height() / 14;
        canvas.drawCircle(rightThumbRect.centerX(), cCenterY, cBiggerDiameter, circlePaint);
    }




}
