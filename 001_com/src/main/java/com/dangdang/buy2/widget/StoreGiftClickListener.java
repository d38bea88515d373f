/*
 * Click handler for one store gift: it opens CouponProductActivity and hands over the gift's
 * applyId under the APPLY_ID extra.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.CouponProductActivity;
import com.dangdang.buy2.model.ModelStoreMain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreGiftClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final StoreIndexView storeView;
    final ModelStoreMain.ModelStoreGift gift;

    /**
     * The gift is fixed at construction, so each gift view needs its own listener.
     */
    StoreGiftClickListener(StoreIndexView storeView, ModelStoreMain.ModelStoreGift modelStoreGift) {
        this.storeView = storeView;
        this.gift = modelStoreGift;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles the click skips the launch but still closes the instrumentation
        // pair.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22058, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent();
        // The activity is started from the store view's context, so that context must be able to
        // start activities.
        intent.setClass(storeView.context, CouponProductActivity.class);
        intent.putExtra("APPLY_ID", gift.applyId);
        storeView.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
