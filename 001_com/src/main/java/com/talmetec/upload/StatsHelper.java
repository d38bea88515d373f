/*
 * Entry points that wrap each request in a task object and pass it to TaskExecutor.submit. Every
 * method first fetches the DatabaseHandle for the given context and hands it to the task, with the
 * record fields or ids the task needs.
 */
package com.talmetec.upload;

import android.content.Context;

import com.talmetec.util.NetworkUtils;
import com.talmetec.util.TaskExecutor;

public final class StatsHelper {

    public static void addRecord(Context context, RecordData data) {
        DatabaseHandle mDatabaseHandle = DatabaseHandle.getInstance(context);
        // Priority defaults to 0 and is read from the extra only when data has one. data itself
        // must be non-null, because getExtra is called on it at once.
        int priority = 0;
        if (!NetworkUtils.isNull(data.getExtra())) {
            priority = data.getExtra().getPriority();
        }
        TaskExecutor.submit(new InsertRecordTask(mDatabaseHandle, data.getKey(), data.getValue(), data.getType(), data.isFlag(), priority));
    }

    public static void startUpload(Context context) {
        DatabaseHandle mDatabaseHandle = DatabaseHandle.getInstance(context);
        TaskExecutor.submit(new UploadTask(mDatabaseHandle));
    }

    public static void deleteRecord(Context context, String ids) {
        DatabaseHandle mDatabaseHandle = DatabaseHandle.getInstance(context);
        TaskExecutor.submit(new DeleteTask(mDatabaseHandle,ids));
    }

    public static void startTrim(Context context) {
        DatabaseHandle mDatabaseHandle = DatabaseHandle.getInstance(context);
        TaskExecutor.submit(new IntervalTimeTask(mDatabaseHandle));
    }

    public static void startClear(Context context) {
        DatabaseHandle mDatabaseHandle = DatabaseHandle.getInstance(context);
        TaskExecutor.submit(new MaxEventSizeTask(mDatabaseHandle));
    }
}
