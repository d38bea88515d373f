/*
 * Forwards a tap on the other-address entry of BookListAddressFragment to the fragment's
 * otherAddressListener, passing false.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OtherAddressClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookListAddressFragment fragment;

    OtherAddressClickListener(BookListAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7078, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The false argument separates a user tap from AddressLoadCallback's empty-list case,
        // which passes true. That case uses the separate selectOtherAddressListener field. With no
        // listener set, the tap does nothing, but the exit and tracking calls below still run.
        if (this.fragment.otherAddressListener != null) {
            this.fragment.otherAddressListener.selectOtherAddress(false);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
