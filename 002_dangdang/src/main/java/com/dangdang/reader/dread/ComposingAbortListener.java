/*
 * Once the pending composing has been aborted, logs it and starts composing again in the reading
 * activity.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.ComposingAborter;

final class ComposingAbortListener implements ComposingAborter.AbortListener
{
	final ReadActivity activity;

	ComposingAbortListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void alreadyAbort()
	{
		activity.printLog(" mAbortComposingByFont alreadyAbort() ");
		activity.restartComposing();
	}
}
