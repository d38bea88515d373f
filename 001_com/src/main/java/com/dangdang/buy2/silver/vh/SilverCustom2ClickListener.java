/*
 * Click handler for the second custom floor: the destination is read from the clicked view's tag
 * rather than from the model, and the model only supplies the bgStyle for the track info.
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
public final class SilverCustom2ClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SilverCustom2VH holder;
    final ActivityModel model;

    SilverCustom2ClickListener(SilverCustom2VH silverCustom2VH, ActivityModel activityModel) {
        this.holder = silverCustom2VH;
        this.model = activityModel;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click returns early, still calling the instrumentation exit so enter and exit
        // stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20186, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tag under key Integer.MIN_VALUE must hold a String link set on the view before the
        // click; the cast throws on any other type.
        UrlDispatcher.getInstance().route(this.holder.context, (String) view.getTag(Integer.MIN_VALUE)).withTrackInfo(("floor=" + this.model.bgStyle) + "#position=content").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
