/*
 * Confirm button in a settings popup. It clears the browse history records, shows a success toast
 * and closes the popup. Click instrumentation brackets the handler, so every return path, patched
 * or not, calls the exit hook after the enter hook.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.PopupWindow;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DDSetUpClearCacheClickListener implements View.OnClickListener {
    final DDSetUpActivity activity;

    final PopupWindow popupWindow;

    DDSetUpClearCacheClickListener(final DDSetUpActivity activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
                // Enter is recorded before the patch check so that both paths below can close it
                // with a matching exit.
                NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3047, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The patched path must also call exit, or the enter recorded above would
                        // be left open.
                        NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clearing uses the activity's stored mContext, not the clicked view's context.
        BrowseHistoryManager.clearRecords(this.activity.mContext);
        ToastManager.getInstance(this.activity.mContext).showWithDuration(this.activity.getString(R.string.clear_success), 1);
        // The popup closes only after the records are cleared and the toast is queued, so the user
        // gets confirmation even as the popup goes away.
        this.popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
