/*
 * Handles a tap on the close control of the RedOrderView popup: it shows the item's close toast
 * when one is set, then dismisses the popup without notifying its listener.
 */
package com.dangdang.buy2.agilemydang.main;

import android.view.View;

import com.dangdang.buy2.redorder.model.NoShareApply;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭点击事件
 *
 */
@NBSInstrumented
public final class RedOrderCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NoShareApply item;
    final RedOrderView owner;

    RedOrderCloseClickListener(RedOrderView owner, NoShareApply item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter and exit instrumentation calls bracket the whole handler, so every return path,
        // including the early PatchProxy return, must end with onClickEventExit and
        // trackViewOnClick.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7525, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty closeToast skips the toast; the popup is dismissed either way.
        if(!StringUtils.isEmpty(item.closeToast)){
            ToastManager.showToast(item.closeToast);
        }
        // dismiss cancels the button pulse and clears and hides the container; unlike the share
        // path, no onComplete follows.
        owner.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
