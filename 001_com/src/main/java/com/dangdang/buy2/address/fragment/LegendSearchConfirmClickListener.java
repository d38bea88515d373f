/*
 * Handles the confirm tap in the legend search address container. A logged-in user, checked
 * against the fragment's context, is shown the fragment's book-list fragment; anyone else has the
 * selection cancelled.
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
public final class LegendSearchConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplies context, bookListFragment, showFragment and selectCancel.
     */
    final LegendSearchAddressContainerFragment fragment;

    LegendSearchConfirmClickListener(LegendSearchAddressContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7096, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Unlike the dialog's confirm listener, this one checks login with isUserLoggedIn on the
        // fragment's context. A logged-out tap ends in the same selectCancel used by the back and
        // cancel buttons.
        if (DataHelper.isUserLoggedIn(fragment.context)) {
            fragment.showFragment(fragment.bookListFragment);
        } else {
            fragment.selectCancel();
        }
        // Runs after either branch and closes the instrumentation opened on entry.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
