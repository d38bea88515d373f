/* Stand-in for FlutterBoost (com.idlefish.flutterboost, names as the app calls them): no Flutter engine runs here, so its pages stay empty. Only the members the app calls. */
package com.idlefish.flutterboost;

import android.app.Application;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

/** The boost singleton: holds the platform it was given and the engine it made for it. */
public class c {
    private static final c instance = new c();
    private static l platform;
    private FlutterEngine engine;

    public static c a() {
        return instance;
    }

    /** The platform given to {@link #a(l)}, or null before that. */
    public static l d() {
        return platform;
    }

    /** The engine, or null before a platform was given. */
    public FlutterEngine g() {
        return engine;
    }

    /** Takes the platform and makes its engine (which runs no Dart). */
    public void a(l newPlatform) {
        platform = newPlatform;
        if (newPlatform.listener != null) {
            newPlatform.listener.beforeCreateEngine();
        }
        engine = new FlutterEngine(newPlatform.application);
        if (newPlatform.listener != null) {
            newPlatform.listener.onEngineCreated();
        }
    }

    /** Engine lifecycle callbacks. */
    public interface a_2 {
        void beforeCreateEngine();

        void onEngineCreated();

        void onPluginsRegistered();

        void onEngineDestroy();
    }

    /** Builds the platform. */
    public static class b_2 {
        /** Start the engine when any activity is created. */
        public static final int a = 1;
        private final l built;

        public b_2(Application application) {
            built = new l(application);
        }

        /** Debug mode on. */
        public b_2 a() {
            built.debug = true;
            return this;
        }

        /** When the engine starts. */
        public b_2 a(int whenEngineStart) {
            built.whenEngineStart = whenEngineStart;
            return this;
        }

        public b_2 a(FlutterView.RenderMode renderMode) {
            built.renderMode = renderMode;
            return this;
        }

        public b_2 a(a_2 listener) {
            built.listener = listener;
            return this;
        }

        public l b() {
            return built;
        }
    }
}
