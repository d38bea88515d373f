/*
 * Maps a tapped font colour button to a palette index from 0 to 6 and applies it. Every click
 * turns night mode off in the shared config and refreshes the reading style. It then passes the
 * index to changeFontColor.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class FontColorClickListener implements View.OnClickListener
{
	final ReadActivity activity;

	FontColorClickListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		// Ids matching no branch keep index 0, so they act like the first colour button.
		int which = 0;
		if (id == R.id.toolbar_font_color_1)
		{
			which = 0;
		}
		else if (id == R.id.toolbar_font_color_2)
		{
			which = 1;
		}
		else if (id == R.id.toolbar_font_color_3)
		{
			which = 2;
		}
		else if (id == R.id.toolbar_font_color_4)
		{
			which = 3;
		}
		else if (id == R.id.toolbar_font_color_5)
		{
			which = 4;
		}
		else if (id == R.id.toolbar_font_color_6)
		{
			which = 5;
		}
		else if (id == R.id.toolbar_font_color_7)
		{
			which = 6;
		}
		else if (id == R.id.read_detail_light_sys)
		{
			// The system light id also maps to 0, and it gets an extra style refresh before the
			// common one below.
			which = 0;
			activity.refreshReadStyle();
		}

		ReaderConfig config = ReaderConfig.getConfig();
		// Night mode is cleared before the refresh so the refreshed style sees it off.
		config.setNightMode(false);

		activity.refreshReadStyle();

		activity.changeFontColor(which);
	}
}
