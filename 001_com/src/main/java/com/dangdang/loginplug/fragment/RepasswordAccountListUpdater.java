/*
 * Runnable posted by RepasswordCheckCallback onto the main thread. It takes the account list from
 * the finished request and stores it on the fragment, then marks the first entry matching the
 * checked account. Finally it rebuilds the list adapter, with the fragment as click listener, and
 * installs it.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.loginplug.adapter.AccountInfoAdapter;
import com.dangdang.loginplug.model.AccountInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Updates account list and adapter after password reset account check
public final class RepasswordAccountListUpdater implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final RepasswordCheckCallback callback;

    RepasswordAccountListUpdater(RepasswordCheckCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment's list is replaced by the response's list rather than merged with it.
        this.callback.fragment.accounts = this.callback.response.getAccounts();
        int i = 0;
        while (true) {
            // The loop stops at the first entry whose account equals the checked one. For example,
            // accounts [a, b, b] with account "b" mark index 1 only. If nothing matches, no entry
            // is marked.
            if (i >= this.callback.fragment.accounts.size()) {
                break;
            } else if (((AccountInfo) this.callback.fragment.accounts.get(i)).account.equals(this.callback.account)) {
                ((AccountInfo) this.callback.fragment.accounts.get(i)).isLastAccount = true;
                break;
            } else {
                i++;
            }
        }
        // A new adapter is built on every run, so the list view reflects only the latest response.
        this.callback.fragment.accountAdapter = new AccountInfoAdapter(this.callback.fragment.mContext, this.callback.fragment.accounts);
        // The fragment is set as the adapter's click listener before the adapter is attached.
        this.callback.fragment.accountAdapter.setOnClickListener(this.callback.fragment);
        this.callback.fragment.accountList.setAdapter(this.callback.fragment.accountAdapter);
    }
}
