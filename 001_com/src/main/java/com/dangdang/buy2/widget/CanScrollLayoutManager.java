/*
 * A two-span, horizontally laid-out grid layout manager whose scrolling in each direction is
 * allowed only when a flag is set, on top of what GridLayoutManager itself allows. Both flags
 * start false, so the grid does not scroll until setHorizontalScrollEnabled(true) is called.
 */
package com.dangdang.buy2.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CanScrollLayoutManager extends GridLayoutManager {
    /**
     * No setter is shown for this flag, so it stays false.
     */
    private boolean verticalScrollEnabled;
    private boolean horizontalScrollEnabled;
    public static ChangeQuickRedirect patchRedirect;

    public CanScrollLayoutManager(Context context) {
        super(context, 2, GridLayoutManager.HORIZONTAL, false);
    }

    public final void setHorizontalScrollEnabled(boolean enable) {
        this.horizontalScrollEnabled = enable;
    }

    @Override
    public boolean canScrollVertically() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24558, new Class[0], Boolean.TYPE);
        if (result.isSupported)
            return (boolean) result.result;
        return verticalScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24559, new Class[0], Boolean.TYPE);
        if (result.isSupported)
            return (boolean) result.result;

        // Both conditions must hold: the flag must be on and the base class must report the
        // orientation as scrollable.
        return horizontalScrollEnabled && super.canScrollHorizontally();
    }


}
