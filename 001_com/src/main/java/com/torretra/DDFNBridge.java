/*
 * Connects native Android code to Flutter through a method channel and an event channel on a given
 * engine. Flutter calls come in through DDMethodHandler. It routes each call by name to a helper
 * that builds a string map and returns it as the result, opens the album picker, or logs a
 * message. Native code pushes TorreTraEvent objects back through sendEvent, which needs an event
 * sink. That sink exists only after creatChannel has run and Flutter has started listening. The
 * Context given at construction is shared by every helper and must be an Activity for the picker
 * to open.
 */
package com.torretra;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dangdang.buy2.security.Security;
import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.Md5Utils;
import com.dangdang.utils.NetworkUtils;
import com.google.gson.Gson;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;

public class DDFNBridge {

    private static final String TAG = "DDFNBridge";
    private static final String CHANNEL = "samples.flutter.dev/dangdang";
    private static final String CHANNEL_EVENT = "samples.flutter.io/dangdang";
    private static final String GET_COMMON_PARAMETERS = "get_common_parameters";
    private static final String SHOW_IMAGE_PICKER = "show_image_picker";
    private static final String CHECKOUT_PERMISSIONS = "checkout_permissions";
    private static final String SET_CURRENT_COMPONENT = "set_current_component";
    private static final String GET_DEVICEINFO = "get_deviceinfo";
    private static final String DDLOG = "ddlog";
    private Context mContext;
    /**
     * Set while Flutter listens on CHANNEL_EVENT and cleared on cancel. While it is null,
     * sendEvent drops events.
     */
    EventChannel.EventSink eventSink;

    DDFNBridge(Context context) {
        this.mContext = context;
    }

