/*
 * Click handler for a specialty-map floor. It routes to the info's linkUrl, not its floorLinkUrl,
 * with a source track string built from the floor identification. The info and context are fixed
 * at construction, so each click uses the values bound when the listener was created.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SpecialtyMapFloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SpecialtyMapVH vh;
    final GuanInfo info;
    final Context context;

    SpecialtyMapFloorClickListener(SpecialtyMapVH vh, GuanInfo info, Context context) {
        this.vh = vh;
        this.info = info;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11567, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the from-track is set, in the form "floor=<id>-0", for example "floor=7-0"; no link
        // track is attached to this route.
        String trackUrl = "floor=" + info.floorIdentification + "-0";
        UrlDispatcher.getInstance().route(context, info.linkUrl).withFromTrack(trackUrl).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
