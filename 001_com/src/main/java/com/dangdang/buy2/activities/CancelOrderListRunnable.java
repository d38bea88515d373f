/*
 * Runs on the activity's handler after the cancel-reason request returns, and shows or hides the
 * reason picker. A non-null request whose response passes checkResponseAndShowMsg makes the flow
 * layout visible and fills it from getReasons. Any other case hides the picker, the OK button, the
 * warning text and the reason text box.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.CancelOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CancelOrderListRunnable  implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CancelOrderListCallback parent;

    CancelOrderListRunnable(CancelOrderListCallback paramCancelOrderListCallback) {
        this.parent = paramCancelOrderListCallback;
    }

    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3689, new Class[0], Void.TYPE).isSupported)
            return;
        if ((this.parent.activity.shopInfoRequest != null) && (this.parent.activity.shopInfoRequest.checkResponseAndShowMsg(this.parent.activity))) {
            this.parent.activity.flowLayout.setVisibility(View.VISIBLE);
            List<CancelOrderInfo> localList = this.parent.activity.shopInfoRequest.getReasons();
            this.parent.activity.showCancelReasons(localList);
        } else {
            // INVISIBLE keeps the flow layout's space in the layout, while the other three views
            // use GONE and collapse.
            this.parent.activity.flowLayout.setVisibility(View.INVISIBLE);
            this.parent.activity.okButton.setVisibility(View.GONE);
            this.parent.activity.warningContent.setVisibility(View.GONE);
            this.parent.activity.cancelEditText.setVisibility(View.GONE);
        }
    }
}
