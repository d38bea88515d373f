/*
 * Handles the reply to a delete request made from the auto-delete dialog. When the response checks
 * out, it asks the dialog's refresh listener to refresh and reloads every tab of the dialog.
 * Nothing happens if the ChangeQuickRedirect hook takes the call or the dialog is already gone.
 */
package com.dangdang.buy2.collect;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AutoDeleteResponseCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AutoDeleteCollectDialogFragment autoDeleteFragment;

    final CollectDeleteRequest responseChecker;

    AutoDeleteResponseCallback(AutoDeleteCollectDialogFragment autoDeleteFragment, CollectDeleteRequest responseChecker) {
        this.autoDeleteFragment = autoDeleteFragment;
        this.responseChecker = responseChecker;
    }

    @Override
    public final void callBack() {
        // The gone check comes before the response check, so no view or tab of a dismissed dialog
        // is touched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10717, new Class[0], Void.TYPE).isSupported || AutoDeleteCollectDialogFragment.isFragmentGone(autoDeleteFragment)) {
            return;
        }
        if (responseChecker.checkResponse()) {
            if (autoDeleteFragment.refreshListener != null) {
                autoDeleteFragment.refreshListener.onRefresh();
            }
            // Every tab is reloaded with the same false flag, not only the current one, so each
            // tab list reflects the deletion.
            for (int i = 0; i < autoDeleteFragment.tabFragments.size(); i++) {
                AutoDeleteCollectDialogFragment.AutoDeleteTabFragment tabFragment = autoDeleteFragment.tabFragments.get(i);
                AutoDeleteCollectDialogFragment.AutoDeleteTabFragment.reloadTab(tabFragment, false);
            }
        }
    }
}
