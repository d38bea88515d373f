/*
 * Dialog button listener for CreateBookListActivity that only closes the dialog the click came
 * from and changes nothing in the activity.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener2
    implements android.content.DialogInterface.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;
    DismissDialogListener2(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	if (PatchProxy.proxy(new Object[] { dialoginterface, Integer.valueOf(i) }, this, changeQuickRedirect, false, 26229,new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
        // The button index is not checked; every click closes the dialog.
        dialoginterface.dismiss();
    }
}
