/*
 * Star rating view drawn on a canvas: the star drawable is painted in every slot, then the filled
 * part is painted with rectangles whose paint carries a BitmapShader of the fill drawable rendered
 * at starSize. The constructor reads style attributes and builds the bitmap and paint. setRating
 * or setScore store the value and invalidate, and onDraw paints from it. Touch maps x to a star
 * index plus a fraction, snaps it by stepMode and sets the rating. When a size is not exact,
 * onMeasure sizes the view to fit the row of stars.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomRatingBar extends View {
    public static ChangeQuickRedirect patchRedirect;
    private int starCount;
    private int starSpacing;
    private int starSize;
    /**
     * Stars to fill, fractions allowed: 2.5 fills two stars and half of the third.
     */
    private float rating;
    private Paint paint;
    private Drawable starDrawable;
    /**
     * Fill drawable rendered at starSize; it is null when no fill drawable is given, and then only
     * the star drawables are drawn.
     */
    private Bitmap starBitmap;
    private boolean touchEnabled;
    /**
     * Touch rounding: 1 gives whole stars, 3 half steps, and any other value (including the
     * default 2) keeps the exact fraction.
     */
    private int stepMode;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the PatchProxy call reports isSupported, the constructor returns before any field
        // is set, leaving starDrawable null so onDraw draws nothing.
        if(PatchProxy.proxy(new Object[]{context,attrs},this, patchRedirect,
                false, 20846,
                new Class[] { Context.class, AttributeSet.class },
                Void.TYPE).isSupported){
            return;
        }
        // 读取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.CustomRatingBar);
        starCount = ta.getInteger(WidgetResources.Styleable.CustomRatingBar_starCount, 5);
        starSpacing = ta.getDimensionPixelSize(WidgetResources.Styleable.CustomRatingBar_starSpacing, DimensionUtil.dipToPx(context, 0.0f));
        starSize = ta.getDimensionPixelSize(WidgetResources.Styleable.CustomRatingBar_starSize, DimensionUtil.dipToPx(context, 20.0f));
        starDrawable = ta.getDrawable(WidgetResources.Styleable.CustomRatingBar_starDrawable);
        Drawable drawable = ta.getDrawable(WidgetResources.Styleable.CustomRatingBar_fillDrawable);
        starBitmap = drawableToBitmap(drawable);
        stepMode = ta.getInt(WidgetResources.Styleable.CustomRatingBar_stepMode, 2);
        touchEnabled = ta.getBoolean(WidgetResources.Styleable.CustomRatingBar_touchEnabled, true);
        // Read as an int, so an XML rating is a whole number.
        rating = ta.getInt(WidgetResources.Styleable.CustomRatingBar_rating, 0);
        ta.recycle();

        // 初始化Paint
        paint = new Paint();
        paint.setAntiAlias(true);
        // The shader is anchored at the canvas origin, which onDraw moves onto each star; CLAMP
        // repeats the bitmap's edge pixels beyond its bounds.
        if (starBitmap != null) {
            paint.setShader(new BitmapShader(starBitmap,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{event},this, patchRedirect,
                false, 20844,
                new Class[] { MotionEvent.class },
                Boolean.TYPE);
        if(result.isSupported){
            return (Boolean) result.result;
        }

        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        // A touch at x 0 or past the last star is consumed without changing the rating. The right
        // bound, starCount stars plus the gaps between them, also caps the computed value at
        // starCount.
        if (x == 0 || x > starCount * (starSize + starSpacing) - starSpacing) {
            return true;
        }
        // Each slot is one star plus the spacing after it. With 40 px stars and spacing 10, x =
        // 120 gives index 2 and value 2 + 20 / 40 = 2.5; a touch in the gap after a star gives a
        // whole star.
        int index = (int) (x / (starSpacing + starSize));
        float value = index + Math.min(1f, (x - index * (starSpacing + starSize)) / starSize);
        // Mode 1 rounds up (2.3 to 3); mode 3 turns a fraction in (0, 0.5] into .5 and a larger
        // one into the next whole star (2.3 to 2.5, 2.7 to 3).
        switch (stepMode) {
            case 1:
                value = (float) Math.ceil(value);
                break;
            case 3:
                value = value > Math.floor(value) && value - Math.floor(value) <= 0.5 ? (float) (Math.floor(value) + 0.5)
                        : (float) Math.ceil(value);
                break;
            default:
                break;
        }
        // Anything up to half a star counts as half a star.
        float tempRating = value <= 0.5f ? 0.5f : value;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setRating(tempRating);
                break;

            case MotionEvent.ACTION_MOVE:
                setRating(tempRating);
                break;

            // Lifting the finger keeps the last value; invalidate below still runs for every
            // action.
            case MotionEvent.ACTION_UP:
                break;
        }
        invalidate();
        return true;
    }

    public final void setRating(float value) {

        if(PatchProxy.proxy(new Object[]{value},this, patchRedirect,
                false, 20845,
                new Class[] { float.class },
                Void.TYPE).isSupported){
            return;
        }
        // No clamping and no listener: the value is drawn as given.
        rating = value;
        invalidate();
    }

    /** Same as setRating: the number of stars to fill. */
    public final void setScore(float value) {
        setRating(value);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(PatchProxy.proxy(new Object[]{widthMeasureSpec,heightMeasureSpec},this, patchRedirect,
                false, 20847,
                new Class[] { int.class, int.class },
                Void.TYPE).isSupported){
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED both get the content width: 5 stars of 40 px with spacing 10
        // need 240 px plus padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = getPaddingLeft() + starCount * starSize + (starCount - 1) * starSpacing + getPaddingRight();
        }
        int finalHeight;
        // Without an exact height, the view is one star tall plus vertical padding.
        if (heightMode != MeasureSpec.EXACTLY) {
            finalHeight = getPaddingTop() + starSize + getPaddingBottom();
        } else {
            finalHeight = heightSize;
        }
        setMeasuredDimension(width, finalHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {

        if(PatchProxy.proxy(new Object[]{canvas},this, patchRedirect,
                false, 20848,
                new Class[] { Canvas.class },
                Void.TYPE).isSupported){
            return;
        }

        super.onDraw(canvas);
        if (starDrawable == null) {
            return;
        }

        // Star drawables go in every slot, starSize + starSpacing apart, starting at x 0.
        for (int i = 0; i < starCount; i++) {
            starDrawable.setBounds(i * (starSize + starSpacing), 0, i * (starSize + starSpacing) + starSize, starSize);
            starDrawable.draw(canvas);
        }

        if (starBitmap == null) {
            return;
        }

        // Below one star, only a partial rectangle on the first star is drawn: rating 0.4 with 40
        // px stars fills 16 px.
        if(rating < 1) {
            canvas.drawRect(0, 0, rating * starSize, starSize, paint);
            return;
        }

        canvas.drawRect(0, 0, starSize, starSize, paint);

        // The canvas shifts one slot per extra whole star so the shader bitmap lines up with each
        // star. For rating 2.5 with 40 px stars and spacing 10, the loop runs once and fills the
        // second star at x 50.
        for(int i = 1; i <= rating - 1; i++) {
            canvas.translate(starSize + starSpacing, 0);
            canvas.drawRect(0, 0, starSize, starSize, paint);
        }

        // The fraction fills the next slot: 0.5 draws 20 px at x 100. For a whole rating the width
        // is zero and nothing shows.
        float f = rating - (int) rating;

        canvas.translate(starSize + starSpacing, 0);
        canvas.drawRect(0, 0, starSize * f, starSize, paint);
    }


    /**
     * 转换Bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // Renders the drawable into a new starSize square ARGB_8888 bitmap; a null drawable gives
        // null, so no shader is set on the paint.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable},this, patchRedirect,
                false, 20849,
                new Class[] { Drawable.class },
                Bitmap.class);
        if(result.isSupported){
            return (Bitmap) result.result;
        }
        if (drawable == null)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);
        return bitmap;
    }
}
