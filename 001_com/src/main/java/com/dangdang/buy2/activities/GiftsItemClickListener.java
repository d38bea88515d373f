/*
 * Click listener for a gift entry in GiftsActivity. The clicked view's tag becomes the selected
 * item, the click is logged, and gift info is requested for that gift's giftId.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftsItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftsActivity activity;

    GiftsItemClickListener(GiftsActivity giftsActivity) {
        this.activity = giftsActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3420, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The view's tag must be a GiftEntity, because it is cast below; a tag of any other type
        // throws ClassCastException.
        this.activity.selectedItem = view.getTag();
        // Logged under event 6850 with the page id and a detail made of floorInfo, "#giftid=" and
        // the gift id; for example, floorInfo "f1" and gift "g9" give "f1#giftid=g9".
        DebugLog.logEventDetailed(this.activity, this.activity.getPageID(), 6850, "", "", 0, this.activity.floorInfo + "#giftid=" + ((GiftEntity) this.activity.selectedItem).giftId);
        this.activity.requestGiftInfo(((GiftEntity) this.activity.selectedItem).giftId);
        NBSActionInstrumentation.onClickEventExit();
    }
}
