/*
 * Closes the cart page when triggered. It first removes the application's trigger entry for this
 * activity, then finishes the activity.
 */
package com.dangdang.buy2.cart;

import com.dangdang.buy2.listener.TriggerCallback;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 退出回调，结束购物车页面。
 *
 * @see TriggerCallback
 */
public final class MonkeyCartExitCallback implements TriggerCallback {

    public static ChangeQuickRedirect patchRedirect;

    final MonkeyCartActivity activity;

    MonkeyCartExitCallback(MonkeyCartActivity activity) {
        this.activity = activity;
    }

    @Override // com.dangdang.buy2.listener.TriggerCallback
    public final void onTrigger() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The entry is keyed by the activity's fully qualified class name, so only the entry
        // registered under that name is removed.
        DDApplication.getInstance().removeTrigger(MonkeyCartActivity.class.getName());
        this.activity.finish();
    }
}
