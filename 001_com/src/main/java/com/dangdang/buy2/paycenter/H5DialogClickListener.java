/*
 * Dialog button listener for the H5 pay result page that opens a page chosen by a fixed id and
 * then closes the activity.
 */
package com.dangdang.buy2.paycenter;

import android.content.DialogInterface;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class H5DialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayResultH5Activity activity;

    H5DialogClickListener(DDPayResultH5Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeRedirect, false, 17261, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The which argument is never read, so every button index acts the same way. The page is
        // opened first, and then this activity finishes.
        PageNavigator.openPageById(this.activity.mContext, 3);
        this.activity.finish();
    }
}
