/*
 * Keeps the length counter of BookCommentActivity in step with its comment field, against a limit
 * of 2000 characters. After each edit it rereads the whole field, not the Editable passed in. It
 * then writes the count, an over-limit message or the empty-state hint into countText and
 * countLimit.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentActivity activity;

    CommentTextWatcher(BookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        if(PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 30242, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The length counts Java chars, so a character outside the Basic Multilingual Plane counts
        // as 2.
        int length = this.activity.commentEdit.getText().toString().length();
        // Example: 2005 chars gives an exceedCount of 5, which is shown as 5 over the limit. At
        // 2000 or fewer the value is computed but unused.
        int exceedCount = length - 2000;
        if (length > 2000) {
            this.activity.countText.setText("超过" + exceedCount + "字");
        } else if (length > 0 && length <= 2000) {
            this.activity.countText.setText(String.valueOf(length));
            this.activity.countLimit.setText("/2000");
        } else {
            this.activity.countText.setText("");
            this.activity.countLimit.setText("最多可写2000字哦~");
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
