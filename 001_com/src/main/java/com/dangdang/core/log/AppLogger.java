/*
 * Two logging paths share this class. The debug, info, warn and error methods write to logcat only
 * when NetworkUtils.debugFlag parses as true and the message is non-empty. The many event
 * overloads and aliases funnel into the eight-argument logEvent. That method builds one bracketed
 * line in buildLogLine, hands it to Countly, and also echoes it locally when local logging is on.
 * logError and logWarning go through sendLog to ErrorReporter instead, and trackEvent sends named
 * events with JSON properties to DDTracker. Each method that begins with a PatchProxy.proxy call
 * stops there when that call reports isSupported: it returns early, or returns the patch's result.
 */
package com.dangdang.core.log;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import dranelio.analytics.DDTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 日志类
 */
public final class AppLogger {
    /**
     * Robust redirect passed to every PatchProxy.proxy call in this class. When a patch reports
     * isSupported for a call's id, that patch replaces the method body.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * These three hold the caller frame of the latest debugWithCaller call. They are shared static
     * state, written and read inside that synchronized method, so concurrent calls cannot mix one
     * caller's file with another's line.
     */
    private static String callerFile;
    private static int callerLine;
    private static String callerMethod;

    public AppLogger() {
    }

    public static void debug(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeRedirect, true, 28576, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logging needs two things. First, debugFlag must parse as true: Boolean.parseBoolean
        // accepts any letter case of "true", and null or any other text gives false. Second, the
        // message must be non-empty: a null or empty message is dropped, so Log.d is never reached
        // for it.
        if (Boolean.parseBoolean(NetworkUtils.debugFlag)) {
            if (!TextUtils.isEmpty(msg)) {
                Log.d(tag, msg);
            }
        }
    }

    public static void debug(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeRedirect, true, 28577, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fixed tag ShopApp is shared by every tagless overload here.
        debug("ShopApp", msg);
    }

