/*
 * Keeps a short list of recent ad ids in a private preferences file and hands ids and urls to
 * background tasks. One lazily created instance holds the application context and that file, and
 * both are set by init. addId needs init to have run first, and reportClickUrl runs init on demand
 * while the context is still unset. recordAdvIds stores one id and submits the other, and the
 * static click methods all delegate to it. report and reportExposure queue a report task without
 * touching the instance.
 */
package com.dangdang.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AdvHelper {
    public static ChangeQuickRedirect quickRedirect;
    private static AdvHelper instance;
    Context context;
    SharedPreferences prefs;

    private AdvHelper() {
    }

    /**
     * The instance is created on the first call and then reused. Its prefs stay null until init
     * runs, because construction does not open the file.
     */
    public static AdvHelper getInstance() {
        // When the proxy result is supported, that result is returned and the body below is
        // skipped; every proxied method here follows this pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 28824, new Class[0], AdvHelper.class);
        if (proxy.isSupported) {
            return (AdvHelper) proxy.result;
        }
        if (instance == null) {
            instance = new AdvHelper();
        }
        return instance;
    }

    public final void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 28825, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The application context is kept so the shared instance does not hold on to the caller's
        // context. The id list is stored under the key "ads" in a file also named "ads".
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    public final void addId(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 28826, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.info("info", "AdvHelper-->addIds:" + id);
        SharedPreferences.Editor edit = prefs.edit();
        String string = prefs.getString("ads", "");
        // Stored "" with id "x" gives "x". Stored "a,b" with id "c" gives "c,a,b". Stored
        // "a,b,c,d,e" with id "f" gives "f,a,b,c,d". An id already present leaves the list
        // unchanged and does not move it to the front.
        if (!TextUtils.isEmpty(string)) {
            // Keep at most five ids, newest first
            if (string.split(",").length >= 5) {
                // Padding both sides with commas makes only whole entries match, so id "1" is not
                // found inside "12".
                if (!("," + string + ",").contains("," + id + ",")) {
                    id = id + "," + string.substring(0, string.lastIndexOf(","));
                } else {
                    id = string;
                }
            } else if (!("," + string + ",").contains("," + id + ",")) {
                id = id + "," + string;
            } else {
                id = string;
            }
        }
        edit.putString("ads", id);
        edit.apply();
    }

    /**
     * Submit id.
     */
    public final void submitId(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 28827, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The helper itself is passed with the id, and the task is queued on BackgroundExecutor.
        BackgroundExecutor.getInstance().submit(new AdvIdSubmitTask(this, id));
    }

    public static void reportId(String id) {
        if (PatchProxy.proxy(new Object[]{id}, null, quickRedirect, true, 28828, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // This method is static, so it needs neither the instance nor init.
        BackgroundExecutor.getInstance().submit(new AdvIdReportTask(id));
    }

    public static void recordAdvIds(String submittedId, String storedId) {
        if (PatchProxy.proxy(new Object[]{submittedId, storedId}, null, quickRedirect, true, 28829, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both ids must be non-empty or nothing happens. storedId goes into the local list, which
        // needs init first, and submittedId is queued for submission.
        if (!TextUtils.isEmpty(storedId) && !TextUtils.isEmpty(submittedId)) {
            getInstance().addId(storedId);
            getInstance().submitId(submittedId);
        }
    }

    /** An ad click: the same as recordAdvIds(url, id). */
    public static void trackClick(String url, String id) {
        recordAdvIds(url, id);
    }

    /**
     * Same delegation as trackClick.
     */
    public static void reportClick(String url, String id) {
        recordAdvIds(url, id);
    }

    public static void onAdClick(String url, String id) {
        recordAdvIds(url, id);
    }

    public static void trackAdvClick(String url, String id) {
        recordAdvIds(url, id);
    }

    public static void saveAndSubmit(String url, String id) {
        recordAdvIds(url, id);
    }

    /** An ad click known by its callback url alone: the url is requested so the ad server counts the click. */
    public static void reportClickUrl(Context context, String url) {
        // A null context field means init has not run yet, and the given context is used only to
        // run it. The url is submitted but never added to the stored list.
        if (getInstance().context == null) {
            getInstance().init(context);
        }
        if (!TextUtils.isEmpty(url)) {
            getInstance().submitId(url);
        }
    }

    /** An ad exposure: the query is reported like an id. */
    public static void report(String query) {
        reportId(query);
    }

    public static void reportExposure(String query) {
        reportId(query);
    }
}
