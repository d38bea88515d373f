/*
 * Click handler that opens GiftsAndExtraBuyActivity for one promotion: it converts the
 * CartPromotion held since construction with CartHelper.toPromotion and starts the activity from
 * the sticky view's Context.
 */
package com.dangdang.buy2.cart.widget;

import android.view.View;

import com.dangdang.buy2.activities.GiftsAndExtraBuyActivity;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The promotion whose gifts are shown; it is converted anew on every click.
     */
    final CartPromotion gift;

    final CartStickyView stickyView;

    GiftsClickListener(CartStickyView view, CartPromotion promotionItem) {
        stickyView = view;
        gift = promotionItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch handling onClick returns early, after closing the click trace and
        // reporting the click like the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9220, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        GiftsAndExtraBuyActivity.start(stickyView.getContext(), CartHelper.toPromotion(gift));
        // On the normal path, the trace exit and click report run after the activity start call
        // returns.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
