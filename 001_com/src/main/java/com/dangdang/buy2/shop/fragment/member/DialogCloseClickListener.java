/*
 * Closes the shop member dialog when its close view is clicked, wrapped in two click-tracking
 * hooks. Every exit, including the early return when a patch takes the call, calls
 * onClickEventExit and trackViewOnClick, so each enter is paired with an exit.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DialogCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ShopMemberDialogFragment dialogFragment;

    DialogCloseClickListener(ShopMemberDialogFragment fragment) {
        dialogFragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy handles the click, the dialog is not dismissed here, but tracking
        // is still closed.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23385, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // dismissAllowingStateLoss does not throw if the host has already saved its state.
        dialogFragment.dismissAllowingStateLoss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
