/* Stand-in for FlutterBoost (com.idlefish.flutterboost, names as the app calls them): no Flutter engine runs here, so its pages stay empty. Only the members the app calls. */
package com.idlefish.flutterboost;

import android.app.Application;

import io.flutter.embedding.android.FlutterView;

/** The boost platform: the settings the builder gathered. */
public class l {
    final Application application;
    boolean debug;
    int whenEngineStart;
    FlutterView.RenderMode renderMode;
    c.a_2 listener;

    l(Application application) {
        this.application = application;
    }
}
