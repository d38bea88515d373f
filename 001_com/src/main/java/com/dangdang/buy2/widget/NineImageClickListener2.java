/*
 * Click handler that opens the nine-image item's linkUrl through UrlRouter with the parent view's
 * context. The navigation is wrapped by the NBS click enter and exit calls and by Sensors Data
 * click tracking.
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
public final class NineImageClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewMainFivePlus parent;
    final EntryView.ElementNineImage.NineImageItem item;

    /**
     * Holds the parent view for its context and the item whose linkUrl is opened.
     */
    NineImageClickListener2(IndexViewMainFivePlus parent, EntryView.ElementNineImage.NineImageItem itemRef) {
        this.parent = parent;
        this.item = itemRef;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Navigation happens only when no redirect set in patchRedirect takes the call.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25387, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlRouter.openUrl(this.parent.context, this.item.linkUrl);
        }
        // Exit and tracking run whether or not a redirect handled the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
