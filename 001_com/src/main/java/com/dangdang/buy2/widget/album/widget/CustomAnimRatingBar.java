/*
 * Shows a row of star ImageViews inside a horizontal LinearLayout and sets each one to the empty,
 * half or full drawable to display a rating. The rating comes from XML, from setRating, or from a
 * touch. dispatchTouchEvent decides from the direction of the finger's movement whether the parent
 * may take the gesture. onTouchEvent turns the x position into a rating, rounds it by step mode,
 * passes it to setRating, and makes the last filled star bounce. initStars must create the
 * children before setRating runs, because setRating looks them up by index.
 */
package com.dangdang.buy2.widget.album.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.business.BusinessResources;
import com.dangdang.utils.DensityUtils;

/**
 * 星星评分
 */
public class CustomAnimRatingBar extends LinearLayout {

    private int starCount; // 最大星星数量

    private int starSpacing; // 星星间距

    private int starSize; // 星星宽高

    /**
     * In onTouchEvent, 1 rounds up to whole stars, 2 rounds to halves, and any other value keeps
     * the raw fraction.
     */
    private int stepMode; // 评分模式

    private float rating; // 评分

    private boolean touchable; // 是否能滑动



    private Drawable fullDrawable; // 满星样式

    private Drawable halfDrawable; // 半颗星样式

    private Drawable emptyDrawable; // 空星星样式

    private Context context;
    /**
     * Set to ceil(rating) in setRating; the child at filledCount - 1 is the last filled star and
     * the one that is animated.
     */
    private int filledCount; // 星星已填充数量
    /**
     * setRating only ever sets this to true, so onTouchEvent clears it before each call.
     */
    private boolean halfStar; // 是否填充半颗星星

    /**
     * Used in ACTION_MOVE so the bounce plays only when a drag moves the rating to a new value.
     */
    private float previousRating; // 前一次的星星评分
    /**
     * lastX and lastY hold the previous event's coordinates so dispatchTouchEvent can measure
     * movement.
     */
    private int lastX;
    private int lastY;
    private OnRatingChangeListener listener;//监听

    public interface OnRatingChangeListener {
        void onRatingChanged(CustomAnimRatingBar ratingBar, float rating);
    }

    public final void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @param context Context
     */
    public CustomAnimRatingBar(Context context) {
        this(context, null);
    }

