/*
 * Wraps the Sensors Analytics SDK behind TrackerApi. init stores the options in the static config
 * and caches one DDTracker per application context through obtainInstance. When the options report
 * enabled, init then calls startSdk, which builds SAConfigOptions from the static serverUrl,
 * attaches a GPS fix if both location permissions are granted, and starts the SDK. getInstance
 * later hands out the same cached instances. Only a few instance methods forward to
 * SensorsDataAPI; most interface methods have empty bodies or return false, 0 or null. serverUrl
 * and config are static, so every instance and every later startSdk call sees the latest values.
 */
package dranelio.analytics;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.sdk.OnDataListener;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.deeplink.SensorsDataDeepLinkCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

import dranelio.TrackerApi;

/**
 * 使用方式：DDTracker.init(getApplicationContext(), new DraneLioConfigOptions());
 * DDTracker.getInstance(context).track(eventName, properties);
 */
public class DDTracker implements TrackerApi {
    /**
     * Trackers keyed by application context. getInstance and obtainInstance store only
     * getApplicationContext() results, so an Activity and its Application resolve to the same
     * entry. Access is guarded by synchronizing on this map, and the code here never removes an
     * entry.
     */
    private static final Map<Context, DDTracker> instances = new HashMap<>();
    /**
     * startSdk reads this endpoint each time it builds SAConfigOptions. setServerUrl overwrites
     * it, so a URL set before startSdk is the one the SDK starts with.
     */
    private static String serverUrl = "https://track.example/collect";
    /**
     * Public and static: holds the options from the most recent init call, shared by all
     * instances. init reads it to decide whether the SDK is started.
     */
    public static DraneLioConfigOptions config;

    /**
     * Order matters here. config is stored and the instance cached before the enabled check. So
     * with tracking disabled, getInstance still returns the instance registered here, but startSdk
     * is not called on this path.
     */
    public static void init(Context context, DraneLioConfigOptions config) {
        // A null context throws before config or the instance cache is touched.
        if (context == null) {
            throw new NullPointerException("Context、DraneLioConfigOptions 不可以为 null");
        }
        DDTracker.config = config;
        obtainInstance(context);
        if (!config.isEnabled()) {
            return;
        }
        startSdk(context);
    }

    /**
     * Auto tracking, the JavaScript bridge and crash capture are turned on every time. None of
     * them is read from DraneLioConfigOptions. Each call builds a fresh SAConfigOptions and calls
     * startWithConfigOptions again.
     */
    public static void startSdk(Context context) {
        SAConfigOptions configOptions = new SAConfigOptions(serverUrl);
        // 15 = APP_START | APP_END | APP_CLICK | APP_VIEW_SCREEN
        configOptions.setAutoTrackEventType(15).enableJavaScriptBridge(true); //开启全埋点
        configOptions.enableTrackAppCrash(); //开启 App Crash 采集
        reportLocation(context);
        // 神策分析初始化
        SensorsDataAPI.startWithConfigOptions(context, configOptions);
    }

