/*
 * Opens the store business license screen when clicked, handing it the store's list of license
 * strings through an explicit intent.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.model.ModelStoreMain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreBusinessLicenseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityStoreDetail activity;
    final ModelStoreMain storeMain;

    StoreBusinessLicenseClickListener(final ActivityStoreDetail activity, final ModelStoreMain storeMain) {
        this.activity = activity;
        this.storeMain = storeMain;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // A Robust patch can take over the click, and the exit instrumentation still runs before
        // that early return.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2124, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The activity serves both as the Context for the intent and as the one that starts it.
        Intent intent = new Intent(activity, ActivityStoreBusinessLicense.class);
        // The receiving screen must read the list back under this exact key.
        intent.putStringArrayListExtra("business_license_list", storeMain.businessLicenseList);
        activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
