/*
 * Caps the fragment's comment input at maxContentLength characters. Whenever a change makes the
 * text longer, it shows a toast and cuts the text back.
 */
package com.dangdang.buy2.product.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MaxLengthTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    MaxLengthTextWatcher(ShortBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged acts. The check is "longer than the limit", so text of exactly the
        // limit passes.
        if (!PatchProxy.proxy(new Object[]{s, start, before, count}, this, patchRedirect, false, 17931, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && s.length() > this.fragment.maxContentLength) {
            ToastManager.getInstance(this.fragment.context).showText("不能超过" + this.fragment.maxContentLength + "个字符哦");
            // With a limit of 140 and 150 characters pasted, the text becomes the first 140 and
            // the cursor moves to 140. setText fires this watcher again, but the new length equals
            // the limit, so it stops there.
            this.fragment.commentInput.setText(s.toString().substring(0, this.fragment.maxContentLength));
            this.fragment.commentInput.setSelection(this.fragment.maxContentLength);
        }
    }
}
