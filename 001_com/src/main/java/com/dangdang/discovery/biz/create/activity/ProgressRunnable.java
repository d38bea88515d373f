/*
 * Runnable queued by ProgressCallback that passes one captured progress value to
 * PostVideoActivity.showUploadProgress. It reaches the activity through the parent callback.
 */
package com.dangdang.discovery.biz.create.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressRunnable
    implements Runnable
{
    public static ChangeQuickRedirect patchRedirect;

    final ProgressCallback parent;

    final int progress;

    ProgressRunnable(ProgressCallback progresscallback, int i)
    {
        parent = progresscallback;
        // The value is captured per instance, so each queued runnable reports the progress from
        // the call that created it.
        progress = i;
    }

    @Override
    public void run()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30829, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            PostVideoActivity.showUploadProgress(parent.activity, progress);
            return;
        }
    }
}
