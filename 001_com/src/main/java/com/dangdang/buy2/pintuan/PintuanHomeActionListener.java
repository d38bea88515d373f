/*
 * Handles the home-screen tab button of the group-buy page by delegating to the fragment's static
 * toggleTabWindow helper, wrapped in the same monitoring, Sensors Data tracking and Robust
 * hot-patch handling as the other listeners in this package. PintuanDialogCloseListener is the
 * counterpart that dismisses the same tab window from inside it.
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
 * 拼团首页按钮点击事件监听器
 *
 */
@NBSInstrumented
public final class PintuanHomeActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment.
     */
    final PintuanHomeFragment fragment;

    /**
     * Instantiates a new Pintuan home action listener.
     *
     * @param fragment the fragment
     */
    PintuanHomeActionListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that supports this click replaces the body; the exit and tracking calls still
        // follow.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20896, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The listener holds no state of its own, so each click calls toggleTabWindow exactly
        // once.
        PintuanHomeFragment.toggleTabWindow(fragment);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
