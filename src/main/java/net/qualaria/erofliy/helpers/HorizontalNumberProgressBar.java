/*
 * Draws a horizontal progress bar as three pieces: a line in the reached color, the progress
 * number plus a suffix from the string table, then a line in the unreached color to the right. The
 * constructor reads XML attributes through readAttributes, falling back to density-scaled
 * defaults, and then sets up the Paint for text. onMeasure takes the width from its spec, builds
 * the height from padding, bar heights and text height, and stores the inner width in mRealWidth,
 * which onDraw uses for every position. One Paint serves all three drawing steps, so each step
 * sets its own color (and stroke width for the bars) before drawing.
 */
package net.qualaria.erofliy.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import app.strings.PackedStringTable;
import net.qualaria.erofliy.R;

public final class HorizontalNumberProgressBar extends ProgressBar
{
    private static final int VISIBLE = View.VISIBLE;
    private static int DEFAULT_TEXT_SIZE = 10;  // sp
    private static int DEFAULT_TEXT_COLOR = -0x3ff2f;
    private static int DEFAULT_COLOR_UNREACHED_COLOR = -0x2c2926;
    private static int DEFAULT_HEIGHT_REACHED_PROGRESS_BAR = 2; // dp
    private static int DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR = 2; // dp
    private static int DEFAULT_SIZE_TEXT_OFFSET = 10; // dp

    public static final Companion Companion = new Companion();

    /**
     * Single Paint shared by text measuring, text drawing and both bar lines; onDraw leaves it
     * with whatever color and stroke width were set last.
     */
    private Paint mPaint = new Paint();
    /**
     * Width between the left and right padding; it is zero until onMeasure has run, and onDraw
     * scales progress against it.
     */
    private int mRealWidth;
    private int mTextColor = DEFAULT_TEXT_COLOR;
    /**
     * These initializers run after the ProgressBar constructor has returned, so getResources() is
     * already usable for the dp/sp conversions.
     */
    private int mTextSize = sp2px(DEFAULT_TEXT_SIZE);
    private int mTextOffset = dp2px(DEFAULT_SIZE_TEXT_OFFSET);
    private int mReachedProgressBarHeight = dp2px(DEFAULT_HEIGHT_REACHED_PROGRESS_BAR);
    private int mReachedBarColor = DEFAULT_TEXT_COLOR;
    private int mUnReachedBarColor = DEFAULT_COLOR_UNREACHED_COLOR;
    private int mUnReachedProgressBarHeight = dp2px(DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR);
    private boolean mIfDrawText = true;

    public HorizontalNumberProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public HorizontalNumberProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Attributes must be read before the Paint is configured so that XML values for text size
        // and color reach it; measureHeight also reads the Paint's font metrics.
        readAttributes(attrs);

