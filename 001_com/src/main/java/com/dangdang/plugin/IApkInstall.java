/*
 * Runnable install task that adds an authorization check and an install callback; implementations
 * decide when each is called.
 */
package com.dangdang.plugin;

public interface IApkInstall extends Runnable{

    boolean checkAuth();
    void onInstall();

}
