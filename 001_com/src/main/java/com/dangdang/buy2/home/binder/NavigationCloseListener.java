/*
 * Handles the close button on the sticky image. It marks the image as dismissed on the parent
 * HomeNavigationBinder and hides it. When the context is a HomeDataView, it also asks that view to
 * remove a tab of the image's height. The flag stays set for that binder, so onScrolled no longer
 * reveals the image and getOffset stops counting its height.
 */
package com.dangdang.buy2.home.binder;

import android.view.View;

import com.dangdang.buy2.home.main.HomeDataView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 点击x 关闭运营图
 */
@NBSInstrumented
public final class NavigationCloseListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The binder whose shared state this listener reads and changes: stickyShown, stickyView,
     * context and navItemHeight.
     */
    final HomeNavigationBinder parent;

    NavigationCloseListener(HomeNavigationBinder parent) {
        this.parent = parent;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Each exit from onClick closes both instrumentation sessions with onClickEventExit and
        // trackViewOnClick.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13904, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        //不再显示,本次启动
        parent.stickyShown = true;
        ViewUtils.hide(parent.stickyView);
        //反馈顶部及时移除tab
        if (parent.context instanceof HomeDataView) {
            ((HomeDataView) parent.context).removeTab(parent.navItemHeight);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
