/*
 * Switches the page-turn mode and briefly shows a tip about it. The mode is saved and applied. The
 * tip fades in, with its bottom part shown only for single-handed mode. A delayed handler message
 * is then scheduled.
 */
package com.dangdang.reader.dread;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;

final class PageTurnModeClickListener implements android.view.View.OnClickListener {
    final MoreReadSettingsActivity activity;

    PageTurnModeClickListener(MoreReadSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        int id = view.getId();
        int mode;
        // The default button and any unknown id give mode 1. Only the single-handed button gives
        // 2.
        if(id == R.id.read_more_settings_pageturn_default) {
            mode = 1;
        } else if(id == R.id.read_more_settings_pageturn_single) {
            mode = 2;
        } else {
            mode = 1;
        }

        this.activity.readConfig.setPageTurnMode(mode);
        MoreReadSettingsActivity.applyPageTurnMode(this.activity, mode);

        View tipView = this.activity.findViewById(R.id.read_more_settings_pageturn_tip);
        // 0 is View.VISIBLE and 8 below is View.GONE.
        tipView.setVisibility(0);
        View bottomTipView;
        // The bottom tip is visible only when the config reports the chosen mode as single-handed.
        if(ReaderConfig.instance.isSingleHanded(mode)) {
            bottomTipView = this.activity.findViewById(R.id.read_more_settings_pageturn_tip_bottom);
            bottomTipView.setVisibility(0);
        } else {
            bottomTipView = this.activity.findViewById(R.id.read_more_settings_pageturn_tip_bottom);
            bottomTipView.setVisibility(8);
        }

        tipView.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplication(), R.anim.popwindow_fade_animation_start));
        // Any pending message 1 is removed before a new one is scheduled 3000 ms later, so
        // repeated taps restart the delay instead of stacking messages.
        this.activity.handler.removeMessages(1);
        this.activity.handler.sendEmptyMessageDelayed(1, 3000L);
    }
}
