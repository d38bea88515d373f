/*
 * Toggles the search box's clear button after every edit: visible when there is text, gone when
 * the box is empty.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 优惠券商品列表 - 搜索框 TextWatcher */
public final class CouponSearchTextWatcher implements TextWatcher {

    public static ChangeQuickRedirect patchRedirect;

    final CouponProductActivity activity;

    CouponSearchTextWatcher(CouponProductActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty; only afterTextChanged acts.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 2959, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty is true for null or zero length, so deleting the last character hides
        // the button and typing one shows it again. Spaces alone still count as text.
        activity.clearSearchButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
