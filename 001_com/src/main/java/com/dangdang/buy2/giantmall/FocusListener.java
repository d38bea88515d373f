/*
 * Shows the search box's clear and cancel controls only while the box has focus, and reports
 * tracking event 4606 each time focus is gained.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;

    FocusListener(GiantMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 13408,
                new Class[]{View.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Both views are switched together, so they never end up in different states after a focus
        // change.
        activity.clearView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        activity.cancelView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        // Losing focus hides the controls but reports nothing.
        if (hasFocus) {
            activity.track(4606, "");
        }
    }
}
