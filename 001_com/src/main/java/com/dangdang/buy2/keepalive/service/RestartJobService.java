/*
 * Job service for API 21 and later that records how the previous run ended, using flags in the
 * "KeepAliveManager" preferences. onStopJob sets sys_stop. onStartJob reads user_start and
 * sys_stop, logs a report when both are false, then clears both. user_start is only cleared here,
 * and a missing key counts as true.
 */
package com.dangdang.buy2.keepalive.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RestartJobService extends JobService {
    public static ChangeQuickRedirect patchRedirect;
    private final String tag = "RestartJobService";

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        DebugLog.debug(tag, "onCreate: ");
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jobParameters}, this, patchRedirect, false, 13652, new Class[]{JobParameters.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        SharedPreferences preferences = getSharedPreferences("KeepAliveManager", Context.MODE_PRIVATE);
        // The defaults (user_start true, sys_stop false) mean the very first start is not
        // reported.
        boolean userStart = preferences.getBoolean("user_start", true);
        boolean sysStop = preferences.getBoolean("sys_stop", false);

        DebugLog.debug(tag, "onStartJob: " + userStart);

        // 既不是用户主动启动，也不是系统主动停止
        if (!userStart && !sysStop) {
            DebugLog.debug(tag, "onStartJob: report");
        }
        // The two keys go through separate edits, each applied asynchronously, and both reset so
        // the next start judges only what happens after this one.
        preferences.edit().putBoolean("user_start", false).apply();
        preferences.edit().putBoolean("sys_stop", false).apply();
        // Returning true tells JobScheduler the work is still in progress; nothing here calls
        // jobFinished, so the job stays active until the system stops it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jobParameters}, this, patchRedirect, false, 13653, new Class[]{JobParameters.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        DebugLog.debug(tag, "onStopJob: ");
        // Setting sys_stop tells the next onStartJob that this run ended through the system, so no
        // report is logged.
        SharedPreferences preferences = getSharedPreferences("KeepAliveManager", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("sys_stop", true).apply();
        // Returning true asks JobScheduler to reschedule the job under its retry policy.
        return true;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        DebugLog.debug(tag, "onDestroy: ");
    }
}
