/*
 * Click handler for the third custom floor, routing to the link stored as a String in the clicked
 * view's Integer.MIN_VALUE tag; the activity model contributes only its bgStyle to the track info.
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
public final class SilverCustom3ClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SilverCustom3VH holder;
    final ActivityModel model;

    SilverCustom3ClickListener(SilverCustom3VH silverCustom3VH, ActivityModel activityModel) {
        this.holder = silverCustom3VH;
        this.model = activityModel;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, the method returns without routing but still closes the
        // instrumentation bracket.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20188, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The cast throws if the tag holds anything other than a String or null; for bgStyle 7 the
        // track info reads floor=7#position=content.
        UrlDispatcher.getInstance().route(this.holder.context, (String) view.getTag(Integer.MIN_VALUE)).withTrackInfo(("floor=" + this.model.bgStyle) + "#position=content").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
