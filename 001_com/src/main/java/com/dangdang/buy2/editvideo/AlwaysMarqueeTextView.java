/*
 * Text view that always reports itself as focused, so a marquee-ellipsized label keeps scrolling
 * even when another view holds focus; the three constructors only pass through to
 * AppCompatTextView.
 */
package com.dangdang.buy2.editvideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 跑马灯
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //一定要有这个getter函数，否则无法实现滚动
    @Override
    public boolean isFocused() {
        return true;
    }
}