        // draw text color
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
    }

    /**
     * Each dimension falls back to the field's current value, which already holds the
     * density-converted default, so leaving out an attribute keeps the default in pixels.
     */
    private void readAttributes(AttributeSet attrs)
    {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalNumberProgressBar);

        mTextColor = ta.getColor(R.styleable.HorizontalNumberProgressBar_progress_text_color, DEFAULT_TEXT_COLOR);
        mTextSize = (int) ta.getDimension(R.styleable.HorizontalNumberProgressBar_progress_text_size, mTextSize);

        // Falls back to the text color just read, so an XML text color also tints the reached bar
        // unless a reached color is given.
        mReachedBarColor = ta.getColor(R.styleable.HorizontalNumberProgressBar_progress_reached_color, mTextColor);
        mUnReachedBarColor = ta.getColor(R.styleable.HorizontalNumberProgressBar_progress_unreached_color, DEFAULT_COLOR_UNREACHED_COLOR);

        mReachedProgressBarHeight = (int) ta.getDimension(R.styleable.HorizontalNumberProgressBar_progress_reached_bar_height, mReachedProgressBarHeight);
        mUnReachedProgressBarHeight = (int) ta.getDimension(R.styleable.HorizontalNumberProgressBar_progress_unreached_bar_height, mUnReachedProgressBarHeight);
        mTextOffset = (int) ta.getDimension(R.styleable.HorizontalNumberProgressBar_progress_text_offset, mTextOffset);

        // Any value other than VISIBLE turns the text off; nothing here turns it back on.
        int textVisible = ta.getInt(R.styleable.HorizontalNumberProgressBar_progress_text_visibility, VISIBLE);
        if (textVisible != VISIBLE)
        {
            mIfDrawText = false;
        }

        // The TypedArray must be recycled after use; no value may be read from it after this.
        ta.recycle();
    }

    /**
     * EXACTLY returns the spec size unchanged. Otherwise the height is the vertical padding plus
     * the largest of the two bar heights and the text height. Example: padding 4+4, bars 6 px,
     * text 30 px gives 38. AT_MOST then limits this to the spec size, and UNSPECIFIED keeps it.
     */
    private int measureHeight(int measureSpec)
    {
        // set the height
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode != View.MeasureSpec.EXACTLY)
        {
            //ascent is negative，descent is positive
            float textHeight = (mPaint.descent() - mPaint.ascent());
            // The sum is built as a float and truncated to int once at the end.
            int result = (int) ((float) getPaddingTop() + getPaddingBottom() + Math.max(Math.max(mReachedProgressBarHeight,
                    mUnReachedProgressBarHeight), Math.abs(textHeight)));

            if (mode == View.MeasureSpec.AT_MOST)
            {
                result = Math.min(result, size);
            }
            size = result; // the final height
        }
        return size;
    }

    protected final int dp2px(int dpVal)
    {
        // applyDimension scales by display density and the result is truncated. Example: 2 dp at
        // density 1.5 gives 3 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                getResources().getDisplayMetrics());
    }

    protected final int sp2px(int spVal)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                        getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas)
    {
        canvas.save();
        // Moves the origin to the left padding and the vertical middle, so y = 0 is the centre
        // line that the bars and text are placed around.
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        // Multiplying by 1.0f forces float division. Example: progress 30 of max 100 gives 0.3,
        // and with mRealWidth 200 progressEndX is 60.
        float currentProgress = getProgress() * 1.0f / getMax();
        float progressEndX = (int) (mRealWidth * currentProgress);
        String text = String.valueOf(getProgress()) + PackedStringTable.decodeString(799);

        // draw progress text
        float textWidth = mPaint.measureText(text);
        // ascent is negative, so this is half the signed span of the glyphs; drawing the baseline
        // at -yOffset centres the text on y = 0.
        float yOffset = (mPaint.descent() + mPaint.ascent()) / 2;
        boolean isUnReachedBarStartXSet = false;
        // Keeps the text inside the bar. Example: width 200, progress 95 gives 190; with text
        // width 30 that would overflow, so the text starts at 170, and the unreached bar is
        // skipped because no space remains after the text.
        if (progressEndX + textWidth > mRealWidth)
        {
            progressEndX = mRealWidth - textWidth;
            isUnReachedBarStartXSet = true;
        }

        // draw reached bar 已经到过了的进度条
        float endX = progressEndX - mTextOffset / 2;
        if (endX > 0)
        {
            mPaint.setColor(mReachedBarColor);
            mPaint.setStrokeWidth(mReachedProgressBarHeight);
            canvas.drawLine(0f, 0f, endX, 0f, mPaint);
        }

        // draw text
        if (mIfDrawText)
        {
            mPaint.setColor(mTextColor);
            canvas.drawText(text, progressEndX, -yOffset, mPaint);
        }

        // draw unreached bar 还没有到达的进度条
        if (!isUnReachedBarStartXSet)
        {
            // Starts half an offset after the end of the text, which mirrors the gap before it.
            float unReachedBarStartX = progressEndX + mTextOffset / 2 + textWidth;
            mPaint.setColor(mUnReachedBarColor);
            mPaint.setStrokeWidth(mUnReachedProgressBarHeight);
            canvas.drawLine(unReachedBarStartX, 0f, mRealWidth, 0f, mPaint);
        }
        // Undoes the translate so later drawing uses the original coordinates.
        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The width is always the spec size, whatever the mode; only the height is computed.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), measureHeight(heightMeasureSpec));
        // onDraw relies on this value, so any change to padding takes effect only after the next
        // measure pass.
        mRealWidth = (getMeasuredWidth() - getPaddingRight() - getPaddingLeft());
    }

    protected final boolean getMIfDrawText()
    {
        return mIfDrawText;
    }

    protected final Paint getMPaint()
    {
        return mPaint;
    }

    protected final int getMReachedBarColor()
    {
        return mReachedBarColor;
    }

    protected final int getMReachedProgressBarHeight()
    {
        return mReachedProgressBarHeight;
    }

    protected final int getMRealWidth()
    {
        return mRealWidth;
    }

    protected final int getMTextColor()
    {
        return mTextColor;
    }

    protected final int getMTextOffset()
    {
        return mTextOffset;
    }

    protected final int getMTextSize()
    {
        return mTextSize;
    }

    protected final int getMUnReachedBarColor()
    {
        return mUnReachedBarColor;
    }

    protected final int getMUnReachedProgressBarHeight()
    {
        return mUnReachedProgressBarHeight;
    }

    /**
     * The setters change only fields; nothing here calls invalidate or requestLayout, so new
     * values appear on a later draw or measure pass.
     */
    protected final void setMIfDrawText(boolean mIfDrawText)
    {
        this.mIfDrawText = mIfDrawText;
    }

    protected final void setMPaint(Paint mPaint)
    {
        this.mPaint = mPaint;
    }

    protected final void setMReachedBarColor(int mReachedBarColor)
    {
        this.mReachedBarColor = mReachedBarColor;
    }

    protected final void setMReachedProgressBarHeight(int mReachedProgressBarHeight)
    {
        this.mReachedProgressBarHeight = mReachedProgressBarHeight;
    }

    protected final void setMRealWidth(int mRealWidth)
    {
        this.mRealWidth = mRealWidth;
    }

    protected final void setMTextColor(int mTextColor)
    {
        this.mTextColor = mTextColor;
    }

    protected final void setMTextOffset(int mTextOffset)
    {
        this.mTextOffset = mTextOffset;
    }

    protected final void setMTextSize(int mTextSize)
    {
        this.mTextSize = mTextSize;
    }

    protected final void setMUnReachedBarColor(int mUnReachedBarColor)
    {
        this.mUnReachedBarColor = mUnReachedBarColor;
    }

    protected final void setMUnReachedProgressBarHeight(int mUnReachedProgressBarHeight)
    {
        this.mUnReachedProgressBarHeight = mUnReachedProgressBarHeight;
    }

    public static final class Companion
    {
        private Companion()
        {
        }
    }
}
