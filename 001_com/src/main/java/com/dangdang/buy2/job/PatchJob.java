/*
 * Job, created for the "PatchJob" tag, that starts loading Robust hot patches when a context and
 * network are available. RobustPatchManipulator supplies the patch handling and PatchErrorListener
 * receives errors. The job returns SUCCESS without waiting for the load.
 */
package com.dangdang.buy2.job;

import androidx.annotation.NonNull;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.patch.PatchErrorListener;
import com.dangdang.patch.RobustPatchManipulator;
import com.evernote.android.job.Job;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PatchJob extends Job {
    public static ChangeQuickRedirect patchRedirect;
    public static int retryCount = 2;
    public static int maxRetryCount = 2;

    @NonNull
    @Override
    public final Job.Result onRunJob(Job.Params params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 13642, new Class[]{Job.Params.class}, Job.Result.class);
        if (result.isSupported) {
            return (Job.Result) result.result;
        }
        if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext())) {
            PatchExecutor patchExecutor = new PatchExecutor(getContext(),new RobustPatchManipulator(getContext()), new PatchErrorListener(getContext()));
            // start() runs the executor on its own thread, so onRunJob returns before any patch is
            // fetched or applied.
            patchExecutor.start();
        }
        return Job.Result.SUCCESS;
    }
}
