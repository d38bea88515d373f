/*
 * Click handler for the right side of a second-kill entry. It opens the entry's link_url through
 * UrlRouter.openUrlWithLog, passing logger_right. The call is wrapped by the NBS click enter and
 * exit calls and by Sensors Data click tracking.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SecondKillRightClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewMainFivePlus parent;
    final EntryView.SecondKillEntryView secondKillView;

    /**
     * The entry is kept so its link and logger are read at click time.
     */
    SecondKillRightClickListener(IndexViewMainFivePlus parent, EntryView.SecondKillEntryView killView) {
        this.parent = parent;
        this.secondKillView = killView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Navigation runs only when no redirect set in patchRedirect handled the click.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25377, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Uses the same link_url as SecondKillLeftClickListener, and only the logger passed
            // differs.
            UrlRouter.openUrlWithLog(this.parent.context, this.secondKillView.link_url, this.secondKillView.logger_right);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
