/*
 * Warns the user about the comment length limit: after each edit of the comment box, a text of 300
 * or more characters shows a toast through the owning fragment's context. The fragment attaches it
 * in onCreateView, and the other two callbacks do nothing.
 */
package com.dangdang.business.mixpage.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentLengthWatcher implements TextWatcher {

    public static ChangeQuickRedirect patchRedirect;
    final DDMixFragemt fragment;

    CommentLengthWatcher(DDMixFragemt fragemt) {
        this.fragment = fragemt;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // When the redirect result reports isSupported, the redirect handles the call and the
        // length check is skipped.
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 1248, new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        // The test is >= while onClick rejects only lengths above 300, so a text of exactly 300
        // characters shows this warning but can still be sent.
        if (s.length() >= 300) {
            ToastManager.getInstance(fragment.mContext).showText("评论字数最多300字哦～");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
