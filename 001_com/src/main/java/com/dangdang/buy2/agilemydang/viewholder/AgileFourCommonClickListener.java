/*
 * Tags clicks in a four-item floor for tracking and then passes them to the view holder's
 * clickListener. Views whose Integer tag is 13 first get a floor, title and position string stored
 * under the tag key Integer.MAX_VALUE.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileFourCommonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileFourCommonVH viewHolder;

    AgileFourCommonClickListener(AgileFourCommonVH agileFourCommonVH) {
        this.viewHolder = agileFourCommonVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6635, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The view's plain tag must be an Integer: a null tag throws a NullPointerException and
        // any other type throws a ClassCastException.
        if (((Integer) view.getTag()).intValue() == 13) {
            // For a floor named "f" titled "t" this stores "floor=f#title=t#position=content". It
            // is set before forwarding so the shared listener can read it.
            view.setTag(Integer.MAX_VALUE, "floor=" + this.viewHolder.floorInfo.floor.floorName + "#title=" + this.viewHolder.floorInfo.floor.title + "#position=content");
        }
        this.viewHolder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
