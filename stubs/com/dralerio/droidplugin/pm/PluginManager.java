// Stand-in for the plug-in host framework's package manager (it runs plug-in APKs without installing them). That
// host is not rebuilt here: its service never connects, so no plug-in package is known or installed, and
// PluginService gives up after its wait as it does on a phone whose plug-in system did not start.
package com.dralerio.droidplugin.pm;

import android.content.pm.PackageInfo;
import android.os.RemoteException;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isPluginPackage(String packageName) throws RemoteException {
        return false;
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws RemoteException {
        return null;
    }

    /** The host's install result; 1 is success. With no host, nothing is installed. */
    public int installPackage(String apkPath, int flags) throws RemoteException {
        return -1;
    }
}
