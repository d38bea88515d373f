/*
 * Keeps the report dialog's character counter in step with its content field. On each text change
 * it reads the field's full length, shows it in wordCountText, and colours it black when the field
 * is non-empty or grey when it is empty.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsReportFragment logisticsReportFragment;

    ReportTextWatcher(LogisticsReportFragment logisticsReportFragment) {
        this.logisticsReportFragment = logisticsReportFragment;
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 12935, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The length is read from contentEdit rather than from s, so it always counts the whole
        // field. Example: typing a third character shows 3 in black, and clearing the field shows
        // 0 in grey.
        int length = logisticsReportFragment.contentEdit.getText().toString().length();
        if (length > 0) {
            logisticsReportFragment.wordCountText.setTextColor(Color.BLACK);
        } else {
            logisticsReportFragment.wordCountText.setTextColor(Color.parseColor("#A5A5A5"));
        }

        logisticsReportFragment.wordCountText.setText(String.valueOf(length));
    }
}
