/*
 * Forwards a tap on a checkout card to the clickListener held by its NormalCheckoutCardVH holder.
 * The tap is dropped when that listener is null or the card's content is collapsed away. The body
 * runs between analytics enter and exit calls. It is skipped when the patch proxy reports that it
 * handles the call.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CardDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The holder's contentView and clickListener are read at click time, so later changes to
     * either are picked up without recreating this listener.
     */
    final NormalCheckoutCardVH cardHolder;

    CardDetailClickListener(NormalCheckoutCardVH cardHolder) {
        this.cardHolder = cardHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10008, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Only forward the click while the content view is not GONE
            if (!(cardHolder.contentView.getVisibility() == 8 || cardHolder.clickListener == null)) {
                cardHolder.clickListener.onClick(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
