/*
 * When the points quantity field loses focus, this replaces empty text or the exact text "0" with
 * 1. Gaining focus changes nothing.
 */
package com.dangdang.buy2.cart.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品数量为空判断
 */
public final class PointFocusChangeListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartPointVH holder;

    PointFocusChangeListener(CartPointVH holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The boolean is boxed as a Byte for the patch redirect, while the declared parameter type
        // stays boolean.
        if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 7760, new Class[]{View.class, Boolean
                        .TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 当edittext失去焦点时，如果内容为空或为0，则为1
        if (!hasFocus) {
            String count = holder.countEdit.getText().toString();
            // For example, "" or "0" becomes "1", while "3" is kept.
            if (TextUtils.isEmpty(count) || "0".equals(count)) {
                holder.countEdit.setText("1");
            }
        }
    }
}
