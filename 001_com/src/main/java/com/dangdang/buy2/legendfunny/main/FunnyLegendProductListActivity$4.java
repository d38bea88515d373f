/*
 * Two-column vertical grid layout manager used by the activity in LIST display mode. It lays out
 * one toolbar height of extra content beyond the visible area. Its vertical scrolling follows the
 * activity's canScroll flag.
 */
package com.dangdang.buy2.legendfunny.main;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FunnyLegendProductListActivity$4 extends GridLayoutManager {
    public static ChangeQuickRedirect patchRedirect;
    final /* synthetic */ FunnyLegendProductListActivity activity;

    FunnyLegendProductListActivity$4(FunnyLegendProductListActivity funnyLegendProductListActivity, Context context) {
        // Two spans, orientation 1 (vertical), not reversed.
        super(context, 2, 1, false);
        this.activity = funnyLegendProductListActivity;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 14561,
                new Class[]{RecyclerView.State.class}, Integer.TYPE);
        // When the Robust patch redirect handles the call, its result replaces the value computed
        // below.
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // toolbarHeight is 48 dp in pixels, set in the activity's onCreate before any layout
        // manager is built.
        return this.activity.toolbarHeight;
    }

    @Override
    public boolean canScrollVertically() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14562, new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // canScroll is written by setFilterEnabled. While it is false, the list cannot be scrolled
        // vertically.
        return this.activity.canScroll;
    }
}
