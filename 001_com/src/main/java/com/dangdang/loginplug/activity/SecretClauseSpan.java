/*
 * A clickable span for the clause text on the login screen. A click opens a fixed CMS page through
 * UrlDispatcher, but only when the span's text equals the secret_clause_new string; the span also
 * draws as plain dark text with no underline and no tap highlight.
 */
package com.dangdang.loginplug.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击多协议文字链接处理
 */
@NBSInstrumented
public final class SecretClauseSpan extends ClickableSpan {
    public static ChangeQuickRedirect patchRedirect;
    final NewLoginActivity activity;
    /**
     * On click this is compared with the secret_clause_new resource; a span made with any other
     * text does nothing when tapped.
     */
    final String linkText;

    SecretClauseSpan(NewLoginActivity newLoginActivity, String linkText) {
        this.activity = newLoginActivity;
        this.linkText = linkText;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@NonNull View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        if (!PatchProxy.proxy(new Object[]{widget}, this, patchRedirect, false, 36081, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The comparison uses exact equals, so text that differs in any character, including
            // whitespace, opens nothing.
            if (this.linkText.equals(this.activity.getString(R.string.secret_clause_new))) {
                UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "cms://page_id=mix_20190917_0pzl").execute();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (!PatchProxy.proxy(new Object[]{ds}, this, patchRedirect, false, 36082, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            // Sets the hosting TextView's highlight color to transparent so a tap shows no
            // selection background; this is repeated on every draw-state update.
            this.activity.secretInfoView.setHighlightColor(this.activity.getResources().getColor(R.color.transparent));
            ds.setColor(Color.parseColor("#323232"));
            ds.setUnderlineText(false);
        }
    }
}
