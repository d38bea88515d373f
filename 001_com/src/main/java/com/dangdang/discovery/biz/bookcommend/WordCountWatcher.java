/*
 * Keeps the counter beside the comment box in step with the text length after every edit, against
 * a limit of 2000 characters. The activity's hintView and limitHint show the current count, the
 * overflow, or the limit text; the length is the String length of the input.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WordCountWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final BookCommentActivity activity;

    WordCountWatcher(BookCommentActivity paramBookCommentActivity) {
        this.activity = paramBookCommentActivity;
    }

    @Override
    public final void afterTextChanged(Editable paramEditable) {
        if (PatchProxy.proxy(new Object[] { paramEditable }, this, patchRedirect, false, 25998, new Class[] { Editable.class }, Void.TYPE).isSupported) {
            return;
        }
        int i = this.activity.commentInput.getText().toString().length();
        // Over the limit only hintView changes, and limitHint keeps its last text. For example,
        // 2005 characters shows 超过5字 (over by 5).
        if (i > 2000) {
            this.activity.hintView.setText("超过" + (i - 2000) + "字");
            return;
        }
        if ((i > 0) && (i <= 2000)) {
            this.activity.hintView.setText(String.valueOf(i));
            this.activity.limitHint.setText("/2000");
            return;
        }
        // Only an empty input reaches this point. It clears the count and shows 最多2000字 (at most
        // 2000 characters).
        this.activity.hintView.setText("");
        this.activity.limitHint.setText("最多2000字");
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }
}
