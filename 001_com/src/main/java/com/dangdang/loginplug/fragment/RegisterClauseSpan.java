/*
 * Clickable span for the terms links in the register screen's clause text. On click it compares
 * its own clause text with three string resources and routes the matching one through
 * UrlDispatcher to a fixed cms page; text that matches none of them does nothing. updateDrawState
 * styles the link dark grey without an underline and clears the text view's tap highlight.
 */
package com.dangdang.loginplug.fragment;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 注册协议及条款点击跳转监听器
 */
@NBSInstrumented
public final class RegisterClauseSpan extends ClickableSpan {

    public static ChangeQuickRedirect redirectTarget;
    final RegisterAccountFragment fragment;
    final String clauseText;

    RegisterClauseSpan(RegisterAccountFragment fragment, String clause) {
        this.fragment = fragment;
        this.clauseText = clause;
    }

    @Override
    public void onClick(View widget) {
        // The instrumentation enter call is paired with an exit on every return path, including
        // the patched early return.
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        if (PatchProxy.proxy(new Object[]{widget}, this, redirectTarget, false, 31462, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Matching uses equals against the resource text for the current locale, so the span's
        // text must come from these same resources to be routed.
        if (clauseText.equals(fragment.getString(R.string.trade_clause_new))) {
            UrlDispatcher.getInstance().route(fragment.mContext, "cms://page_id=mix_20180724_jytk").open();
        } else if (clauseText.equals(fragment.getString(R.string.community_clause_new))) {
            UrlDispatcher.getInstance().route(fragment.mContext, "cms://page_id=mix_20180724_sqtk").open();
        } else if (clauseText.equals(fragment.getString(R.string.secret_clause_new))) {
            UrlDispatcher.getInstance().route(fragment.mContext, "cms://page_id=mix_20190917_0pzl").open();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, redirectTarget, false, 31463, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // A transparent highlight colour hides the background flash when the link is tapped.
        fragment.clauseTextView.setHighlightColor(fragment.getResources().getColor(R.color.transparent));
        ds.setColor(Color.parseColor("#323232"));
        ds.setUnderlineText(false);
    }

}
