/*
 * Keeps the send button and the R.id.tip view of the publish-comment screen in step with the
 * comment field. Empty text disables sending and shows the tip, and any other text enables sending
 * and hides it. Only afterTextChanged does work.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListPublishCommentActivity activity;

    CommentTextWatcher(BookListPublishCommentActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 30384, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // Runs after every edit, so deleting the last character disables the button again at
            // once.
            if (editable.length() == 0) {
                this.activity.sendButton.setEnabled(false);
                this.activity.findViewById(R.id.tip).setVisibility(View.VISIBLE);
                return;
            }
            this.activity.sendButton.setEnabled(true);
            this.activity.findViewById(R.id.tip).setVisibility(View.GONE);
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
