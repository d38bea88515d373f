/*
 * Works the same way as DialogCancelListener: a click on the view it is attached to dismisses the
 * stored dialog. The click is wrapped in NBS enter and exit calls and reported to SensorsData,
 * whether or not a Robust patch handles it.
 */
package com.dangdang.buy2.widget.promotion;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DialogDismissListener implements View.OnClickListener {
    final PromotionCouponView couponView;
    final Dialog dialog;
	
	DialogDismissListener(PromotionCouponView couponView, Dialog dialog) {
        this.couponView = couponView;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch result means the patched code replaced this handler, so the dialog is
        // left to the patch. The tracing is still closed before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26757, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.dialog.dismiss();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static ChangeQuickRedirect patchRedirect;
}
