/*
 * Smoothly scrolls the size-color fragment's product list to the position given at construction.
 * It prefers a scroller from the fragment's snap helper and falls back to RecyclerView's own
 * smooth scroll when none is created.
 */
package com.dangdang.buy2.magicproduct.dialog;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SizeColorScrollRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final MagicSizeColorDialogFragment fragment;
    final int position;

    SizeColorScrollRunnable(MagicSizeColorDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // 平滑滚动到目标位置
            LinearSmoothScroller scroller = fragment.snapHelper.createSnapScroller(fragment.productRecycler.getLayoutManager());

            if (scroller != null) {
                // The target must be set before startSmoothScroll, because the scroller reads it
                // when it starts.
                scroller.setTargetPosition(position);
                fragment.productRecycler.getLayoutManager().startSmoothScroll(scroller);
            } else {
                fragment.productRecycler.smoothScrollToPosition(position);
            }

        } catch (Throwable e) {
        }
    }
}
