/*
 * Click handler on the address container that branches on login state. A logged-in user is shown
 * the fragment's bookListFragment, and for anyone else the pick is cancelled. The instrumentation
 * enter and exit pair and the Sensors Data tracking wrap both the patched early return and the
 * normal path.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ContainerConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final PickAddressContainerFragment fragment;

    ContainerConfirmClickListener(PickAddressContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 7137, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Login is read through DataHelper with the fragment's mContext on each click, so signing
        // in while the container is open changes what the next click does.
        if (DataHelper.isUserLoggedIn(this.fragment.mContext)) {
            this.fragment.showFragment(this.fragment.bookListFragment);
        } else {
            this.fragment.selectCancel();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
