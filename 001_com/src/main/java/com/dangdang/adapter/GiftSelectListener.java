/*
 * Toggles gift choices when a gift view is clicked, reading the GiftEntity from the view's tag.
 * Gifts whose promotion_type is "229" use the adapter's secondaryGift slot and set its visible
 * flag; all other gifts use primaryGift and set enabled. Each click is logged with the gift id.
 * The adapter is then refreshed so the rows redraw from the new slots.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftSelectListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftsAdapter adapter;

    GiftSelectListener(GiftsAdapter giftsAdapter) {
        this.adapter = giftsAdapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 466, new Class[]{View.class}, Void.TYPE).isSupported) {
            GiftEntity giftEntity = (GiftEntity) view.getTag();
            // A view without a tag leaves both slots unchanged, but the click is still logged,
            // with an empty gift id.
            String str = "";
            if (giftEntity != null) {
                str = giftEntity.giftId;
                if ("229".equals(giftEntity.promotion_type)) {
                    // Clicking the already chosen gift clears the slot, and visible stays true
                    // only if lastGift is set. Choosing a different gift sets visible unless that
                    // gift equals lastGift; for example, picking the lastGift itself yields false.
                    if (giftEntity.equals(this.adapter.secondaryGift)) {
                        this.adapter.secondaryGift = null;
                        this.adapter.visible = this.adapter.lastGift != null;
                    } else {
                        this.adapter.secondaryGift = giftEntity;
                        this.adapter.visible = !giftEntity.equals(this.adapter.lastGift);
                    }
                } else if (giftEntity.equals(this.adapter.primaryGift)) {
                    this.adapter.primaryGift = null;
                    this.adapter.enabled = this.adapter.pendingGift != null;
                } else {
                    this.adapter.primaryGift = giftEntity;
                    this.adapter.enabled = !giftEntity.equals(this.adapter.pendingGift);
                }
            }
            DebugLog.logEventDetailed(this.adapter.getContext(), 1868, 6856, "", "", 0, this.adapter.extraTag + "#giftid=" + str);
            // The refresh runs on every handled click, whether or not a gift was found on the
            // view.
            this.adapter.notifyDataSetChanged();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
