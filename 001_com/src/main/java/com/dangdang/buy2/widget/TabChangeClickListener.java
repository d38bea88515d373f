/*
 * Click listener for a two-tab switcher in TabChangeView. The self-return view selects tab 0 and
 * the route-check view selects tab 1; each click moves the underline, stores selectedIndex and
 * notifies the view's listener. It writes the view's fields directly, so the two classes share
 * that state.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabChangeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final TabChangeView tabChangeView;

    TabChangeClickListener(TabChangeView tabChangeView) {
        this.tabChangeView = tabChangeView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26109, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicking the tab that is already selected does nothing, so the listener only hears real
        // changes.
        if (v.getId() == R.id.tv_tab_change_self_return) {
            if (this.tabChangeView.selectedIndex != 0) {
                this.tabChangeView.moveUnderline(0);
                // The index is stored before the callback, so onPositionChanged receives the new
                // value, here 0.
                this.tabChangeView.selectedIndex = 0;
                // The listener is optional; with none set, the tab still changes visually.
                if (this.tabChangeView.listener != null) {
                    this.tabChangeView.listener.onPositionChanged(this.tabChangeView.selectedIndex);
                }
            }
        } else if (v.getId() == R.id.tv_tab_change_route_check && this.tabChangeView.selectedIndex != 1) {
            this.tabChangeView.moveUnderline(1);
            this.tabChangeView.selectedIndex = 1;
            if (this.tabChangeView.listener != null) {
                this.tabChangeView.listener.onPositionChanged(this.tabChangeView.selectedIndex);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
