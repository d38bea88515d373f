package com.dangdang.liveqa.activity;

import android.view.View;

/**
 * The action text: after a failed download it shows the image again; otherwise it does nothing.
 */
public final class DownloadClickListener implements View.OnClickListener {
    final GetImageShareActivity activity;

    DownloadClickListener(GetImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.downloadState == 0) {
            activity.downloadState = -1;
            activity.handler.sendEmptyMessage(1);
        }
    }
}
