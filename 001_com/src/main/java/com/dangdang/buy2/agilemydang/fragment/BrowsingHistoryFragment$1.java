/*
 * Scroll listener for the browsing-history list that keeps the fragment's headerHeight as a
 * running sum of vertical scroll deltas and shows topView only while that sum is above
 * columnWidth.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BrowsingHistoryFragment$1 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final BrowsingHistoryFragment fragment;

    BrowsingHistoryFragment$1(BrowsingHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 6266, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // dy is negative when scrolling up. With columnWidth 300, deltas of 200 and 150 give 350
        // and show topView; a later -100 gives 250 and hides it.
        this.fragment.headerHeight += dy;
        if (this.fragment.headerHeight > this.fragment.columnWidth) {
            this.fragment.topView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.topView.setVisibility(View.GONE);
        }
    }
}
