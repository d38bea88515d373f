/*
 * Closes the comics reader once the composing abort it waited for has completed.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.ComposingAborter;

final class ComicsAbortListener implements ComposingAborter.AbortListener
{
	final ComicsReadActivity activity;

	ComicsAbortListener(ComicsReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void alreadyAbort()
	{
		activity.closeReader();
	}

}
