/*
 * Close button handler for the book info dialog: on click it asks the owning fragment to dismiss
 * itself.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MagicBookInfoCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicBookInfoDialogFragment fragment;

    MagicBookInfoCloseListener(MagicBookInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy result skips the dismiss, and onClickEventExit runs on both paths
        // so it always matches the onClickEventEnter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15197, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.dismissDialog();
        //图书关闭监听
        NBSActionInstrumentation.onClickEventExit();
    }
}
