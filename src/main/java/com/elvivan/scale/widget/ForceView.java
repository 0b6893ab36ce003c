/*
 * Shows a number and its unit on one baseline, centred in the view, or the placeholder "---" alone
 * when showDot is set. The number is formatted in English locale from a printf pattern, either
 * mFormat or the pattern of a DataPackage's unit. onMeasure and onDraw compute the same content
 * width (start padding, formatted text, margin and unit), so the measured size and the drawn
 * position agree. Each setter stores its value, updates the matching paint or text, then calls
 * requestLayout and invalidate so the size is measured again.
 */
package com.elvivan.scale.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.elvivan.scale.R;
import com.elvivan.scale.model.DataPackage;

import java.util.Locale;

public class ForceView extends View {

    /**
     * Shown instead of a number, both in showDot mode and for force values outside the ranges the
     * code accepts.
     */
    private static final String DEFAULT_NULL_TEXT = "---";
    private static final String DEFAULT_UNIT = "kN";
    private static final String DEFAULT_FORMAT = "%.2f";

    private float mForce;
    private String mUnit;
    private int mUnitSize;
    private int mForceSize;
    private Paint mPaint;
    private Paint mUnitPaint;
    private int mUnitMargin;
    private int mColor;
    private String mForceText;
    private String mFormat;
    /**
     * When true, only the placeholder is measured and drawn; the number and unit are ignored.
     */
    private boolean mShowDot;

    public ForceView(Context context) {
        this(context, null);
    }

    public ForceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float density = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;

        TypedArray a = context.obtainStyledAttributes(attrs,  R.styleable.ForceView);
        mForce = a.getFloat(R.styleable.ForceView_force, 0);
        mShowDot = a.getBoolean(R.styleable.ForceView_showDot, false);
        mForceSize = a.getDimensionPixelSize(R.styleable.ForceView_forceSize, (int) (14*density +0.5f));
        mUnit = a.getString(R.styleable.ForceView_unit);
        mUnitMargin = a.getDimensionPixelSize(R.styleable.ForceView_unitMargin, (int) (2*density +0.5f));
        mUnitSize = a.getDimensionPixelSize(R.styleable.ForceView_unitSize, (int) (10*density +0.5f));
        mColor = a.getColor(R.styleable.ForceView_forceColor, Color.GRAY);
        if (mUnit == null) {
            mUnit = DEFAULT_UNIT;
        }
        mFormat = a.getString(R.styleable.ForceView_format);
        if (mFormat == null) {
            mFormat = DEFAULT_FORMAT;
        }
        mForceText = String.format(Locale.ENGLISH, mFormat, mForce);
        // In the constructor any negative force attribute shows the placeholder, overriding the
        // text just formatted.
        if (mForce < 0) {
            mForceText = DEFAULT_NULL_TEXT;
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);
        mPaint.setTextSize(mForceSize);

        mUnitPaint = new Paint();
        mUnitPaint.setAntiAlias(true);
        mUnitPaint.setColor(mColor);
        mUnitPaint.setTextSize(mUnitSize);

        a.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        float widthForce;
        float widthUnit;
        if (mShowDot) {
            // In placeholder mode the unit and margin take no width; only the start padding is
            // added.
            widthForce = mPaint.measureText(DEFAULT_NULL_TEXT);
            widthUnit = getPaddingStart();
        } else {
            widthForce = mPaint.measureText(mForceText);
            widthUnit = mUnitPaint.measureText(mUnit) + getPaddingStart() + mUnitMargin;
        }

        // For example, a 120px number, a 30px unit, 10px start padding and a 5px margin give 165px
        // before the right padding is added.
        width = (int) (widthUnit + widthForce);

        int heightForce = (int) (mPaint.descent() - mPaint.ascent());
        int heightUnit = (int) (mUnitPaint.descent() - mUnitPaint.ascent());
        // Both texts share one line, so the taller of the two line boxes sets the height.
        height = getPaddingTop() + Math.max(heightForce, heightUnit);

