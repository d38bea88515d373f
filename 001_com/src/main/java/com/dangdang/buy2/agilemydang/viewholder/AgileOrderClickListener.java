/*
 * Tags order floor clicks for tracking and then hands them to the view holder's clickListener.
 * Only views whose Integer tag is 8 get the floor, title and position string under the tag key
 * Integer.MAX_VALUE. All other views are forwarded as they are.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileOrderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileOrderVH viewHolder;

    AgileOrderClickListener(AgileOrderVH agileOrderVH) {
        this.viewHolder = agileOrderVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6654, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A view without an Integer tag makes this unboxing throw before anything is forwarded.
        if (((Integer) view.getTag()).intValue() == 8) {
            // For floor "f" titled "t" this gives "floor=f#title=t#position=content".
            view.setTag(Integer.MAX_VALUE, "floor=" + this.viewHolder.floorData.floor.floorName + "#title=" + this.viewHolder.floorData.floor.title + "#position=content");
        }
        this.viewHolder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
