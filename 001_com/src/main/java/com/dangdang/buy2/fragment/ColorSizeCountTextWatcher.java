/*
 * Normalizes text typed into the fragment's quantity box and mirrors it into
 * fragment.productCount. An empty box resets the count to 1 and shows that as the hint. Other text
 * is parsed, clamped to 10000 and written back while the watcher is detached, so the rewrite does
 * not run afterTextChanged again.
 */
package com.dangdang.buy2.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数量输入框的文本监听，将输入限制在 1 到 10000 之间
 */
public final class ColorSizeCountTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ColorSizeFragment fragment;

    ColorSizeCountTextWatcher(ColorSizeFragment colorsizefragment) {
        fragment = colorsizefragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 10565, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        String s2 = editable.toString();
        // The raw text is set as the hint first; the empty branch below overwrites it with the
        // count.
        fragment.numEdit.setHint(s2);
        if (TextUtils.isEmpty(s2) || "".equals(s2)) {
            fragment.productCount = 1;
            fragment.numEdit.setHint(String.valueOf(fragment.productCount));
            return;
        }
        // Detached before setText so the rewrite does not re-enter this method. The finally block
        // re-attaches it on every path from here.
        fragment.numEdit.removeTextChangedListener(this);
        String s1 = s2;
        // A leading zero makes the whole input 1, so "0" and "05" both give 1.
        if (s2.startsWith("0")) {
            s1 = "1";
        }
        // 无法解析时数量为 1
        int count = 1;
        try {
            // "20000" is capped to 10000. Text past int range, such as "99999999999", throws and
            // falls to the catch, giving 1.
            count = Integer.valueOf(s1).intValue();
            if (count > 10000) {
                count = 10000;
            }
        } catch (Exception exception) {
            count = 1;
        } finally {
            fragment.productCount = count;
            fragment.numEdit.setText(String.valueOf(fragment.productCount));
            // Moves the cursor to the end of the rewritten text.
            fragment.numEdit.setSelection(fragment.numEdit.getText().toString().length());
            fragment.numEdit.addTextChangedListener(this);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

}
