/*
 * Dialog button listener that dismisses the dialog passed to it, whatever button index arrives,
 * unless a hot patch handles the call.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class ReaderDismissListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityH5Reader reader;
	ReaderDismissListener(ActivityH5Reader actReader){
		reader=actReader;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int paramInt) {
	    if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 1984, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
	    // Dismisses the dialog handed in by the callback, not one held by the reader activity.
	    dialog.dismiss();
	}
}
