/*
 * Click handler for a DD shop entry. The clicked view's tag must hold a DDShopInfo. Its dd_shop_id
 * is opened through the activity's openShop with isDdShop set, and the click is then logged with
 * the activity's abTestFlag.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.DDShopInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DDShopClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    DDShopClickListener(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void onClick(View view) {
        // The enter and exit instrumentation calls bracket the whole method, so exit is reached
        // even when a patch takes over the body.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4233, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A tag of any other type fails this cast.
            DDShopInfo dDShopInfo = (DDShopInfo) view.getTag();
            // Set before openShop, so the flag already matches dd_shop_id during that call.
            this.activity.isDdShop = true;
            this.activity.openShop(dDShopInfo.dd_shop_id);
            // Logged only after openShop returns, with the fixed codes 1038 and 4809.
            DebugLog.logEventDetailed(this.activity.context, 1038, 4809, "", "", 0, this.activity.abTestFlag);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
