// Stand-in for the NetworkBench APM agent: fragment sessions are not recorded.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public final class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {
    }

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public static void fragmentOnCreateEnd(String name) {
    }

    public static void fragmentOnCreateViewBegin(String name, String fragmentClass, View container) {
    }

    public static void fragmentOnCreateViewEnd(String name, String fragmentClass) {
    }

    public static void fragmentStartEnd(String name, String fragmentClass) {
    }

    public static void fragmentSessionResumeBegin(String name, String fragmentClass) {
    }

    public static void fragmentSessionResumeEnd(String name, String fragmentClass) {
    }

    public void fragmentSessionStarted(String name, String fragmentClass) {
    }

    public void fragmentSessionPause(String name, boolean visible) {
    }
}
