/*
 * Task that, while the binder's scroller is still scrolling, sets the search bar's right margin to
 * the distance from the function layout's left edge to the screen's right edge.
 */
package com.dangdang.buy2.home.binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleScrollRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Home21TitleBinder binder;

    TitleScrollRunnable(Home21TitleBinder binder) {

        this.binder = binder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing view or an idle scroller leaves the margin as it is.
        if (binder.searchBar == null || binder.funcLayout == null || binder.scroller == null || !binder.scroller.isScrolling()) {
            return;
        }
        // screenWidth 1080 with funcLayout left at 900 gives a 180 px right margin.
        int targetWidth = binder.screenWidth - binder.funcLayout.getLeft();
        binder.setRightMargin(binder.searchBar, targetWidth);
    }
}
