/*
 * Tags promotion floor clicks for tracking and then hands them to the view holder's clickListener.
 * Views with Integer tag 12 get the string under the tag key Integer.MAX_VALUE. The floor field is
 * taken from floorInfo.floorId, not from a floor name.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgilePromotionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgilePromotionVH viewHolder;

    AgilePromotionClickListener(AgilePromotionVH agilePromotionVH) {
        this.viewHolder = agilePromotionVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6658, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (((Integer) view.getTag()).intValue() == 12) {
            // For floor id 5 titled "t" this gives "floor=5#title=t#position=content". floorData
            // and its floorInfo must be non-null here.
            view.setTag(Integer.MAX_VALUE, "floor=" + this.viewHolder.floorData.floorInfo.floorId + "#title=" + this.viewHolder.floorData.floorInfo.title + "#position=content");
        }
        this.viewHolder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
