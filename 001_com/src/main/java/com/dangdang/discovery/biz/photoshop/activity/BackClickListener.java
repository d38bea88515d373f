/*
 * Handles the back button of the photo screen. While capture is intercepting back presses it stops
 * capture instead of leaving, and otherwise it finishes the activity unless the tab state holds it
 * open.
 */
package com.dangdang.discovery.biz.photoshop.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoShopActivity activity;

    BackClickListener(PhotoShopActivity photoShopActivity) {
        this.activity = photoShopActivity;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit instrumentation calls must pair up, so the early return below also
        // calls the exit hook.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26902, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view.getId() == com.dangdang.discovery.DiscoveryResources.IdRes2.back) {
            if (PhotoShopActivity.interceptBack) {
                this.activity.captureController.stop();
            } else if (PhotoShopActivity.activeTab != 1 || (this.activity.clothesFragment != null && this.activity.clothesFragment.active)) {
                this.activity.finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
