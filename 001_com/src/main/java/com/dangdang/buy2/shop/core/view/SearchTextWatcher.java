/*
 * Shows the search box's clear button while the search field holds text and hides it when the
 * field is empty, updating after each edit.
 */
package com.dangdang.buy2.shop.core.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 
* 搜索框文字监听 
*/
public final class SearchTextWatcher implements TextWatcher {
    /**
     * Robust hot-patch hook; a supported redirect replaces afterTextChanged's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final ShopMainViewDelegate delegate;

    SearchTextWatcher(ShopMainViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
                                        int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start,
                                    int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 19500, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the delegate's search field rather than the argument s. INVISIBLE keeps the
        // button's space in the layout, so the field does not shift when text appears.
        delegate.searchCancelView.setVisibility(TextUtils.isEmpty(delegate.searchEditText.getText()
                .toString()) ? View.INVISIBLE : View.VISIBLE);
    }
}
