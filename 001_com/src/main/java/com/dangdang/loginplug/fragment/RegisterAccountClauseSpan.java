/*
 * Clickable span for one clause name in the account step's agreement text. On click it compares
 * its clauseText with three string resources and opens the matching CMS page through
 * UrlDispatcher; text matching none only gets tracked. updateDrawState draws the span in a fixed
 * dark gray without underline and makes the clause view's press highlight transparent.
 */
package com.dangdang.loginplug.fragment;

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

@NBSInstrumented
public final class RegisterAccountClauseSpan extends ClickableSpan {
    public static ChangeQuickRedirect redirect;
    /**
     * Exact text of the clause this span covers; it must equal one of the resource strings for a
     * click to open a page.
     */
    final String clauseText;
    final RegisterAccountFragment fragment;

    RegisterAccountClauseSpan(RegisterAccountFragment fragment, String clauseText) {
        this.fragment = fragment;
        this.clauseText = clauseText;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public final void onClick(@NonNull View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Object[] args = new Object[]{view};
        if (!PatchProxy.proxy(args, this, redirect, false, 36283, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Resource strings are read at click time, so the match follows the current resources;
            // equals is case sensitive.
            if (this.clauseText.equals(this.fragment.getString(R.string.trade_clause_new))) {
                UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, "cms://page_id=mix_20180724_jytk").start();
            } else if (this.clauseText.equals(this.fragment.getString(R.string.community_clause_new))) {
                UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, "cms://page_id=mix_20180724_sqtk").start();
            } else if (this.clauseText.equals(this.fragment.getString(R.string.secret_clause_new))) {
                UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, "cms://page_id=mix_20190917_0pzl").start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(@NonNull TextPaint ds) {
        Object[] args = new Object[]{ds};
        if (!PatchProxy.proxy(args, this, redirect, false, 36284, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            // A transparent highlight on the clause TextView hides the colored flash when a span
            // is pressed.
            this.fragment.clauseView.setHighlightColor(this.fragment.getResources().getColor(R.color.transparent));
            // #323232 replaces the link color ClickableSpan would otherwise use.
            ds.setColor(Color.parseColor("#323232"));
            ds.setUnderlineText(false);
        }
    }
}
