/*
 * Click listener for one tab title in the merged brand tab bar. It records the tapped index on the
 * owning fragment, switches the view pager to that page unless it already shows it, and logs a
 * tab-click event carrying the tab title. Each return path closes the click instrumentation with
 * onClickEventExit and trackViewOnClick.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>
 *     Title 的点击 事件
 *
 * </p>
 */
@NBSInstrumented
public final class MergeBrandTabClickListener implements View.OnClickListener {


    public static ChangeQuickRedirect patchRedirect;
    final MergeBrandTitleAdapter adapter;
    /**
     * Position of the tab this listener was made for, fixed at construction and used for both the
     * pager page and pagerItems.
     */
    final int index;

    MergeBrandTabClickListener(MergeBrandTitleAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When an installed patch supports this method, the patch handles the click and only the
        // instrumentation exit runs here.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22498, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        //点击后 更新 Current 指针
        adapter.fragment.currentIndex = index;

        // Tapping the page already showing neither moves the pager nor logs an event.
        if (adapter.fragment.viewPager.getCurrentItem() == index) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The log text is "tab=" followed by the title of the tab at index.
        adapter.fragment.viewPager.setCurrentItem(index);
        //上报 Tab点击 事件
        AppLogger.logEvent(adapter.fragment.mContext, 1407, 5007, "", "", 0, (new StringBuilder("tab=")).append(adapter.fragment.pagerItems.get(index).getTitle().toString()).toString(), "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