        // An exact size is used as given; AT_MOST caps the content plus right padding; an
        // unspecified mode takes the content plus padding in full.
        if (modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        } else if (modeWidth == MeasureSpec.AT_MOST) {
            width = Math.min(width + getPaddingRight(), sizeWidth);
        } else {
            width += getPaddingRight();
        }
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        } else if (modeHeight == MeasureSpec.AT_MOST) {
            height = Math.min(height + getPaddingBottom(), sizeHeight);
        } else {
            height += getPaddingBottom();
        }
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowDot) {
            int width = (int) (mPaint.measureText(DEFAULT_NULL_TEXT) + getPaddingStart());
            // Half the free width on each side centres the content horizontally.
            int start = (getMeasuredWidth() - width) / 2;
            // Centres the number's line box vertically: with ascent -30 and descent 8, the
            // baseline sits at height/2 + 19 - 8 = height/2 + 11.
            float baseLine = getMeasuredHeight()/2f + (mPaint.descent() - mPaint.ascent())/2f - mPaint.descent();
            canvas.drawText(DEFAULT_NULL_TEXT, start, baseLine, mPaint);
        } else {
            int width = (int) (mUnitPaint.measureText(mUnit) +
                    getPaddingStart() + mUnitMargin + mPaint.measureText(mForceText));
            int start = (getMeasuredWidth() - width) / 2;
            float baseLine = getMeasuredHeight()/2f + (mPaint.descent() - mPaint.ascent())/2f - mPaint.descent();
            canvas.drawText(mForceText, start, baseLine, mPaint);
            // The unit begins after the number plus the margin and reuses the number's baseline,
            // so text of different sizes lines up along the bottom.
            start = (int) (start + (mUnitMargin + mPaint.measureText(mForceText)));

            canvas.drawText(mUnit, start, baseLine, mUnitPaint);
        }

    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        // A null unit becomes an empty string, so measureText and drawText always get a string.
        this.mUnit = unit == null ? "" : unit;
        requestLayout();
        invalidate();
    }

    public int getUnitSize() {
        return mUnitSize;
    }

    public void setUnitSize(int unitSize) {
        this.mUnitSize = unitSize;
        mUnitPaint.setTextSize(mUnitSize);
        requestLayout();
        invalidate();
    }

    public float getForce() {
        return mForce;
    }

    public void setForce(float force) {
        // Only values below -10000 show the placeholder here, while the constructor uses any
        // negative value.
        if (force < -10000) {
            mForceText = DEFAULT_NULL_TEXT;
        } else {
            // Uses the current mFormat, which setFormat also applies to the value shown.
            mForceText = String.format(Locale.ENGLISH, mFormat, force);
        }
        this.mForce = force;
        requestLayout();
        invalidate();
    }

    /**
     * A null package is ignored. The text uses the unit's own format and name, and mFormat is left
     * unchanged, so a later setFormat reformats mForce with mFormat.
     */
    public void setData(DataPackage dp) {
        if (dp != null) {
            mForce = dp.getValue();
            mForceText = String.format(Locale.ENGLISH, dp.getUnit().getFormat(), dp.getValue());
            mUnit = dp.getUnit().getName();
            requestLayout();
            invalidate();
        }
    }

    public int getForceSize() {
        return mForceSize;
    }

    public void setForceSize(int forceSize) {
        this.mForceSize = forceSize;
        mPaint.setTextSize(mForceSize);
        requestLayout();
        invalidate();
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
        mPaint.setColor(mColor);
        mUnitPaint.setColor(mColor);
        requestLayout();
        invalidate();
    }

    public String getFormat() {
        return mFormat;
    }

    public void setFormat(String format) {
        if (format == null) {
            return;
        }
        this.mFormat = format;
        // The value shown is formatted again; the placeholder stays.
        if (!DEFAULT_NULL_TEXT.equals(mForceText)) {
            mForceText = String.format(Locale.ENGLISH, mFormat, mForce);
        }
        requestLayout();
        invalidate();
    }

    public boolean getShowDot() {
        return mShowDot;
    }

    public void setShowDot(boolean showDot) {
        this.mShowDot = showDot;
        requestLayout();
        invalidate();
    }

}
