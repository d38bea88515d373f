/*
 * Runnable that drives one scrolling step of MagicVerticalViewPager by calling stepScroll and then
 * advance on the pager, in that order, each time it runs.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 多页面滚动调度器。
 *
 */
public final class VerticalPagerUpdater implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVerticalViewPager pager;

    /**
     * 构造器。
     *
     * @param pager 所属的多页面控件。
     */
    VerticalPagerUpdater(MagicVerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // When a patch handles the call, both steps are skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pager.stepScroll();
        pager.advance();
    }
}
