/*
 * Toggles system-brightness mode when the comic setting window's system-light button is tapped.
 */
package com.dangdang.reader.dread.view;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class SystemLightClickListener implements View.OnClickListener {
    final ComicsSettingWindow owner;

    SystemLightClickListener(ComicsSettingWindow mainBottomBarPop) {
        owner = mainBottomBarPop;
    }



    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.read_comics_detail_light_sys) {
            // The tapped view is systemLightView, which updateSystemLight has just reselected, so
            // isSelected() on the next line reads the new state.
            owner.updateSystemLight(!view.isSelected());
            ReaderConfig.getConfig().setSystemLight(view.isSelected());
            // The tap is forwarded to the page-mode listener, which must be set.
            owner.pageModeClickListener.onClick(view);
        }

    }
}
