/*
 * The handler relies on each tag view carrying its account as the view tag. It copies that tag
 * into the fragment's account input, then toggles the account list.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

// Account tag tap handler: fills account input
@NBSInstrumented
public final class AccountTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountTagClickListener(AccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When patched, the exit event is still sent before returning so the enter/exit calls stay
        // paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31329, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tag must be non-null, because its toString becomes the input text. Setting the text
        // also fires any watcher on the account input.
        this.fragment.accountInput.setText(view.getTag().toString());
        // This is the same toggle the refresh button uses, run after the input is filled.
        this.fragment.toggleAccountList();
        NBSActionInstrumentation.onClickEventExit();
    }
}
