/*
 * Scroll view that, after each scroll change, tests whether the bottom of its content view lies
 * within the visible area. The listener interface declares no methods.
 */
package com.dangdang.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BorderScrollView extends ScrollView {

    public static ChangeQuickRedirect patchRedirect;

    public interface ScrollEdgeListener {
    }

    private View contentView;
    private ScrollEdgeListener edgeListener;

    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(oldl), Integer.valueOf(oldt)}, this, patchRedirect, false, 24409, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24411, new Class[0], Void.TYPE).isSupported) {
                // Bottom reached when the content fits within the scrolled viewport
                if (contentView != null && contentView.getMeasuredHeight() <= getScrollY() + getHeight()) {
                    if (edgeListener != null) {
                        return;
                    }
                } else {
                    getScrollY();
                }
            }
        }
    }
}
