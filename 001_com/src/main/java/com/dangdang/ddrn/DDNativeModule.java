/*
 * Exposes native operations to React Native scripts under the name DDNativeModule: opening the
 * photo album, building signed request parameters and feedback device details that are returned
 * through promises, sending device events to JavaScript, and showing a confirm dialog fragment.
 * The constructor stores the React context in the static mContext, which methods here,
 * DDReactActivity and RNDialog use to reach the JavaScript event emitter, so a module must be
 * constructed before any of them run. The current component name and the shown dialog are shared
 * through BasePopupWindow and CurrentActivityHolder, which DDReactActivity reads on key presses
 * and on destroy.
 */
package com.dangdang.ddrn;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.Md5Utils;
import com.dangdang.utils.NetworkUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * reactNative 里面调用 java 代码的 bridge
 */
public class DDNativeModule extends ReactContextBaseJavaModule {

    /**
     * Hook checked by each PatchProxy.proxy call in this class; when a call reports isSupported, a
     * replacement implementation has already run and the method returns without executing its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String REACTCLASSNAME = "DDNativeModule";

    private static final String TAG = "DDNativeModule";
    public DDReactActivity ddReactActivity;
    /**
     * Static and overwritten by every construction, so the context of the most recently built
     * module is the one used everywhere.
     */
    public static ReactApplicationContext mContext;

    public DDNativeModule(ReactApplicationContext reactContext,
                          DDReactActivity ddReactActivity) {
        super(reactContext);
        mContext = reactContext;
        this.ddReactActivity = ddReactActivity;
    }

    @Override
    public String getName() {
        return REACTCLASSNAME;
    }

    @ReactMethod
    public void checkoutPermissions(int code) {
    }

    @ReactMethod
    public void callCamera(final int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 25664, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DDReactActivity reactActivity = this.ddReactActivity;
        Activity activity = CurrentActivityHolder.getInstance().getActivity();
        // The album opens only when DDReactActivity's own hook does not claim this call; with
        // count 1, Math.min(3, 2) gives a limit of 2.
        if (!PatchProxy.proxy(new Object[]{count, activity}, reactActivity, DDReactActivity.changeQuickRedirect, false, 25685, new Class[]{Integer.TYPE, Activity.class}, Void.TYPE).isSupported) {
            // open the album picker, allowing at most 3 photos minus those already chosen
            AlbumPicker.openAlbum(activity, new ArrayList<String>(), Math.min(3, 3 - count), true);
        }
    }

