package com.dangdang.buy2.widget.album;

import com.dangdang.business.R;
import com.dangdang.core.utils.ViewUtils;

/**
 * Posted 300 ms after the preview surface is first created: shows the record button and its text
 * and hides the progress ring, as surfaceCreated does at once on later creations.
 */
public final class DelayedPreviewRunnable implements Runnable {
    final DDRecordVideoActivity activity;

    DelayedPreviewRunnable(DDRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.shouldDelayPreview = false;
        ViewUtils.showView(activity.findViewById(R.id.tv_record));
        ViewUtils.showView(activity.findViewById(R.id.iv_record));
        ViewUtils.hideView(activity.progressView);
    }
}
