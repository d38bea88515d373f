/*
 * Keeps the leave-message counter label in step with the edit box. After every edit it writes the
 * current length over a fixed 200, so 37 typed characters reads "37/200". The other two
 * TextWatcher hooks do nothing.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows the number of typed characters out of 200.
 */
public final class LeaveMessageTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityLeaveMessage activity;

    LeaveMessageTextWatcher(ActivityLeaveMessage activityLeaveMessage) {
        activity = activityLeaveMessage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3120,
                new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The length is not capped here, so 205 characters would read 205/200.
        activity.countText.setText(s.length() + "/200");
    }
}
