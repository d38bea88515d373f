/*
 * Builds a tracking string for mother-and-baby floor clicks and then forwards them to the view
 * holder's clickListener. Besides floor and title, the string carries the data loader's footer as
 * requestid, a fixed model name, and the view's own R.id.tag_agile_img tag as recoposition. Tag 14
 * marks position "content" and tag 30 marks "content-0".
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileMamBabyDataLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileMamBabyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read only for getFooter when a click is tagged.
     */
    final AgileMamBabyDataLoader model;
    final AgileMamBabyVH viewHolder;

    AgileMamBabyClickListener(AgileMamBabyVH agileMamBabyVH, AgileMamBabyDataLoader agileMamBabyDataLoader) {
        this.viewHolder = agileMamBabyVH;
        this.model = agileMamBabyDataLoader;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6650, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The view must carry an Integer plain tag, or this line throws.
        int intValue = ((Integer) view.getTag()).intValue();
        if (intValue != 14) {
            if (intValue == 30) {
                view.setTag(Integer.MAX_VALUE, "floor=" + this.viewHolder.floorData.floor.floorName + "#title=" + this.viewHolder.floorData.floor.title + "#position=content-0&requestid=" + this.model.getFooter() + "#model_name=mb_myhome_babyclub#recoposition=" + view.getTag(R.id.tag_agile_img));
            }
        } else {
            // The requestid field follows "&" while the other fields follow "#". If tag_agile_img
            // is unset, string concatenation writes "null" as the recoposition.
            view.setTag(Integer.MAX_VALUE, "floor=" + this.viewHolder.floorData.floor.floorName + "#title=" + this.viewHolder.floorData.floor.title + "#position=content&requestid=" + this.model.getFooter() + "#model_name=mb_myhome_babyclub#recoposition=" + view.getTag(R.id.tag_agile_img));
        }
        this.viewHolder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
