/*
 * Keeps the verification submit button in step with a text field. Emptying the field disables the
 * button and dims it to alpha 0.8 at once. Any non-empty text hands the decision to
 * activity.updateSubmitButton.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Verified input watcher - updates submit button state.
 */
public final class VerifiedInputWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedActivity activity;

    VerifiedInputWatcher(VerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5739, new Class[]{Editable.class}, void.class).isSupported) {
            // Only this watcher's field is checked here, so emptying it disables the button
            // whatever the other inputs hold.
            if (TextUtils.isEmpty(s)) {
                activity.submitButton.setEnabled(false);
                activity.submitButton.setAlpha(0.8f);
            } else {
                // Non-empty text does not enable the button by itself; updateSubmitButton decides,
                // and it also resets the alpha if it chooses to.
                activity.updateSubmitButton();
            }
        }
    }
}
