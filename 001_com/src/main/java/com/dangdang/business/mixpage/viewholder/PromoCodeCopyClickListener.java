/*
 * Copies a promo code to the system clipboard on click and confirms with a toast. onClick takes
 * the Context from the bound MixPagePromocodeVH and the code from the PromoCodeComponent given to
 * the constructor, replaces the primary clip with a plain-text clip labelled PromoCode, then shows
 * 复制成功. The NBS enter hook opens each click, and every return path closes it with the exit hook
 * followed by Sensors Analytics click tracking.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PromoCodeCopyClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MixPagePromocodeVH viewHolder;
    final PromoCodeComponent promoCodeProvider;

    PromoCodeCopyClickListener(MixPagePromocodeVH viewHolder, PromoCodeComponent promoCodeProvider) {
        this.viewHolder = viewHolder;
        this.promoCodeProvider = promoCodeProvider;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust redirect handles the click, the copy is skipped but the exit and tracking
        // calls still run, so the instrumentation calls stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1837,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ClipboardManager cmb = (ClipboardManager) viewHolder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("PromoCode", promoCodeProvider.getPromoCode()));
        ToastManager.getInstance(viewHolder.context).showToast("复制成功");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
