/*
 * Passes broadcast intents to the reading activity. Only the TTS notification's play/pause action
 * toggles playback; every other action is ignored.
 */
package com.dangdang.reader.dread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dangdang.reader.dread.util.TtsNotification;

final class ActionBroadcastReceiver extends BroadcastReceiver
{
	final ReadActivity activity;

	ActionBroadcastReceiver(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		String sAction = intent.getAction();
		// The constant is the receiver of equals, so a null action is ignored and does not throw.
		if (TtsNotification.playPauseAction.equals(sAction))
		{
			// 播放\暂停操作
			activity.togglePlayPause();
		}
	}
}
