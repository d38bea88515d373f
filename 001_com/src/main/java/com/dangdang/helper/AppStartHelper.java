package com.dangdang.helper;

import android.content.Context;

import com.evernote.android.job.JobRequest;

/**
 * Start-time work that runs off the start screen: the "AppInitJob" (JobFactory makes it an
 * ActivityRefreshJob) refreshes the init config in the background. The JobManager is created by
 * DDApplication.
 */
public final class AppStartHelper {

    private AppStartHelper() {
    }

    public static void init(Context context) {
        new JobRequest.Builder("AppInitJob").startNow().build().schedule();
    }
}