    @ReactMethod
    public void uploadDebugInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug(TAG, "提交错误日志");
    }

    @ReactMethod
    public void getParameter(String baseUrl, String getType, Boolean isHttps, Promise promise) {
        if (PatchProxy.proxy(new Object[]{baseUrl, getType, isHttps, promise}, this, changeQuickRedirect, false, 25666, new Class[]{String.class, String.class, Boolean.class, Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        long cacheSize = CommonUtils.getCacheSize(mContext.getApplicationContext());
        // Timestamp is the current time in seconds minus the value getCacheSize returns, so a
        // cache size of 30 moves it 30 seconds back; the same number is hashed into time_code and
        // returned as timestamp.
        long time = System.currentTimeMillis() / 1000 - cacheSize;
        String md5Host = "";
        // baseUrl and isHttps must not be null, since baseUrl is dereferenced here and isHttps is
        // unboxed below; a non-empty baseUrl "a" with getType "b" gives "a,b", which is signed
        // with "mapi7" and also hashed into time_code.
        if (baseUrl.equals("")) {
            md5Host = CommonUtils.getSignedUrl(mContext, getType, null, isHttps);
        } else {
            getType = baseUrl + "," + getType;
            md5Host = CommonUtils.getSignedUrl(mContext, getType, "mapi7", isHttps);
        }
        // The MD5 input is getType, time, Config.timeCode and the device token joined by commas in
        // that order; changing the order or separator changes every time_code.
        String timeCode = Md5Utils
                .md5(getType + "," + time + "," + Config.timeCode + "," + CommonUtils.getDeviceToken(mContext.getApplicationContext()));
        String user_client = AppConfig.getUserClient(mContext.getApplicationContext());
        String versionName = CommonUtils.getVersionName(mContext.getApplicationContext());
        final String timestamp = String.valueOf(time);
        final String udid = CommonUtils.getDeviceToken(mContext.getApplicationContext());
        String url = "";
        if (isHttps) {
            url = "https://" + md5Host + "/index.php?";
        } else {
            url = "http://" + md5Host + "/index.php?";
        }
        DebugLog.debug("ReactNative_Domain", md5Host);
        WritableMap params = Arguments.createMap();
        params.putString("time_code", timeCode);
        params.putString("user_client", user_client);
        params.putString("client_version", versionName);
        params.putString("timestamp", timestamp);
        params.putString("udid", udid);
        params.putString("baseUrl", url);
        params.putString("phone", mPrefs.getString("phone", ""));
        promise.resolve(params);
    }

    @ReactMethod
    public static void getAddFeedbackParameter(Promise promise) {
        if (PatchProxy.proxy(new Object[]{promise}, null, changeQuickRedirect, true, 25667, new Class[]{Promise.class}, Void.TYPE).isSupported) {
            return;
        }
        String smartVersion = CommonUtils.getVersionName(mContext.getApplicationContext());
        String deviceInfo = "ANDROID_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_dangdangV" + smartVersion + "_";
        String longtitude = CommonPrefs.getInstance(mContext).getString("longtitude");
        String latitude = CommonPrefs.getInstance(mContext).getString("latitude");
        // Only the longitude is checked: when it is empty both values become "0.0", so a stored
        // latitude without a longitude is discarded and the coordinate is "0.0,0.0".
        if (TextUtils.isEmpty(longtitude)) {
            longtitude = "0.0";
            latitude = "0.0";
        }
        String coordinate = longtitude + "," + latitude;
        String network_name = NetworkUtils.getNetworkType(mContext) + "," + NetworkUtils.getCarrierName(mContext);
        WritableMap params = Arguments.createMap();
        params.putString("deviceInfo", deviceInfo);
        params.putString("coordinate", coordinate);
        params.putString("network_type", network_name);
        promise.resolve(params);
    }

    @ReactMethod
    public static void sendEvent(String eventName, String params) {
        if (PatchProxy.proxy(new Object[]{eventName, params}, null, changeQuickRedirect, true, 25668, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends eventName with a plain string payload to JavaScript listeners through the device
        // event emitter of mContext.
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    @ReactMethod
    public static void getCurrentComponent(String component) {
        // No hook check here; the stored name is what DDReactActivity.onKeyDown compares against
        // FeedBackScreen and NoticeListScreen.
        BasePopupWindow.currentComponent = component;
    }

    @ReactMethod
    public static void showDialog(String title, String commit, int code, int index) {
        if (PatchProxy.proxy(new Object[]{title, commit, code, new Integer(index)}, null, changeQuickRedirect, true, 25669, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An existing fragment tagged "dialog" is reused as it is, so when one is present the
        // title, commit text, code and index passed in this call are not applied.
        RNDialog dialog = (RNDialog) CurrentActivityHolder.getInstance().getActivity().getFragmentManager().findFragmentByTag("dialog");
        if (dialog == null) {
            Bundle args = new Bundle();
            args.putInt("code", code);
            args.putString("dialogTitle", title);
            args.putString("dialogCommit", commit);
            args.putInt("index", index);
            dialog = RNDialog.newInstance(args);
        }
        // Registering the dialog with the holder lets DDReactActivity.onDestroy dismiss it.
        CurrentActivityHolder.getInstance().setDialog(dialog);
        FragmentTransaction ft = CurrentActivityHolder.getInstance().getActivity().getFragmentManager().beginTransaction();
        // Adding only when not already added keeps the same fragment from being added twice;
        // commitAllowingStateLoss lets the transaction proceed after the activity has saved its
        // state, where a plain commit would throw.
        if (!dialog.isAdded()) {
            ft.add(dialog, "dialog");
        }
        ft.commitAllowingStateLoss();
    }
}
