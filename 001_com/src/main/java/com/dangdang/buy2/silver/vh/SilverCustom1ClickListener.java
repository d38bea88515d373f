/*
 * Click handler for the first custom activity floor: it routes to the link of the model's first
 * activity, using the holder's context, with the model's bgStyle in the track info.
 */
package com.dangdang.buy2.silver.vh;

import android.view.View;

import com.dangdang.buy2.silver.model.ActivityModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SilverCustom1ClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SilverCustom1VH holder;
    final ActivityModel model;

    SilverCustom1ClickListener(SilverCustom1VH silverCustom1VH, ActivityModel activityModel) {
        this.holder = silverCustom1VH;
        this.model = activityModel;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles the click skips navigation; the instrumentation exit still runs on
        // this path.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20184, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // activities must hold at least one entry, since get(0) throws on an empty list; for
        // bgStyle 5 the track info is floor=5#position=content.
        UrlDispatcher.getInstance().route(this.holder.context, this.model.activities.get(0).link).withTrackInfo(("floor=" + this.model.bgStyle) + "#position=content").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
