/*
 * Click listener for the delivery dialog's cancel view. On a tap it asks the presenter to refresh
 * if a delivery choice was saved, closes the dialog and logs the close event. The click-tracking
 * enter and exit calls wrap every return path.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CheckoutDeliveryAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutDeliveryAdapter adapter;

    CheckoutDeliveryAdapter$1(CheckoutDeliveryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports a patch for this method, the patch has already done the work,
        // but the click-tracking exit still has to run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8043, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (adapter.isNeedRefresh && adapter.mPresenter != null) {
            adapter.mPresenter.onDialogResult(null, adapter.mDataType, adapter.mPosition, adapter.isNeedRefresh, 0);
        }
        adapter.closeDialog();
        DebugLog.logEventDetailed(adapter.getContext(), 2213, 7521, "", "", 0, "floor=\u914d\u9001\u65b9\u5f0f#type=\u5173\u95ed");
        NBSActionInstrumentation.onClickEventExit();
    }
}
