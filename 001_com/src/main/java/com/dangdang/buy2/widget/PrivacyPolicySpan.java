/*
 * A clickable span on the privacy policy dialog's text that opens PrivacyWebActivity and draws
 * without underline or highlight. The span keeps the text it covers. Only a span whose text equals
 * the secret_clause_new string reacts to a tap; any other span built by this class does nothing
 * when clicked.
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

/**
 * Description : 点击跳转隐私政策Web页
 *
 */
@NBSInstrumented
public final class PrivacyPolicySpan extends ClickableSpan {

    public static ChangeQuickRedirect changeQuickRedirect;

    PrivacyPolicySpan(PrivacyPolicyDialog privacyPolicyDialog, String string) {
        dialog = privacyPolicyDialog;
        text = string;
    }

    final PrivacyPolicyDialog dialog;
    final String text;

    @Override
    public final void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 21777, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The comparison uses the string resolved now from dialog.context, so it matches the
        // resource for the current configuration.
        if (text.equals(dialog.context.getString(R.string.secret_clause_new))) {
            Intent intent = new Intent(dialog.getContext(), PrivacyWebActivity.class);
            dialog.getContext().startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 21778, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // Makes the tap highlight on the dialog's content view transparent; super is not called,
        // so the span keeps the surrounding text's colour rather than the link colour, and the
        // underline is turned off.
        dialog.contentView.setHighlightColor(dialog.context.getResources().getColor(R.color.transparent));
        ds.setUnderlineText(false);
    }
}
