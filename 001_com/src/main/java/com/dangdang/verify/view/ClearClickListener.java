package com.dangdang.verify.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ClearClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PhoneCodeView phoneView;

    ClearClickListener(PhoneCodeView phoneView) {
        this.phoneView = phoneView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 33942, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Get-code taps ask the PhoneCodeView callback for a new code, and do nothing when none is set.
        // The patched early return still calls onClickEventExit to keep the instrumentation calls
        // paired.
        if (phoneView.callback != null) {
            phoneView.callback.onResend();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
