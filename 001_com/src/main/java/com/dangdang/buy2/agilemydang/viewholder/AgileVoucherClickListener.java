/*
 * Handles clicks on a voucher floor by either logging a floor string or tagging the view with it,
 * then forwards the click to the view holder's clickListener. Floor id and title come from the
 * holder's floorItem.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileVoucherClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileVoucherVH voucherVH;

    AgileVoucherClickListener(AgileVoucherVH voucherVH) {
        this.voucherVH = voucherVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6685, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The plain tag is unboxed up to three times and must be a non-null Integer. Value 25
            // logs the floor string at once through DebugLog instead of tagging the view.
            if (((Integer) view.getTag()).intValue() == 25) {
                DebugLog.logEventDetailed(view.getContext(), 1034, 6830, null, null, 0, "floor=" + voucherVH.floorItem.floor.floorId + "#title=" + voucherVH.floorItem.floor.title + "#position=" + "content");
            } else if (((Integer) view.getTag()).intValue() == 24) {
                // Value 24 stores, e.g., floor=9#title=Coupon#position=content under key
                // Integer.MAX_VALUE; 31 does the same with content-0.
                view.setTag(Integer.MAX_VALUE, "floor=" + voucherVH.floorItem.floor.floorId + "#title=" + voucherVH.floorItem.floor.title + "#position=" + "content");
            } else if (((Integer) view.getTag()).intValue() == 31) {
                view.setTag(Integer.MAX_VALUE, "floor=" + voucherVH.floorItem.floor.floorId + "#title=" + voucherVH.floorItem.floor.title + "#position=" + "content-0");
            }

            // Forwarded for every tag value, including 25, where no tag was stored.
            voucherVH.clickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
