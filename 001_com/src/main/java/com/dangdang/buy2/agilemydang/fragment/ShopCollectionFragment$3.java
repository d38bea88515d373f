/*
 * Scroll listener that keeps a running vertical scroll offset in the fragment and shows the top
 * view only while that offset is greater than the fragment's columnWidth.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopCollectionFragment$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopCollectionFragment fragment;

    ShopCollectionFragment$3(ShopCollectionFragment shopCollectionFragment) {
        this.fragment = shopCollectionFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 6297, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Adds every dy, so three downward scrolls of 30 give 90 and upward scrolls subtract; with
        // a columnWidth of 80, that 90 shows the view. The fragment's top-view click resets the
        // offset to zero.
        this.fragment.headerHeight += dy;
        if (this.fragment.headerHeight > this.fragment.columnWidth) {
            this.fragment.topView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.topView.setVisibility(View.GONE);
        }
    }
}
