// Stand-in for the NetworkBench APM agent: foreground and background changes are not recorded.
package com.networkbench.agent.impl.background;

public final class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    private NBSApplicationStateMonitor() {
    }

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted() {
    }

    public void activityStarted(String name) {
    }

    public void activityStopped() {
    }

    public void activityStopped(String name) {
    }
}
