/*
 * Caps the reminder comment at 500 characters and keeps the counter view beside it up to date. On
 * each change it trims longer text and puts the cursor back within the new bounds. It then writes
 * the current length followed by a slash into the counter, using a lighter grey when the field is
 * empty. Only onTextChanged does any work, and the other two callbacks are empty.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WarnGoodsTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsActivity activity;

    WarnGoodsTextWatcher(WarnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 5801, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The method reads the activity's comment field rather than s, so it relies on this
        // watcher being attached to that field.
        Editable editable = this.activity.commentEdit.getText();
        if (editable.length() > 500) {
            ToastManager.getInstance(this.activity.mContext).showText("您最多输入500字");
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            // setText here calls this watcher again. The nested call sees exactly 500 characters,
            // skips trimming, and only refreshes the counter.
            this.activity.commentEdit.setText(str.substring(0, 500));
            Editable newEditable = this.activity.commentEdit.getText();
            int newLen = newEditable.length();
            // Example: with 520 characters and the cursor at 510, the text becomes 500 long and
            // the cursor moves to 500. A cursor at 300 stays at 300.
            if (selEndIndex > newLen) {
                selEndIndex = newEditable.length();
            }
            Selection.setSelection(newEditable, selEndIndex);
        }
        // The counter holds only the length and a slash; for example, 42 characters gives 42/.
        this.activity.commentCount.setText(this.activity.commentEdit.getText().length() + "/");
        // The lighter colour marks an empty field, and the darker one marks any text.
        if (this.activity.commentCount.getText().equals("0/")) {
            this.activity.commentCount.setTextColor(Color.parseColor("#c8c8c8"));
        } else {
            this.activity.commentCount.setTextColor(Color.parseColor("#969696"));
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
