/*
 * Draws a row of stars on one View and fills any fraction of the rating. Every slot gets the empty
 * drawable, then rectangles are painted with a shader built from a bitmap of the full drawable. A
 * touch becomes a star slot plus the fraction of that star covered, which is then rounded by step
 * mode, stored, and redrawn. onMeasure wraps to the row's exact size unless it is given exact
 * dimensions.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dangdang.business.BusinessResources;
import com.dangdang.utils.DensityUtils;

/**
 * 星星评分
 */
public class CustomRatingBar extends View {

    private int starCount; // 最大星星数量

    private int starSpacing; // 星星间距

    private int starSize; // 星星宽高

    /**
     * 1 gives whole stars and 3 gives halves; the default 2, like any other value, keeps the
     * continuous value.
     */
    private int stepMode; // 评分模式

    private float rating; // 评分

    private boolean touchable; // 是否能滑动

    private Drawable starDrawable; // 星星样式

    private Paint paint;
    /**
     * The full drawable rendered once at starSize; it stays null when no full drawable is set, and
     * then onDraw draws only the empty stars.
     */
    private Bitmap starBitmap;

    /**
     * @param context Context
     * @param attrs   AttributeSet
     */
    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyle Style
     */
    public CustomRatingBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, BusinessResources.styleable.CustomRatingBar);
        this.starCount = ta.getInteger(BusinessResources.styleable.CustomRatingBar_starCount, 5);
        this.starSpacing = ta.getDimensionPixelSize(BusinessResources.styleable.CustomRatingBar_starSpacing, DensityUtils.dpToPx(context, 0.0F));
        this.starSize = ta.getDimensionPixelSize(BusinessResources.styleable.CustomRatingBar_starSize, DensityUtils.dpToPx(context, 20.0F));
        this.starDrawable = ta.getDrawable(BusinessResources.styleable.CustomRatingBar_starEmpty);
        Drawable drawable = ta.getDrawable(BusinessResources.styleable.CustomRatingBar_starFull);
        if (drawable == null) {
            starBitmap = null;
        } else {
            // The bitmap is exactly one star in size, so a rectangle from 0 to starSize at the
            // canvas origin shows the whole full star.
            starBitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(starBitmap);
            drawable.setBounds(0, 0, starSize, starSize);
            drawable.draw(canvas);
        }
        this.stepMode = ta.getInt(BusinessResources.styleable.CustomRatingBar_stepMode, 2);
        this.touchable = ta.getBoolean(BusinessResources.styleable.CustomRatingBar_touchable, true);
        // Read as an integer, so an XML rating is always whole.
        this.rating = ta.getInt(BusinessResources.styleable.CustomRatingBar_rating, 0);
        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        if (starBitmap != null) {
            // The shader is anchored at the canvas origin; onDraw moves the canvas one slot at a
            // time so each rectangle picks up the bitmap at 0..starSize.
            paint.setShader(new BitmapShader(starBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!touchable) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        // A touch exactly at x 0 is ignored and the previous rating is kept.
        if (x == 0) {
            return true;
        }
        // The row ends at the last star's right edge, for example 20 * 5 + 4 * 5 - 4 = 116 for
        // size 20 and spacing 4; touches beyond it keep the previous rating.
        if (x > (starSize + starSpacing) * starCount - starSpacing) {
            // 如果拖动出了不处理
            return true;
        }
        // pos is the star slot under the finger, and the fraction is measured against starSize
        // alone. For example, x 30 with size 20 and spacing 4 gives 1.3. A touch in the gap after
        // a star is capped at 1: x 22 gives 1.0.
        int pos = (int) (x / (starSpacing + starSize));
        float touchRating = pos + Math.min(1f, (x -
                pos * (starSpacing + starSize)) / starSize);

        // Mode 1 rounds up to whole stars. Mode 3 goes to the next half, and a whole 2.0 stays
        // 2.0. The default mode 2 has no case and keeps the continuous value.
        switch (stepMode) {
            case 1:
                touchRating = (float) Math.ceil(touchRating);
                break;

            case 3:
                if (touchRating > Math.floor(touchRating) && touchRating - Math.floor(touchRating) <= 0.5) {
                    touchRating = (float) (Math.floor(touchRating) + 0.5);
                } else {
                    touchRating = (float) Math.ceil(touchRating);
                }
                break;
        }

        // The 0.5 floor is applied after rounding, so in continuous mode x 4 with size 20 gives
        // 0.2, which is raised to 0.5.
        if (touchRating <= 0.5f) {
            touchRating = 0.5f;
        }

        // Only DOWN and MOVE store the value; other actions just redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setRating(touchRating);
                break;
            case MotionEvent.ACTION_MOVE:
                setRating(touchRating);
                break;
        }
        invalidate();

        return true;
    }

    /**
     * 设置分数
     *
     * @param rating float
     */
    private void setRating(float rating) {
        // Private, with no listener, so the rating changes only through the XML attribute or
        // touch.
        this.rating = rating;

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Without an exact width this is padding plus stars plus gaps; for example, 5 stars of 20
        // with spacing 4 gives 100 + 16 = 116.
        widthSize = widthMode == MeasureSpec.EXACTLY ? widthSize : getPaddingLeft() + this.starCount
                * this.starSize + (this.starCount - 1) * this.starSpacing + getPaddingRight();

        heightSize = heightMode == MeasureSpec.EXACTLY ? heightSize : getPaddingTop() + this.starSize
                + getPaddingBottom();

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no empty drawable nothing is drawn, not even the filled part.
        if (starDrawable != null) {
            for (int i = 0; i < starCount; i++) {
                starDrawable.setBounds((this.starSize + this.starSpacing) * i, 0,
                        this.starSize + (this.starSize + this.starSpacing) * i, this.starSize);
                starDrawable.draw(canvas);
            }
            if (starBitmap == null) {
                return;
            }
            // Below one star only part of the first slot is filled; for example, 0.5 with size 20
            // paints 10 px.
            if (rating < 1) {
                canvas.drawRect(0, 0, this.starSize * rating, this.starSize, paint);
            } else {
                // For 2.3, the first star is full and the loop runs once for index 1 (1 <= 1.3),
                // painting the second star. The final step then fills 0.3 of the third slot, 6 px.
                // For a whole 5.0, the last rectangle has zero width.
                canvas.drawRect(0, 0, this.starSize, this.starSize, paint);
                for (int index = 1; index <= rating - 1; index++) {
                    canvas.translate(this.starSpacing + this.starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, paint);
                }
                float r2 = rating - (int) rating;
                canvas.translate(this.starSpacing + this.starSize, 0);
                canvas.drawRect(0, 0, starSize * r2, starSize, paint);
            }
        }
    }

}