    /**
     * Must run once per engine before any Flutter call or event can be handled. Both channels use
     * the engine's Dart executor messenger.
     */
    void creatChannel(FlutterEngine flutterEngine) {
        DebugLog.debug(TAG, "creatChannel");

        //methodChannel
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL)
                .setMethodCallHandler(new DDMethodHandler());
        //eventChannel
        EventChannel eventChannel = new EventChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL_EVENT);
        eventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                // Only the first sink is kept. A second onListen without a cancel in between
                // leaves the earlier sink in place.
                if (eventSink == null) {
                    eventSink = events;
                }
                DebugLog.debug(TAG, "注册监听");
            }

            @Override
            public void onCancel(Object arguments) {
                eventSink = null;
                DebugLog.debug(TAG, "取消监听");
            }
        });
    }

    /**
     * With a sink present, the event is serialized with Gson. EVENT_SUCCEED sends the whole event
     * as a JSON string through success(). Any other code, including EVENT_ERROR, goes to error()
     * with the code as a string, the message, and only the data as JSON. For example, code 1 with
     * message "x" is sent as error("1", "x", dataJson).
     */
    void sendEvent(TorreTraEvent event) {
        if (eventSink == null) {
            DebugLog.error(TAG, "没有注册事件");
            return;
        }
        String jsonString = new Gson().toJson(event);
        DebugLog.debug(TAG, jsonString);
        switch (event.getEventCode()) {
            case TorreTraEvent.EVENT_SUCCEED: //成功
                eventSink.success(jsonString);
                break;
            case TorreTraEvent.EVENT_ERROR: //错误
                eventSink.error(String.valueOf(event.getEventCode()), event.getEventMessage(), new Gson().toJson(event.getEventData()));
                break;
            default:
                eventSink.error(String.valueOf(event.getEventCode()), event.getEventMessage(), new Gson().toJson(event.getEventData()));
                break;
        }
    }

    /**
     * Returns three entries: deviceInfo, coordinate and network_type. deviceInfo is "ANDROID_" +
     * model + "_" + OS release + "_exampleappV" + app version + "_", so it ends with an
     * underscore.
     */
    private HashMap<String, String> getDeviceinfo() {
        final String version = CommonUtils.getVersionName(mContext.getApplicationContext());
        // android_机型 名_系统版本_app名exampleappV版本号_
        final String deviceinfo = new StringBuilder()
                .append("ANDROID_")
                .append(Build.MODEL)
                .append("_")
                .append(Build.VERSION.RELEASE)
                .append("_")
                .append("exampleappV")
                .append(version)
                .append("_")
                .toString();
        String longitude = CommonPrefs.getInstance(mContext).getString("longtitude");
        String latitude = CommonPrefs.getInstance(mContext).getString("latitude");

        // Only the longitude is checked. When it is empty, both values become "0.0" even if a
        // latitude was stored, giving "0.0,0.0".
        if (TextUtils.isEmpty(longitude)) {
            longitude = "0.0";
            latitude = "0.0";
        }
        String coordinate = longitude + "," + latitude;
        // Formed as "network type,carrier name".
        String network_type = NetworkUtils.getNetworkType(mContext) + "," + NetworkUtils.getCarrierName(mContext);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("deviceInfo", deviceinfo);
        map.put("coordinate", coordinate);
        map.put("network_type", network_type);
        DebugLog.debug(TAG, deviceinfo);
        return map;
    }

    /**
     * Does nothing unless the context is an Activity. Without a photoNum argument, one photo may
     * be picked.
     */
    private void showImagePicker(@NonNull MethodCall methodCall) {
        if (mContext != null && mContext instanceof Activity) {
            int num = 1;
            int limit = 0;
            ArrayList<String> cachePaths = new ArrayList<>();
            if (methodCall.argument("photoNum") != null && methodCall.argument("photoNum") instanceof Integer) {
                num = (int) methodCall.argument("photoNum");
                // Read only when photoNum is an Integer, and then hasNum is cast to int as well.
                limit = (int) methodCall.argument("hasNum");
            }
            // The number still selectable: photoNum 9 with hasNum 3 gives min(9, 6) = 6. A
            // negative hasNum makes num - limit larger, so num itself is used.
            final int canSize = Math.min(num, num - limit);
            AlbumPicker.openPicker((Activity) mContext, cachePaths, canSize, true);
        }
    }

    /**
     * Builds the request parameters that Flutter needs for a signed call. Returns null when there
     * is no call.
     */
    private HashMap<String, String> getCommonParametersMap(MethodCall methodCall) {
        if (methodCall == null) {
            return null;
        }
        long timestamp = System.currentTimeMillis() / 1000;
        // Seconds since the epoch minus the value from CommonUtils.getCacheSize. This same
        // adjusted value is both hashed into time_code and sent as "timestamp", so the two agree.
        final long time_code_timestamp = timestamp - CommonUtils.getCacheSize(mContext.getApplicationContext());//会变的timestamp

        // A null or empty c or action becomes "". A missing isHttps counts as false.
        String c = TextUtils.isEmpty((String) methodCall.argument("c")) ? "" : (String) methodCall.argument("c");
        String action = TextUtils.isEmpty((String) methodCall.argument("action")) ? "" : (String) methodCall.argument("action");
        boolean isHttps = (methodCall.argument("isHttps") != null) ? (boolean) methodCall.argument("isHttps") : false;

        final String strFor_timeCode = getActionString(c, action);  //获得mapi参数
        final String deviceToken = CommonUtils.getDeviceToken(mContext.getApplicationContext());//获取udid
        // The MD5 input is
        // "actionString,adjustedTimestamp,Security.default_time_code(),deviceToken". With c "a",
        // action "b" and timestamp 100, it starts "a,b,100,".
        String timeCode = Md5Utils.md5(strFor_timeCode + "," + time_code_timestamp + "," + Security.default_time_code() + "," + deviceToken);

        DebugLog.debug(TAG, "timeCode==>" + strFor_timeCode + "," + time_code_timestamp + "," + deviceToken + "md5" + timeCode);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("result_format", "1");
        map.put("time_code", timeCode);
        map.put("user_client", AppConfig.getUserClient(mContext.getApplicationContext()));
        map.put("client_version", CommonUtils.getVersionName(mContext.getApplicationContext()));
        map.put("timestamp", String.valueOf(time_code_timestamp));
        map.put("udid", deviceToken);
        // The domain comes from getDefinedDomain, and getHttps then adds the scheme and the
        // "/index.php?" path.
        map.put("baseUrl", getHttps(isHttps, getDefinedDomain(c, isHttps, strFor_timeCode)));
        return map;
    }

    private String getHttps(boolean isHttps, String domain) {
        if (isHttps) {
            String baseUrl = "https://" + domain + "/index.php?";
            return baseUrl;
        }
        String baseUrl = "http://" + domain + "/index.php?";
        return baseUrl;
    }

    /**
     * Passes "mapi7" to getSignedUrl when c is present, and null when it is empty or null.
     */
    private String getDefinedDomain(String c, boolean isHttps, String newMapi) {
        String domian = CommonUtils.isEmptyOrNull(c) ? CommonUtils.getSignedUrl(mContext, newMapi, null, isHttps) : CommonUtils.getSignedUrl(mContext, newMapi, "mapi7", isHttps);
        return domian;
    }

    /**
     * With c "a" and action "b" this gives "a,b". With an empty c it gives just "b".
     */
    private String getActionString(String c, String action) {
        String strFor_timeCode = !CommonUtils.isEmptyOrNull(c) ? c + "," + action : action;
        return strFor_timeCode;
    }

    public void onDestroy() {

    }

    /**
     * Routes each Flutter call by its method name and replies through result.
     */
    class DDMethodHandler implements MethodChannel.MethodCallHandler {

        @Override
        public void onMethodCall(MethodCall methodCall, @NonNull MethodChannel.Result result) {
            DebugLog.debug(TAG, "MethodCall.method" + methodCall.method);
            switch (methodCall.method) {
                case GET_COMMON_PARAMETERS:
                    result.success(getCommonParametersMap(methodCall));
                    break;
                case SHOW_IMAGE_PICKER:
                    showImagePicker(methodCall);
                    break;
                // These two names are matched so they do not reach notImplemented. No result is
                // sent for them.
                case CHECKOUT_PERMISSIONS:
                    break;
                case SET_CURRENT_COMPONENT:
                    break;
                case GET_DEVICEINFO:
                    result.success(getDeviceinfo());
                    break;
                case DDLOG:
                    String flutterlog = (String) methodCall.argument("flutterlog");
                    DebugLog.debug(TAG, flutterlog);
                    break;
                // Any name not listed here is answered with notImplemented.
                default:
                    result.notImplemented();
                    break;
            }
        }
    }
}
