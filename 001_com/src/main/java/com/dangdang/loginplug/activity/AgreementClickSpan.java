/*
 * Clickable span for one clause in the login screen's agreement text. A click opens a content page
 * through the URL dispatcher, but only when the span's text is the privacy-clause string. When
 * drawn, the span is dark grey with no underline.
 */
package com.dangdang.loginplug.activity;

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

@NBSInstrumented
public final class AgreementClickSpan extends ClickableSpan {
    /**
     * Robust patch hook: when a loaded patch handles a call, PatchProxy reports it as supported
     * and the original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    final String agreementText;
    final NewLoginActivity activity;

    /**
     * Each span keeps its own clause text, so one class can serve several clauses.
     */
    AgreementClickSpan(NewLoginActivity activity, String clauseText) {
        this.activity = activity;
        this.agreementText = clauseText;
    }

    @Override
    public final void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        // The text comparison is exact, so any other clause falls through and the click does
        // nothing.
        if (!PatchProxy.proxy(new Object[]{widget}, this, patchRedirect, false, 31214, new Class[]{View.class}, Void.TYPE).isSupported && this.agreementText.equals(this.activity.getString(R.string.secret_clause_new))) {
            UrlDispatcher.getInstance().route(this.activity.mContext, "cms://page_id=mix_20190917_0pzl").open();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (!PatchProxy.proxy(new Object[]{ds}, this, patchRedirect, false, 31215, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            // A transparent highlight color hides the TextView's default press flash over the
            // span.
            this.activity.clauseView.setHighlightColor(this.activity.getResources().getColor(R.color.transparent));
            ds.setColor(Color.parseColor("#323232"));
            ds.setUnderlineText(false);
        }
    }
}
