/*
 * Handles the confirm button on the book-code page. If the page data allows extraction codes, it
 * sends a cancel request when the code is marked used and a use request otherwise, then logs the
 * tap.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class UseBookCodeClickListener implements View.OnClickListener {

    final UseBookCodeFragment fragment;

    UseBookCodeClickListener(UseBookCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9879, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // When codes cannot be used, the tap is ignored entirely, including the log event.
        if(!fragment.subPage.isCanUseBookExtractionCode()){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // bookCodeUsed, which ToggleBookExtractionClickListener flips, decides which request is
        // sent. The static helpers take the fragment explicitly.
        if(fragment.bookCodeUsed){
            UseBookCodeFragment.requestCancelBookCode(fragment);
        }else{
            UseBookCodeFragment.requestUseBookCode(fragment);
        }
        // The event is logged after the request is started, whichever branch ran.
        AppLogger.logEvent(fragment.context, 2208, 7516, "", "", 0, "floor=图书提货码#type=确定");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect patchRedirect;
}
