package com.torretra;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.FlutterFragment;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * A Flutter fragment that owns its own DDFNBridge. That bridge registers the channels on whichever
 * engine the fragment is configured with.
 */
public class TorreTraFragment extends FlutterFragment {
    private DDFNBridge ddfnBridge;
    private String mUrl;

    /**
     * Initialises the boost setup first when either the engine check or the platform check fails,
     * then builds the fragment with the url.
     */
    public static TorreTraFragment newInstance(Application application, String url) {
        if (!TorreTraMediator.checkEngine() || !TorreTraMediator.checkPlatform()) {
            TorreTraMediator.init(application);
        }
        return new TorreTraFragment(url);
    }

    /**
     * A public no-argument constructor that lets Android re-create the fragment. Created this way,
     * mUrl stays null.
     */
    public TorreTraFragment() {
    }

    private TorreTraFragment(String url) {
        this.mUrl = url;
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Also created in configureFlutterEngine, so one bridge exists whichever of the two runs
        // first.
        if (ddfnBridge == null) {
            ddfnBridge = new DDFNBridge(getContext());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Map getContainerUrlParams() {
        Map params = new HashMap();
        params.put("key", "value");
        return params;
    }


    @Override
    public String getContainerUrl() {
        return "feedback";
    }


    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        if (ddfnBridge == null) {
            ddfnBridge = new DDFNBridge(getContext());
        }
        ddfnBridge.creatChannel(flutterEngine);
    }
}
