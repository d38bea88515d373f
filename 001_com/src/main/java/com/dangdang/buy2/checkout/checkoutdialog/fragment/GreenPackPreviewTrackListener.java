/*
 * Switches the page names held by the fragment's bindLogic binding on a click. PREVIEW_BAG_IMAGE
 * is removed, then GIFT_PACK is set as the entered page.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GreenPackPreviewTrackListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CheckoutGreenPackPreviewFragment fragment;

    GreenPackPreviewTrackListener(CheckoutGreenPackPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, neither page name changes, but tracking still completes.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9690, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // bind() is called separately for each step, so both calls act on whatever it returns at
        // click time; the removal happens before the new entry page is set.
        fragment.bindLogic.bind().removePageName("PREVIEW_BAG_IMAGE");
        fragment.bindLogic.bind().setEnterPageName("GIFT_PACK");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
