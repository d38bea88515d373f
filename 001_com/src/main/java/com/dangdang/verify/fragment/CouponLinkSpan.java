package com.dangdang.verify.fragment;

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
public final class CouponLinkSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindWXSuccessFragment fragment;

    CouponLinkSpan(BindWXSuccessFragment bindWXSuccessFragment) {
        this.fragment = bindWXSuccessFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39376, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // resolveAction builds the action for the scheme and execute runs it. The fragment's
        // context is read at tap time, so it must still be set when the user taps the span.
        UrlDispatcher.getInstance().resolveAction(this.fragment.context, "coupon://").execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Only the underline is switched off here. The base ClickableSpan.updateDrawState is not
        // called, so the link color is not applied and the text keeps the paint's current color.
        if (!PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 39377, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            textPaint.setUnderlineText(false);
        }
    }
}
