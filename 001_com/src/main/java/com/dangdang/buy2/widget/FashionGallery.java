/*
 * A Gallery whose fling handling can be replaced through PatchProxy and otherwise is Gallery's
 * own.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FashionGallery extends Gallery {
    public static ChangeQuickRedirect quickRedirect;

    public FashionGallery(Context context) {
        super(context);
    }

    public FashionGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FashionGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A supported PatchProxy call supplies the boolean result; otherwise the fling goes to Gallery
     * with the same events and velocities.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, quickRedirect, false, 21059, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
