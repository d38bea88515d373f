/*
 * Runs when a delete-collect request finishes inside the auto-delete dialog. If the dialog is
 * still valid and the response passes its check, it notifies the delete-complete listener and then
 * reloads every tab page so the lists reflect the deletion.
 */
package com.dangdang.buy2.collect;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AutoDeleteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AutoDeleteCollectDialogFragment fragment;
    final DeleteCollectRequest response;

    AutoDeleteCallback(AutoDeleteCollectDialogFragment fragment, DeleteCollectRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips all UI work once the fragment reports its page invalid.
        if (fragment.isPageInvalid()) {
            return;
        }
        // A failed response leaves both the listener and the tabs untouched.
        if (response.checkResponse()) {
            if (fragment.deleteCompleteListener != null) {
                fragment.deleteCompleteListener.onDeleteComplete();
            }
            // 这里 对所有tab来一遍刷新
            for (int i = 0; i < fragment.tabFragments.size(); i++) {
                fragment.tabFragments.get(i).loadData(false);
            }
        }
    }
}
