/*
 * Click handler that closes the TopSearchTabPopup it was built with; the popup attaches it to its
 * transparent cover area, so a tap outside the tab grid dismisses the popup.
 */
package com.dangdang.discovery.biz.home.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopSearchTabPopup popup;

    DismissClickListener(TopSearchTabPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v){
        // The enter and exit calls bracket every click, the early return included, so each tracked
        // event is closed.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26863, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
};
