// Stand-in for the Sensors Analytics SDK: auto-tracked clicks and screens are not recorded;
// the WebView loads it wraps go straight to the WebView.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import java.lang.reflect.InvocationTargetException;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    /**
     * Clicks are not recorded here; the Sensors Analytics SDK records each tracked click as an
     * auto-track event.
     */
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void trackTabHost(String tabId) {
    }

    public static void trackTabLayoutSelected(Object owner, Object tab) {
    }

    public static void trackMenuItem(Object owner, MenuItem item) {
    }

    public static void trackDrawerOpened(View drawerView) {
    }

    public static void trackDrawerClosed(View drawerView) {
    }

    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }

    /** Takes an android WebView or an X5 one (which has the same loadUrl). */
    public static void loadUrl2(Object webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        } else if (webView != null) {
            invoke(webView, "loadUrl", new Class[]{String.class}, url);
        }
    }

    public static void loadDataWithBaseURL2(Object webView, String baseUrl, String data, String mimeType,
            String encoding, String historyUrl) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        } else if (webView != null) {
            invoke(webView, "loadDataWithBaseURL", new Class[]{String.class, String.class, String.class,
                    String.class, String.class}, baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    private static void invoke(Object target, String name, Class<?>[] types, Object... args) {
        try {
            target.getClass().getMethod(name, types).invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
