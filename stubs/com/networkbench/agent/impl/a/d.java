// Stand-in for the APM agent: the settings of crash reporting (the app's package name).
package com.networkbench.agent.impl.a;

public class d {
    private String packageName;

    public void a(String packageName) {
        this.packageName = packageName;
    }
}
