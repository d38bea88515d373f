/*
 * Supplies the BlockCanary context object that DDClientApplication installs in debug builds.
 */
package com.dangdang.buy2;

public final class LaunchConfig extends com.github.moduth.blockcanary.BlockCanaryContext {
    private boolean enabled = true;
    private int count = 0;
    private int intervalMillis = 300;

    LaunchConfig() {}
}
