/*
 * Listens for page changes and moves a pilot-lamp indicator to the selected page, except while
 * scrollState equals 1; the scroll callbacks are empty.
 */
package com.dangdang.buy2.widget;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class IndexViewMainFivePlus$8 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read only by onPageSelected and not assigned in this class. With scrollState 1 and page 2
     * selected, the lamp keeps its old page; with 0 it moves to page 2.
     */
    int scrollState;
    WidgetPilotLamp pilotLamp;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 25409, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The exit call also runs on this early return, so every onPageSelectedEnter has a
            // matching exit.
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        if (this.scrollState != 1) {
            this.pilotLamp.selectPage(i);
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
