/*
 * Click handler for the fourth custom floor; as in the other tag-driven floors, the destination
 * link comes from the clicked view's Integer.MIN_VALUE tag, with the holder's context and the
 * model's bgStyle used for routing and tracking.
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
public final class SilverCustom4ClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SilverCustom4VH holder;
    final ActivityModel model;

    SilverCustom4ClickListener(SilverCustom4VH silverCustom4VH, ActivityModel activityModel) {
        this.holder = silverCustom4VH;
        this.model = activityModel;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch taking the click returns early, after the matching instrumentation exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20190, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Whoever builds the floor's views must store each link as a String under that tag before
        // clicks arrive; bgStyle 0 gives floor=0#position=content.
        UrlDispatcher.getInstance().route(this.holder.context, (String) view.getTag(Integer.MIN_VALUE)).withTrackInfo(("floor=" + this.model.bgStyle) + "#position=content").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
