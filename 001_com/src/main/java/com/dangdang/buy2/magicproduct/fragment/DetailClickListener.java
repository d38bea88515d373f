/*
 * Routes clicks on the detail fragment's bar views by view id. The menu item opens the menu
 * dialog, the talk item opens talk, and the back-to-top item resets the menu unread count. Clicks
 * are ignored while the fragment reports itself inactive, and every path closes the click tracking
 * started at entry.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;

import com.dangdang.business.product.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductDetailFragment fragment;

    DetailClickListener(MagicProductDetailFragment paramMagicProductDetailFragment) {
        fragment = paramMagicProductDetailFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 18541, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // The click on an inactive fragment is swallowed, but it is still tracked before
        // returning.
        if (fragment.isInactive()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Ids other than the three checked below fall through with no action, and the click is
        // still tracked.
        int i = paramView.getId();
        if (i == R.id.ll_menu) {
            fragment.showMenuDialog();
        } else if (i == R.id.ll_talk) {
            fragment.openTalk();
        } else if (i == R.id.ll_back_top) {
            fragment.resetMenuUnreadCount();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
