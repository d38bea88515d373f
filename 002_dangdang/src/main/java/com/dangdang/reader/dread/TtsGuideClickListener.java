/*
 * Click handler for the TTS guide that reacts only to the close button, passing handling to the
 * activity; other views are ignored.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.lib.R;

final class TtsGuideClickListener implements android.view.View.OnClickListener {

    final ReadActivity activity;

    TtsGuideClickListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (view.getId() == R.id.guide_close_button) {
            activity.handleTTSGuide();
        }
    }
}
