/*
 * Sends taps on the spacing screen's buttons to the activity. The four direction buttons adjust
 * spacing, OK saves it, shows a toast and leaves, reset restores the defaults, and back leaves
 * without saving. Unknown ids do nothing.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.lib.R;

final class SpacingClickListener2 implements View.OnClickListener
{
	final ReadSpacingActivity activity;

	SpacingClickListener2(ReadSpacingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.read_spacing_up)
		{
			activity.onSpacingUp();
		}
		else if (id == R.id.read_spacing_down)
		{
			activity.onSpacingDown();
		}
		else if (id == R.id.read_spacing_left)
		{
			activity.onSpacingLeft();
		}
		else if (id == R.id.read_spacing_right)
		{
			activity.onSpacingRight();
		}
		else if (id == R.id.read_spacing_ok)
		{
			activity.saveSpacing();
			activity.showToast("设置成功");
			activity.onBackPressed();
		}
		else if (id == R.id.read_spacing_reset)
		{
			activity.resetSpacing();
			// The refresh follows the reset so the screen shows the restored values.
			activity.refreshSpacing();
			activity.showToast("已经恢复系统默认值");
		}
		else if (id == R.id.common_back)
		{
			activity.onBackPressed();
		}
	}
}
