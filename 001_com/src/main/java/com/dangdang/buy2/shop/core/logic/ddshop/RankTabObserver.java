/*
 * Watches the tab flag from the rank view model. A true value adds the rank tab, and every value,
 * true or false, then starts the activities load.
 */
package com.dangdang.buy2.shop.core.logic.ddshop;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankTabObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDShopMainLogic logic;

    RankTabObserver(DDShopMainLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onChanged(Object object) {
        Boolean exists = (Boolean) object;
        if (!PatchProxy.proxy(new Object[]{exists}, this, changeQuickRedirect, false, 23065, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            if (exists) {
                this.logic.addRankTab();
            }
            // Because the activities load starts here, the activities tab, if one is added, is
            // requested only after the rank tab decision.
            this.logic.activitiesViewModel.loadActivities(this.logic.context);
        }
    }
}
