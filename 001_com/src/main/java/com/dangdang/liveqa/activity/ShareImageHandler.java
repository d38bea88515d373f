package com.dangdang.liveqa.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

/**
 * Shows the image to share: what 1 puts the file at imagePath into the large image view and lets
 * the share buttons act; a missing file marks the download as failed.
 */
public final class ShareImageHandler extends Handler {
    final GetImageShareActivity activity;

    ShareImageHandler(GetImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != 1) {
            return;
        }
        File file = activity.imagePath == null ? null : new File(activity.imagePath);
        if (file == null || !file.isFile()) {
            activity.downloadState = 0;
            return;
        }
        activity.roundImageView.setImage(ImageSource.uri(Uri.fromFile(file)));
        activity.downloadState = 1;
    }
}
