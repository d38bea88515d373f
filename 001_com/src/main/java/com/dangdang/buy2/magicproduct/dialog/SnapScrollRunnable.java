/*
 * Scrolls the size and color dialog's product list to a fixed position, preferring a scroller from
 * the fragment's snap helper and falling back to a plain smooth scroll. The position is fixed at
 * construction and used on each run.
 */
package com.dangdang.buy2.magicproduct.dialog;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SnapScrollRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicSizeColorDialogFragment fragment;
    final int position;

    SnapScrollRunnable(MagicSizeColorDialogFragment magicSizeColorDialogFragment, int i) {
        this.fragment = magicSizeColorDialogFragment;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LinearSmoothScroller createSnapScroller;
        if (PatchProxy.proxy(new Object[0], this, this.changeQuickRedirect, false, 18307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any error on this path, such as a missing layout manager or list, is caught and the
        // scroll is skipped without notice.
        try {
            RecyclerView.LayoutManager layoutManager = this.fragment.productList.getLayoutManager();
            // The snap helper can return null here; the plain smooth scroll below covers that
            // case.
            createSnapScroller = this.fragment.snapHelper.createSnapScroller(layoutManager);
            if (createSnapScroller != null) {
                createSnapScroller.setTargetPosition(this.position);
                layoutManager.startSmoothScroll(createSnapScroller);
                // Returning after the snap scroll starts keeps the fallback from also running.
                return;
            }
            this.fragment.productList.smoothScrollToPosition(this.position);
        } catch (Throwable th) {
        }
    }
}
