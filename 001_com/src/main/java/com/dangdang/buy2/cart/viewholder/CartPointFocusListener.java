/*
 * When the quantity field loses focus, replaces an empty value or exactly "0" with "1"; gaining
 * focus is ignored.
 */
package com.dangdang.buy2.cart.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购买数量输入框焦点变更监听器，失去焦点时空值或0重置为1
 *
 */
public final class CartPointFocusListener implements View.OnFocusChangeListener {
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
    CartPointFocusListener(CartPointVH pointViewHolder) {
        this.pointViewHolder = pointViewHolder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The boolean is passed to the patch proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, redirector, false, 9143, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!hasFocus) {
            String sNum = this.pointViewHolder.numEdit.getText().toString();
            // Only the literal "0" matches, so a value such as "00" stays as typed.
            if (TextUtils.isEmpty(sNum) || "0".equals(sNum)) {
                this.pointViewHolder.numEdit.setText("1");
            }
        }
    }
}
