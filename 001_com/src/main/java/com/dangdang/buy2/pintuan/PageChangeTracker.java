/*
 * Logs tab switches on the home fragment's ViewPager and keeps the fragment's currentTabIndex in
 * step with the selected page. Only onPageSelected does any work; the two scroll callbacks are
 * empty.
 */
package com.dangdang.buy2.pintuan;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class PageChangeTracker implements ViewPager.OnPageChangeListener {

    public static ChangeQuickRedirect patchRedirect; final PintuanHomeFragment fragment;

    PageChangeTracker(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        if (PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 20899, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // ignoreTabSwitch lets the fragment suppress one event. It is cleared below after every
        // selection, so only the next page change goes unlogged.
        if (!fragment.ignoreTabSwitch) {
            String tabName = fragment.tabModel.getTabs().get(i).getTitle();
            // The source title must be read before currentTabIndex is overwritten. Moving from tab
            // 0 to tab 2 logs tab=<title of 2>#sourceTab=<title of 0>; both indexes must be valid
            // positions in getTabs().
            String source = fragment.tabModel.getTabs().get(fragment.currentTabIndex).getTitle();
            AppLogger.logEvent(fragment.getContext(), 1937, 6920, "", "", 0, "tab=" + tabName + "#sourceTab=" + source);
        }
        fragment.currentTabIndex = i;
        fragment.ignoreTabSwitch = false;
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
