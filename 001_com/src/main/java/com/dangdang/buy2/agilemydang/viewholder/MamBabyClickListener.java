/*
 * Handles clicks in an AgileMamBabyVH for one AgileMamBabyDataLoader item. For the two tracked tag
 * values, it builds a tracking string from the holder's floor data, the item's footer and the
 * view's image tag, and then forwards the click to the holder's onClickListener.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileMamBabyDataLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MamBabyClickListener implements View.OnClickListener {
    /**
     * This item is fixed per listener, and its getFooter() value becomes the requestid part of
     * every tracking string.
     */
    final AgileMamBabyDataLoader item;
    final AgileMamBabyVH holder;
    public static ChangeQuickRedirect changeQuickRedirect;

    MamBabyClickListener(AgileMamBabyVH vh, AgileMamBabyDataLoader item) {
        this.holder = vh;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7776, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Tag 14 gives position=content and tag 30 gives position=content-0; any other tag skips
        // the tracking string.
        int intValue = ((Integer) view.getTag()).intValue();
        if (intValue != 14) {
            if (intValue == 30) {
                // recoposition is the R.id.tag_agile_img tag joined as text, so a missing tag
                // shows as null. For example, floorId 3, title Baby, footer r1 and image tag 2
                // give
                // floor=3#title=Baby#position=content-0&requestid=r1#model_name=mb_myhome_babyclub#recoposition=2.
                view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorData.floorInfo.floorId + "#title=" + this.holder.floorData.floorInfo.title + "#position=content-0&requestid=" + this.item.getFooter() + "#model_name=mb_myhome_babyclub#recoposition=" + view.getTag(R.id.tag_agile_img));
            }
        } else {
            view.setTag(Integer.MAX_VALUE, "floor=" + this.holder.floorData.floorInfo.floorId + "#title=" + this.holder.floorData.floorInfo.title + "#position=content&requestid=" + this.item.getFooter() + "#model_name=mb_myhome_babyclub#recoposition=" + view.getTag(R.id.tag_agile_img));
        }
        this.holder.onClickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
