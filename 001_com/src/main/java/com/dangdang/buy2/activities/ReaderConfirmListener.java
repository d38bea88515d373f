/*
 * Dialog button listener that opens the reader through ActivityH5Reader.openReader for whatever
 * button index it receives, unless a hot patch handles the call.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class ReaderConfirmListener implements DialogInterface.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityH5Reader reader;
	ReaderConfirmListener(ActivityH5Reader actReader){
		reader=actReader;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
    	if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 1983, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		// The which argument is ignored, so any button wired to this listener opens the reader.
		reader.openReader();
	}
	
}
