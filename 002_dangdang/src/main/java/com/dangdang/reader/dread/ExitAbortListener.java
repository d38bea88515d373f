/*
 * Once composing has been aborted, logs and posts message 1 to the main activity's handler, so the
 * follow-up step runs on that handler's thread.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.ComposingAborter;

final class ExitAbortListener implements ComposingAborter.AbortListener
{
	final ReadMainActivity activity;

	ExitAbortListener(ReadMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void alreadyAbort()
	{
		activity.printLog(" asyc exit ");
		activity.mainHandler.sendEmptyMessage(1);
	}
}
