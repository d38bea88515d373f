/*
 * Makes the clause inside LastAffirmDialog's policy text tappable. A tap opens PrivacyWebActivity
 * from the dialog's context when the span's text equals the secret_clause_new string. Drawing
 * removes the underline and the tap highlight, so the clause shows only the color the dialog set.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.buy2.activities.PrivacyWebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PolicyClickableSpan extends ClickableSpan {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String clauseText;

    final LastAffirmDialog dialog;


    PolicyClickableSpan(LastAffirmDialog dialog, String clauseText) {
        this.dialog = dialog;
        this.clauseText = clauseText;

    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);

        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 25015, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            return;
        }

        // Only the privacy clause opens a page; for any other clause text, the tap is only
        // tracked.
        if (clauseText.equals(dialog.context.getString(com.dangdang.buy2.R.string.secret_clause_new))) {
            Intent intent = new Intent(dialog.getContext(), PrivacyWebActivity.class);
            dialog.getContext().startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    /**
     * super is not called, so ClickableSpan's default link color and underline are never applied
     * and the dialog's ForegroundColorSpan color shows.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {

        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 25016, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        LastAffirmDialog affirmDialog = dialog;
        // A transparent highlight hides the colored flash the TextView draws behind a pressed
        // link.
        affirmDialog.contentView.setHighlightColor(dialog.context.getResources().getColor(R.color.transparent));
        // 去掉下划线
        ds.setUnderlineText(false);
    }
}
