/*
 * Handles the hint on the empty-cart header. It records a tracking event and then routes away
 * through UrlRouter using the holder's context.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class EmptyCartHintClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartEmptyHeaderVH viewHolder;

    EmptyCartHintClickListener(CartEmptyHeaderVH cartEmptyHeaderVH) {
        this.viewHolder = cartEmptyHeaderVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9116, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Event 4407 is sent with an empty extra string before routing. The wishlist button on
            // the same holder sends 4408 instead.
            this.viewHolder.trackEvent(4407, "");
            // Route code 0 is passed on unchanged; UrlRouter decides which screen it reaches.
            UrlRouter.route(this.viewHolder.context, 0);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
