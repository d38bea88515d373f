/*
 * Tags a small-app floor click with a floor string taken from the view holder's floor data, then
 * forwards the click to the holder's clickListener.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileSmallAppClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileSmallAppVH smallAppVH;

    AgileSmallAppClickListener(AgileSmallAppVH smallAppVH) {
        this.smallAppVH = smallAppVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch proxy takes over the click, no tag is written and nothing is forwarded.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6673, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Plain tag 19 gives position content and 33 gives content-0. Any other Integer is
            // forwarded with no tag written, while a null tag fails unboxing.
            switch (((Integer) view.getTag()).intValue()) {
                case 19:
                    view.setTag(Integer.MAX_VALUE, "floor=" + smallAppVH.floorData.floorInfo.floorId + "#title=" + smallAppVH.floorData.floorInfo.title + "#position=" + "content");
                    break;
                case 33:
                    view.setTag(Integer.MAX_VALUE, "floor=" + smallAppVH.floorData.floorInfo.floorId + "#title=" + smallAppVH.floorData.floorInfo.title + "#position=" + "content-0");
                    break;
            }
            // Forwarding comes after tagging, so the holder's listener can read the string stored
            // under Integer.MAX_VALUE.
            smallAppVH.clickListener.onClick(view);
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
