/*
 * Flips the book-code-used flag on the fragment and has the fragment redraw its selected state. No
 * request is sent here; UseBookCodeClickListener later reads this flag to choose between the
 * cancel and use requests.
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
public final class ToggleBookExtractionClickListener implements View.OnClickListener {

    final UseBookCodeFragment fragment;

    ToggleBookExtractionClickListener(UseBookCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9884,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // This toggles rather than sets the flag, so two quick taps return to the original state.
        // The refresh must follow, or the view would keep showing the old state.
        fragment.bookCodeUsed = !fragment.bookCodeUsed;
        fragment.refreshSelectedStatus();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect patchRedirect;
}
