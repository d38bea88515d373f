/*
 * Wraps clicks on e-book floor views, branching on the Integer stored as the view's plain tag.
 * Code 36 logs an event and sends a PartInRequest with loading and toast display turned off. Every
 * other code may first get a floor id and title tracking string written into a view tag and is
 * then passed to the holder's shared clickListener.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.floor.PartInRequest;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EbookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileEbookVH holder;

    EbookClickListener(AgileEbookVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6605, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // view.getTag() must hold an Integer: another type fails the cast, and a null tag fails on
        // unboxing.
        if (((Integer) view.getTag()).intValue() == 36) {
            // The detail string joins floorId, title and the value under tag key
            // Integer.MAX_VALUE; for example, floor 5, title A and state x give
            // floor=5#title=A#position=content#state=x.
            DebugLog.logEventDetailed(view.getContext(), 1034, 7000, null, null, 0, "floor=" + holder.floorData.floor.floorId + "#title=" + holder.floorData.floor.title + "#position=content#state=" + view.getTag(Integer.MAX_VALUE));
            // The request is built with the context held by contextHolder, and its result goes to
            // EbookRequestCallback, which receives both this listener and the request.
            PartInRequest request = new PartInRequest(holder.contextHolder.get());
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new EbookRequestCallback(this, request));
        } else {
            if (((Integer) view.getTag()).intValue() == 20) {
                // Code 20 stores the tracking string under R.id.tag_agile_img, reading the state
                // from the Integer.MAX_VALUE tag. Code 29 instead overwrites the Integer.MAX_VALUE
                // tag with a content-0 position and no state.
                view.setTag(R.id.tag_agile_img, "floor=" + holder.floorData.floor.floorId + "#title=" + holder.floorData.floor.title + "#position=content#state=" + view.getTag(Integer.MAX_VALUE));
            } else if (((Integer) view.getTag()).intValue() == 29) {
                view.setTag(Integer.MAX_VALUE, "floor=" + holder.floorData.floor.floorId + "#title=" + holder.floorData.floor.title + "#position=content-0");
            }
            // Codes other than 36 reach the holder listener only after these tag writes, so it
            // sees the updated tags.
            holder.clickListener.onClick(view);
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
