/*
 * Gates Android logcat output behind a debug flag, and builds, queues and uploads bracketed
 * operation-log lines. Every logEvent overload fills in defaults and ends in the eight-argument
 * logEvent. That method checks the context and the save-log setting, has buildLogString assemble
 * one line of twenty positional fields, and hands the line to Countly. logMessage follows the same
 * path with fixed types and an immediate flush. Error and warning reports go through
 * reportToServer to ErrorReporter. Each patch-checked method first asks PatchProxy whether a
 * replacement handles the call, and returns at once if it does.
 */
package com.dangdang.core.log;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述：日志LOG
 */
public final class DebugLog {
    /**
     * Static hook that every PatchProxy.proxy call in this class reads; whether a call is diverted
     * depends on what it holds.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void debug(String tag, String msg) {
        // Each method passes its own distinct number, its arguments and their types. If the result
        // reports isSupported, a replacement has handled the call and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 24333,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Nothing is logged unless AppConfig.debugFlag reads "true". Null or empty messages are dropped
        // even then.
        if (Boolean.parseBoolean(AppConfig.debugFlag) && !TextUtils.isEmpty(msg))
            Log.d(tag, msg);
    }

    public static void debug(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 24334,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Uses the fixed tag "ShopApp", so it is gated exactly like the two-argument form.
        debug("ShopApp", msg);
    }

    public static void info(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 24335,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Same gate as debug. parseBoolean ignores case, so "TRUE" enables output, while null or
        // any other text disables it.
        if (Boolean.parseBoolean(AppConfig.debugFlag) && !TextUtils.isEmpty(msg))
            Log.i(tag, msg);
    }

    public static void info(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 24336,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        info("ShopApp", msg);
    }

    public static void warn(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 24337,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Warnings have only a tagged form; the gate matches debug and info.
        if (Boolean.parseBoolean(AppConfig.debugFlag) && !TextUtils.isEmpty(msg))
            Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 24339,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Log.e output is also suppressed when the flag is off, so errors are silent without it.
        if (Boolean.parseBoolean(AppConfig.debugFlag) && !TextUtils.isEmpty(msg))
            Log.e(tag, msg);
    }

    public static void error(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 24340,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        error("ShopApp", msg);
    }

    /**
     * reportError(上报错误信息)
     */
    public static void reportError(Context context, String errormsg, String WarningOrError) {
        if (PatchProxy.proxy(new Object[]{context, errormsg, WarningOrError}, null, changeQuickRedirect, true, 24341,
                new Class[]{Context.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // The third argument travels on as reportToServer's classPath. Only the LogType string,
        // "error" here, tells this apart from reportWarning.
        reportToServer(context, errormsg, "error", WarningOrError);
    }

    /**
     * reportWarning(上报警告信息)
     */
    public static void reportWarning(Context context, String errormsg, String WarningOrError) {
        if (PatchProxy.proxy(new Object[]{context, errormsg, WarningOrError}, null, changeQuickRedirect, true, 24343,
                new Class[]{Context.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Same path as reportError, labelled "warning".
        reportToServer(context, errormsg, "warning", WarningOrError);
    }

    private static void reportToServer(Context context, String logMsg, String LogType, String classPath) {
        if (PatchProxy.proxy(new Object[]{context, logMsg, LogType, classPath}, null, changeQuickRedirect, true, 24344,
                new Class[]{Context.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Nothing is reported unless the save-log setting is on for this context.
        if (AppConfig.isSaveLog(context)) {
            try {
                ErrorReporter.reportError(context, logMsg, LogType, classPath);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存操作日志
     */
    @Deprecated
    public static void logEvent(Context context, int module_type,
                                int data_type, String log_list, int inpage_id, int promotion_id) {
        logEvent(context, module_type, data_type, log_list, inpage_id, promotion_id, "");
    }

    @Deprecated
    public static void logEvent(Context context, int module_type,
                                int data_type, String log_list, int inpage_id, int promotion_id, String open_action) {
        // A page id of 0 becomes an empty string rather than "0"; 35 becomes "35".
        logEvent(context, module_type, data_type, log_list, inpage_id != 0 ? String.valueOf(inpage_id) : "", promotion_id, open_action);
    }

    public static void logEvent(Context context, int module_type,
                                int data_type, String log_list, String inpage_id, int promotion_id, String open_action) {
        if (PatchProxy.proxy(new Object[]{context, module_type, data_type, log_list, inpage_id, promotion_id, open_action},
                null, changeQuickRedirect, true, 24345,
                new Class[]{Context.class, int.class, int.class, String.class, String.class, int.class, String.class},
                void.class).isSupported) {
            return;
        }
        // Passes an empty refer; buildLogString swaps in a placeholder for it when the context is
        // not a NormalActivity.
        logEvent(context, module_type, data_type, log_list, inpage_id, promotion_id, open_action, "");
    }

    public static void logEvent(Context context, int module_type,
                                int data_type, String log_list, String inpage_id, int promotion_id, String open_action, String refer) {
        if (PatchProxy.proxy(new Object[]{context, module_type, data_type, log_list, inpage_id, promotion_id, open_action, refer},
                null, changeQuickRedirect, true, 24346,
                new Class[]{Context.class, int.class, int.class, String.class, String.class, int.class, String.class,
                        String.class}, void.class).isSupported) {
            return;
        }
        // A null context is checked before isSaveLog, so it returns quietly instead of reaching
        // the setting lookup.
        if (context == null || !AppConfig.isSaveLog(context)) {
            return;
        }

        // A data_type of 0 means no event: nothing is built, queued or printed.
        if (data_type != 0) {
            try {
                String log = buildLogString(context, module_type, data_type, log_list, inpage_id, promotion_id, open_action, refer);
                // Every built line is queued to Countly. The logcat and file copies below depend
                // on a separate setting.
                Countly.getInstance(context).addEvent(log);
                // 用户设置：是否打印日志文件
                if (AppConfig.isPrintLogger(context)) {
                    // The line is prefixed with the simple class name of the context, e.g. the
                    // calling activity's name.
                    Log.d("ddlog", context.getClass().getSimpleName()
                            + "----->:" + log);
                    DebugLogFiles.writeLogData(log);
                }
            } catch (Throwable t) {
                // Failures in building, queuing or writing are swallowed, so logging never throws
                // into the caller.
                t.printStackTrace();
            }

        }
    }

    /** The full form of logEvent: label, params, position and content, with or without a refer. */
    public static void logEventDetailed(Context context, int module_type, int data_type, String log_list, String inpage_id, int promotion_id, String open_action) {
        logEvent(context, module_type, data_type, log_list, inpage_id, promotion_id, open_action);
    }

    public static void logEventDetailed(Context context, int module_type, int data_type, String log_list, String inpage_id, int promotion_id, String open_action, String refer) {
        // Plain pass-through that keeps the caller's refer; the seven-argument variant above sends
        // an empty one.
        logEvent(context, module_type, data_type, log_list, inpage_id, promotion_id, open_action, refer);
    }

    /**
     * 拼接一条操作日志
     */
    private static String buildLogString(Context context, int module_type,
                                         int data_type, String log_list, String inpage_id, int promotion_id, String open_action, String refer) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{context, module_type, data_type, log_list, inpage_id, promotion_id, open_action, refer},
                null, changeQuickRedirect, true, 24347,
                new Class[]{Context.class, int.class, int.class, String.class, String.class, int.class, String.class,
                        String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Numbers are written as they are, so a promotion_id of 0 appears as "0", not blank.
        String toStr = Integer.toString(module_type);
        String dataType = Integer.toString(data_type);
        String promotionId = Integer.toString(promotion_id);
        if (log_list == null)
            log_list = "";
        // Null log_list and inpage_id become empty, so the line never contains the text "null" for
        // them.
        String inpage_str = inpage_id == null ? "" : inpage_id;

        // 按数据类型区分日志类别
        int app_type = 1;
        // Category mapping: 6000 gives 1, 6002 gives 4, 6403 gives 3, 6547 gives 7, and anything
        // else gives 2 (e.g. 7108 gives 2).
        if (data_type != 6000) {
            app_type = data_type == 6002 ? 4 : data_type == 6403 ? 3 : data_type == 6547 ? 7 : 2;
        }

        int source_page_id = -1;
        String source_id = "";
        String refer_string = refer;
        // Inside a NormalActivity, page and source details come from the activity rather than the
        // arguments.
        if (context instanceof NormalActivity) {
            NormalActivity pageActivity = (NormalActivity) context;
            String id = pageActivity.getCurrentId();
            if (id != null) {
                // A non-null id from the activity replaces the caller's page id entirely.
                inpage_str = id;
            } else {
                // 给一个默认页面标记
                if (!"".equals(inpage_str) && !inpage_str.contains("=")) {
                    inpage_str = "id=" + inpage_str;
                }
            }
            source_page_id = pageActivity.getSourcePageID();
            source_id = pageActivity.getSourceId();
            // This replaces the caller's refer even when one was passed, so the refer argument
            // only counts outside a NormalActivity.
            refer_string = pageActivity.getReferToString();
        }

        // 512 is only the starting capacity; the buffer grows for longer lines.
        StringBuffer sbLog = new StringBuffer(512);
        Date dt = new Date();
        // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
        // shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss:SSS");
        String sDate = sdf.format(dt);

        // Fields have no names and are read by position, so inserting or reordering one shifts
        // every later field.
        sbLog.append("[");
        sbLog.append(sDate);
        sbLog.append("][");
        sbLog.append(CommonUtils.getDeviceToken(context));

        sbLog.append("][");
        sbLog.append(AppPreferences.getCustomId(context));

        sbLog.append("][");
        sbLog.append(toStr);

        sbLog.append("][");
        sbLog.append(dataType);

        sbLog.append("][");
        sbLog.append(AppConfig.getUserClient(context));

        sbLog.append("][");
        sbLog.append(CommonUtils.getVersionName(context));

        sbLog.append("][");
        sbLog.append(CommonUtils.deviceInfo);

        sbLog.append("][");
        sbLog.append(inpage_str);

        sbLog.append("][");
        sbLog.append(promotionId);

        sbLog.append("][");
        sbLog.append(CommonUtils.getDeviceKey(context));

        sbLog.append("][");
        sbLog.append(log_list);

        sbLog.append("][");
        sbLog.append(open_action == null ? "" : open_action);

        sbLog.append("][");
        // The cast makes the conditional's type Object, so append(Object) prints the number; -1
        // leaves the field blank.
        sbLog.append(source_page_id == -1 ? "" : (Object) Integer.valueOf(source_page_id));

        sbLog.append("][");
        sbLog.append(source_id == null ? "" : source_id);

        sbLog.append("][");
        sbLog.append(app_type);
        sbLog.append("][");
        sbLog.append(AppPreferences.getPermanentId(context));

        sbLog.append("][");
        // An empty or null refer is written as a fixed placeholder, so the field is never empty.
        sbLog.append(TextUtils.isEmpty(refer_string) ? "(||||)(||||)(||||)" : refer_string);

        sbLog.append("][");
        sbLog.append(CommonUtils.getDeviceId());

        sbLog.append("][");
        sbLog.append(CommonUtils.getOaid(context));

        // The closing bracket plus newline ends the entry, keeping lines separate when written to
        // the log file.
        sbLog.append("]\n");
        return sbLog.toString();
    }

    public static void logEvent(Context context, int module_type, int data_type, String open_action) {
        if (PatchProxy.proxy(new Object[]{context, module_type, data_type, open_action}, null, changeQuickRedirect, true, 24348,
                new Class[]{Context.class, int.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        // Fills the list, page and refer with empty strings and the promotion with 0.
        logEvent(context, module_type, data_type, "", "", 0, open_action, "");
    }

    public static void logEvent(Context context, int module_type, int data_type) {
        if (PatchProxy.proxy(new Object[]{context, module_type, data_type}, null, changeQuickRedirect, true, 24349,
                new Class[]{Context.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        // Minimal form: only the module and data types are set; everything else is empty or 0.
        logEvent(context, module_type, data_type, "", "", 0, "", "");
    }

    /**
     * 记录一条消息日志并立即上报
     */
    public static void logMessage(Context context, String msg) {
        // The message is logged with module 1010 and data 7108, which buildLogString maps to
        // category 2, and msg sits in the open_action field.
        if (PatchProxy.proxy(new Object[]{context, 1010, 7108, msg}, null, changeQuickRedirect, true, 24350,
                new Class[]{Context.class, int.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        if (context == null || !AppConfig.isSaveLog(context)) {
            return;
        }

        try {
            String log = buildLogString(context, 1010, 7108, "", "", 0, msg, "");
            // Unlike logEvent, which only calls addEvent, this uses addEventAndFlush.
            Countly.getInstance(context).addEventAndFlush(log, 1);
            // 用户设置：是否打印日志文件
            if (AppConfig.isPrintLogger(context)) {
                Log.d("ddlog", context.getClass().getSimpleName() + "----->:"
                        + log);
                DebugLogFiles.writeLogData(log);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // Other names the callers use for the logging above.
    public static void log(String msg) {
        // Gated by the debug flag and tagged "ShopApp", like debug(msg).
        debug(msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(Context context, int module_type, int data_type, String log_list, String inpage_id, int promotion_id, String open_action) {
        // Same as the seven-argument logEvent, so refer ends up empty.
        logEvent(context, module_type, data_type, log_list, inpage_id, promotion_id, open_action);
    }

    public static void trackEvent(Context context, int module_type, int data_type, String log_list, String inpage_id, int promotion_id, String open_action) {
        logEvent(context, module_type, data_type, log_list, inpage_id, promotion_id, open_action);
    }

    public static void onEvent(Context context, int module_type, int data_type, String log_list, String inpage_id, int promotion_id, String open_action) {
        logEvent(context, module_type, data_type, log_list, inpage_id, promotion_id, open_action);
    }

    public static void logClickEvent(Context context, int module_type, int data_type, String log_list, int inpage_id, int promotion_id) {
        // Goes through the deprecated int overload, so a page id of 0 is written as an empty
        // field.
        logEvent(context, module_type, data_type, log_list, inpage_id, promotion_id);
    }
}
