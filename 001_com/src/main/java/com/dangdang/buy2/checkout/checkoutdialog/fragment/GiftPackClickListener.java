/*
 * Opens the gift pack's green-package link when the bound view is clicked. It resolves the URL
 * through UrlDispatcher with the fragment's context and starts the resulting action. The
 * fragment's mContext and giftPackInfo are read at click time, so both must be set before the
 * first click.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftPackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutGiftPackFragment fragment;

    GiftPackClickListener(CheckoutGiftPackFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch reporting isSupported replaces the navigation; the exit and tracking calls still
        // run so the enter call stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9679, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // giftPackInfo must be non-null here, or the click throws NullPointerException before any
        // navigation.
        UrlDispatcher.getInstance().resolveAction(fragment.mContext, fragment.giftPackInfo
                .getGreenPackageUrl()).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
