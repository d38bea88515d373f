/*
 * Makes a span of text dial a phone number by handing a tel URI to UrlDispatcher, using the owning
 * NewWarnGoodsView's context. It also draws the span without an underline.
 */
package com.dangdang.buy2.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TelephoneClickableSpan extends ClickableSpan {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning view
     */
    final NewWarnGoodsView view;
    /**
     * Phone number to dial
     */
    final String phoneNumber;

    /**
     * Instantiates a new telephone clickable span.
     *
     * @param view        the owning view
     * @param phoneNumber the phone number to dial
     */
    TelephoneClickableSpan(NewWarnGoodsView view, String phoneNumber) {
        // The owning view and the number are fixed at construction. Each number in the text needs
        // its own span.
        super();
        this.view = view;
        this.phoneNumber = phoneNumber;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 25651, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The onClick parameter named view shadows the field, so this.view is needed to reach the
        // NewWarnGoodsView and its context. The number is appended to the tel scheme as given.
        UrlDispatcher.getInstance().resolveAction(this.view.context, "tel://" + phoneNumber).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The patch check also covers drawing, so a patch can replace the span's appearance.
        if (PatchProxy.proxy(new Object[]{ds}, this, patchRedirect, false, 25652, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.updateDrawState is not called, so the paint also keeps the surrounding text colour
        // instead of taking the link colour ClickableSpan would normally set.
        ds.setUnderlineText(false);
    }
}
