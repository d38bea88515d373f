/*
 * Page-change listener for the home page's content pager, holding the activity and reading its
 * package-visible fields directly. On each page selection it shows the rich-edit entry for tabs
 * whose category is "comment" or "booklist" and hides it for every other tab. Scroll events are
 * ignored.
 */
package com.dangdang.buy2.homepage;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class HomePageActivity$1 implements ViewPager.OnPageChangeListener {
    /**
     * Consulted by PatchProxy.proxy; while it leaves a call unsupported, the method body runs
     * normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final HomePageActivity activity;

    HomePageActivity$1(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // When the redirect takes the call, the body is skipped, but the exit call still pairs
        // with the enter call above.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14927, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // With no fragments the pager has no pages, so no tab is checked.
        if (activity.fragments == null || activity.fragments.size() == 0) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Uses the pager's current item rather than the position argument. The size check keeps
        // get() in range. A null tabList leaves the edit entry's visibility unchanged.
        if (activity.tabList != null && activity.tabList.size() > activity.contentPager.getCurrentItem()) {
            if (activity.tabList.get(activity.contentPager.getCurrentItem()).getCategory().equals("comment") || activity.tabList.get(activity.contentPager.getCurrentItem()).getCategory().equals("booklist")) {
                ViewUtils.show(activity.richEditView);
            } else {
                ViewUtils.hide(activity.richEditView);
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
