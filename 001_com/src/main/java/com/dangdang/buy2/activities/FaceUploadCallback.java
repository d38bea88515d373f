/*
 * Receives the end of a head-photo upload and posts a FaceUploadTask to the user-info screen's
 * handler, passing along the uploader and the local file path that the task reads.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.loginplug.request.UploadHeadPhotoRequest;

final class FaceUploadCallback implements ApiRequest.Callback {

    final UsrInfoActivity activity;
    final UploadHeadPhotoRequest uploader;
    final String path;

    FaceUploadCallback(final UsrInfoActivity activity, final UploadHeadPhotoRequest uploader, final String path) {
        this.activity = activity;
        this.uploader = uploader;
        this.path = path;
    }

    @Override
    public final void onFinished() {
        // With no handler the result is dropped and the picture stays unchanged.
        if (activity.handler != null) {
            activity.handler.post(new FaceUploadTask(this));
        }
    }

}
