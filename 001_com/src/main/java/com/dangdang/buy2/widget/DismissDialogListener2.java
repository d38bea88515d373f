/*
 * Handles the left button of the recommendation dialog built by ShowRecommendDialogListener. A
 * click only cancels that dialog, and with the confirm button this is the only way to close it,
 * since the dialog ignores outside touches and the back key.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissDialogListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShowRecommendDialogListener recommendListener;
    final PopupDialog dialog;

    DismissDialogListener2(final ShowRecommendDialogListener recommendListener, final PopupDialog dialog) {
        this.recommendListener = recommendListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Every return path pairs onClickEventEnter with onClickEventExit, including the early
        // return when PatchProxy reports the call as handled.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21731, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        dialog.cancel();
        NBSActionInstrumentation.onClickEventExit();
    }
}
