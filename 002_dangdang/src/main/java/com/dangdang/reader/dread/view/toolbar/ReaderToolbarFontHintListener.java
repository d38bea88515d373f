/*
 * Dismisses the font hint popup and records in ReaderConfig that the hint should not show again.
 * It then creates and shows a FontDownloadDialog, kept in mFontDialog1, whose right button reports
 * to the toolbar's mClickListener.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.view.FontDownloadDialog;

final class ReaderToolbarFontHintListener implements View.OnClickListener {
	final ReaderToolbar self;

	ReaderToolbarFontHintListener(ReaderToolbar paramReaderToolbar) {
		self = paramReaderToolbar;
	}

	public final void onClick(View view) {
		self.mFontHintPopup.dismiss();
		ReaderConfig.getConfig().setShowFontHint(false);
		self.mFontDialog1 = new FontDownloadDialog(self.mContext);
		self.mFontDialog1.setOnRightClickListener(self.mClickListener);
		self.mFontDialog1.show();
	}
}
