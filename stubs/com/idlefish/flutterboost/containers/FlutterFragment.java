/* Stand-in for FlutterBoost (com.idlefish.flutterboost, names as the app calls them): no Flutter engine runs here, so its pages stay empty. Only the members the app calls. */
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.idlefish.flutterboost.c;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

/** A Flutter page in a fragment: it hands the engine to configureFlutterEngine and shows an empty view. */
public class FlutterFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FlutterEngine engine = c.a().g() != null ? c.a().g() : new FlutterEngine(getContext());
        configureFlutterEngine(engine);
        return new FrameLayout(getContext());
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public String getContainerUrl() {
        return "";
    }

    public Map getContainerUrlParams() {
        return new HashMap();
    }
}
