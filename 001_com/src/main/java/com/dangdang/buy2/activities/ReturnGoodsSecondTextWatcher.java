package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 第二个输入框变化监听
 */
public final class ReturnGoodsSecondTextWatcher implements TextWatcher {
    /**
     * 补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 外部类实例
     */
    final UpdateReturnGoodsInfoActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类实例
     */
    ReturnGoodsSecondTextWatcher(final UpdateReturnGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 6780, new Class[]{Editable.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // While telChanged is false, edits are not copied, so fixTelNumber keeps its last
        // value.
        if (activity.telChanged) {
            // The text is stored trimmed, so typing "  abc " leaves fixTelNumber as "abc".
            activity.fixTelNumber = s.toString().trim();
        }
    }

    /**
     * Only afterTextChanged does any work. This callback and onTextChanged are left empty.
     */
    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
