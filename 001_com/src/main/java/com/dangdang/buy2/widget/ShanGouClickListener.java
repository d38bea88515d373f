/*
 * Click handler for a new-product ShanGou block. It opens the block's title_link_url through
 * UrlRouter.openUrlWithLog with log_left as the log value. The call sits between the NBS click
 * enter and exit calls and before Sensors Data click tracking.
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
public final class ShanGouClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewMainFivePlus parent;
    final EntryView.NewProductShanGou shanGou;

    /**
     * The block is kept so its title link and log value are read at click time.
     */
    ShanGouClickListener(IndexViewMainFivePlus parent, EntryView.NewProductShanGou shanGouRef) {
        this.parent = parent;
        this.shanGou = shanGouRef;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Navigation runs only when no redirect set in patchRedirect takes the call.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25389, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlRouter.openUrlWithLog(this.parent.context, this.shanGou.title_link_url, this.shanGou.log_left);
        }
        // Exit and tracking run whether or not the guarded body ran.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
