/*
 * Dialog click listener that calls the detail activity's confirmDelete for whichever button fires
 * it, since onClick never looks at which; the call is skipped when PatchProxy reports that a patch
 * supports this method.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishBookDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookDialogClickListener(PublishBookDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 4942, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.activity.confirmDelete();
        }
    }
}
