/*
 * Closes the tab pop-up on the group-buy home screen. A click dismisses the fragment's
 * indexTabWindow and then calls the fragment's static collapseTabWindow helper, with the same
 * monitoring, tracking and hot-patch handling as the other listeners here.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 拼团首页弹窗关闭按钮点击事件监听器
 *
 */
@NBSInstrumented
public final class PintuanDialogCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PintuanHomeFragment fragment;

    PintuanDialogCloseListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20900, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // indexTabWindow is used without a null check, so this listener relies on the window
        // existing whenever its close button can be clicked.
        fragment.indexTabWindow.dismiss();
        // The window is dismissed first and collapseTabWindow runs after it.
        PintuanHomeFragment.collapseTabWindow(fragment);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
