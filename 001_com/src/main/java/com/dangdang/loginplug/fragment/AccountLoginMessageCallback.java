/*
 * Handler callback that passes message code 2 to AccountLoginFragment.access$10900 for the
 * fragment it was built with and does nothing with any other code.
 */
package com.dangdang.loginplug.fragment;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AccountLoginMessageCallback implements Handler.Callback {
    final AccountLoginFragment fragment;

    AccountLoginMessageCallback(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean handleMessage(Message message) {
        // When PatchProxy reports a patch as supported, the patch's boolean replaces this method's
        // result and the check below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 31326, new Class[]{Message.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (message.what == 2) {
            AccountLoginFragment.access$10900(this.fragment);
        }

        // Returns false even after handling code 2, so the Handler's own handleMessage still runs
        // for every message.
        return false;
    }
}
