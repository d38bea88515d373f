/*
 * Handles a click on the auto-delete menu button. It takes the button info held by the currently
 * selected tab and, when that info is present, logs the event and opens a delete menu dialog built
 * from its parameters. Item clicks in that dialog are routed back through a listener that holds
 * this one and the dialog.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AutoDeleteMenuClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AutoDeleteCollectDialogFragment fragment;

    AutoDeleteMenuClickListener(AutoDeleteCollectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the PatchProxy hook reports the call handled, the body is skipped, but the
        // instrumentation exit still runs so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9294, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        CollectButtonInfo btnInfo = fragment.tabFragments.get(fragment.currentTab).getData();
        // A null result means the current tab has no button info, and the click opens nothing.
        if (btnInfo != null) {
            DebugLog.logEventDetailed(fragment.mContext, 2222, 7910, "", "", 0, "tab=" + fragment.currentTab);
            DeleteMenuDialogFragment dialog = DeleteMenuDialogFragment.newInstance(btnInfo.btnParams);
            dialog.show(fragment.getChildFragmentManager(), "DELETE_TAG");
            dialog.setItemClickListener(new DeleteMenuItemClickListener(this, dialog));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
