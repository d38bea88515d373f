/*
 * Grid layout manager with two rows that scrolls sideways only while a flag allows it. Horizontal
 * scrolling needs setHorizontalScrollEnabled(true) and also the grid's own ability to scroll that
 * way. verticalScrollEnabled is private and never assigned, so vertical scrolling stays off unless
 * patched.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CanScrollLayoutManager extends GridLayoutManager {
    public static ChangeQuickRedirect patchRedirect;
    private boolean verticalScrollEnabled;
    private boolean horizontalScrollEnabled;

    /**
     * Creates a horizontal GridLayoutManager with two spans
     *
     * @param context Current context, will be used to access resources.
     */
    public CanScrollLayoutManager(Context context) {
        // Span count 2 in horizontal orientation, not reversed: items fill two rows and grow left
        // to right.
        super(context, 2, HORIZONTAL, false);
    }

    /**
     * The flag starts false, so the list cannot be scrolled sideways until this is called with
     * true.
     */
    public final void setHorizontalScrollEnabled(boolean horizontalScrollEnabled) {
        this.horizontalScrollEnabled = horizontalScrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14364, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A horizontal grid's base check already returns false here, and the false flag makes that
        // doubly so.
        return verticalScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14365, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Both the flag and the grid's own check must hold, so the flag can block scrolling but
        // never force it.
        return horizontalScrollEnabled && super.canScrollHorizontally();
    }
}
