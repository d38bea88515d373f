/*
 * Caps the review text in AgainBookCommentFragment. After each edit, text longer than the
 * fragment's maxLength is cut back to that length, a toast is shown, and the cursor moves to the
 * end. Only onTextChanged does any work.
 */
package com.dangdang.buy2.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AgainBookCommentTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;

    final AgainBookCommentFragment fragment;

    AgainBookCommentTextWatcher(AgainBookCommentFragment againBookCommentFragment) {
        this.fragment = againBookCommentFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, patchRedirect, false, 10305, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The trimmed text has exactly maxLength characters, so running this check again on it
        // does not trim again. Example: with maxLength 200, a 205-character paste keeps characters
        // 0 to 199.
        if (s.length() > fragment.maxLength) {
            ToastManager.getInstance(fragment.getContext()).showText("不能超过200个字符哦");
            fragment.reviewInput.setText(s.toString().substring(0, fragment.maxLength));
            // This index is within bounds because the new text is exactly maxLength long. It puts
            // the cursor at the end, not where setText leaves it.
            fragment.reviewInput.setSelection(fragment.maxLength);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
