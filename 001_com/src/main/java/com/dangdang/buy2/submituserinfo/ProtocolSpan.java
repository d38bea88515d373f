/*
 * Clickable span over the agreement title in the form's agreement text. Tapping it routes the
 * stored url through UrlDispatcher with the activity as context, and drawing it turns off the
 * default underline.
 */
package com.dangdang.buy2.submituserinfo;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProtocolSpan extends ClickableSpan {
    public static ChangeQuickRedirect redirectPatch;

    final UserInfoSubmitActivity activity;
    final String url;

    ProtocolSpan(UserInfoSubmitActivity activity, String url){
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit is also called before the early return, so each traced click enter is matched when
        // a patch takes over.
        if (PatchProxy.proxy(new Object[]{view}, this, redirectPatch, false, 20238, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(activity, this.url).start();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, redirectPatch, false, 20239, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the underline is changed here; the blue link colour comes from the separate
        // ForegroundColorSpan that fillUrlToAgree puts over the same range.
        ds.setUnderlineText(false);
    }
}
