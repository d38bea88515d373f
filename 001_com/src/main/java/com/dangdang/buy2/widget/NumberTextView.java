/*
 * A TextView that animates toward a target number with a ValueAnimator, starting one power of ten
 * below the target so only the last digits appear to roll. The duration and whether the animation
 * runs in whole numbers come from XML, and integer mode can also be changed in code. Each frame is
 * handed to a NumberAnimatorUpdateListener built from this view and the animator.
 */
package com.dangdang.buy2.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public class NumberTextView extends TextView {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * The largest value for each digit count. The index of the first entry at or above a value
     * selects the step size.
     */
    private static final int[] digitThresholds = {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

    private int duration = 1500; /* default duration for number animation */
    private float startValue, targetValue;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    boolean integerMode = false;

    public NumberTextView(Context context) {
        this(context,null);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.NumberTextView);
        duration = typedArray.getInteger(R.styleable.NumberTextView_duration, 1500);
        integerMode = typedArray.getBoolean(R.styleable.NumberTextView_is_integer, false);
        typedArray.recycle();
    }

    public final void setNumberAnimated(float value) {
        if (PatchProxy.proxy(new Object[]{value}, this, redirectPatch, false, 25677, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.targetValue = value;
        // Negative targets are clamped to 0, but the threshold lookup below still uses the raw
        // value.
        if (targetValue < 0) {
            targetValue = 0;
        }
        double d0 = targetValue;
        int index = 0;
        // Example: value 1234 passes 9, 99 and 999 and stops at 9999, index 3. That makes d2 10^3
        // = 1000, so the animation runs from 234 to 1234; value 5 stops at index 0 and runs from 4
        // to 5.
        while(!(value <= digitThresholds[index])) {
            ++index;
        }
        double d2 = Math.pow(10, index + 1 - 1);

        Double.isNaN(d0);
        startValue = (float) (d0 - d2);
        // Keeps the start non-negative: value 0 gives 0 - 1 = -1, which is clamped to 0.
        if (startValue < 0) {
            startValue = 0;
        }

        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 25676, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ValueAnimator animator;

        if (integerMode) {
            // Integer mode truncates both ends, so 234.7 to 1234.7 animates from 234 to 1234.
            animator = ValueAnimator.ofInt((int) startValue, (int) targetValue);
        } else {
            animator = ValueAnimator.ofFloat(startValue, targetValue);
        }
        animator.setDuration(duration);
        animator.addUpdateListener(new NumberAnimatorUpdateListener(this, animator));
        animator.start();
    }

    public final void setIntegerMode(boolean mode) {
        this.integerMode = mode;
    }
}
