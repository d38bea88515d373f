/*
 * Dialog button listener that calls the activity's submitApply with the title and message captured
 * when it was built, unless a patch handles the click.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleSupportDialogListener
        implements android.content.DialogInterface.OnClickListener
{
    public static ChangeQuickRedirect quickRedirect;
    final RXAllProductSaleSupportActivity activity;
    final String message;
    final String title;

    /**
     * The second argument is stored as title and the third as message, and submitApply receives
     * them in that order.
     */
    SaleSupportDialogListener(RXAllProductSaleSupportActivity rxallproductsalesupportactivity, String s, String s1)
    {
        activity = rxallproductsalesupportactivity;
        title = s;
        message = s1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if(PatchProxy.proxy(new Object[] {
            dialoginterface, Integer.valueOf(i)
        }, this, quickRedirect, false, 5019, new Class[] {
            DialogInterface.class, Integer.TYPE
        }, Void.TYPE).isSupported)
            return;
        // The button index and the dialog are ignored, so any button wired to this listener
        // submits.
        activity.submitApply(title, message);
    }
}
