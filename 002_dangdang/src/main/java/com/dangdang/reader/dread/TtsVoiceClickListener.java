/*
 * Switches the TTS voice to the name held in the clicked view's tag and repeats the current speech
 * in that voice. The choice is then saved in the TTS config.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.config.ReadConfigProvider;
import com.dangdang.reader.dread.tts.FlytekPkgChecker;

final class TtsVoiceClickListener implements View.OnClickListener
{
	final ReadActivity activity;

	TtsVoiceClickListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// The tag must be a String, or this cast throws.
		String name = (String) v.getTag();
		FlytekPkgChecker.getDdtts().setParameter("voice_name", name);
		FlytekPkgChecker.getDdtts().repeatSpeaking();
		ReadConfigProvider.getTTSConfig().setTtsVoiceName(name);
	}
}
