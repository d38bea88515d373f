/*
 * Toggles the end-side drawer of the main shop screen on each tap, first hiding the soft keyboard
 * when the delegate's context is an Activity.
 */
package com.dangdang.buy2.shop.core.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 
* 抽屉展开事件 
*/
@NBSInstrumented
public final class DrawerToggleClickListener implements View.OnClickListener {
    /**
     * Robust hot-patch hook; a supported redirect replaces onClick's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final ShopMainViewDelegate delegate;

    DrawerToggleClickListener(ShopMainViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each return path calls onClickEventExit, keeping it paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19514, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Unlike the bottom-item listener, this one checks the type before casting, so a
        // non-Activity context just skips hiding the keyboard.
        if (delegate.context instanceof Activity) {
            CommonUtils.hideSoftInput((Activity) delegate.context);
        }
        // Gravity.END opens or closes whichever drawer sits at the end edge; a closed drawer opens
        // and an open one closes.
        if (!delegate.drawerLayout.isDrawerOpen(Gravity.END)) {
            delegate.drawerLayout.openDrawer(Gravity.END);
        } else {
            delegate.drawerLayout.closeDrawer(Gravity.END);
        }
        NBSActionInstrumentation.onClickEventExit();

    }
}