    public static synchronized void debugWithCaller(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeRedirect, true, 28578, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Boolean.parseBoolean(NetworkUtils.debugFlag)) {
            if (!TextUtils.isEmpty(msg)) {
                // Index 0 of a stack trace taken here is debugWithCaller itself, so index 1 is the
                // frame of the method that called it.
                StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();
                // When a patch handles this block, the static fields are not refreshed and keep
                // the previous call's frame.
                if (!PatchProxy.proxy(new Object[]{stackTrace}, null, changeRedirect, true, 28602, new Class[]{StackTraceElement[].class}, Void.TYPE).isSupported) {
                    callerFile = stackTrace[1].getFileName();
                    callerMethod = stackTrace[1].getMethodName();
                    callerLine = stackTrace[1].getLineNumber();
                }
                String tag = callerFile;
                PatchProxyResult pr = PatchProxy.proxy(new Object[]{msg}, null, changeRedirect, true, 28601, new Class[]{String.class}, String.class);
                String text = pr.isSupported ? (String) pr.result : (new StringBuffer()).append(callerMethod).append("(").append(callerFile).append(":").append(callerLine).append(")").append(msg).toString();
                Log.d(tag, text);

            }
        }
    }

    public static void info(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeRedirect, true, 28579, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same gate as debug: debugFlag must be true and the message non-empty.
        if (Boolean.parseBoolean(NetworkUtils.debugFlag)) {
            if (!TextUtils.isEmpty(msg)) {
                Log.i(tag, msg);
            }
        }
    }

    public static void info(String msg) {

        if (PatchProxy.proxy(new Object[]{msg}, null, changeRedirect, true, 28580, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        info("ShopApp", msg);
    }

    public static void warn(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeRedirect, true, 28582, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same gate as debug, at warning level.
        if (Boolean.parseBoolean(NetworkUtils.debugFlag)) {
            if (!TextUtils.isEmpty(msg)) {
                Log.w(tag, msg);
            }
        }
    }

    public static void warn(String msg) {
        warn("ShopApp", msg);
    }

    public static void error(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeRedirect, true, 28585, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same gate as debug, at error level.
        if (Boolean.parseBoolean(NetworkUtils.debugFlag)) {
            if (!TextUtils.isEmpty(msg)) {
                Log.e(tag, msg);
            }
        }
    }

    public static void error(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeRedirect, true, 28586, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs under ShopApp at error level. These are the tag and level that
        // ErrorReporter.sendDiagnostics configures for its logcat capture.
        error("ShopApp", msg);
    }

    public static void logError(Context context, String tag, String message) {
        if (PatchProxy.proxy(new Object[]{context, tag, message}, null, changeRedirect, true, 28588, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The level text "error" is passed on to ErrorReporter.reportError, which writes it into
        // the errorlevel_ field of the uploaded report.
        sendLog(context, tag, "error", message);
    }

    public static void logWarning(Context context, String tag, String message) {
        if (PatchProxy.proxy(new Object[]{context, tag, message}, null, changeRedirect, true, 28590, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same route as logError, but the errorlevel_ field of the report reads "warning".
        sendLog(context, tag, "warning", message);
    }

    private static void sendLog(Context context, String tag, String level, String message) {
        if (PatchProxy.proxy(new Object[]{context, tag, level, message}, null, changeRedirect, true, 28591, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Remote reporting happens only when NetworkUtils.isLogEnabled allows it. Any Throwable
        // from building or queueing the report is printed and swallowed, so a reporting failure
        // never reaches the caller.
        if (NetworkUtils.isLogEnabled(context)) {
            try {
                ErrorReporter.reportError(context, tag, level, message);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @Deprecated
    public static void logEvent(Context context, int pageId, int eventId, String label, int paramId) {
        // Forwards with empty content; the next overload turns paramId into params text.
        logEvent(context, pageId, eventId, label, paramId, "");
    }

    @Deprecated
    public static void logEvent(Context context, int pageId, int eventId, String label, int paramId, String content) {
        // A paramId of 0 becomes empty params, and any other value becomes its decimal text (57
        // gives "57"). Position is always 0 on this path.
        logEvent(context, pageId, eventId, label, paramId != 0 ? String.valueOf(paramId) : "", 0, content);
    }

    public static void logEvent(Context context, int pageId, int eventId, String label, String params, int position, String content) {

        if (PatchProxy.proxy(new Object[]{context, pageId, eventId, label, params, position, content}, null, changeRedirect, true, 28592, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // referTo starts empty here, but buildLogLine may still fill it from a NormalActivity
        // context.
        logEvent(context, pageId, eventId, label, params, position, content, "");
    }

    public static void logEvent(Context context, int pageId, int eventId, String label, String params, int position, String content, String referTo) {

        if (PatchProxy.proxy(new Object[]{context, pageId, eventId, label, params, position, content, referTo}, null, changeRedirect, true, 28593, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is logged for a null context, when isLogEnabled is false, or when eventId is 0.
        if (context != null) {

            if (NetworkUtils.isLogEnabled(context)) {
                if (eventId != 0) {

                    // Any Throwable from building, sending or writing the line is printed and
                    // dropped.
                    try {
                        String line = buildLogLine(context, pageId, eventId, label, params, position, content, referTo);
                        // The line always goes to Countly. Echoing it to logcat and
                        // DebugLogFiles happens only when local logging is also enabled.
                        Countly.getInstance(context).addEvent(line.toString());
                        if (NetworkUtils.isLocalLogEnabled(context)) {
                            Log.d("ddlog", context.getClass().getSimpleName() + "----->:" + line.toString());
                            DebugLogFiles.writeLogData(line.toString());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Builds one event line of twenty bracketed fields followed by a newline. In order, the fields
     * are: time, udid, customer id, page id, event id, user client, client version, device info
     * with (lon,lat) and brand, params with #country/#province/#city, position, union id, label,
     * content, source page id, source id, event type, permanent id, referTo, client info and
     * session info. Both logEvent and logCrash send exactly this text.
     */
    private static String buildLogLine(Context context, int pageId, int eventId, String label, String params, int position, String content, String referTo) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{context, pageId, eventId, label, params, position, content, referTo}, null, changeRedirect, true, 28594, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class, String.class}, String.class);
        if (pr.isSupported) {
            return (String) pr.result;
        } else {
            String pageIdText = Integer.toString(pageId);
            String eventIdText = Integer.toString(eventId);
            String positionText = Integer.toString(position);
            String labelText;
            if (label == null) {
                labelText = "";
            } else {
                labelText = label;
            }

            String paramsText;
            if (params == null) {
                paramsText = "";
            } else {
                paramsText = params;
            }

            // 按事件 ID 划分日志类型
            int eventType;
            // Maps eventId to the event type field: 6000 gives 1, 6002 gives 4, 6403 gives 3, 6547
            // gives 7, and any other id keeps the default 2. The labelled block lets each match
            // break out before the later checks. For example, eventId 6002 is not 6000, matches
            // the first inner test, sets 4 and leaves the block.
            typeCheck:
            {
                eventType = 2;
                if (eventId != 6000) {
                    if (eventId == 6002) {
                        eventType = 4;
                        break typeCheck;
                    }

                    if (eventId == 6403) {
                        eventType = 3;
                        break typeCheck;
                    }

                    if (eventId == 6547) {
                        eventType = 7;
                        break typeCheck;
                    }
                } else {
                    eventType = 1;
                }
            }

            // -1 marks that there is no source page; it is printed later as an empty field.
            int sourcePageId = -1;
            String sourceId;

            String currentId;
            // A NormalActivity context overrides several values. A non-null current id replaces
            // params entirely. The activity's source page id and source id are used. The caller's
            // referTo is discarded in favour of the activity's refer string.
            if (context instanceof NormalActivity) {
                currentId = ((NormalActivity) context).getCurrentId();
                if (currentId != null) {
                    paramsText = currentId;
                } else if (!"".equals(paramsText) && !paramsText.contains("=")) {
                    paramsText = "id=" + paramsText;
                }

                sourcePageId = ((NormalActivity) context).getSourcePageID();
                sourceId = ((NormalActivity) context).getSourceId();
                referTo = ((NormalActivity) context).getReferToString();
            } else {
                sourceId = "";
            }

            Date date = new Date();
            // A new formatter is created on each call; the pattern joins seconds and milliseconds
            // with a colon, as HH:mm:ss:SSS.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String time = format.format(date);
            String longitude = KvStore.getCommonString("longtitude");
            String latitude = KvStore.getCommonString("latitude");
            // Only the longitude is checked. If it is empty, both coordinates fall back to "0.0",
            // so a stored latitude on its own is ignored.
            if (TextUtils.isEmpty(longitude)) {
                longitude = "0.0";
                latitude = "0.0";
            }

            StringBuilder coordinateBuilder = new StringBuilder(longitude);
            coordinateBuilder.append(",");
            coordinateBuilder.append(latitude);
            String coordinate = coordinateBuilder.toString();
            StringBuilder brandBuilder = new StringBuilder("brand=");
            brandBuilder.append(StringUtils.getBrand());
            String brand = brandBuilder.toString();
            // 512 is only the initial capacity; the buffer grows when the line is longer.
            StringBuffer line = new StringBuffer(512);
            line.append("[");
            line.append(time);
            line.append("]");
            line.append("[");
            line.append(StringUtils.getUdid(context));
            line.append("]");
            line.append("[");
            line.append(DataHelper.getCostomId(context));
            line.append("]");
            line.append("[");
            line.append(pageIdText);
            line.append("]");
            line.append("[");
            line.append(eventIdText);
            line.append("]");
            line.append("[");
            line.append(NetworkUtils.getUserClient(context));
            line.append("]");
            line.append("[");
            line.append(StringUtils.getClientVersion(context));
            line.append("]");
            line.append("[");
            line.append(StringUtils.deviceInfo);
            line.append(",");
            line.append("(");
            line.append(coordinate);
            line.append(")");
            line.append(",");
            line.append(brand);
            line.append("]");
            line.append("[");
            line.append(paramsText);
            line.append("#country=");
            line.append(StringUtils.getCountry());
            line.append("#province=");
            line.append(StringUtils.getProvince());
            line.append("#city=");
            line.append(StringUtils.getCity());
            line.append("]");
            line.append("[");
            line.append(positionText);
            line.append("]");
            line.append("[");
            line.append(StringUtils.getUnionId(context));
            line.append("]");
            line.append("[");
            line.append(labelText);
            line.append("]");
            line.append("[");
            String contentText = content;
            if (content == null) {
                contentText = "";
            }

            line.append(contentText);
            line.append("]");
            line.append("[");
            String sourcePageText;
            // The -1 sentinel set above is printed as an empty field.
            if (sourcePageId == -1) {
                sourcePageText = "";
            } else {
                sourcePageText = String.valueOf(sourcePageId);
            }

            line.append(sourcePageText);
            line.append("]");
            line.append("[");
            String sourceIdText = sourceId;
            // A null source id (possible from getSourceId) is printed as empty text.
            if (sourceId == null) {
                sourceIdText = "";
            }

            line.append(sourceIdText);
            line.append("]");
            line.append("[");
            line.append(eventType);
            line.append("]");
            line.append("[");
            line.append(DataHelper.getPermanentId(context));
            line.append("]");
            line.append("[");
            String referText = referTo;
            // A null or empty referTo is written as the fixed placeholder (||||)(||||)(||||).
            if (TextUtils.isEmpty(referTo)) {
                referText = "(||||)(||||)(||||)";
            }

            line.append(referText);
            line.append("]");
            line.append("[");
            line.append(StringUtils.getClientInfo());
            line.append("]");
            line.append("[");
            String sessionInfo = StringUtils.getSessionInfo(context);
            line.append(sessionInfo);
            line.append("]");
            // The trailing newline ends the record, so each event is one line in the text passed
            // to DebugLogFiles.
            line.append("\n");
            return line.toString();
        }
    }

    /**
     * Event carrying only content: label, params and referTo are empty, and position is 0.
     */
    public static void logEvent(Context context, int pageId, int eventId, String content) {

        if (PatchProxy.proxy(new Object[]{context, pageId, eventId, content}, null, changeRedirect, true, 28595, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        logEvent(context, pageId, eventId, "", "", 0, content, "");
    }

    /**
     * Event with every optional field empty and position 0.
     */
    public static void logEvent(Context context, int pageId, int eventId) {

        if (PatchProxy.proxy(new Object[]{context, pageId, eventId}, null, changeRedirect, true, 28597, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        logEvent(context, pageId, eventId, "", "", 0, "", "");
    }

    public static void trackEvent(Context context, String event, JSONObject properties) {
        if (PatchProxy.proxy(new Object[]{context, event, properties}, null, changeRedirect, true, 28598, new Class[]{Context.class, String.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context sends nothing. Otherwise the event reaches DDTracker only when the stored
        // boolean all_track_ab is true, and the tracker is obtained with the application context
        // rather than the given one.
        if (context != null) {

            if (KvStore.getInstance().getBoolean("all_track_ab")) {
                DDTracker.getInstance(context.getApplicationContext()).track(event, properties);
            }

        }
    }

    public static void logCrash(Context context, String content) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(1010), Integer.valueOf(7108), content}, null, changeRedirect, true, 28600, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same null-context and isLogEnabled gates as logEvent. There is no eventId check, because
        // the id is fixed below.
        if (context != null) {

            if (NetworkUtils.isLogEnabled(context)) {
                try {
                    // Crash lines always use page id 1010 and event id 7108, with empty label,
                    // params and referTo and position 0. The content carries the crash text.
                    String line = buildLogLine(context, 1010, 7108, "", "", 0, content, "");
                    // Unlike logEvent, this call passes a flush threshold of 1 to Countly.
                    Countly.getInstance(context).addEventAndFlush(line, 1);
                    if (NetworkUtils.isLocalLogEnabled(context)) {
                        Log.d("ddlog", context.getClass().getSimpleName() + "----->:" + line);
                        DebugLogFiles.writeLogData(line);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /** A named event that comes without a context to send it with: it goes to the debug log. */
    public static void logEvent(String event) {
        debug("event", event);
    }

    /**
     * onEvent, log and track with a single string all end in debug under the tag "event". They log
     * only when debugFlag is true.
     */
    public static void onEvent(String event) {
        logEvent(event);
    }

    public static void log(String event) {
        logEvent(event);
    }

    public static void track(String event) {
        logEvent(event);
    }

    /**
     * Alias of logEvent(context, pageId, eventId), so all optional fields are empty.
     */
    public static void track(Context context, int pageId, int eventId) {
        logEvent(context, pageId, eventId);
    }

    public static void track(Context context, int pageId, int eventId, String content) {
        logEvent(context, pageId, eventId, content);
    }

    public static void onEvent(Context context, int pageId, int eventId) {
        logEvent(context, pageId, eventId);
    }

    /**
     * This method and the seven-argument aliases below only forward to the seven-argument
     * logEvent. They share its empty referTo and its null-context, isLogEnabled and zero-eventId
     * gates.
     */
    public static void sendEvent(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void logEventDetailed(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    /**
     * Goes to the remote error report with level "error", not to logcat.
     */
    public static void reportError(Context context, String tag, String message) {
        logError(context, tag, message);
    }

    // Other names the callers use for the logging above.
    public static void logEventFull(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void logClick(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    /**
     * Forwards to the deprecated paramId overload, so a paramId of 0 again means empty params.
     */
    public static void logEventText(Context context, int pageId, int eventId, String label, int paramId, String content) {
        logEvent(context, pageId, eventId, label, paramId, content);
    }

    /** As logEvent with a paramId, but with a position and no content. */
    public static void logEvent(Context context, int pageId, int eventId, String label, int paramId, int position) {
        // Same paramId rule as above, but the position is kept. For example, paramId 0 and
        // position 3 log empty params at position 3, and content is empty.
        logEvent(context, pageId, eventId, label, paramId != 0 ? String.valueOf(paramId) : "", position, "");
    }

    /**
     * Debug level under the tag ShopApp.
     */
    public static void verbose(String msg) {
        debug(msg);
    }

    /**
     * Info level with the caller's tag, logcat only.
     */
    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void trackEvent(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void onEvent(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void logAction(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void report(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void track(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void trackClick(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void log(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void record(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    /**
     * Keeps the caller's referTo, which buildLogLine still replaces for a NormalActivity context.
     */
    public static void trackEvent(Context context, int pageId, int eventId, String label, String params, int position, String content, String referTo) {
        logEvent(context, pageId, eventId, label, params, position, content, referTo);
    }

    public static void log(Context context, int pageId, int eventId, String label, int paramId, int position) {
        logEvent(context, pageId, eventId, label, paramId, position);
    }

    /** As log with a paramId and position, plus content. */
    public static void log(Context context, int pageId, int eventId, String label, int paramId, int position, String content) {
        // Same paramId rule as the six-argument form, with the caller's position and content.
        logEvent(context, pageId, eventId, label, paramId != 0 ? String.valueOf(paramId) : "", position, content);
    }

    public static void trackPageEvent(Context context, int pageId, int eventId, String label, int paramId, int position) {
        logEvent(context, pageId, eventId, label, paramId, position);
    }

    public static void trackEvent(Context context, int pageId, int eventId, String label, int paramId, int position) {
        logEvent(context, pageId, eventId, label, paramId, position);
    }

    /**
     * Logcat-only aliases of debug and error with an explicit tag.
     */
    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * The context is ignored; the message goes to debug under ShopApp.
     */
    public static void log(Context context, String msg) {
        debug(msg);
    }

    /** A named event whose properties come from extras (none when null). */
    public static void onEvent(Context context, String event, Bundle extras) {
        // Properties start empty, so a null Bundle still sends the event with an empty JSON
        // object.
        JSONObject properties = new JSONObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                try {
                    // JSONObject.wrap converts collections, arrays and maps to JSON forms and
                    // returns null for values it cannot convert. Putting a null value removes the
                    // key.
                    properties.put(key, JSONObject.wrap(extras.get(key)));
                } catch (Exception e) {
                    // A value JSON can't hold is left out.
                }
            }
        }
        // Still subject to the null-context check and the all_track_ab switch in trackEvent.
        trackEvent(context, event, properties);
    }

    public static void logEvent(Context context, String event, Bundle extras) {
        onEvent(context, event, extras);
    }

    /** A named event carrying one text message. */
    public static void trackEvent(Context context, String event, String message) {
        // Sends {"message": message}. A null message leaves the object empty, because put with a
        // null value removes the key.
        JSONObject properties = new JSONObject();
        try {
            properties.put("message", message);
        } catch (Exception e) {
            // put only fails for a null key.
        }
        trackEvent(context, event, properties);
    }

    /**
     * Despite its generic name, this reports remotely as an error via logError. By contrast,
     * log(tag, msg) only writes to logcat.
     */
    public static void log(Context context, String tag, String message) {
        logError(context, tag, message);
    }

    /**
     * The logEventWithExtra overloads forward unchanged to the logEvent overloads with the same
     * parameter lists.
     */
    public static void logEventWithExtra(Context context, int pageId, int eventId, String label, int paramId, String content) {
        logEvent(context, pageId, eventId, label, paramId, content);
    }

    public static void logEventWithExtra(Context context, int pageId, int eventId, String label, String params, int position, String content) {
        logEvent(context, pageId, eventId, label, params, position, content);
    }

    public static void logEventWithExtra(Context context, int pageId, int eventId, String label, String params, int position, String content, String referTo) {
        logEvent(context, pageId, eventId, label, params, position, content, referTo);
    }
}