    /**
     * @param context Context
     * @param attrs   AttributeSet
     */
    public CustomAnimRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyle Style
     */
    public CustomAnimRatingBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.HORIZONTAL);
        // Defaults when an attribute is absent: 5 stars, 0 spacing, 20dp stars, step mode 2, touch
        // enabled.
        TypedArray ta = context.obtainStyledAttributes(attrs, BusinessResources.styleable.CustomAnimRatingBar);
        this.starCount = ta.getInteger(BusinessResources.styleable.CustomAnimRatingBar_starCount, 5);
        this.starSpacing = ta.getDimensionPixelSize(BusinessResources.styleable.CustomAnimRatingBar_starSpacing, DensityUtils.dpToPx(context, 0.0F));
        this.starSize = ta.getDimensionPixelSize(BusinessResources.styleable.CustomAnimRatingBar_starSize, DensityUtils.dpToPx(context, 20.0F));
        this.emptyDrawable = ta.getDrawable(BusinessResources.styleable.CustomAnimRatingBar_starEmpty);
        this.fullDrawable = ta.getDrawable(BusinessResources.styleable.CustomAnimRatingBar_starFull);
        this.halfDrawable = ta.getDrawable(BusinessResources.styleable.CustomAnimRatingBar_starHalf);
        this.stepMode = ta.getInt(BusinessResources.styleable.CustomAnimRatingBar_stepMode, 2);
        this.touchable = ta.getBoolean(BusinessResources.styleable.CustomAnimRatingBar_touchable, true);
        // Read as an integer, so a rating from XML is always a whole number.
        this.rating = ta.getInt(BusinessResources.styleable.CustomAnimRatingBar_rating, 0);
        ta.recycle();
        this.context = context;
        // In whole-star mode a fractional rating passed to setRating still draws a full star,
        // because the half drawable is the full one.
        if (this.stepMode == 1)
            this.halfDrawable = this.fullDrawable;

        initStars();
        // A rating of 0 skips setRating, so the stars stay empty as initStars left them; no
        // listener can be set yet, so nothing is notified.
        if (this.rating > 0)
            setRating(this.rating);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //处理滑动冲突
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocking interception on DOWN makes sure the first move still reaches this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                // Mostly horizontal movement keeps the drag here, and mostly vertical movement
                // hands it to the parent; for example, deltas (8, 3) keep it and (2, 9) release
                // it.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }

        // Saved after the switch so the next MOVE is measured from this event.
        lastX = x;
        lastY = y;

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!touchable) {
            return super.onTouchEvent(event);
        }

        float x = event.getX();
        float width = getWidth();
        // The x position is spread over the whole view width, gaps included; for example, width
        // 200 with 5 stars and x 70 gives 1.75.
        float touchRating = x / width * starCount;

        // Keeps a touch at or left of the left edge at half a star, so filledCount is at least 1
        // and getChildAt(filledCount - 1) has a star to animate.
        if (touchRating <= 0.5f) {
            touchRating = 0.5f;
        }
        // A drag past the right edge caps at starCount.
        if (touchRating > starCount) {
            touchRating = starCount;
        }

        switch (stepMode) {
            case 1:
                touchRating = (float) Math.ceil(touchRating);
                break;
            case 2:
                // 1.3 becomes 1.5, 1.75 becomes 2, and a whole 2.0 stays 2.0 because its fraction
                // is 0.
                if (touchRating - Math.floor(touchRating) <= 0.5 && touchRating - Math.floor(touchRating) != 0) {
                    touchRating = (float) (Math.floor(touchRating) + 0.5);
                } else {
                    touchRating = (float) Math.ceil(touchRating);
                }
                break;
        }

        halfStar = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setRating(touchRating);

                // Lifts the last filled star 20 px and brings it back over 300 ms.
                ObjectAnimator.ofFloat(getChildAt(filledCount - 1), "translationY", 0, -20, 0)
                        .setDuration(300)
                        .start();
                break;
            case MotionEvent.ACTION_MOVE:
                setRating(touchRating);

                if (rating != previousRating) {
                    ObjectAnimator.ofFloat(getChildAt(filledCount - 1), "translationY", 0, -20, 0)
                            .setDuration(300)
                            .start();
                }
                previousRating = rating;

                break;

        }
        // Consuming every event keeps MOVE events coming; UP and CANCEL only repeat the rounding.
        return true;
    }

    /**
     * 设置分数
     *
     * @param rating float
     */
    public final void setRating(float rating) {
        // Notify rating change
        if (listener != null) {
            // The listener runs before the fields change, so getRating inside the callback still
            // returns the old value.
            listener.onRatingChanged(this, rating);
        }

        this.rating = rating;
        this.filledCount = (int) Math.ceil(this.rating);

        // filledCount is already set, so this branch only marks a half star; for example, 3.5
        // gives 4 stars with the fourth half, and 3.7 gives 4 full stars.
        if (this.rating - Math.floor(this.rating) <= 0.5
                && this.rating - Math.floor(this.rating) != 0) {
            this.filledCount = (int) Math.ceil(this.rating);
            this.halfStar = true;
        }

        // All filled stars except the last are full.
        for (int i = 0; i < filledCount - 1; i++) {
            ImageView star = (ImageView) getChildAt(i);
            star.setImageDrawable(this.fullDrawable);
        }

        // Index filledCount - 1 needs a rating above 0 and no more than starCount for a child to
        // exist there.
        if (halfStar) {
            ImageView star = (ImageView) getChildAt(filledCount - 1);
            star.setImageDrawable(this.halfDrawable);
        } else {
            ImageView star = (ImageView) getChildAt(filledCount - 1);
            star.setImageDrawable(this.fullDrawable);
        }


        // Walks back from the last star and empties every star after the filled ones.
        for (int i = starCount - 1; i > filledCount - 1; i--) {
            ImageView star = (ImageView) getChildAt(i);
            star.setImageDrawable(this.emptyDrawable);
        }
    }

    /**
     * 获取评分
     *
     * @return float
     */
    public final float getRating() {
        return this.rating;
    }

    /**
     * 禁用手势滑动
     */
    public final void disableTouch() {
        // onTouchEvent then defers to LinearLayout, while dispatchTouchEvent still controls parent
        // interception.
        this.touchable = false;
    }

    /**
     * 初始化星星
     */
    private void initStars() {
        // Each star is starSize square with half the spacing on each side, so neighbours are
        // starSize + starSpacing apart and the row ends get half a gap.
        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(starSize,
                    starSize);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.setMargins(starSpacing / 2, 0, starSpacing / 2, 0);
            star.setLayoutParams(params);

            star.setImageDrawable(this.emptyDrawable);
            addView(star);
        }
    }
}
