/*
 * Text view that draws its text underlined or struck through, chosen by one integer attribute read
 * when the view is built.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;

public class StrikeTextView extends TextView {

    /**
     * @param context 上下文
     */
    public StrikeTextView(Context context) {
        this(context, null);
    }

    /**
     * @param context 上下文
     * @param attrs   属性
     */
    public StrikeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrikeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 of the styleable is read with default 0, so a view without the attribute is
        // underlined. Any value other than 0 or 1 leaves the paint flags as the TextView
        // constructor set them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrikeTextView);
        int lineType = a.getInt(0, 0);
        a.recycle();
        switch (lineType) {
            case 1://中划线
                // setFlags replaces every paint flag, which is why anti-aliasing is turned back on
                // right after it.
                getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                getPaint().setAntiAlias(true);
                break;
            case 0://下划线
                getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                getPaint().setAntiAlias(true);
                break;
            default:
                break;
        }
    }
}
