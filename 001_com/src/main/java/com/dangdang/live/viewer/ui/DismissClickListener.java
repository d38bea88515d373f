/*
 * Dialog button handler that only dismisses the dialog; unlike DialogCancelListener it leaves the
 * activity's dialogShowing flag unchanged.
 */
package com.dangdang.live.viewer.ui;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类描述:对话框中的取消按钮listener
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ViewerDetailsActivity activity;

    DismissClickListener(ViewerDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int id) {
        // A non-null quickRedirect lets a Robust patch replace this body; isSupported true means
        // the patch ran and nothing else happens here.
        if (PatchProxy.proxy(new Object[]{dialog, id}, this, quickRedirect, false, 31028, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            dialog.dismiss();
        }
    }
}
