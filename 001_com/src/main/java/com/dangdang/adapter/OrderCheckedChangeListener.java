/*
 * Reports a row's checkbox toggle to the owning adapter's payListener as onToggle(position,
 * isChecked), where position is the row index fixed at construction.
 */
package com.dangdang.adapter;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderListAdapter2 owner;
    final int position;

    OrderCheckedChangeListener(OrderListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The boolean is boxed as a byte 1 or 0 for the patch proxy. The callback is skipped when
        // a patch handles the call or when no payListener is set.
        if (!PatchProxy.proxy(new Object[]
                {buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 816, new Class[]
                {CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported && this.owner.payListener != null) {
            this.owner.payListener.onToggle(this.position, isChecked);
        }
    }
}
