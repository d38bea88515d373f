/*
 * Progress listener for UploadVideoRequest that moves each progress value onto the UI thread. It
 * wraps the value in a ProgressRunnable, which then calls PostVideoActivity.showUploadProgress.
 */
package com.dangdang.discovery.biz.create.activity;

import android.app.Activity;

import com.dangdang.discovery.biz.create.request.UploadVideoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressCallback
    implements UploadVideoRequest.ProgressCallback
{
    public static ChangeQuickRedirect patchRedirect;

    final PostVideoActivity activity;

    ProgressCallback(PostVideoActivity postvideoactivity)
    {
        activity = postvideoactivity;
    }

    /**
     * mContext must be an Activity because it is cast to reach runOnUiThread. runOnUiThread runs
     * the update at once when already on the UI thread and posts it otherwise.
     */
    @Override
    public void onProgress(int i)
    {
        if (PatchProxy.proxy(new Object[] {
    i
}, this, patchRedirect, false, 30828, new Class[] {
    Integer.TYPE
}, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            ((Activity)activity.mContext).runOnUiThread(new ProgressRunnable(this, i));
            return;
        }
    }
}
