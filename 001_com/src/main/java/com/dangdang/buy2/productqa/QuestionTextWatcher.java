/*
 * Text watcher for the question input. After each edit it updates the character count from the
 * field's current length, then starts a similar-question search.
 */
package com.dangdang.buy2.productqa;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 问题输入监听器
 */
public final class QuestionTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final ProductQuestionActivity activity;

    QuestionTextWatcher(ProductQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 18288, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The length is read from questionEdit rather than from the editable argument; for
        // example, typing a fifth character passes 5. The count is updated before the search
        // starts.
        ProductQuestionActivity.updateQuestionCount(this.activity, this.activity.questionEdit.getText().length());
        this.activity.searchSimilarQuestions();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
