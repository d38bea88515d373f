/*
 * Tracks composing of a comics book for its activity. The done flag is cleared when composing
 * starts and set again at finish. Finish also posts message 1 to the activity's UI handler. The
 * status, structure, progress and version callbacks are left empty.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.ReaderController;
import com.dangdang.reader.dread.format.BookStructure;
import com.dangdang.reader.dread.format.FormatInfo;

final class ComicsComposingListener implements ReaderController.ComposingCallback
{
	final ComicsReadActivity activity;

	ComicsComposingListener(ComicsReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onStatus(int code, String message)
	{
	}

	@Override
	public final void onStart(BookStructure structure)
	{
		activity.comicsApp.setComposingDone(false);
	}

	@Override
	public final void onStructFinish(BookStructure structure)
	{
	}

	@Override
	public final void onBeingComposing(ReaderController.ComposingProgress progress)
	{
	}

	@Override
	public final void onFinish(int rc, BookStructure bookStructure, FormatInfo info)
	{
		// The result code rc is not checked, so the view-init request is sent for any rc.
		activity.uiHandler.sendEmptyMessage(1);
		activity.comicsApp.setComposingDone(true);
	}

	@Override
	public final void onVersion(int bkv, int pkv)
	{
	}
}
