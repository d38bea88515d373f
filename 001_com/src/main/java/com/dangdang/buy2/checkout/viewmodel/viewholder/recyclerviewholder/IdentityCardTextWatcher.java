/*
 * Keeps the identity card clear button in step with the field's contents. After every edit the
 * button is shown when there is text and hidden when the field is empty.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 身份证内容改变监听
 */
public final class IdentityCardTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    final IdentityCardViewHolder holder;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     */
    IdentityCardTextWatcher(final IdentityCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 9136, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty treats null and zero-length text alike. INVISIBLE keeps the button's
        // space in the layout, so neighbouring views do not shift when the first character is
        // typed or the last one deleted. For example, deleting the only character hides the
        // button, and typing one character shows it again.
        holder.clearButton.setVisibility(TextUtils.isEmpty(editable) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {

    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {

    }
}
