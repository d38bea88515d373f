/*
 * Handles the auto-download button by dismissing the font dialog and then handing the same view to
 * the dialog's right-click listener.
 */
package com.dangdang.reader.dread.view;

import android.view.View;

final class AutoDownloadClickListener implements View.OnClickListener
{
    final FontDownloadDialog dialog;

    AutoDownloadClickListener(FontDownloadDialog paramFontDowningDialog)
    {
        this.dialog = paramFontDowningDialog;
    }

    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();
        this.dialog.rightClickListener.onClick(view);
    }
}
