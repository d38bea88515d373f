/*
 * Handles a tap on the invalid-items title. Its only effect is asking the cart listener to show
 * its loading state.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InvalidTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * cartListener is read from the holder on each click, so a listener set after this object was
     * made is still used.
     */
    final CartInvalidTitleVH viewHolder;

    InvalidTitleClickListener(CartInvalidTitleVH cartInvalidTitleVH) {
        this.viewHolder = cartInvalidTitleVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // With a null cartListener, the click is only tracked.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9129, new Class[]{View.class}, Void.TYPE).isSupported && this.viewHolder.cartListener != null) {
            this.viewHolder.cartListener.showLoading();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
