// Stand-in for the APM agent: crash reporting; the stand-in installs no crash handler and sends
// no report.
package com.networkbench.agent.impl.a;

public final class a_2 {
    private a_2() {
    }

    public static void a(d settings) {
    }
}
