/*
 * Click handler for an image-choice dialog. If the dialog's choosing flag is set, it starts
 * SelectImageActivity for a result with ImageUtils.REQUEST_PICK_IMAGE; otherwise it calls
 * ImageUtils.pickImage. In both cases it then dismisses the dialog.
 */
package com.dangdang.buy2.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.SelectImageActivity;
import com.dangdang.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * 用来提供图片选择方式
 */
public final class ImageSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ChooseImageDialog pickDialog;

    ImageSelectClickListener(ChooseImageDialog dialog) {
        pickDialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20663, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ChooseImageDialog owner = pickDialog;
        Context context = owner.context;
        // The cast needs the dialog's context to be an Activity whenever choosing is true. The
        // result goes back to that activity under the REQUEST_PICK_IMAGE request code.
        if (owner.choosing) {
            ((Activity) context).startActivityForResult(new Intent(context, SelectImageActivity.class), ImageUtils.REQUEST_PICK_IMAGE);
        } else {
            ImageUtils.pickImage(context);
        }
        // The dialog is dismissed after either launch path, but not when PatchProxy takes over the
        // click.
        pickDialog.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
