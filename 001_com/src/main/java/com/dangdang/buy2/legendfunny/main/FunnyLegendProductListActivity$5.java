/*
 * Two-column vertical staggered grid layout manager used when the display mode is not LIST. Like
 * the grid manager, it allows vertical scrolling only while the activity's canScroll flag is true.
 */
package com.dangdang.buy2.legendfunny.main;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FunnyLegendProductListActivity$5 extends StaggeredGridLayoutManager {
    public static ChangeQuickRedirect patchRedirect;
    final /* synthetic */ FunnyLegendProductListActivity activity;

    FunnyLegendProductListActivity$5(FunnyLegendProductListActivity funnyLegendProductListActivity) {
        // Two spans, orientation 1 (vertical).
        super(2, 1);
        this.activity = funnyLegendProductListActivity;
    }

    @Override
    public boolean canScrollVertically() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14563, new Class[0],
                Boolean.TYPE);
        // A patch that handles this call supplies the answer instead of canScroll.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.activity.canScroll;
    }
}
