/*
 * Opens the activation screen for a delivery code when its view is tapped, passing the code's
 * money id and starting it for a result so the detail activity can react when it closes.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivationClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeRedirect;
    final BookDeliveryCodeDetailActivity activity;

    ActivationClickListener2(BookDeliveryCodeDetailActivity bookdeliverycodedetailactivity) {
        activity = bookdeliverycodedetailactivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust hotfix patch runs instead of this method when isSupported is true. The
        // instrumentation exit is still called so each enter stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 2446, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent(activity.mContext, ActivationBookCodeActivity.class);
        // Reading moneyId assumes deliveryCode is already loaded.
        intent.putExtra("id", activity.deliveryCode.moneyId);
        // Request code 1 is what the detail activity receives in onActivityResult when the
        // activation screen returns.
        activity.startActivityForResult(intent, 1);
        NBSActionInstrumentation.onClickEventExit();
    }
}
