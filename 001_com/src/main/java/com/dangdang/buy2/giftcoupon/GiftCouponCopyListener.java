/*
 * Copies the coupon number shown in the holder's id text view to the system clipboard as plain
 * text, then confirms with a toast. Each tap reads the current text, so it copies whichever number
 * is bound when the click happens.
 */
package com.dangdang.buy2.giftcoupon;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCouponCopyListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCouponVH holder;

    GiftCouponCopyListener(final GiftCouponVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch redirect handles the click, the copy is skipped but the instrumentation
        // event opened above is still closed.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11488, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ClipData clipData = ClipData.newPlainText("text", holder.idView.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) holder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever clip was on the clipboard before.
        clipboard.setPrimaryClip(clipData);
        ToastManager.getInstance(holder.context).showText("编号已复制到剪贴板");
        NBSActionInstrumentation.onClickEventExit();
    }
}
