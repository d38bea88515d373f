/*
 * Handles keyboard actions on CartPointVH's quantity field. On Done it clears the field's focus
 * and hides the soft keyboard. Clearing focus also fires any focus-change listener registered on
 * numEdit.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 购买数量输入框的编辑动作监听器，点击键盘完成键时清除焦点并收起键盘
 *
 */
public final class CartPointEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * 修复补丁用
     */
    public static ChangeQuickRedirect redirector;
    final CartPointVH pointViewHolder;

    /**
     * 构造器
     *
     * @param pointViewHolder 购买数量的ViewHolder
     */
    CartPointEditorActionListener(CartPointVH pointViewHolder) {
        this.pointViewHolder = pointViewHolder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A supporting patch redirector returns its own boolean result instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, actionId, event}, this, redirector, false, 9142, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // 6 is EditorInfo.IME_ACTION_DONE; any other action passes through untouched.
        if (actionId == 6) {
            this.pointViewHolder.numEdit.clearFocus();
            KeyboardUtils.hideSoftInput(this.pointViewHolder.numEdit, this.pointViewHolder.context);
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
