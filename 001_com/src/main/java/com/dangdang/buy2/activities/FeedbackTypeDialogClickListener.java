/*
 * Applies a choice made in a dialog list. The tapped index i puts typeOptions[i] on typeButton and
 * is stored as the activity's selectedIndex.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedbackTypeDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackActivity activity;

    FeedbackTypeDialogClickListener(FeedbackActivity feedbackactivity)
    {
        super();
        activity = feedbackactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        if (PatchProxy.proxy(new Object[] {
            dialoginterface, Integer.valueOf(i)
        }, this, changeQuickRedirect, false, 3219, new Class[] {
            DialogInterface.class, Integer.TYPE
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // i must be a valid index into typeOptions, so this listener suits list items and not
            // the dialog's buttons, whose indices are negative.
            activity.typeButton.setText(activity.typeOptions[i]);
            activity.selectedIndex = i;
            return;
        }
    }
}
