/*
 * Tracks page changes in the pintuan home fragment's ViewPager. On each selection it logs a
 * tab-switch event naming the new and previous tab titles, unless the fragment has set
 * suppressTabEvent. It then stores the new index as currentTabIndex and clears the flag. The flag
 * therefore mutes exactly one selection, and currentTabIndex still holds the old page when the log
 * is built.
 */
package com.dangdang.buy2.pintuan;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PintuanHomeFragment$8 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PintuanHomeFragment fragment;

    PintuanHomeFragment$8(final PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll state and scroll progress are not used; only page selection matters here.
     */
    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17566, new Class[]{int.class}, void.class).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        if (!fragment.suppressTabEvent) {
            // Both lookups index getTabs() directly, so position and currentTabIndex must be valid
            // indexes into the tab list.
            String tab = fragment.pintuanData.getTabs().get(position).getTitle();
            String sourceTab = fragment.pintuanData.getTabs().get(fragment.currentTabIndex).getTitle();
            // For example, moving from a tab titled A to one titled B logs the detail string
            // "tab=B#sourceTab=A".
            DebugLog.logEventDetailed(fragment.getContext(), 1937, 6920, "", "", 0, "tab=" + tab + "#sourceTab=" + sourceTab);
        }
        // This is updated even when logging was suppressed, so the next event reports the correct
        // sourceTab.
        fragment.currentTabIndex = position;
        fragment.suppressTabEvent = false;
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
