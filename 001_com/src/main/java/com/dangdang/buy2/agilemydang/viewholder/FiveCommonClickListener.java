/*
 * Adds a tracking string to clicked views whose tag is 13, then forwards each click to the
 * five-item floor holder's shared clickListener.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FiveCommonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileFiveCommonVH holder;

    FiveCommonClickListener(AgileFiveCommonVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6610, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Only tag 13 gets floorId and title written under key Integer.MAX_VALUE; floorId 3 and
        // title T give floor=3#title=T#position=content. Other tags pass through unchanged, and a
        // non-Integer tag fails the cast.
        if (((Integer) view.getTag()).intValue() == 13)
            view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorInfo.floor.floorId + "#title=" + this.holder.floorInfo.floor.title + "#position=content");
        this.holder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
