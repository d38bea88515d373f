/*
 * Runnable bound to one VerticalViewPager. Running it first calls endScroll and then populate on
 * that pager, in that order, so this two-step update can be posted and run later.
 */
package com.dangdang.core.ui.verticalviewpager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PagerUpdateRunnable implements Runnable {

		public static ChangeQuickRedirect patchRedirect;

        final VerticalViewPager pager;

        PagerUpdateRunnable(VerticalViewPager p1) {
            pager = p1;
        }

        @Override
        public final void run() {
            if(PatchProxy.proxy(new Object[0], this, patchRedirect,false, 24935, new Class[0],Void.TYPE).isSupported)
                return;
            pager.endScroll();
            pager.populate();
        }
    }
