/*
 * Makes the flip-animation buttons act as a single-choice group. Each tap clears every button,
 * highlights the tapped one, and maps its id to an animation type.
 */
package com.dangdang.reader.dread;

import android.view.View;
import android.widget.Button;

import com.dangdang.reader.lib.R;

final class FlipAnimationClickListener implements android.view.View.OnClickListener {
    final MoreReadSettingsActivity activity;

    FlipAnimationClickListener(MoreReadSettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Clears the previous selection first, so only the tapped button ends up selected and
        // colored.
        MoreReadSettingsActivity.clearFlipSelection(this.activity);
        view.setSelected(true);
        ((Button)view).setTextColor(this.activity.selectedTextColor);
        int id = view.getId();
        // btn2 maps to 1 and btn3 maps to 2. Any other id, including the first button, keeps 0.
        int animationType = 0;
        if(id == R.id.read_more_settings_flip_btn2) {
            animationType = 1;
        } else if(id == R.id.read_more_settings_flip_btn3) {
            animationType = 2;
        }

        this.activity.setAnimationType(animationType);
    }
}
