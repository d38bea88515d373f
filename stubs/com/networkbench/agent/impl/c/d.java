// Stand-in for the APM agent: holds the agent's log, which start-up may replace.
package com.networkbench.agent.impl.c;

public final class d {
    private static c_2 log = new e();

    private d() {
    }

    public static c_2 a() {
        return log;
    }

    public static void a(c_2 newLog) {
        log = newLog;
    }
}
