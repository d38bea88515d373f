/*
 * Reacts to focus changes on the NumberLimitEditView's field. It logs a tracking event when the
 * field regains focus after submission, and for locked views it swaps the hint away while the user
 * is editing.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NumberLimitFocusListener implements View.OnFocusChangeListener {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning view
     */
    final NumberLimitEditView view;

    /**
     * Instantiates a new number limit focus listener.
     *
     * @param view the owning view
     */
    NumberLimitFocusListener(NumberLimitEditView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 25675, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a focus gain on a view whose submitted flag is set is logged. The numeric ids are
        // passed to AppLogger unchanged.
        if (hasFocus && view.submitted) {
            AppLogger.logEvent(view.getContext(), 1053, 6867, "", "", 0, "");
        }
        // For locked views, the hint is blanked while focused and restored from view.hint on blur.
        // Unlocked views keep whatever hint they have.
        if (view.locked) {
            if (hasFocus) {
                view.inputField.setHint("");
            } else {
                view.inputField.setHint(view.hint);
            }
        }
    }
}
