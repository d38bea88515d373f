/*
 * A HorizontalScrollView that routes onScrollChanged through the Robust patch proxy so that a
 * patch can replace the scroll callback. Without a patch, it behaves like the base class.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SmartHorizontalScrollView extends HorizontalScrollView {
    public static ChangeQuickRedirect changeRedirect;

    public SmartHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SmartHorizontalScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SmartHorizontalScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        // When a patch handles the call, the base class handling of the scroll change is skipped
        // entirely.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(newX), Integer.valueOf(newY), Integer.valueOf(oldX), Integer.valueOf(oldY)}, this, changeRedirect, false, 25973, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollChanged(newX, newY, oldX, oldY);
        }
    }
}
