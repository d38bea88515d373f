/*
 * Makes the marked clause inside the privacy dialog's text clickable and styles it. A click opens
 * the privacy web page only when the clause this span carries equals the secret_clause_new string,
 * which is the text the dialog passes in. Drawing reads the dialog's contentView and context
 * fields, so the span must only be drawn after the dialog has set contentView.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.PrivacyWebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PrivacyPolicyClickableSpan extends ClickableSpan {
    public static ChangeQuickRedirect patchRedirect;

    final String clause;
    final PrivacyPolicyDialog dialog;

    PrivacyPolicyClickableSpan(PrivacyPolicyDialog dialog, String clause) {
        this.dialog = dialog;
        this.clause = clause;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        if (PatchProxy.proxy(new Object[]{widget}, this, patchRedirect, false, 25748, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            return;
        }
        // Any other clause text makes the click do nothing apart from the instrumentation and
        // tracking.
        if (clause.equals(dialog.context.getString(R.string.secret_clause_new))) {
            Intent intent = new Intent(dialog.getContext(), PrivacyWebActivity.class);
            dialog.getContext().startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    /**
     * super is not called, so the default link color and underline are never applied. The color
     * comes from the ForegroundColorSpan the dialog adds, and the underline is turned off
     * explicitly.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, patchRedirect, false, 25749, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // A transparent highlight color hides the background that LinkMovementMethod draws behind
        // the pressed span.
        dialog.contentView.setHighlightColor(dialog.context.getResources().getColor(android.R.color.transparent));
        ds.setUnderlineText(false);
    }

}
