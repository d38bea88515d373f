/*
 * Click listener for one tab of TopSearchTabPopupWindow: it moves the selected state to the
 * clicked view, records the tab id in the popup, notifies the popup's listener and then closes the
 * popup. It writes the popup's package-private selectedView, selectedTabId and listener fields
 * directly, the same state that initTabView and setSelectedTab maintain.
 */
package com.dangdang.business.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    TabClickListener(TopSearchTabPopupWindow popup, String tabId) {
        this.popup = popup;
        this.tabId = tabId;
    }

    final TopSearchTabPopupWindow popup;
    /**
     * Id captured when the tab view was built; it becomes the popup's selectedTabId and is the
     * value passed to onTabSelect.
     */
    final String tabId;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2689, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

            return;
        } else {
            // Clicking the view that is already selected skips the state change and the callback,
            // so this listener reports a tab only when the selection really changes; the popup is
            // dismissed either way.
            if (popup.selectedView == null || popup.selectedView != view) {
                view.setSelected(true);
                // The new view is marked first, then the old one cleared; on the first selection
                // selectedView is null and only the new view changes.
                View selectedView = popup.selectedView;
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }

                // The popup's selectedTabId is updated here along with selectedView.
                popup.selectedTabId = tabId;
                if (popup.listener != null) {
                    popup.listener.onTabSelect(tabId);
                }

                popup.selectedView = view;
            }

            popup.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }
}
