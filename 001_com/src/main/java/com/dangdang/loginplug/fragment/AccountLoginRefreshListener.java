/*
 * Click listener whose only job is to ask AccountLoginFragment to toggle its account list. The
 * same toggle runs after an account tag is picked.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AccountLoginRefreshListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginRefreshListener(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31338, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The exit call is repeated on the patched path so that every onClickEventEnter is
            // matched.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Showing or hiding the list is decided inside the fragment.
        this.fragment.toggleAccountList();
        NBSActionInstrumentation.onClickEventExit();
    }
}
