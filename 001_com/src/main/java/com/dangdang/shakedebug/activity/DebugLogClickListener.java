/*
 * Dialog button listener that deletes the stored debug log files kept under the name "ddlogData",
 * through DebugLogFiles, when it is clicked.
 */
package com.dangdang.shakedebug.activity;

import android.content.DialogInterface;

import com.dangdang.core.log.DebugLogFiles;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DebugLogClickListener implements DialogInterface.OnClickListener {

	final ShowDebugActivity activity;
	
	DebugLogClickListener(ShowDebugActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 33137, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		// The button index is not checked, so whichever dialog button this listener is set on
		// clears the log.
		DebugLogFiles.deleteLog("ddlogData");
	}
	public static ChangeQuickRedirect changeQuickRedirect;
}
