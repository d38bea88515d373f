/*
 * ServiceConnection that also offers plugin setup, bind and unbind calls, and returns the bound
 * remote interface typed as T.
 */
package com.dangdang.plugin;

import android.content.ServiceConnection;
import android.os.IInterface;

public interface IServiceConnect<T extends IInterface> extends ServiceConnection {

    boolean initPlugin(String pluginPkg, String act, String dataStr);
    void bindService(ServiceBindCallback bind);
    void unBindService();
    T getInterface();

}
