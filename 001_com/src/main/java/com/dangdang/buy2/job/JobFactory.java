/*
 * Job creator for the scheduling library: it maps each job tag the scheduler runs to a new
 * instance of the matching job class in this package. Note that the "AppInitJob" tag produces an
 * ActivityRefreshJob.
 */
package com.dangdang.buy2.job;

import com.evernote.android.job.JobCreator;
import com.evernote.android.job.Job;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class JobFactory implements JobCreator {
    public static ChangeQuickRedirect patchRedirect;

    // Creates the job for the given tag, or null for an unknown tag
    @Override
    public final Job create(String tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, patchRedirect, false, 13641, new Class[]{String.class}, Job.class);
        if (result.isSupported) {
            return (Job) result.result;
        }
        // An unknown tag returns null, which by the JobCreator contract means this creator does
        // not handle it; a null tag would throw NullPointerException in the string switch.
        switch (tag) {
            case "SecondKillNotifyJob":
                return new SecondKillNotifyJob();
            case "AppInitJob":
                return new ActivityRefreshJob();
            case "PatchJob":
                return new PatchJob();
            default:
                return null;
        }
    }
}
