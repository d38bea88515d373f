/*
 * Scroll listener for one RecyclerViewExposeHelper: each scroll refreshes the helper's
 * visibleRange for its orientation, and each return to rest asks the helper to dispatch. The
 * helper's orientation and visibleRange fields are the shared state that this listener writes and
 * the helper reads.
 */
package com.dangdang.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecyclerViewExposeUtils$1 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecyclerViewExposeHelper exposeUtils;

    RecyclerViewExposeUtils$1(RecyclerViewExposeHelper recyclerViewExposeHelper) {
        this.exposeUtils = recyclerViewExposeHelper;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 38991, new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Orientation is resolved again before each read, so the check below uses a current value.
        RecyclerViewExposeHelper.resolveOrientationFor(this.exposeUtils);
        // While orientation is -100 no range is computed.
        if (this.exposeUtils.orientation == -100) {
            return;
        }
        // 0 takes the horizontal range; any other value takes the vertical one.
        if (this.exposeUtils.orientation == 0) {
            this.exposeUtils.visibleRange = RecyclerViewExposeHelper.horizontalRangeOf(this.exposeUtils, recyclerView);
        } else {
            this.exposeUtils.visibleRange = RecyclerViewExposeHelper.verticalRangeOf(this.exposeUtils, recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, i}, this, changeQuickRedirect, false, 38992, new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        // Dispatch happens only once scrolling reaches idle, not on every scrolled frame.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerViewExposeHelper.dispatchFor(this.exposeUtils);
        }
    }
}
