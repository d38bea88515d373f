/*
 * Reads the slider knob's width after layout, stores it in ForkSlideView.slideWidth, and
 * recomputes the left fill bar that depends on it.
 */
package com.dangdang.buy2.verify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取滑块组件的宽度
 */
public final class SlideWidthUpdater implements Runnable {

    public static ChangeQuickRedirect redirect;
    final ForkSlideView slideView;

    SlideWidthUpdater(ForkSlideView forkSlideView) {
        this.slideView = forkSlideView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24217, new Class[0], void.class).isSupported) {
            return;
        }
        // Until this runs, slideWidth is 0, so clamping and fill width treat the knob as zero
        // wide.
        this.slideView.slideWidth = this.slideView.slideView.getWidth();
        this.slideView.updateLeftWidth();
    }

}
