/*
 * Caps the short review comment at commentUpLimit characters. When a change leaves commentInput
 * longer than the limit, it shows a toast naming the limit, keeps only the first commentUpLimit
 * characters and moves the cursor to the end.
 */
package com.dangdang.buy2.product.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShortBookTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    ShortBookTextWatcher(ShortBookScoreFragment shortBookScoreFragment) {
        this.fragment = shortBookScoreFragment;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, patchRedirect, false, 21269, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly commentUpLimit characters is allowed. With a limit of 500, a 502-character paste
        // is cut back to 500 and the cursor is placed at 500.
        if (charSequence.length() > this.fragment.commentUpLimit) {
            ToastManager.getInstance(this.fragment.mContext).show("不能超过" + this.fragment.commentUpLimit + "个字符哦");
            // The toast is shown before the text is cut, and the shortened text sits at the limit,
            // so it passes this check.
            this.fragment.commentInput.setText(charSequence.toString().substring(0, this.fragment.commentUpLimit));
            this.fragment.commentInput.setSelection(this.fragment.commentUpLimit);
        }
    }
}
