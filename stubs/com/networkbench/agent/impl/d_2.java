// Stand-in for the APM agent: the agent's settings; they hold what start-up sets, and the agent
// never collects (w() is false), so NBSAgent keeps nothing.
package com.networkbench.agent.impl;

import android.content.Context;
import android.location.Location;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private String licenseKey;
    private Context context;
    private boolean locationEnabled;
    private Location location;

    private d_2() {
    }

    public static d_2 c() {
        return INSTANCE;
    }

    /** The name of the shared preferences the agent keeps for the given package. */
    public static String g(String packageName) {
        return "NBSAgent_" + packageName;
    }

    public void a(Context context) {
        this.context = context;
    }

    public void a(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public void a(Location location) {
        this.location = location;
    }

    public void b(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public boolean w() {
        return false;
    }
}
