/*
 * Builds plain-text diagnostic reports and POSTs them to an error-collection endpoint. reportError
 * assembles sections in this order: baseinfo, the page trace from recentKeys, the last entry of
 * recentPairs, and an errorinfo line. Messages containing a fixed network-error text are skipped.
 * reportInfo sends base info followed by caller-built content and asks for a thank-you toast.
 * sendDiagnostics gathers a network trace, page data and filtered logcat traces, then leaves
 * sending to LogFlushTask ten seconds later. Every upload goes through uploadLog, which signs the
 * request with an MD5 time code and hands it to Volley, with UploadCallback and
 * UploadErrorListener handling the outcome.
 */
package com.dangdang.core.log;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.toolbox.PostStringRequest;
import com.android.volley.toolbox.RequestQueueHolder;
import com.dangdang.utils.Md5Utils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.net.NetTracer;
import com.github.pedrovgs.lynx.LynxView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 错误日志上报
 */
public final class ErrorReporter {
    /**
     * Robust redirect passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * 将日志轨迹格式化为“级别/ 内容”行
     */
    static String formatTraces(List traces) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{traces}, null, changeRedirect, true, 28605, new Class[]{List.class}, String.class);
        if (pr.isSupported) {
            return (String) pr.result;
        }
        // Each trace becomes one line: the level value, a slash and space, the message, and a
        // newline. For example, level value X and message boom give "X/ boom\n". An empty list
        // gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (com.github.pedrovgs.lynx.model.Trace trace : (List<com.github.pedrovgs.lynx.model.Trace>) traces) {
            String level = trace.getLevel().getValue();
            String message = trace.getMessage();
            builder.append(level);
            builder.append("/ ");
            builder.append(message);
            builder.append("\n");
        }
        return builder.toString();
    }

    private static void uploadLog(Context context, String type, String content, boolean showToast) {
        byte flag;
        // The boolean is passed to the patch proxy as the byte 1 or 0, alongside the Boolean.TYPE
        // signature.
        if (showToast) {
            flag = 1;
        } else {
            flag = 0;
        }

        if (PatchProxy.proxy(new Object[]{context, type, content, Byte.valueOf(flag)}, null, changeRedirect, true, 28603, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or empty content sends nothing, so no request is queued.
        if (context == null) {
            return;
        }
        if (com.dangdang.utils.StringUtils.isEmpty(content)) {
            return;
        }
        // The offset is refreshed before it is read, and the timestamp is seconds minus that
        // offset. For example, 123,456,789 ms gives 123,456 s, and an offset of 6 gives 123,450.
        StringUtils.refreshTimeOffset(context);
        long timestamp = Calendar.getInstance().getTimeInMillis() / 1000L - StringUtils.getTimeOffset(context);
        StringBuilder codeBuilder = new StringBuilder("client_debug,");
        codeBuilder.append(timestamp);
        codeBuilder.append(",");
        codeBuilder.append(ApiRequest2.TIME_CODE_SECURITY_NO);
        codeBuilder.append(",");
        codeBuilder.append(StringUtils.getUdid(context));
        // time_code is the MD5 of client_debug, the timestamp, ApiRequest2.TIME_CODE_SECURITY_NO
        // and the udid, joined by commas. The same timestamp is also sent as its own query value.
        String timeCode = Md5Utils.encode(codeBuilder.toString());
        StringBuilder url = new StringBuilder("https://");
        url.append("rc.shop.example/errorcollect/collapse/upload?");

        url.append("user_client=");
        url.append(NetworkUtils.getUserClient(DDApplication.getInstance()));
        url.append("&result_format=1");
        url.append("&client_version=");
        url.append(StringUtils.getClientVersion(context));
        url.append("&udid=");
        url.append(StringUtils.getUdid(context));
        url.append("&union_id=");
        url.append(StringUtils.getUnionId(context));
        url.append("&timestamp=");
        url.append(timestamp);
        url.append("&time_code=");
        url.append(timeCode);
        url.append("&permanent_id=");
        url.append(StringUtils.getPermanentId(context));
        Map<String, String> params = new HashMap<>();
        // type and content travel as POST form fields, not in the URL.
        params.put("type", type);
        params.put("content", content);
        Context appContext = context.getApplicationContext();
        // 1 is Volley's Request.Method.POST value. Success goes to UploadCallback and failure to
        // UploadErrorListener; both receive showToast and the application context rather than the
        // given one.
        RequestQueueHolder.send(context, new PostStringRequest(1, url.toString(), params, new UploadCallback(showToast, appContext), new UploadErrorListener(showToast, appContext)));
    }

    /**
     * Gathers a diagnostic bundle that the user asks for. It collects a network trace, the page
     * trace, the last page data, an errorinfo line tagged User_Upload_Log, and up to 100 ShopApp
     * ERROR logcat traces through a Lynx presenter. Nothing is sent here: LogFlushTask later
     * receives the presenter and both buffers. The method must run on a thread with a Looper,
     * since new Handler() binds to the current thread. Unless a patch supplies a result, it
     * returns true.
     */
    public static boolean sendDiagnostics(Context context) {

        PatchProxyResult pr = PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 28604, new Class[]{Context.class}, Boolean.TYPE);
        if (pr.isSupported) {
            return (boolean) pr.result;
        }

        StringBuffer buffer = new StringBuffer();
        StringBuffer netTrace = new StringBuffer();
        netTrace.append("[nettrace-");
        netTrace.append(StringUtils.getUdid(context));
        netTrace.append("]\r\n");
        (new NetTracer(context, "mapi.shop.example", netTrace)).trace();
        buffer.append("[pagetrace-");
        buffer.append(StringUtils.getUdid(context));
        buffer.append("]\r\n");
        // Pages are written in recentKeys iteration order, one per CRLF line. When recentKeys is
        // null, the section keeps its header but has no body.
        if (DDApplication.getInstance().recentKeys != null) {
            Iterator pages = DDApplication.getInstance().recentKeys.iterator();

            while (pages.hasNext()) {
                String page = (String) pages.next();
                buffer.append(page);
                buffer.append("\r\n");
            }
        }

        buffer.append("[pagedata-");
        buffer.append(StringUtils.getUdid(context));
        buffer.append("]\r\n");
        if (DDApplication.getInstance().recentPairs != null) {
            Iterator<Map.Entry<String, String>> entries = DDApplication.getInstance().recentPairs.entrySet().iterator();

            // The loop only walks to the final entry in the map's iteration order; that one key
            // and its value are written.
            Map.Entry<String, String> lastEntry = null;
            while (entries.hasNext()) {
                lastEntry = entries.next();
            }

            if (lastEntry != null) {
                String key = lastEntry.getKey();
                buffer.append(key);
                buffer.append("\r\n");
                buffer.append(DDApplication.getInstance().recentPairs.get(key));
                buffer.append("\r\n-----------------------------------------\r\n");
            }
        }
        String pageName = "";
        if (context instanceof Activity) {
            pageName = ((Activity) context).getComponentName().getClassName();
        }
        buffer.append("[errorinfo-").append(StringUtils.getUdid(context)).append("]\r\n");
        buffer.append("errorpage_".concat(String.valueOf(pageName)));
        buffer.append(";errortag_User_Upload_Log").append(";errorlevel_error").append("\r\n");
        buffer.append("[systemlog-" + StringUtils.getUdid(context) + "]\r\n");
        com.github.pedrovgs.lynx.LynxConfig config = new com.github.pedrovgs.lynx.LynxConfig();
        config.setMaxNumberOfTracesToShow(100).setFilter("ShopApp").setFilterTraceLevel(com.github.pedrovgs.lynx.model.TraceLevel.ERROR);
        com.github.pedrovgs.lynx.model.Lynx lynx = new com.github.pedrovgs.lynx.model.Lynx(new com.github.pedrovgs.lynx.model.Logcat(), new com.github.pedrovgs.lynx.model.AndroidMainThread(), new com.github.pedrovgs.lynx.model.TimeProvider());
        lynx.setConfig(config);
        LynxView lynxView = new LynxView(context);
        com.github.pedrovgs.lynx.presenter.LynxPresenter presenter = new com.github.pedrovgs.lynx.presenter.LynxPresenter(lynx, lynxView, config.getMaxNumberOfTracesToShow());
        // resume starts the presenter, so traces can accumulate during the 10-second delay before
        // LogFlushTask runs.
        presenter.resume();
        int delayMillis = 10000;
        (new Handler()).postDelayed(new LogFlushTask(presenter, buffer, netTrace, context), (long) delayMillis);
        return true;
    }

    public static void reportError(Context context, String tag, String level, String message) {

        if (PatchProxy.proxy(new Object[]{context, tag, level, message}, null, changeRedirect, true, 28606, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{message}, null, changeRedirect, true, 28607, new Class[]{String.class}, Boolean.TYPE);
        // Only messages containing the fixed network-error text are suppressed. Null or empty
        // messages give false here and are still reported.
        boolean result = pr.isSupported ? (boolean) pr.result : !com.dangdang.utils.StringUtils.isEmpty(message) && message.contains("网络连接错误,请检查网络后再试。");

        if (!result) {


            String baseInfo = buildBaseInfo(context);
            StringBuffer buffer = new StringBuffer();
            buffer.append("[pagetrace-");
            buffer.append(StringUtils.getUdid(context));
            buffer.append("]\r\n");
            if (DDApplication.getInstance().recentKeys != null) {
                Iterator pages = DDApplication.getInstance().recentKeys.iterator();

                while (pages.hasNext()) {
                    String page = (String) pages.next();
                    buffer.append(page);
                    buffer.append("\r\n");
                }
            }

            buffer.append("[pagedata-");
            buffer.append(StringUtils.getUdid(context));
            buffer.append("]\r\n");
            if (DDApplication.getInstance().recentPairs != null) {
                Iterator<Map.Entry<String, String>> entries = DDApplication.getInstance().recentPairs.entrySet().iterator();

                Map.Entry<String, String> lastEntry = null;
                while (entries.hasNext()) {
                    lastEntry = entries.next();
                }

                if (lastEntry != null) {
                    String key = lastEntry.getKey();
                    buffer.append(key);
                    buffer.append("\r\n");
                    buffer.append(DDApplication.getInstance().recentPairs.get(key));
                    buffer.append("\r\n-----------------------------------------\r\n");
                }
            }

            String pageName = "";
            if (context instanceof Activity) {
                pageName = ((Activity) context).getComponentName().getClassName();
            }

            String encodedMessage;
            try {
                // The message is URL-encoded as UTF-8, so line breaks in it cannot split the
                // errorinfo line; a null message becomes empty.
                encodedMessage = message == null ? "" : URLEncoder.encode(message, "utf-8");
            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
                encodedMessage = "";

            }

            buffer.append("[errorinfo-").append(StringUtils.getUdid(context)).append("]\r\n");
            buffer.append("errorpage_".concat(String.valueOf(pageName)));
            // Produces errorpage_<activity
            // class>;errortag_<tag>;errorlevel_<level>;message_<encoded>. pageName stays empty
            // when the context is not an Activity.
            buffer.append(";errortag_").append(tag).append(";errorlevel_").append(level).append(";").append("message_").append(encodedMessage).append("\r\n");
            // Type "1" with showToast false means automatic error reports never show the thank-you
            // toast.
            uploadLog(context, "1", "[baseinfo-" + StringUtils.getUdid(context) + "]\r\n" + baseInfo + "\r\n" + buffer.toString(), false);


        }
    }

    public static void reportInfo(Context context, String content) {
        if (PatchProxy.proxy(new Object[]{context, content}, null, changeRedirect, true, 28608, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }


        String baseInfo = buildBaseInfo(context);
        // Caller content follows the baseinfo header unchanged. showToast true lets UploadCallback
        // thank the user when the server answers with errorCode 0. The network-error filter of
        // reportError does not apply here.
        uploadLog(context, "1", "[baseinfo-" + StringUtils.getUdid(context) + "]\r\n" + baseInfo + "\r\n" + content, true);


    }

    final private static String buildBaseInfo(Context context) {

        PatchProxyResult pr = PatchProxy.proxy(new Object[]{context}, null, changeRedirect, true, 28609, new Class[]{Context.class}, String.class);

        if (pr.isSupported) {
            return (String) pr.result;

        }
        // As in AppLogger.buildLogLine, only the longitude is checked; when it is empty, both
        // coordinates become "0.0".
        String longitude = KvStore.getCommonString("longtitude");
        String latitude = KvStore.getCommonString("latitude");

        if (TextUtils.isEmpty(longitude)) {

            longitude = "0.0";
            latitude = "0.0";


        }

        String netWork = NetworkUtils.getNetworkType(context) + "," + NetworkUtils.getNetworkSubtype(context);
        String phone = Build.MODEL + "," + Build.VERSION.RELEASE;
        String imei = StringUtils.imei;
        String mac = StringUtils.getMacAddress();
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        String dataTime = format.format(date);
        // Fields are joined as prefix_value with semicolons, from udid_ through version_, and the
        // last field has no trailing separator.
        StringBuilder info = new StringBuilder("udid_");
        info.append(StringUtils.getUdid(context));
        info.append(";");
        info.append("account_");
        info.append(DataHelper.getLoginName(context));
        info.append(";");
        info.append("custid_");
        info.append(DataHelper.getCostomId(context));
        info.append(";");
        info.append("thirdcustid_");
        info.append(DataHelper.getThirdCustId(context));
        info.append(";");
        info.append("nick_");
        info.append(DataHelper.getUserNickname(context));
        info.append(";");
        info.append("coordinate_");
        info.append(longitude);
        info.append(",");
        info.append(latitude);
        info.append(";");
        info.append("networdtype_");
        info.append(netWork);
        info.append(";");
        info.append("model_");
        info.append(phone);
        info.append(";");
        info.append("imei_");
        info.append(imei);
        info.append(";");
        info.append("mac_");
        info.append(mac);
        info.append(";");
        info.append("date_");
        info.append(dataTime);
        info.append(";");
        info.append("version_");
        info.append(StringUtils.getClientVersion(context));
        String result = info.toString();

        return result;
    }
}
