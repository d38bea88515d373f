/*
 * Keeps the comment dialog's counter view in step with the input. After every text change it
 * rewrites the counter as the current length over a fixed 140.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class CommentLengthWatcher implements TextWatcher {

    final RichInputCommentDialogFragment dialog;

    CommentLengthWatcher(RichInputCommentDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        //显示已输入的字数
        dialog.countView.setText(s.length() + "/140");
    }

    @Override
    public void afterTextChanged(Editable s) {}

}
