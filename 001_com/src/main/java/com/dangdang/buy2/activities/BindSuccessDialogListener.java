/*
 * Closes the bind-success dialog when its button is pressed, then reloads the security center's
 * info. The security center is reached through BindSuccessCallback and its ThirdPartyLoginCallback
 * parent.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindSuccessDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindSuccessCallback parent;
    BindSuccessDialogListener(BindSuccessCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which value is boxed to match the Integer.TYPE entry in the signature array given to
        // the patch proxy.
        if(PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 5276, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        dialog.dismiss();
        parent.parent.securityCenter.refreshSecurityInfo();
    }
}
