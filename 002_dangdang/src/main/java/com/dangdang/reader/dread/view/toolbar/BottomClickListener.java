/*
 * Handles taps on the reading bottom toolbar. The settings button opens the detail settings bar.
 * The night and day buttons swap which of the two is shown and store the night-mode flag in the
 * reader config. Every click, matched or not, is then passed on to the toolbar's reader listener.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class BottomClickListener implements View.OnClickListener
{
    final BottomToolbar toolbar;
    
    BottomClickListener(BottomToolbar toolbar)
    {
        this.toolbar = toolbar;
    }
    
    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.read_bottom_settings)
        {
            this.toolbar.mToolbarListener.showDetailSettingBar();
        }
        else if (id == R.id.read_bottom_night)
        {
            this.toolbar.mDay.setVisibility(View.VISIBLE);
            this.toolbar.mNight.setVisibility(View.GONE);
            ReaderConfig.getConfig().setNightMode(true);
        }
        else if (id == R.id.read_bottom_day)
        {
            this.toolbar.mNight.setVisibility(View.VISIBLE);
            this.toolbar.mDay.setVisibility(View.GONE);
            ReaderConfig.getConfig().setNightMode(false);
        }
        this.toolbar.mReaderListener.onClick(view);
    }
}
