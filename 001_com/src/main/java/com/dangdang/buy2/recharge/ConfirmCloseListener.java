/*
 * Trigger callback for the confirmation page. When it fires, it removes that page's trigger from
 * the application and finishes the page.
 */
package com.dangdang.buy2.recharge;

import com.dangdang.buy2.listener.TriggerCallback;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmCloseListener implements TriggerCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityConfirmChargeInfo chargeInfo;

    ConfirmCloseListener(ActivityConfirmChargeInfo activityConfirmChargeInfo) {
        this.chargeInfo = activityConfirmChargeInfo;
    }

    @Override
    public final void onTrigger() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The trigger is looked up by ActivityConfirmChargeInfo's class name. The entry under that
        // key is removed before finish() is called.
        DDApplication.getInstance().removeTrigger(ActivityConfirmChargeInfo.class.getName());
        chargeInfo.finish();
    }
}
