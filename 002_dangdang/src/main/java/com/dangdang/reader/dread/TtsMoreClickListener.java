/*
 * For the TTS more button, lets the activity prepare before the speech engine's settings screen
 * opens. Clicks from any other view are ignored.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.tts.FlytekPkgChecker;
import com.dangdang.reader.lib.R;

final class TtsMoreClickListener implements View.OnClickListener
{
	final ReadActivity activity;

	TtsMoreClickListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.tts_speaking_more)
		{
			// 更多
			activity.prepareEngineSettings();
			FlytekPkgChecker.openEngineSettings();
		}
	}
}
