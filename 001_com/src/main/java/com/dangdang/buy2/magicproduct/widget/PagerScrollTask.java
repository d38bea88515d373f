/*
 * A Runnable that calls finishScroll and then updatePages on the given vertical pager, in that
 * order, whenever it is posted and run.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PagerScrollTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MagicVerticalViewPager pager;


    PagerScrollTask(MagicVerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pager.finishScroll();
        pager.updatePages();
    }
}
