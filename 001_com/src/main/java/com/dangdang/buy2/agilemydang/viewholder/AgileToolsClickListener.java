/*
 * Tags clicks on a tools floor with the floor id and title from the view holder, then forwards
 * them to the holder's clickListener.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileToolsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileToolsVH toolsVH;

    AgileToolsClickListener(AgileToolsVH toolsVH) {
        this.toolsVH = toolsVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6675, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Only plain tag 13 writes the string, e.g. floor=3#title=Tools#position=content for
            // floorId 3; every other Integer value is forwarded untouched.
            switch (((Integer) view.getTag()).intValue()) {
                case 13:
                    view.setTag(Integer.MAX_VALUE, "floor=" + toolsVH.floorData.floorInfo.floorId + "#title=" + toolsVH.floorData.floorInfo.title + "#position=" + "content");
                    break;
            }
            // This runs even when no tag was written, unless the patch proxy consumed the click.
            toolsVH.clickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
