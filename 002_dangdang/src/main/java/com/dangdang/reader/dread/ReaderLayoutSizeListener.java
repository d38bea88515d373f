/*
 * Tells the reading activity about any reader layout size change. The new and old dimensions are
 * not passed on.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.view.ReaderLayout;

final class ReaderLayoutSizeListener implements ReaderLayout.ReaderLayoutListener
{
	final ReadActivity activity;

	ReaderLayoutSizeListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		activity.onReaderSizeChanged();
	}
}
