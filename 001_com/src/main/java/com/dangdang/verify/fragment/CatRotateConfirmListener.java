/*
 * Handles the confirm tap of the rotate-image captcha dialog. It reads the captcha key and the
 * comma-separated rotation string from the view, passes both to the fragment's listener, and then
 * dismisses the dialog. With no listener set, the tap is only tracked and the dialog stays open.
 */
package com.dangdang.verify.fragment;

import android.view.View;

import com.dangdang.verify.view.CatRotateImgCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CatRotateConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CatRotateImageDialogFragment fragment;
    final CatRotateImgCodeView view;

    CatRotateConfirmListener(CatRotateImageDialogFragment catRotateImageDialogFragment, CatRotateImgCodeView catRotateImgCodeView) {
        this.fragment = catRotateImageDialogFragment;
        this.view = catRotateImgCodeView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every exit path, including the patched one, pairs this enter call with onClickEventExit
        // and then trackViewOnClick.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39383, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.fragment.listener != null) {
            // The rotation string holds one count per cell in cell order. For example, "0,1,3,0"
            // means the second cell was tapped once and the third three times.
            this.fragment.listener.verify(this.view.getCaptchaKey(), this.view.getRotationResult());
            this.fragment.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
