/*
 * Receives the result code from the dialog that ProductShareCallback opens. It applies the same
 * selection rule as ShareSelectCallback to the parent's adapter.
 */
package com.dangdang.buy2.magicproduct.strategy;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareResultCallback implements ResultCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ProductShareCallback parent;

    ShareResultCallback(ProductShareCallback shareCallback) {
        parent = shareCallback;
    }

    @Override
    public void callback(@Nullable Object code, int arg) {
        String stringCode = (String) code;
        if (PatchProxy.proxy(new Object[]{stringCode, arg}, this, patchRedirect, false, 16255, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The whole selection is cleared only when adding the code succeeds and "3" is then
        // selected; when addSelection returns false, isSelected is not evaluated.
        if (parent.adapter.addSelection(stringCode) && parent.adapter.isSelected("3")) {
            parent.adapter.clearSelection();
        }
    }
}
