/*
 * Hosts the React Native screen and links it with DDNativeModule: onCreate registers the activity
 * in CurrentActivityHolder so native module calls can find it, camera and album results from
 * onActivityResult are forwarded to JavaScript as events, and the back key is redirected to
 * JavaScript while BasePopupWindow.currentComponent names certain screens. onDestroy dismisses any
 * dialog DDNativeModule.showDialog registered and empties the handler queue. Several lifecycle
 * methods report begin and end to instrumentation, and where the hook returns early the matching
 * end call is still made.
 */
package com.dangdang.ddrn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.utils.ImageCompressor;
import com.dangdang.utils.ImageUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;

@NBSInstrumented
public class DDReactActivity extends DDBundleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CurrentActivityHolder reactManager;
    public Handler handler;
    public static WritableArray pendingItems = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When the hook claims onCreate, the end call still runs before returning, keeping the
        // create tracing balanced.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25686, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // super.onCreate has already read the bundle; emptying it afterwards leaves no saved state
        // in this object for later readers.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        // Registering here lets DDNativeModule.callCamera and showDialog obtain this activity
        // through CurrentActivityHolder.
        reactManager = CurrentActivityHolder.getInstance();
        reactManager.setActivity(this);
        handler = new PhotoEventHandler(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25687, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25688, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a dialog that is registered and not hidden is dismissed, through dismissDialog,
        // which skips the call when the activity is already finishing or destroyed.
        if (reactManager != null && reactManager.getDialog() != null && !reactManager.getDialog().isHidden()) {
            reactManager.getDialog().dismissDialog();
        }
        // A null token removes every pending callback and message, so nothing queued on
        // PhotoEventHandler runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 25689, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, so neither the camera branch nor AlbumPicker
        // sees them.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        try {
            if (requestCode == ImageCompressor.cacheVersion) {
                File file = ImageUtils.getTempImageFile();
                // The temp image must exist and exceed 100 bytes; a smaller file is not compressed
                // and no camera event is emitted.
                if (file.exists() && file.length() > 100) {
                    ImageCompressor.compressImage(file.getAbsolutePath());
                    WritableMap params = Arguments.createMap();
                    params.putString("filePath", file.getAbsolutePath());
                    // JavaScript receives the event "camera" with filePath set to the absolute
                    // path of the temp file.
                    DDNativeModule.mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("camera", params);
                }
            }
            // AlbumPicker receives every OK result, including the camera request code, after the
            // camera branch has run.
            AlbumPicker.handleActivityResult(requestCode, resultCode, data, new AlbumPickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public String getMainComponentName() {
        // 返回的是我们在AppRegistry.registerComponent()中注册的我们的rn名字
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

        PatchProxyResult proxyResult;
        // When the hook claims the key event, its boxed Boolean result is returned as the handled
        // flag.
        if ((proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 25691, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).isSupported) {
            return (Boolean) proxyResult.result;
        }


        // Back on FeedBackScreen emits ExitApp with isNeedAske true and back on NoticeListScreen
        // emits changeComponent with an empty string; both consume the key by returning true,
        // while any other key, component or a null component gets the default handling.
        if (BasePopupWindow.currentComponent != null) {
            if (BasePopupWindow.currentComponent.equals("FeedBackScreen")) {
                if (keyCode == event.KEYCODE_BACK) {
                    WritableMap params = Arguments.createMap();
                    params.putBoolean("isNeedAske", true);
                    DDNativeModule.mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("ExitApp", params);
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            } else if (BasePopupWindow.currentComponent.equals("NoticeListScreen")) {
                if (keyCode == event.KEYCODE_BACK) {
                    DDNativeModule.mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("changeComponent", "");
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
