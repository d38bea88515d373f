/*
 * Changes text size by changing the number of characters per line, then aborts the current
 * composing so the layout is redone. The count is checked against the config bounds first. At a
 * bound, a toast is shown and nothing is changed or aborted.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class FontZoomClickListener implements View.OnClickListener
{
	final ReadActivity activity;

	FontZoomClickListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		ReaderConfig config = ReaderConfig.getConfig();
		int lineWord = config.getLineWordNum();

		int id = v.getId();
		if (id == R.id.read_font_zoom_out_layout)
		{
			// Zooming out puts more words on each line, which means smaller text, so the limit
			// here is the maximum line word count.
			if (lineWord >= config.getMaxLineWord())
			{
				activity.showToast(R.string.min_fontsize_tip);
				return;
			}
		}
		else if (id == R.id.read_font_zoom_in_layout)
		{
			if (lineWord <= config.getMinLineWord())
			{
				activity.showToast(R.string.max_fontsize_tip);
				return;
			}
		}
		changeLineWordNum(v, config);

		activity.abortComposing(activity.abortComposingByFont);
	}

	/**
	 * Saves the new words-per-line count, moved by 2 in the tapped direction. Example: 20 becomes
	 * 22 on zoom out and 18 on zoom in. Any other id saves the value unchanged.
	 */
	protected void changeLineWordNum(View v, ReaderConfig config)
	{
		int lineWordNum = config.getLineWordNum();
		if (v.getId() == R.id.read_font_zoom_out_layout)
		{
			lineWordNum += 2;
		}
		else if (v.getId() == R.id.read_font_zoom_in_layout)
		{
			lineWordNum -= 2;
		}
		activity.printLog(" saveLineWordNum = " + lineWordNum);
		config.saveLineWordNum(lineWordNum);
	}
}
