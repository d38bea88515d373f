/*
 * Finishes the activity for any button of the exit dialog it is attached to, because the button
 * index is never checked. If the patch redirect reports the call handled, the finish is skipped.
 */
package com.dangdang.discovery.biz.photoshop.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoShopActivity activity;

    ExitDialogClickListener(PhotoShopActivity photoShopActivity) {
        this.activity = photoShopActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, patchRedirect, false, 26907, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.activity.finish();
        }
    }
}
