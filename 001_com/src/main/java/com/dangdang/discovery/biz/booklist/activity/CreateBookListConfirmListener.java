/*
 * Dialog button listener for CreateBookListActivity that passes any click to the activity's static
 * confirmExit, whichever button was pressed.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CreateBookListConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;
    CreateBookListConfirmListener(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	// When an installed patch handles onClick, the method returns here and confirmExit is not
    	// called.
    	if (PatchProxy.proxy(new Object[] { dialoginterface, Integer.valueOf(i) }, this, changeQuickRedirect, false, 26230,new Class[] { DialogInterface.class, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
        CreateBookListActivity.confirmExit(activity);
    }
}
