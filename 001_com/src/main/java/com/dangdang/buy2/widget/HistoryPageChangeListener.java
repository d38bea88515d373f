/*
 * Keeps HistoryDialog's counter text in step with the pager: onPageSelected rewrites it from the
 * 1-based page index and the dialog's current product count, while the other two callbacks do
 * nothing.
 */
package com.dangdang.buy2.widget;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 切换页面时更新足迹计数
 */
@NBSInstrumented
public class HistoryPageChangeListener implements ViewPager.OnPageChangeListener {

    public static ChangeQuickRedirect patchRedirect;
    final HistoryDialog dialog;

    HistoryPageChangeListener(HistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 25109, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Example: selecting position 2 with five products shows 我的足迹(3/5); the count is taken
        // after refreshViews has removed the excluded entry.
        dialog.countText.setText("我的足迹(" + (position + 1) + "/" + dialog.products.size() + ")");
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
