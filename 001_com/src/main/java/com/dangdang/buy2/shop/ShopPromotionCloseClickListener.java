/*
 * Click handler that finishes its ShopPromotionActivity. Unlike the ShopNew close listener, it
 * does not hide the soft keyboard first.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopPromotionCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopPromotionActivity activity;

    ShopPromotionCloseClickListener(ShopPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports a supported patch, finish is skipped and only the exit event is
        // sent, so every onClickEventEnter stays paired with one onClickEventExit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19293, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
