/*
 * Enforces a minimum and maximum length on the NumberLimitEditView's input and drives its hintText
 * counter. On each change it either shows how many characters are still missing, or truncates
 * overlong text and shows the characters left.
 */
package com.dangdang.buy2.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NumberLimitTextWatcher implements TextWatcher {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning view
     */
    final NumberLimitEditView view;

    /**
     * Instantiates a new number limit text watcher.
     *
     * @param view the owning view
     */
    NumberLimitTextWatcher(NumberLimitEditView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, patchRedirect, false, 25674, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with remainingCount 10 and maxLength 100, a length of 4 shows the "6 more
        // characters needed before posting" message and stops. A length of 40 shows 60.
        int len = s.length();

        // Below the minimum, the message replaces the counter and the method returns, so no
        // truncation or counting happens.
        if (len < view.remainingCount) {
            view.hintText.setText("还差" + (view.remainingCount - len) + "个字，才可发表哦");
            view.hintText.setVisibility(View.VISIBLE);
            return;
        } else {
            // At or above the minimum, the counter is shown only when showCount is set and a
            // positive maxLength exists. Otherwise hintText is hidden.
            view.hintText.setVisibility(view.showCount && view.maxLength > 0 ? View.VISIBLE : View.GONE);
        }
        // A maxLength of 0 or less disables truncation. Calling setText here fires this watcher
        // again with the shortened text, so pasting 120 characters with maxLength 100 re-enters
        // with length 100 and the counter ends at 0.
        if (len > view.maxLength && view.maxLength > 0) {
            CharSequence newSeq = s.subSequence(0, view.maxLength);
            view.inputField.setText(newSeq);
            view.inputField.setSelection(view.maxLength, view.maxLength);
        }
        // Editable views count down the characters left, clamped at 0. Non-editable views show
        // maxLength itself.
        if (view.editable) {
            if (len >= view.maxLength) {
                view.hintText.setText(String.valueOf(0));
            } else {
                view.hintText.setText(String.valueOf(view.maxLength - len));
            }
        } else {
            view.hintText.setText(view.maxLength + "");
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
