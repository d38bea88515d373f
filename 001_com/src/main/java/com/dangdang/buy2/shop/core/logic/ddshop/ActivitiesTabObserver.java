/*
 * Watches the activities tab flag from the activities view model and asks DDShopMainLogic to add
 * the activities tab when the flag is true. A false value leaves the tabs as they are.
 */
package com.dangdang.buy2.shop.core.logic.ddshop;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivitiesTabObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDShopMainLogic logic;

    ActivitiesTabObserver(DDShopMainLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onChanged(Object object) {
        Boolean exists = (Boolean) object;
        // A true flag is needed here but is not enough, because addActivitiesTab also checks its
        // own stored switch before it adds anything.
        if (!PatchProxy.proxy(new Object[]{exists}, this, changeQuickRedirect, false, 23066, new Class[]{Boolean.class}, Void.TYPE).isSupported && exists) {
            this.logic.addActivitiesTab();
        }
    }
}
