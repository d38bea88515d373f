/*
 * Converts the byte counts that a Volley ProgressMultipartEntity reports during a video upload
 * into a whole-number percentage. It then passes that percentage to the owning request's progress
 * listener.
 */
package com.dangdang.buy2.comment.request;

import com.android.volley.ProgressListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reports the upload progress of a {@link VideoUploadRequest} as a percentage.
 */
public final class UploadProgressListener implements ProgressListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning request: its httpEntity supplies the total size and its progressListener receives the
     * result, so both must be set before any bytes are reported.
     */
    final VideoUploadRequest uploadRequest;

    UploadProgressListener(VideoUploadRequest uploadRequest) {
        this.uploadRequest = uploadRequest;
    }

    @Override
    public final void onBytesTransferred(long transferred) {
        if (PatchProxy.proxy(new Object[]{new Long(transferred)}, this, patchRedirect, false, 11131, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        double transferredBytes = transferred;
        double totalBytes = uploadRequest.httpEntity.getContentLength();
        // The percentage is truncated toward zero; for example, 1,536 of 4,096 bytes gives 37.5,
        // which is reported as 37.
        uploadRequest.progressListener.onProgress((int) (transferredBytes * 100.0 / totalBytes));
    }
}
