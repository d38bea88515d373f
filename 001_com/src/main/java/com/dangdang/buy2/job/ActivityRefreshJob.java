/*
 * Background job, created for the "AppInitJob" tag, that refreshes app configuration. When a
 * context and a network connection are available, it sends a silent, uncached InitConfig request
 * and passes the result to ActivityRefreshCallback. It returns SUCCESS as soon as the asynchronous
 * request is started. Neither the request's outcome nor a missing network affects the job's
 * result.
 */
package com.dangdang.buy2.job;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.request.InitConfig;
import com.evernote.android.job.Job;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivityRefreshJob extends Job {
    public static ChangeQuickRedirect patchRedirect;

    @NonNull
    @Override
    public final Job.Result onRunJob(Job.Params params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 13639, new Class[]{Job.Params.class}, Job.Result.class);
        if (result.isSupported) {
            return (Job.Result) result.result;
        }
        if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext())) {
            InitConfig initConfig = new InitConfig(getContext());
            // The request runs without UI, so toast and loading indicator are off, and the cache
            // is off so a fresh config is fetched.
            initConfig.setShowToast(false);
            initConfig.setCacheEnable(false);
            initConfig.setShowLoading(false);
            // The callback gets the same InitConfig instance so it can read the response from it.
            initConfig.asyncRequest(new ActivityRefreshCallback(this, initConfig), false);
        }
        return Job.Result.SUCCESS;
    }

    /** Job.getContext() is protected; ActivityRefreshCallback reads the context through here. */
    final Context context() {
        return getContext();
    }
}
