/*
 * Click handler for a regular shop entry. The view's tag must hold a Shop. Its shop_id is opened
 * through openShop after isDdShop is cleared, and the click is then logged with the activity's
 * abTestFlag.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.Shop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopFilterClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    ShopFilterClickListener(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4232, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tag must be a Shop; any other type fails the cast.
            Shop shop = (Shop) view.getTag();
            // Cleared before openShop so the flag already marks a regular shop during that call.
            // DDShopClickListener sets it for the other kind.
            this.activity.isDdShop = false;
            this.activity.openShop(shop.shop_id);
            // Logs the same event codes, 1038 and 4809, as DDShopClickListener, so both shop kinds
            // report the same event.
            DebugLog.logEventDetailed(this.activity.context, 1038, 4809, "", "", 0, this.activity.abTestFlag);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
