/*
 * Draws a gauge: a fixed arc that opens at the bottom, with a rounded progress stroke over it
 * whose colour comes from a sweep gradient. The constructor reads the XML attributes and builds
 * the paints and a first gradient. onSizeChanged fits the arc rectangle to the view and rebuilds
 * the gradient around its centre. onDraw turns progress/max into a share of the arc angle. The
 * setters change one value and then redraw; those that shape the gradient (angle, warn percent,
 * warn flag) first call calcColor again.
 */
package com.elvivan.scale.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.elvivan.scale.R;

public class ArcProgress extends View {

    /**
     * Stroke for the progress arc; onDraw gives it the sweep gradient as its shader.
     */
    private Paint mPaint;
    /**
     * Holds the bounds of every arc, inset by half the stroke width so the stroke stays inside the
     * view; it stays empty until onSizeChanged runs.
     */
    private RectF mRect = new RectF();

    private float mProgress;
    private float mAngle;

    /**
     * Hold the stops of the last gradient built by calcColor, which replaces both arrays, so after
     * construction they have 2 or 4 entries.
     */
    int[] colors = new int [8];
    float[] positions = new float[8];
    private SweepGradient mSweepGradient;
    private Paint mInnerPaint;
    private Paint mOuterPaint;

    private float mMax;
    /**
     * Fraction of the arc, from 0 to 1, at which the warning colour takes over when mShowWarn is
     * set.
     */
    private float mWarnPercent;
    private boolean mShowWarn;
    private int mStartColor;
    private int mEndColor;
    private int mWarnColor;

    private float mStrokeWidth;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr, 0);
        mMax = ta.getFloat(R.styleable.ArcProgress_max, 100.0f);
        mProgress = ta.getFloat(R.styleable.ArcProgress_progress, 0);
        mAngle = ta.getFloat(R.styleable.ArcProgress_angle, 270);
        // Defaults to 16dp in pixels, for example 48px at 480dpi.
        mStrokeWidth = ta.getDimension(R.styleable.ArcProgress_strokeWidth, dipToPx(16) );
        mWarnPercent = ta.getFloat(R.styleable.ArcProgress_warnPercent, 0.75f);
        mShowWarn = ta.getBoolean(R.styleable.ArcProgress_showWarn, false);
        mStartColor = ta.getColor(R.styleable.ArcProgress_startColor, Color.parseColor("#EFC22B"));
        mEndColor = ta.getColor(R.styleable.ArcProgress_endColor, Color.parseColor("#D57427"));
        mWarnColor = ta.getColor(R.styleable.ArcProgress_warnColor, Color.parseColor("#EFC22B"));
        ta.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mInnerPaint = new Paint();
        mInnerPaint.setColor(Color.parseColor("#333C4B"));
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setStyle(Paint.Style.FILL);
        mOuterPaint = new Paint();
        mOuterPaint.setColor(Color.parseColor("#44888888"));
        mOuterPaint.setAntiAlias(true);
        mOuterPaint.setStrokeWidth(dipToPx(4));
        mOuterPaint.setStyle(Paint.Style.STROKE);
        mOuterPaint.setStrokeCap(Paint.Cap.ROUND);

        // mRect is still empty here, so this gradient is centred on (0,0); onSizeChanged builds it
        // again once the size is known.
        calcColor();
    }

    private int dipToPx(int dip) {
        // Scale factor is densityDpi/160, and adding 0.5 before the cast rounds to the nearest
        // pixel: 16dp at 480dpi gives 3.0 * 16 = 48px.
        float density = getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        return (int) ((dip * density) + 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 400x400 view with a 48px stroke gets the rectangle 24..376 on both axes, so the
        // stroke's outer edge touches the view bounds.
        mRect.set(mStrokeWidth/2, mStrokeWidth/2, getMeasuredWidth()-mStrokeWidth/2, getMeasuredHeight()-mStrokeWidth/2);

        // The gradient's centre comes from mRect, so it has to be rebuilt after every resize.
        calcColor();
    }

    private void calcColor() {
        // Where the arc reaches mWarnPercent, as a fraction of the circle from the bottom.
        float warn = ((360 - mAngle) / 2 + mWarnPercent * mAngle) / 360;
        colors = mShowWarn ? new int[]{mStartColor, mEndColor, mWarnColor, mWarnColor} : new int[]{mStartColor, mEndColor};
        // With angle 270 and warnPercent 0.75 the stop is (45 + 202.5) / 360 = 0.6875. Putting
        // that position in twice gives a hard edge from the end colour to the warning colour, with
        // no blend between them.
        positions = mShowWarn ? new float[]{0, warn, warn, 1.0f} : new float[]{0, 1.0f};
        // The start colour sits at 0 and the end colour at 1.0, so the colours blend across the
        // whole circle; with the warning shown they blend up to mWarnPercent of the arc, and the
        // warning colour fills the rest.
        mSweepGradient = new SweepGradient(mRect.centerX(), mRect.centerY(), colors, positions);

        // Rotate the gradient so it starts at the bottom of the arc
        Matrix matrix = new Matrix();
        matrix.setRotate(90, mRect.centerX(), mRect.centerY());
        mSweepGradient.setLocalMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Android measures angles clockwise from 3 o'clock, so 90 is the bottom; with angle 270
        // the arc starts at 135 and ends at 405 (45), leaving a 90 degree gap centred at the
        // bottom.
        float startAngle = 90 + (360-mAngle)/2;
        // setProgress keeps progress within 0..max, and setMax accepts only positive values, so
        // this fraction normally lies in 0..1.
        float sweep = mProgress / getMax();

        // The background shape and the thin outline are drawn first so that the progress stroke
        // paints over them.
        canvas.drawArc(mRect, startAngle, mAngle, false, mInnerPaint);
        canvas.drawArc(mRect, startAngle, mAngle, false, mOuterPaint);

        {
            mPaint.setShader(mSweepGradient);
            // Progress 50 of max 100 with angle 270 sweeps 135 degrees from startAngle.
            canvas.drawArc(mRect, startAngle, sweep * mAngle, false, mPaint);
        }

    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        mPaint.setStrokeWidth(mStrokeWidth);
        // The rectangle's centre does not depend on the stroke width, so the gradient does not
        // need rebuilding here.
        mRect.set(mStrokeWidth/2, mStrokeWidth/2, getMeasuredWidth()-mStrokeWidth/2, getMeasuredHeight()-mStrokeWidth/2);
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        }
        // Clamps to the range 0..mMax; with max 100, 150 becomes 100 and -5 becomes 0.
        mProgress = (progress > mMax) ? mMax : progress;

        if (mProgress > getMax()) {
            mProgress %= getMax();
        }
        invalidate();
    }

    public float getMax() {
        return mMax;
    }

    public void setMax(float max) {
        // Zero or negative values are ignored, which keeps the division in onDraw away from zero.
        // Progress is held within the new max, as setProgress holds it.
        if (max > 0) {
            mMax = max;
            mProgress = Math.min(mProgress, mMax);
            invalidate();
        }
    }

    public float getAngle() {
        return mAngle;
    }

    public void setAngle(float angle) {
        // The warning stop position depends on the angle, so the gradient is rebuilt before
        // redrawing.
        mAngle = angle;
        calcColor();
        invalidate();
    }

    public float getWarnPercent() {
        return mWarnPercent;
    }

    public void setWarnPercent(float percent) {
        mWarnPercent = percent;
        calcColor();
        invalidate();
    }

    public void setShowWarn(boolean show) {
        mShowWarn = show;
        calcColor();
        invalidate();
    }

    public boolean getShowWarn() {
        return mShowWarn;
    }
}
