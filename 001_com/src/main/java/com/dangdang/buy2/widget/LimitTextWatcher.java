/*
 * Keeps a NumberLimitEditView's counter text in step with its input. It shows how many characters
 * are still needed to post, trims input beyond maxCount, and otherwise shows either the characters
 * left or the limit.
 */
package com.dangdang.buy2.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LimitTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final NumberLimitEditView editView;

    LimitTextWatcher(NumberLimitEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, patchRedirect, false, 21716, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int length = s.length();
        // Below the minimum, e.g. remainingCount 10 with 3 characters, the hint says 7 more
        // characters are needed to post, and trimming and counting are skipped.
        if (length < editView.remainingCount) {
            editView.hintText.setText("还差" + (editView.remainingCount - length) + "个字，才可发表哦");
            editView.hintText.setVisibility(View.VISIBLE);
            return;
        }
        editView.hintText.setVisibility(editView.showMaxCount && editView.maxCount > 0 ? View.VISIBLE : View.GONE);
        // Trimming happens only with a positive maxCount, and the cursor moves to the end of the
        // kept text.
        if (length > editView.maxCount && editView.maxCount > 0) {
            CharSequence subSequence = s.subSequence(0, editView.maxCount);
            editView.etInput.setText(subSequence);
            editView.etInput.setSelection(editView.maxCount, editView.maxCount);
        }
        // When enabled, maxCount 200 with 150 characters shows 50, and any length at or past the
        // limit shows 0. When disabled, the counter always shows maxCount.
        if (editView.enabled) {
            if (length >= editView.maxCount) {
                editView.hintText.setText("0");
                return;
            } else {
                editView.hintText.setText(String.valueOf(editView.maxCount - length));
                return;
            }
        }
        editView.hintText.setText("" + editView.maxCount);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
