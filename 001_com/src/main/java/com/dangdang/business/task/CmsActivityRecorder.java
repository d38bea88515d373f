package com.dangdang.business.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Records when each CMS coupon activity was last shown to the user, keyed by its activity id.
 */
public final class CmsActivityRecorder {
    private static final String PREFS = "cms_activity_record";

    private CmsActivityRecorder() {
    }

    /** Stores the current time as the moment the activity was shown; an empty id is ignored. */
    public static void record(Context context, String activityId) {
        if (context == null || TextUtils.isEmpty(activityId)) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putLong(activityId, System.currentTimeMillis()).apply();
    }
}
