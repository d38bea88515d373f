/*
 * Retries loading the group-buy home data from the error view. With a network available, it starts
 * loadPintuanData and at once swaps the error view for the content view, before any response
 * arrives. PintuanDataCallback shows the error view again if that request fails. Without a
 * network, it shows a short "network unavailable" toast and leaves the views as they are.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 拼团首页重新刷新按钮监听器
 *
 */
@NBSInstrumented
public final class PintuanNetworkRetryListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment.
     */
    final PintuanHomeFragment fragment;

    /**
     * Instantiates a new Pintuan network retry listener.
     *
     * @param fragment the fragment
     */
    PintuanNetworkRetryListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20897, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The connectivity check uses the fragment's mContext field, while the toast below uses
        // getContext().
        if (NetworkUtils.isNetworkAvailable(fragment.mContext)) {
            // The request is started first and the views are switched right after, so the content
            // area is visible while the callback is still pending.
            fragment.loadPintuanData();
            fragment.boutiqueHolder.setErrorVisible(false);
            fragment.boutiqueHolder.setContentVisible(true);
        } else {
            // No request is made when offline, so the error view stays visible for another retry.
            ToastManager.getInstance(fragment.getContext()).show("网络不可用", 1000, 17);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
