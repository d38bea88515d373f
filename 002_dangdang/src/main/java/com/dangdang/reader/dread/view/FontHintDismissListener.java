/*
 * Click handler that only dismisses the FontHintDialog it was built with, and it serves as that
 * dialog's OK button handler.
 */
package com.dangdang.reader.dread.view;

import android.view.View;

final class FontHintDismissListener implements View.OnClickListener
{
    final FontHintDialog dialog;

    FontHintDismissListener(FontHintDialog paramFontDownloadedDialog)
    {
        this.dialog = paramFontDownloadedDialog;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.dialog.dismiss();
    }
}
