/*
 * Listens for page changes and, when a page is selected, moves the owner's pilotLamp indicator to
 * that page and stores the index in owner.currentPage. The scroll callbacks do nothing, and when
 * PatchProxy reports the selection call as supported it returns before touching the owner.
 */
package com.dangdang.buy2.widget;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class IndexViewMainFivePlus$12 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Must be assigned before the first page selection, because onPageSelected dereferences it
     * without a null check.
     */
    IndexViewMainFivePlus owner;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        NBSActionInstrumentation.onPageSelectedEnter(i, this);
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 25346, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        this.owner.pilotLamp.selectPage(i);
        this.owner.currentPage = i;
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
