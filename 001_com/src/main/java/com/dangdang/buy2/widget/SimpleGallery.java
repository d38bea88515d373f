/*
 * A Gallery with no gap between items whose fling moves exactly one item, by turning the gesture
 * into a single arrow-key press.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SimpleGallery extends Gallery {
    public static ChangeQuickRedirect patchRedirect;

    public SimpleGallery(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setUnselectedAlpha(255.0f);
        setSpacing(0);
    }

    public SimpleGallery(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchProxyResult redirectResult = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, patchRedirect, false, 21926, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (redirectResult.isSupported) {
            return ((Boolean) redirectResult.result).booleanValue();
        }
        // Velocity is ignored; only direction counts. A finger moving right (end x at or past
        // start x) maps to DPAD_LEFT, the previous item, and moving left maps to DPAD_RIGHT, so
        // one fling never skips several items.
        int keyCode = e2.getX() >= e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
        return onKeyDown(keyCode, new KeyEvent(e2.getAction(), keyCode));
    }
}
