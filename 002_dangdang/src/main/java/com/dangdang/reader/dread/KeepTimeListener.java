/*
 * Relays TTS timer events to the activity's keep-time handler. Message 0 carries the time string,
 * message 1 is sent at start if speech is not running, and message 2 at end if it still is. Cancel
 * does nothing.
 */
package com.dangdang.reader.dread;

import android.os.Message;

import com.dangdang.reader.common.base.DateFormatter;
import com.dangdang.reader.dread.tts.FlytekPkgChecker;
import com.dangdang.reader.dread.util.TtsTimer;

final class KeepTimeListener implements TtsTimer.TtsTimerListener
{
	final ReadActivity activity;

	KeepTimeListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onKeepTime(long current, long length, String sTime)
	{
		// The handler is null-checked here, and the tick is dropped unless isUpdateNotifyMsg
		// allows it.
		if (activity.keepTimeHandler != null && isUpdateNotifyMsg(current, length))
		{
			Message msg = activity.keepTimeHandler.obtainMessage(0);
			msg.obj = sTime;
			DateFormatter.dateFormatNoYear(length - current);
			activity.keepTimeHandler.sendMessage(msg);
		}
	}

	@Override
	public final void onKeepTimeStart()
	{
		if (!FlytekPkgChecker.isSpeaking()) activity.keepTimeHandler.sendEmptyMessage(1);
	}

	@Override
	public final void onKeepTimeEnd()
	{
		if (FlytekPkgChecker.isSpeaking()) activity.keepTimeHandler.sendEmptyMessage(2);
	}

	@Override
	public final void onKeepTimeCancel()
	{
	}

	public boolean isUpdateNotifyMsg(long current, long length)
	{
		// Example with length 600000: current 500 passes, 120000 passes as a whole minute, 125000
		// is skipped, and 600000 passes as the end.
		return current <= 1000 || current % 60000 == 0 || current >= length;
	}
}
