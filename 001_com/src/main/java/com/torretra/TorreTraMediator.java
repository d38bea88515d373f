/*
 * Sets up the boost platform on demand and reports whether it and its engine already exist. init
 * builds an object of type l through a chain of calls on c.b_2. That chain includes an anonymous
 * c.a_2 whose four lifecycle callbacks only log. The result is handed to c.a().a(...). Callers run
 * init only when checkEngine or checkPlatform returns false.
 */
package com.torretra;

import android.app.Application;

import com.dangdang.core.log.DebugLog;
import com.idlefish.flutterboost.c;
import com.idlefish.flutterboost.l;

import io.flutter.embedding.android.FlutterView;

public class TorreTraMediator {
    private static final String TAG = "TorreTraMediator";

    public static void init(Application application) {
        DebugLog.debug(TAG, "init");
        l platform = new c.b_2(application).a().a(c.b_2.a).a(FlutterView.RenderMode.texture).a(new c.a_2() {
            @Override
            public final void beforeCreateEngine() {
                DebugLog.debug(TAG, "beforeCreateEngine");
            }

            @Override
            public final void onEngineCreated() {
                DebugLog.debug(TAG, "onEngineCreated");
            }

            public final void onPluginsRegistered() {
                DebugLog.debug(TAG, "onPluginsRegistered");
            }

            public final void onEngineDestroy() {
                DebugLog.debug(TAG, "onEngineDestroy");
            }
        }).b();
        c.a().a(platform);
    }


    /**
     * Calls c.a() before reading c.d(), and reports whether the result is non-null.
     */
    static boolean checkPlatform() {
        c.a();
        return c.d() != null;
    }

    /**
     * True when c.a().g() returns a non-null object.
     */
    static boolean checkEngine() {
        return c.a().g() != null;
    }

}
