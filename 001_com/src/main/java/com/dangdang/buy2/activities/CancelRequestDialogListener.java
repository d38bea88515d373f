/*
 * Reacts to a dialog button by sending an unbind-account request asynchronously. The reply goes to
 * CancelRequestCallback, which refreshes the security center.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.request.UnbindAccountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelRequestDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecurityCenter securityCenter;
    CancelRequestDialogListener(SecurityCenter securityCenter) {
        this.securityCenter = securityCenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which value is not examined, so any button this listener is attached to triggers the
        // request.
        if(PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 5271, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        // The same request object is given to the callback so the callback can check its response
        // once the async call finishes.
        UnbindAccountRequest unbindRequest = new UnbindAccountRequest(securityCenter.mContext);
        unbindRequest.asyncJsonRequest(new CancelRequestCallback(this, unbindRequest));
    }
}
