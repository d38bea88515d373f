/*
 * Closes the gift list dialog when its close control is clicked, without reporting any selection.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击关闭按钮关闭弹窗。
 */
@NBSInstrumented
public final class GiftListDismissClick implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final GiftListDialogFragment fragment;

    GiftListDismissClick(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the click, the dialog is not dismissed here, but the NBS exit
        // and Sensors click tracking still run, so every path records the click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35685,
                new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Dismissing sends nothing to onSelectListener, unlike GiftListConfirmClick, so any
        // color/size choices made are not passed on.
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
