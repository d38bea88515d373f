/*
 * Adjusts the history dialog's window after it is shown. It reads the page container's on-screen
 * top, and if that top is at y = 0, it sets the window gravity to 51 and moves the window down by
 * the status bar height. Nothing happens when the dialog has no page container.
 */
package com.dangdang.buy2.widget;

import android.content.DialogInterface;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryDialogShowListener
        implements android.content.DialogInterface.OnShowListener
{
    public static ChangeQuickRedirect changeRedirect;
    final HistoryDialog dialog;

    HistoryDialogShowListener(HistoryDialog historydialog)
    {
        dialog = historydialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        if(PatchProxy.proxy(new Object[] {
                dialogInterface
        }, this, changeRedirect, false, 25107, new Class[] {
                DialogInterface.class
        }, Void.TYPE).isSupported)
            return;
        if(dialog.pageContainer != null)
        {
            int ai[] = new int[2];
            dialog.pageContainer.getLocationOnScreen(ai);
            // ai[1] is the container's screen y, read here because the window is now shown and
            // placed.
            int i = ai[1];
            // Content drawn at the very top: move the window below the status bar
            if(i != dialog.getStatusBarHeight() && i == 0)
            {
                Window window = dialog.getWindow();
                android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();
                window.setGravity(51);
                // Setting y to the status bar height, for example 24 px, moves the window's top
                // down by 24 px. The change takes effect only through setAttributes on the next
                // line.
                layoutparams.y = dialog.getStatusBarHeight();
                window.setAttributes(layoutparams);
            }
        }
    }
}
