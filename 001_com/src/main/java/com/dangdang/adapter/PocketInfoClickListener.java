/*
 * Click handler for a pocket info entry that opens the entry's link_url through PageNavigator,
 * using the adapter's context.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.PocketInfoList;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PocketInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PocketInfoAdapter adapter;
    final PocketInfoList.PocketInfo info;

    PocketInfoClickListener(PocketInfoAdapter pocketInfoAdapter, PocketInfoList.PocketInfo pocketInfo) {
        this.adapter = pocketInfoAdapter;
        this.info = pocketInfo;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A hot patch that claims the click ends it here, after closing the instrumentation
        // bracket.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 870, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both conditions must hold: the clicked view must carry some tag, whose value is not
        // read, and link_url must be non-empty; otherwise the click only passes through
        // instrumentation.
        if (view.getTag() != null && !TextUtils.isEmpty(this.info.link_url)) {
            PageNavigator.openPage(this.adapter.context, this.info.link_url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
