/*
 * Click handler that hides the soft keyboard for the adapter's context whenever its view is
 * clicked. Only the adapter reference is kept; the clicked view is used only for the
 * instrumentation and tracking calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopServiceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentShopServiceAdapter adapter;

    ShopServiceClickListener(BookCommentShopServiceAdapter bookCommentShopServiceAdapter) {
        this.adapter = bookCommentShopServiceAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The keyboard stays up when PatchProxy takes over. Instrumentation and tracking still run
        // for every click.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 161, new Class[]{View.class}, Void.TYPE).isSupported) {
            KeyboardUtils.hideSoftInput(this.adapter.getContext());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
