/*
 * Handles a tag selection from GuessAdapter. It first logs an event for the activity's page
 * carrying the selected item id, then adds that product id to the activity's smallCart.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.GuessAdapter;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessItemSearchListener implements GuessAdapter.OnTagSelectListener {
    public static ChangeQuickRedirect quickRedirect;
    final GuessUFindActivity activity;

    GuessItemSearchListener(GuessUFindActivity guessUFindActivity) {
        this.activity = guessUFindActivity;
    }

    @Override // com.dangdang.adapter.GuessAdapter.OnTagSelectListener
    public final void onTagSelected(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 3503, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The log is written before the cart call, so the event is recorded even if adding the
        // product fails.
        DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 4031, "", "", 0, "itemid=" + String.valueOf(str));
        this.activity.smallCart.addProductById(str);
    }
}
