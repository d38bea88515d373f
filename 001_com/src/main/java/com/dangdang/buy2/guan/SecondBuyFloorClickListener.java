/*
 * Opens the floor link of the holder's currently bound info when the floor is clicked. The route
 * is tagged with one track string used for both source tracking and link tracking.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondBuyFloorClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final SecondBuyVH vh;

    SecondBuyFloorClickListener(SecondBuyVH vh) {
        this.vh = vh;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every return path pairs onClickEventEnter with onClickEventExit, including this early
        // return when a patch handles the click.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11564, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no info bound, the click does nothing beyond the instrumentation calls. For floor
        // identification F12, the track string is "floor=F12-0".
        if (vh.info != null) {
            String trackUrl = "floor=" + vh.info.floorIdentification +  "-0";
            UrlDispatcher.getInstance().route(v.getContext(), vh
                    .info.floorLinkUrl).withFromTrack(trackUrl).withLinkTrack(trackUrl).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
