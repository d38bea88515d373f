/*
 * A TextView that always claims touch events. onTouchEvent runs the normal TextView handling and
 * then returns true, so the view keeps getting the rest of each gesture even when it is not
 * clickable.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BangTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BangTextView(Context context) {
        super(context);
    }

    public BangTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BangTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 20620, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // The superclass result is dropped; true is returned whatever it was.
        super.onTouchEvent(event);
        return true;
    }
}
