/*
 * Keeps the comment field of WarnGoodsActivity at no more than 500 characters and updates the
 * activity's counter label after each change. Only onTextChanged does any work; the before and
 * after callbacks are empty.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 【类说明】限制催货说明的输入字数并更新字数显示
 */
public final class CharLimitTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsActivity activity;

    CharLimitTextWatcher(WarnGoodsActivity activity) {
        this.activity = activity;
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // When an installed patch reports isSupported, it replaces the whole body. Otherwise the
        // text is read from commentEdit rather than from the charSequence argument.
        if (!PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 6866, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            Editable text = this.activity.commentEdit.getText();
            if (text.length() > 500) {
                ToastManager.getInstance(this.activity.mContext).showToast("您最多输入500字");
                // The cursor position is saved before setText replaces the content and is clamped
                // afterwards. For example, 503 characters with the cursor at 503 become 500
                // characters with the cursor at 500.
                int selectionEnd = Selection.getSelectionEnd(text);
                this.activity.commentEdit.setText(text.toString().substring(0, 500));
                text = this.activity.commentEdit.getText();
                Selection.setSelection(text, selectionEnd > text.length() ? text.length() : selectionEnd);
            }
            // The label is the current length followed by a slash, such as "42/". "0/" gets the
            // lighter grey.
            this.activity.commentCount.setText(this.activity.commentEdit.getText().length() + "/");
            if (this.activity.commentCount.getText().equals("0/")) {
                this.activity.commentCount.setTextColor(Color.parseColor("#c8c8c8"));
            } else {
                this.activity.commentCount.setTextColor(Color.parseColor("#969696"));
            }
        }
    }

    public final void afterTextChanged(Editable editable) {
    }
}
