/*
 * Clickable span for a clause name in the password step's agreement text. A click opens the CMS
 * page for the trade or community clause when clauseText equals that resource string. There is no
 * third clause branch here, unlike the account step's span, so other text only gets tracked.
 * updateDrawState paints the span dark gray without underline and clears the clause view's press
 * highlight.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RegisterPwdClauseSpan extends ClickableSpan {
    public static ChangeQuickRedirect redirect;
    /**
     * Must equal a resource string exactly for the click to open a page.
     */
    final String clauseText;
    final RegisterPwdFragment fragment;

    RegisterPwdClauseSpan(RegisterPwdFragment fragment, String clauseText) {
        this.fragment = fragment;
        this.clauseText = clauseText;
    }

    @Override // android.text.style.ClickableSpan
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Object[] args = new Object[]{view};
        // Click tracking enter and exit run whether or not a Robust patch handles the body.
        if (!PatchProxy.proxy(args, this, redirect, false, 36331, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.clauseText.equals(this.fragment.getString(R.string.trade_clause_new))) {
                UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, "cms://page_id=mix_20180724_jytk").start();
            } else if (this.clauseText.equals(this.fragment.getString(R.string.community_clause_new))) {
                UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, "cms://page_id=mix_20180724_sqtk").start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint ds) {
        Object[] args = new Object[]{ds};
        if (!PatchProxy.proxy(args, this, redirect, false, 36332, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            // The highlight color is set on the whole clause TextView at each draw, so it applies
            // to every span in it.
            this.fragment.clauseView.setHighlightColor(this.fragment.getResources().getColor(R.color.transparent));
            // The fixed color and removed underline replace ClickableSpan's default link style.
            ds.setColor(Color.parseColor("#323232"));
            ds.setUnderlineText(false);
        }
    }
}
