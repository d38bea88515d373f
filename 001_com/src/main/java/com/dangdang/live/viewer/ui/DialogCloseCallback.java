/*
 * Reacts to the reply input dialog being dismissed by refreshing the activity's input bar and
 * showing the left and right tool groups again.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.live.dialog.ReplyInputDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogCloseCallback implements ReplyInputDialog.ReplyDismissListener {
    public static ChangeQuickRedirect redirectTarget;
    final ViewerDetailsActivity activity;

    DialogCloseCallback(ViewerDetailsActivity viewerDetailsActivity) {
        this.activity = viewerDetailsActivity;
    }

    @Override
    public final void onDismiss() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31024, new Class[0], Void.TYPE).isSupported) {
            this.activity.updateInputBar();
            // The tool groups are made visible unconditionally, whatever state they had before the
            // dialog opened.
            this.activity.leftTools.setVisibility(View.VISIBLE);
            this.activity.rightTools.setVisibility(View.VISIBLE);
        }
    }
}
