package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 第三个输入框变化监听
 */
public final class ReturnGoodsThirdTextWatcher implements TextWatcher {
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
    ReturnGoodsThirdTextWatcher(final UpdateReturnGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 6782, new Class[]{Editable.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // While streetChanged is false, edits are not copied, so streetCache keeps its last
        // value.
        if (activity.streetChanged) {
            // The text is stored trimmed, so typing "  abc " leaves streetCache as "abc".
            activity.streetCache = s.toString().trim();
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
