/*
 * Handles a tap on a gift row. It reads the GiftEntity stored as the view's tag and toggles it in
 * or out of one of two selection fields on the shared GiftsAdapter: extraSelectedGift for
 * promotion type "229", selectedGift for any other type. It then recomputes a flag by comparing
 * the new selection with a second adapter field, logs the tap with the gift id, and redraws the
 * list. The adapter's fields are written directly, so this listener and the adapter share that
 * selection state.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftClickListener implements View.OnClickListener {
    /**
     * Hot-patch hook: when a patch supplies this method, PatchProxy reports isSupported and the
     * body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftsAdapter adapter;

    GiftClickListener(GiftsAdapter giftsAdapter) {
        this.adapter = giftsAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the patched path the instrumentation exit and click tracking still run, so each
        // onClickEventEnter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 490, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // z starts true and each branch can only clear it, so the stored flag is true unless that
        // branch's condition holds.
        boolean z = true;
        // The tag must be a GiftEntity or null. A null tag changes no selection and logs an empty
        // gift id.
        GiftEntity giftEntity = (GiftEntity) view.getTag();
        String str = "";
        if (giftEntity != null) {
            String tappedGiftId = giftEntity.giftId;
            // Promotion type 229 toggles the extra gift selection, any other type the main one
            if ("229".equals(giftEntity.promotion_type)) {
                // Tapping the gift already held as the extra selection deselects it, and loading
                // then stays true only while currentGift is set.
                if (giftEntity.equals(this.adapter.extraSelectedGift)) {
                    this.adapter.extraSelectedGift = null;
                    GiftsAdapter giftsAdapter = this.adapter;
                    if (this.adapter.currentGift == null) {
                        z = false;
                    }
                    giftsAdapter.loading = z;
                } else {
                    // Any other extra-type gift replaces the extra selection, and loading is false
                    // only when the gift equals currentGift.
                    this.adapter.extraSelectedGift = giftEntity;
                    GiftsAdapter giftsAdapter2 = this.adapter;
                    if (giftEntity.equals(this.adapter.currentGift)) {
                        z = false;
                    }
                    giftsAdapter2.loading = z;
                }
            } else if (giftEntity.equals(this.adapter.selectedGift)) {
                this.adapter.selectedGift = null;
                GiftsAdapter giftsAdapter3 = this.adapter;
                if (this.adapter.pendingGift == null) {
                    z = false;
                }
                giftsAdapter3.selectable = z;
            } else {
                this.adapter.selectedGift = giftEntity;
                GiftsAdapter giftsAdapter4 = this.adapter;
                if (giftEntity.equals(this.adapter.pendingGift)) {
                    z = false;
                }
                giftsAdapter4.selectable = z;
            }
            str = tappedGiftId;
        }
        // The last argument is attrKey plus "#giftid=" plus the id; for example, attrKey "k" and
        // id "42" give "k#giftid=42".
        AppLogger.logEvent(this.adapter.getContext(), 1868, 6856, "", "", 0, this.adapter.attrKey + "#giftid=" + str);
        // A full refresh is needed because the previously and newly selected gifts may sit in any
        // two rows.
        this.adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
