/*
 * Reacts to a check box in an album grid row. When the box becomes checked, it starts the
 * adapter's check animation on that row's box; unchecking does nothing. A Robust patch can take
 * over the handler first.
 */
package com.dangdang.adapter;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final AlbumGridAdapter owner;
    final AlbumGridAdapter.ViewHolder holder;

    CheckedChangeListener(AlbumGridAdapter owner, AlbumGridAdapter.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The boolean reaches the patch as a byte, 1 for checked and 0 for unchecked.
        if (PatchProxy.proxy(new Object[]{compoundButton, (byte) (isChecked ? 1 : 0)}, this, patchRedirect, false, 40, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isChecked) {
            AlbumGridAdapter.startCheckAnimation(owner, holder.checkBox);
        }
    }
}
