package com.dangdang.loginplug.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
//查看礼券
public final class CouponLinkSpan extends ClickableSpan {
    public static ChangeQuickRedirect robustRedirect;
    final LoginResultCallback resultCallback;

    CouponLinkSpan(LoginResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        if (PatchProxy.proxy(new Object[]{widget}, this, robustRedirect, false, 31294, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();

        } else {
            // The activity is reached through the LoginResultCallback given to the constructor,
            // and the route is opened before finish() is called on that same activity.
            UrlDispatcher.getInstance().route(resultCallback.activity.mContext, "coupon://").open();
            resultCallback.activity.finish();
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, robustRedirect, false, 31295, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Only the underline is switched off; colour and other paint settings from the default
            // drawing are left as they are.
            ds.setUnderlineText(false);
        }
    }
}
