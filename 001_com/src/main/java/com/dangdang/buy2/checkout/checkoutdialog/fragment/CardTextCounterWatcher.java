/*
 * Text watcher for the edit-card fragment's message field. On each change it writes a count over a
 * fixed limit of 126 into cardNumText; only onTextChanged does any work.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 卡片文本输入字数统计监听器
 */
public final class CardTextCounterWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutEditCardFragment fragment;

    CardTextCounterWatcher(CheckoutEditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 8254, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // 显示的字数：文本非空时比实际长度少1
        int remainingChars = s.length() == 0 ? s.length() : s.length() - 1;
        // Worked example: empty text shows "0/126", and five characters give 5 - 1 = 4, shown as
        // "4/126". The limit 126 is written into the string here rather than read from the field.
        fragment.cardNumText.setText(remainingChars + "/126");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 不处理
    }
}
