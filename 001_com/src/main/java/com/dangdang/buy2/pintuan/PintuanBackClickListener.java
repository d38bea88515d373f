/*
 * Handles the back button of the group-buy home screen by finishing the activity that hosts
 * PintuanHomeFragment. Like the other listeners in this package, it brackets the click with
 * monitoring enter and exit calls and reports it to Sensors Data on each return path, and a Robust
 * hot patch can take over the click entirely.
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
 * 拼团页面返回按钮点击监听器
 *
 */
@NBSInstrumented
public final class PintuanBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment.
     */
    final PintuanHomeFragment fragment;

    /**
     * Instantiates a new Pintuan back click listener.
     *
     * @param fragment the fragment
     */
    PintuanBackClickListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the click, only the exit and tracking calls run here, keeping the
        // enter and exit pair balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20895, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // getActivity() returns null once the fragment is detached, so a late click skips finish()
        // and does nothing but the tracking calls.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
