/*
 * Handles a tap on the album entry of ChooseImageDialog. It opens the picker chosen by the
 * dialog's allowSelect flag, then closes the dialog. The listener reads the dialog, its context
 * and the flag through the dialog's package-private fields, so it must be built with a fully
 * constructed dialog.
 */
package com.dangdang.buy2.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.SelectImageActivity;
import com.dangdang.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *
 * 相册选择框监听器
 */
@NBSInstrumented
public final class ChooseDialogAlbumListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ChooseImageDialog dialog;

    ChooseDialogAlbumListener(ChooseImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the redirected code has handled the
        // click. Only the instrumentation exit and view-click tracking run before the return.
        // Every path makes these two calls, closing the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24600, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With allowSelect, the in-app picker starts under REQUEST_PICK_IMAGE. The cast
        // throws ClassCastException unless the dialog was built with an Activity context.
        if (dialog.allowSelect) {
            ((Activity) dialog.context).startActivityForResult(new Intent(dialog.context, SelectImageActivity.class), ImageUtils.REQUEST_PICK_IMAGE);
        } else {
            ImageUtils.pickImage(dialog.context);
        }
        // The dismissal follows either picker launch, so the chooser never stays open after a
        // choice.
        dialog.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
