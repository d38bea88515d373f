/*
 * Handles a click on a live-room item shown by a LiveVH. It logs a detailed event with the item's
 * room type and point info, then asks the owning holder to request that item's live status.
 */
package com.dangdang.business.vh;

import android.view.View;

import com.dangdang.business.vh.floor.LiveFloor;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LiveClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final LiveVH owner;
   final LiveFloor item;

   LiveClickListener(LiveVH owner, LiveFloor item){
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View v) {
         NBSActionInstrumentation.onClickEventEnter(v, this);
         // If a Robust patch reports isSupported, it has handled the call, so the log and request
         // are skipped; the instrumentation exit below still runs.
         if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1547, new Class[]{View.class}, Void.TYPE).isSupported) {
            DebugLog.logEventDetailed(this.owner.context, this.item.roomType, 24017, "", "", 0, this.item.pointInfo, "");
            this.owner.requestLiveStatus(this.item);
         }
         NBSActionInstrumentation.onClickEventExit();
   }
}
