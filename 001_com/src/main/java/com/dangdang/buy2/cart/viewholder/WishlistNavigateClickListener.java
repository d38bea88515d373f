/*
 * Opens the wishlist from the empty-cart header after logging a tracking event. The screen is
 * launched with the context given at construction.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WishlistNavigateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplied separately from the holder and used instead of the clicked view's context.
     */
    final Context context;
    final CartEmptyHeaderVH viewHolder;

    WishlistNavigateClickListener(CartEmptyHeaderVH cartEmptyHeaderVH, Context context) {
        this.viewHolder = cartEmptyHeaderVH;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9115, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Event 4408 is sent with an empty extra string. The empty-cart hint on the same
            // holder sends 4407.
            this.viewHolder.trackEvent(4408, "");
            Bundle bundle = new Bundle();
            // The bundle carries only pageType set to 0 and is attached before start().
            bundle.putInt("pageType", 0);
            UrlDispatcher.getInstance().resolveAction(this.context, "wishlist://").setBundle(bundle).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
