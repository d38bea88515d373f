/*
 * Click handler for the image chooser dialog that starts taking a photo from the dialog's context
 * and then closes the dialog.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ChooseImageDialog dialogHolder;

    DismissDialogClickListener(ChooseImageDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View v) {
        // Every exit path, including the patched early return, calls onClickEventExit to pair with
        // this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20662, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The photo request uses the dialog's context before the dialog is dismissed.
        ImageUtils.takePhoto(dialogHolder.context);
        dialogHolder.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
