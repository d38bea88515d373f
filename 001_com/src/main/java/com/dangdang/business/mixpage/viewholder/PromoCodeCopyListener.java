/*
 * Copies the promo code of a promo-code item to the system clipboard when the item is clicked,
 * then shows a confirmation toast using the view holder's context.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dangdang.business.mixpage.component.PromoCodeComponent;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PromoCodeCopyListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the Context used both to look up the clipboard service and to show the toast.
     */
    final MixPagePromocodeVH holder;
    final PromoCodeComponent promoCodeSource;

    PromoCodeCopyListener(MixPagePromocodeVH mixPagePromocodeVH, PromoCodeComponent promoCodeComponent) {
        this.holder = mixPagePromocodeVH;
        this.promoCodeSource = promoCodeComponent;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a Robust patch reports the call as handled, the listener returns at once, and it
        // still calls the exit hook so every instrumentation enter is paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1320, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ((ClipboardManager) this.holder.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("PromoCode", this.promoCodeSource.getPromoCode()));
        ToastManager.getInstance(this.holder.context).showText("复制成功");
        NBSActionInstrumentation.onClickEventExit();
    }
}
