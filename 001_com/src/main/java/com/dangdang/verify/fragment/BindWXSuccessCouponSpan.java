package com.dangdang.verify.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BindWXSuccessCouponSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BindWXSuccessFragment fragment;

    BindWXSuccessCouponSpan(BindWXSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 33895, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(fragment.context48, "coupon://").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The superclass method is not called, so ClickableSpan's default link colour is not applied
     * either and the text keeps the colour already set on the paint; only the underline flag is
     * changed.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 33896, new Class[]{TextPaint.class}, void.class).isSupported) {
            return;
        }
        ds.setUnderlineText(false);
    }
}
