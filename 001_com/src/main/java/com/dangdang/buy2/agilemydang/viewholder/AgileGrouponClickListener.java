/*
 * Adds a tracking string to groupon floor clicks, chosen by the view's Integer tag, and then
 * forwards them to the view holder's clickListener. Tag 19 is marked as position "content" and tag
 * 33 as "content-0".
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileGrouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileGrouponVH viewHolder;

    AgileGrouponClickListener(AgileGrouponVH agileGrouponVH) {
        this.viewHolder = agileGrouponVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6639, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int intValue = ((Integer) view.getTag()).intValue();
        // Any other tag is forwarded without a new keyed tag, but a string set by an earlier click
        // stays on the view.
        if (intValue != 19) {
            if (intValue == 33) {
                // For floor "f" titled "t" this gives "floor=f#title=t#position=content-0".
                view.setTag(Integer.MAX_VALUE, "floor=" + this.viewHolder.floorData.floor.floorName + "#title=" + this.viewHolder.floorData.floor.title + "#position=content-0");
            }
        } else {
            view.setTag(Integer.MAX_VALUE, "floor=" + this.viewHolder.floorData.floor.floorName + "#title=" + this.viewHolder.floorData.floor.title + "#position=content");
        }
        this.viewHolder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
