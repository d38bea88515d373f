/*
 * Handles the no-download button by dismissing the font download dialog and opening a new
 * FontHintDialog on the same context with the third font hint message.
 */
package com.dangdang.reader.dread.view;

import android.view.View;

import com.dangdang.reader.lib.R;

final class NoDownloadClickListener implements View.OnClickListener
{
    final FontDownloadDialog dialog;

    NoDownloadClickListener(FontDownloadDialog paramFontDowningDialog)
    {
        this.dialog = paramFontDowningDialog;
    }

    @Override
    public final void onClick(View view)
    {
        this.dialog.dismiss();

        FontHintDialog hintDialog = new FontHintDialog(this.dialog.getContext());
        hintDialog.setInfo(R.string.toolbar_font_hint_dialog3);
        hintDialog.show();
    }
}
