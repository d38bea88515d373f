/*
 * Click handler for one tab in TopSearchTabPopup. It moves the selected state from the popup's
 * previous selected view to the tapped one, tells the popup's listener the tab id, records the new
 * selection on the popup, and dismisses it. It reads and writes the popup's package-level fields
 * directly, so those fields are state shared between the two classes.
 */
package com.dangdang.discovery.biz.home.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopSearchTabPopup popup;

    /**
     * Set from the tab info's mTabId when addTab creates the tab.
     */
    final String tabId;

    TabClickListener(TopSearchTabPopup popup, String tabId) {
        this.popup = popup;
        this.tabId = tabId;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26864, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Tapping the tab already selected skips the listener. The popup's selectedTabId is
        // updated here too, so selectTab compares against the tapped tab's id.
        if(popup.selectedView == null || popup.selectedView != v){
            // The listener is called before selectedView and selectedTabId are updated, so during
            // onTabSelected the popup still reports the previous selection.
            v.setSelected(true);
            if(popup.selectedView != null)
                popup.selectedView.setSelected(false);
            // With no listener the callback is skipped, but the selection still moves.
            if (popup.listener != null)
                popup.listener.onTabSelected(tabId);
            popup.selectedView = v;
            popup.selectedTabId = tabId;
        }

        // Runs on every tap, a repeat tap on the selected tab included.
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
};