    /**
     * Sets the SDK GPS location only when both fine and coarse location permissions are granted.
     * For example, with coarse granted and fine denied, the list holds one entry and no location
     * is set. Nothing is set either when no enabled provider has a last known fix.
     */
    private static void reportLocation(Context context) {
        // 权限集合（为空说明不缺少权限）
        List<String> permissions = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissions.size() == 0) {
            Location location = findBestLocation(context);
            if (location != null) {
                SensorsDataAPI.sharedInstance().setGPSLocation(location.getLatitude(), location.getLongitude());
            }
        } else {
            // With any permission missing, only a separator line goes to standard output, and the
            // SDK location is left as it was.
            System.out.println("================");
        }
    }

    /**
     * Among enabled providers, picks the cached last known fix with the smallest accuracy radius;
     * it does not request a new fix. Example: gps at 12 m and network at 80 m gives the gps fix.
     * Equal radii keep the provider listed first, because the comparison is strict. Returns null
     * when no provider is enabled or none has a cached fix.
     */
    private static Location findBestLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location bestLocation = null;
        List<String> locationProviders = locationManager.getProviders(true);
        for (String provider : locationProviders) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    /**
     * Application context of this tracker, passed to sharedInstance by login and identify. Stays
     * null for instances built with the no-argument constructor.
     */
    private Context context;

    /**
     * Returns the cached tracker for the application context, creating and caching it on first
     * use. A second call with any Context of the same app returns the same object. A null context
     * yields a new FallbackTracker on each call, and that object is not cached.
     */
    public static DDTracker getInstance(Context context) {
        if (context == null) {
            return new FallbackTracker();
        }

        synchronized (instances) {
            // Normalized inside the lock so that lookup and insert use the same key. Without this,
            // each Activity would get its own entry and stay referenced by the map.
            context = context.getApplicationContext();
            DDTracker instance = instances.get(context);

            if (instance == null) {
                instance = new DDTracker(context);
                instances.put(context, instance);
            }

            return instance;
        }
    }

    /**
     * Same lookup-or-create as getInstance. init calls it so the instance is cached before the SDK
     * is started.
     */
    private static DDTracker obtainInstance(Context context) {
        if (context == null) {
            return new FallbackTracker();
        }

        synchronized (instances) {
            context = context.getApplicationContext();
            DDTracker instance = instances.get(context);

            if (instance == null) {
                instance = new DDTracker(context);
                instances.put(context, instance);
            }

            return instance;
        }
    }

    /**
     * Static route to the SDK listener: it goes straight to SensorsDataAPI.sharedInstance(),
     * whereas the instance method setmOnDataListener on this class has an empty body.
     */
    public static void setDataListener(OnDataListener onDataListener) {
        SensorsDataAPI.sharedInstance().setmOnDataListener(onDataListener);
    }

    /**
     * Leaves context null. Instances built this way are not put in the cache by the code here.
     */
    DDTracker() {

    }

    /**
     * Reached only from getInstance and obtainInstance, which both pass the application context.
     */
    private DDTracker(Context context) {
        this.context = context;
    }

    /**
     * 向神策设置server地址
     * @param serverUrl 数据接收地址
     */
    @Override
    public void setServerUrl(String serverUrl) {
        // Updates the static copy first so that a later startSdk builds its options with this URL,
        // then pushes the URL to the SDK shared instance. Example: setServerUrl(u2) followed by
        // init starts the SDK with u2.
        DDTracker.serverUrl = serverUrl;
        SensorsDataAPI.sharedInstance().setServerUrl(serverUrl);
    }

    /**
     * This and the auto-track setters below do nothing. The events actually auto-collected are
     * fixed by setAutoTrackEventType(15) in startSdk, so changing them means changing startSdk.
     */
    @Override
    public void disableAutoTrack(SensorsDataAPI.AutoTrackEventType autoTrackEventType) {

    }

    @Override
    public void disableAutoTrack(List<SensorsDataAPI.AutoTrackEventType> autoTrackEventTypeList) {

    }

    @Override
    public void enableAutoTrack() {

    }

    @Override
    public void enableAutoTrack(List<SensorsDataAPI.AutoTrackEventType> eventTypeList) {

    }

    @Override
    public boolean isAutoTrackEnabled() {
        return false;
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(int eventType) {
        return false;
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(SensorsDataAPI.AutoTrackEventType eventType) {
        return false;
    }

    @Override
    public void enableAutoTrackFragment(Class<?> fragment) {

    }

    @Override
    public void enableAutoTrackFragments(List<Class<?>> fragmentsList) {

    }

    @Override
    public void ignoreAutoTrackFragment(Class<?> fragment) {

    }

    @Override
    public void ignoreAutoTrackFragments(List<Class<?>> fragmentsList) {

    }

    @Override
    public void resumeIgnoredAutoTrackFragment(Class<?> autoTrackFragment) {

    }

    @Override
    public void resumeIgnoredAutoTrackFragments(List<Class<?>> autoTrackFragments) {

    }

    @Override
    public void ignoreAutoTrackActivity(Class<?> activity) {

    }

    @Override
    public void resumeAutoTrackActivity(Class<?> activity) {

    }

    @Override
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {

    }

    @Override
    public void resumeAutoTrackActivities(List<Class<?>> activitiesList) {

    }

    @Override
    public void ignoreAutoTrackEventType(SensorsDataAPI.AutoTrackEventType eventType) {

    }

    @Override
    public void ignoreAutoTrackEventType(List<SensorsDataAPI.AutoTrackEventType> eventTypeList) {

    }

    /**
     * These queries answer false whatever the SDK state is, since they never consult
     * SensorsDataAPI.
     */
    @Override
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity) {
        return false;
    }

    @Override
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> activity) {
        return false;
    }

    @Override
    public boolean isFragmentAutoTrackAppViewScreen(Class<?> fragment) {
        return false;
    }

    @Override
    public boolean isTrackFragmentAppViewScreenEnabled() {
        return false;
    }

    @Override
    public void trackFragmentAppViewScreen() {

    }

    @Override
    public void enableReactNativeAutoTrack() {

    }

    @Override
    public boolean isReactNativeAutoTrackEnabled() {
        return false;
    }

    /**
     * Logging and debug settings are not forwarded, and isDebugMode reports false regardless.
     */
    @Override
    public void enableLog(boolean enabled) {

    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    /**
     * Visualized auto-track settings are not forwarded, and both visualized queries return false.
     */
    @Override
    public void enableVisualizedAutoTrack() {

    }

    @Override
    public void addVisualizedAutoTrackActivity(Class<?> activity) {

    }

    @Override
    public void addVisualizedAutoTrackActivities(List<Class<?>> activitiesList) {

    }

    @Override
    public void enableVisualizedAutoTrackConfirmDialog(boolean enableDialog) {

    }

    @Override
    public void enableAppHeatMapConfirmDialog(boolean enableDialog) {

    }

    @Override
    public boolean isVisualizedAutoTrackEnabled() {
        return false;
    }

    @Override
    public boolean isVisualizedAutoTrackActivity(Class<?> activity) {
        return false;
    }

    /**
     * View ignore lists, IDs, fragment names and custom properties passed here are discarded and
     * never reach the SDK.
     */
    @Override
    public void ignoreView(View view) {

    }

    @Override
    public void ignoreView(View view, boolean flag) {

    }

    @Override
    public void ignoreViewType(Class viewType) {

    }

    @Override
    public void setViewActivity(View view, Activity activity) {

    }

    @Override
    public void setViewID(View view, String viewID) {

    }

    @Override
    public void setViewID(Dialog dialog, String viewID) {

    }

    @Override
    public void setViewID(Object androidXFragment, String viewID) {

    }

    @Override
    public void setViewFragmentName(View view, String fragmentName) {

    }

    @Override
    public void setViewProperties(View view, JSONObject properties) {

    }


    /**
     * Heat map and screen-orientation settings are not forwarded. getScreenOrientation returns
     * null, so callers must handle null.
     */
    @Override
    public void enableHeatMap() {

    }

    @Override
    public void addHeatMapActivity(Class<?> mHeatMapActivity) {

    }

    @Override
    public void addHeatMapActivities(List<Class<?>> heatMapActivitiesList) {

    }

    @Override
    public boolean isHeatMapActivity(Class<?> activity) {
        return false;
    }

    @Override
    public boolean isHeatMapEnabled() {
        return false;
    }

    @Override
    public void enableTrackScreenOrientation(boolean enabled) {

    }

    @Override
    public void stopTrackScreenOrientation() {

    }

    @Override
    public void resumeTrackScreenOrientation() {

    }

    @Override
    public String getScreenOrientation() {
        return null;
    }

    /**
     * 通过神策 SDK 追踪一个带有属性的事件，异常时只打印堆栈。
     */
    @Override
    public void track(String eventName, JSONObject eventProperties) {
        // Any Exception from the SDK call is caught and printed, so the caller cannot tell whether
        // the event was recorded.
        try {
            SensorsDataAPI.sharedInstance().track(eventName, eventProperties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the two-argument overload, this one sends nothing; to record an event, use
     * track(String, JSONObject).
     */
    @Override
    public void track(String eventName) {
    }

    /**
     * flush, deleteAll, flushSync and the track-thread controls have empty bodies here.
     */
    @Override
    public void flush() {

    }

    @Override
    public void deleteAll() {

    }

    @Override
    public void trackSignUp(String newLoginId) {

    }

    @Override
    public void trackSignUp(String newDistinctId, JSONObject properties) {

    }

    /**
     * These identity getters return null rather than the SDK's IDs, even after login or identify
     * on this class.
     */
    @Override
    public String getAnonymousId() {
        return null;
    }

    @Override
    public String getDistinctId() {
        return null;
    }

    @Override
    public String getLoginId() {
        return null;
    }

    /**
     * Only the one-argument login forwards to the SDK; with this overload the properties are
     * dropped and no login happens.
     */
    @Override
    public void login(String loginId, JSONObject properties) {

    }

    @Override
    public void login(String loginId) {
        // Uses sharedInstance(context) with this tracker's stored application context, unlike
        // track, which uses the no-argument sharedInstance().
        SensorsDataAPI.sharedInstance(context).login(loginId);
    }

    /**
     * logout is not forwarded to the SDK.
     */
    @Override
    public void logout() {

    }

    @Override
    public void trackViewScreen(Object o) {

    }

    @Override
    public void trackViewScreen(Activity activity) {

    }

    @Override
    public void trackViewScreen(String url, JSONObject properties) {

    }

    @Override
    public void trackViewAppClick(View view, JSONObject properties) {

    }

    @Override
    public void trackViewAppClick(View view) {

    }

    @Override
    public void clearReferrerWhenAppEnd() {

    }

    @Override
    public void identify(String uniqueId) {
        // Forwards the ID with the stored context, like login(String). For instances from the
        // no-argument constructor, that context is null.
        SensorsDataAPI.sharedInstance(context).identify(uniqueId);
    }

    /**
     * Timer methods keep no state here, and trackTimerStart returns null instead of a timer name.
     */
    @Override
    public String trackTimerStart(String eventName) {
        return null;
    }

    @Override
    public void trackTimerEnd(String eventName, JSONObject properties) {

    }

    @Override
    public void trackTimerEnd(String eventName) {

    }

    @Override
    public void trackTimer(String eventName) {

    }

    @Override
    public void trackTimerBegin(String eventName, TimeUnit timeUnit) {

    }

    @Override
    public void trackTimerBegin(String eventName) {

    }

    @Override
    public void trackTimer(String eventName, TimeUnit timeUnit) {

    }

    @Override
    public void removeTimer(String eventName) {

    }

    @Override
    public void trackTimerPause(String eventName) {

    }

    @Override
    public void trackTimerResume(String eventName) {

    }

    @Override
    public void clearTrackTimer() {

    }

    /**
     * Channel and installation tracking calls are not forwarded, so this class produces no install
     * or channel event.
     */
    @Override
    public void trackChannelEvent(String eventName) {

    }

    @Override
    public void trackChannelEvent(String eventName, JSONObject properties) {

    }

    @Override
    public void trackInstallation(String eventName, JSONObject extraProperties, boolean disableCallback) {

    }

    @Override
    public void trackInstallation(String eventName, JSONObject extraProperties) {

    }

    @Override
    public void trackInstallation(String eventName) {

    }

    @Override
    public void trackAppInstall() {

    }

    @Override
    public void trackAppInstall(JSONObject properties) {

    }

    @Override
    public void trackAppInstall(JSONObject properties, boolean disableCallback) {

    }

    /**
     * Crash capture comes from enableTrackAppCrash in startSdk, not from this empty method.
     */
    @Override
    public void trackAppCrash() {

    }

    /**
     * H5 event strings passed here are dropped rather than forwarded.
     */
    @Override
    public void trackEventFromH5(String h5Url, boolean isCheckRepeat) {

    }

    @Override
    public void trackEventFromH5(String eventInfo) {

    }

    @Override
    public void stopTrackThread() {

    }

    @Override
    public void startTrackThread() {

    }

    @Override
    public void flushSync() {

    }

    /**
     * Network and cache settings are ignored, and the getters below report 0 instead of the SDK's
     * values. Unlike the one-argument setServerUrl, the two-argument form changes neither the
     * static URL nor the SDK.
     */
    @Override
    public void setSSLSocketFactory(SSLSocketFactory socketFactory) {

    }

    @Override
    public void setServerUrl(String serverUrl, boolean serverCallbackEnable) {

    }

    @Override
    public void setFlushNetworkPolicy(int networkType) {

    }

    @Override
    public void setFlushInterval(int flushInterval) {

    }

    @Override
    public int getFlushInterval() {
        return 0;
    }

    @Override
    public void setFlushBulkSize(int flushBulkSize) {

    }

    @Override
    public int getFlushBulkSize() {
        return 0;
    }

    @Override
    public void setMaxCacheSize(long maxCacheSize) {

    }

    @Override
    public long getMaxCacheSize() {
        return 0;
    }

    @Override
    public void setSessionIntervalTime(int sessionIntervalTime) {

    }

    @Override
    public int getSessionIntervalTime() {
        return 0;
    }

    /**
     * Empty here. reportLocation sets the GPS location on SensorsDataAPI directly, so a location
     * set through this tracker is discarded.
     */
    @Override
    public void setGPSLocation(double latitude, double longitude) {

    }

    @Override
    public void clearGPSLocation() {

    }

    /**
     * Cookies are not stored, and getCookie returns null whatever was set.
     */
    @Override
    public void setCookie(String cookie, boolean isEncode) {

    }

    @Override
    public String getCookie(boolean isEncode) {
        return null;
    }

    /**
     * None of these methods connects a WebView or X5 WebView, even though startSdk enables the
     * JavaScript bridge.
     */
    @Override
    public void showUpWebView(WebView webView, boolean enableVerify) {

    }

    @Override
    public void showUpWebView(WebView webView, boolean enableVerify, JSONObject properties) {

    }

    @Override
    public void showUpWebView(WebView webView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean) {

    }

    @Override
    public void showUpWebView(WebView webView, boolean enableVerify, boolean isSupportJellyBean) {

    }

    @Override
    public void showUpX5WebView(Object x5WebView) {

    }

    @Override
    public void showUpX5WebView(Object x5WebView, boolean enableVerify) {

    }

    @Override
    public void showUpX5WebView(Object x5WebView, JSONObject properties, boolean enableVerify, boolean isSupportJellyBean) {

    }

    /**
     * Returns null rather than an empty list, so callers that iterate the result must check for
     * null first.
     */
    @Override
    public List<Class> getIgnoredViewTypeList() {
        return null;
    }

    @Override
    public String getMainProcessName() {
        return null;
    }

    @Override
    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {

    }

    /**
     * The instance form of the data listener setter is empty; the static setDataListener is the
     * one that reaches the SDK.
     */
    @Override
    public void setmOnDataListener(OnDataListener onDataListener) {

    }

    @Override
    public void setDeepLinkCallback(SensorsDataDeepLinkCallback callback) {

    }

    /**
     * Preset properties are not read from the SDK, and null is returned.
     */
    @Override
    public JSONObject getPresetProperties() {
        return null;
    }

    /**
     * Reports false whether or not the SDK is sending requests, and enableNetworkRequest changes
     * nothing.
     */
    @Override
    public boolean isNetworkRequestEnable() {
        return false;
    }

    @Override
    public void enableNetworkRequest(boolean isRequest) {

    }

    @Override
    public void resetAnonymousId() {

    }

    @Override
    public String getLastScreenUrl() {
        return null;
    }

    @Override
    public void clearLastScreenUrl() {

    }

    @Override
    public JSONObject getLastScreenTrackProperties() {
        return null;
    }

    /**
     * Super properties are neither registered nor returned; getSuperProperties below gives null,
     * including for dynamic super properties.
     */
    @Override
    public void registerSuperProperties(JSONObject superProperties) {

    }

    @Override
    public void unregisterSuperProperty(String superPropertyName) {

    }

    @Override
    public JSONObject getSuperProperties() {
        return null;
    }

    /**
     * User profile updates, including push IDs, are dropped without reaching the SDK.
     */
    @Override
    public void profileSet(JSONObject properties) {

    }

    @Override
    public void clearSuperProperties() {

    }

    @Override
    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties dynamicSuperProperties) {

    }


    @Override
    public void profileSet(String property, Object value) {

    }

    @Override
    public void profileSetOnce(JSONObject properties) {

    }

    @Override
    public void profileSetOnce(String property, Object value) {

    }

    @Override
    public void profileIncrement(String property, Number value) {

    }

    @Override
    public void profileIncrement(Map<String, ? extends Number> properties) {

    }

    @Override
    public void profileAppend(String property, String value) {

    }

    @Override
    public void profileAppend(String property, Set<String> value) {

    }

    @Override
    public void profileUnset(String property) {

    }

    @Override
    public void profileDelete() {

    }

    @Override
    public void profilePushId(String pushTypeKey, String pushId) {

    }

    @Override
    public void profileUnsetPushId(String pushTypeKey) {

    }

    /**
     * Item set and delete calls are dropped as well.
     */
    @Override
    public void itemSet(String itemType, String itemId, JSONObject properties) {

    }

    @Override
    public void itemDelete(String itemType, String itemId) {

    }
}
