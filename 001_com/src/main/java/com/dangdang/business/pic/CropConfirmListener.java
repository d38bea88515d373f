/*
 * Handles the crop screen's confirm click by handing all the work to
 * CropActivity.returnCroppedImage, so any change to what is returned belongs there.
 */
package com.dangdang.business.pic;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CropConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CropActivity activity;

    CropConfirmListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch reports the click as handled, returnCroppedImage is skipped and only the
        // instrumentation exit runs, which keeps enter and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1333, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.returnCroppedImage();
        NBSActionInstrumentation.onClickEventExit();
    }
}
