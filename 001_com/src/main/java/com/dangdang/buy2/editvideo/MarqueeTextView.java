/*
 * TextView that always reports itself as focused. TextView runs its marquee only while the view is
 * focused or selected, so with marquee ellipsizing the text keeps scrolling without real focus.
 * The three constructors forward unchanged, which allows creation in code or from XML.
 */
package com.dangdang.buy2.editvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

//跑马灯TextView
public class MarqueeTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        //强制返回true 获得焦点
        return true;
    }
}
