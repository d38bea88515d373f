/*
 * Handles a tap in the voucher floor by tag value before forwarding it to the holder's
 * onClickListener. Tag 25 sends its label straight to AppLogger.sendEvent. Tags 24 and 31 store
 * the label on the view under key Integer.MAX_VALUE, with position "content" or "content-0"
 * respectively. Any other tag adds nothing, and the holder's listener runs in every case.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VoucherClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; while it is null, the body decides what to
     * log.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileVoucherVH voucherVH;

    VoucherClickListener(AgileVoucherVH voucherVH) {
        this.voucherVH = voucherVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the redirect reports support, the click is fully handled there and only the exit
        // and track calls run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7811, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tag is read and unboxed again in each test, so it must be a non-null Integer. The
        // chain stops at the first match.
        if (((Integer) v.getTag()).intValue() == 25) {
            Context context = v.getContext();
            StringBuilder sb = new StringBuilder();
            sb.append("floor=");
            sb.append(this.voucherVH.floorData.floorInfo.floorId);
            sb.append("#title=");
            sb.append(this.voucherVH.floorData.floorInfo.title);
            sb.append("#position=");
            sb.append("content");
            // For tag 25, the label goes to AppLogger with the clicked view's context instead of
            // onto the view, so nothing is stored under Integer.MAX_VALUE on this path. For
            // floorId 9 and title "Coupons", the label is
            // "floor=9#title=Coupons#position=content".
            com.dangdang.core.log.AppLogger.sendEvent(context, 1034, 6830, null, null, 0, sb.toString());
        } else if (((Integer) v.getTag()).intValue() == 24) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("floor=");
            sb2.append(this.voucherVH.floorData.floorInfo.floorId);
            sb2.append("#title=");
            sb2.append(this.voucherVH.floorData.floorInfo.title);
            sb2.append("#position=");
            sb2.append("content");
            v.setTag(Integer.MAX_VALUE, sb2.toString());
        } else if (((Integer) v.getTag()).intValue() == 31) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("floor=");
            sb3.append(this.voucherVH.floorData.floorInfo.floorId);
            sb3.append("#title=");
            sb3.append(this.voucherVH.floorData.floorInfo.title);
            sb3.append("#position=");
            sb3.append("content-0");
            // Tag 31 differs from tag 24 only in the "content-0" position suffix.
            v.setTag(Integer.MAX_VALUE, sb3.toString());
        }
        // Forwarding happens after any logging or labelling and regardless of the tag value.
        this.voucherVH.onClickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
