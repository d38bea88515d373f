/*
 * Copies the coupon number shown in the holder's idText view to the system clipboard when tapped,
 * then confirms with a toast. The text is read at click time, so the copy is whatever the view
 * shows at that moment.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponCopyListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCouponVH holder;

    CouponCopyListener(GiftCouponVH giftCouponVH) {
        this.holder = giftCouponVH;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch in patchRedirect handles the click, the copy is skipped and only the
        // instrumentation exit calls run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13481, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((ClipboardManager) this.holder.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", this.holder.idText.getText().toString()));
        // The toast tells the user that the number was copied to the clipboard.
        ToastManager.with(this.holder.context).show("编号已复制到剪贴板");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
