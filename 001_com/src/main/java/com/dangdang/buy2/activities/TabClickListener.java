/*
 * Click listener that TitleAdapter attaches to each tab title, carrying that tab's index. A click
 * moves the navigator's indicator to the index, and switches the page only when the index differs
 * from the activity's currentPosition, which is updated before selectPage runs.
 */
package com.dangdang.buy2.activities;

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
    final TitleAdapter adapter;
    final int position;

    TabClickListener(TitleAdapter adapter2, int i) {
        this.adapter = adapter2;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The NBS enter and exit calls bracket the whole handler, patched or not, and Sensors
        // click tracking runs after them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4462, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The indicator is updated even when the tab is already selected.
            this.adapter.activity.navigator.handlePageSelected(this.position);
            // Clicking the tab already shown skips selectPage, so it is not called twice for the
            // same page.
            if (this.adapter.activity.currentPosition != this.position) {
                this.adapter.activity.currentPosition = this.position;
                this.adapter.activity.selectPage(this.position);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
