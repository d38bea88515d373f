/*
 * Manages binding to a service component in the reader plugin package and exposes the resulting
 * IReaderPlugin. bindService starts a bind only when the static pluginConntected flag is set and
 * no connection is live. onServiceConnected then converts the binder with asInterface, marks the
 * connection live and notifies the stored callback. initPlugin forwards to the remote
 * initReaderPlugin only while connected, and unBindService or onServiceDisconnected clear the
 * connected state.
 */
package com.dangdang.reader.plugin.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.plugin.IServiceConnect;
import com.dangdang.plugin.ServiceBindCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 插件化调用管理
 */
public class ReaderServiceConnection<T extends IReaderPlugin> implements IServiceConnect {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by every instance; while false, bindService shows a toast and binds
     * nothing.
     */
    public static boolean pluginConntected;
    private static final String packName = "com.dangdang.reader.plugin";
    private static final String serviceName = "com.dangdang.reader.plugin.service.ReaderPluginSerivce";
    Context mContext;
    /**
     * Null until onServiceConnected runs, and null again after a disconnect; initPlugin checks
     * isConntected before using it.
     */
    T iReaderPlugin;
    ServiceBindCallback mBindCallback;
    /**
     * Set to true only in onServiceConnected; while it is true, bindService skips a second bind.
     */
    boolean isConntected = false;

    public ReaderServiceConnection(Context context) {
        mContext = context;
    }

    /**
     * 绑定Service
     */
    public void bindService(ServiceBindCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 33103, new Class[]{ServiceBindCallback.class},
                Void.TYPE).isSupported)
            return;
        if (!pluginConntected) {
            // Returns before storing the callback, so callback is not notified on this path.
            ToastManager.getInstance(mContext).showText("下载功能暂时不可用");
            return;
        }
        // During a bind that has started but not yet connected, isConntected is still false, so a
        // repeated call binds again and replaces the stored callback.
        if (!isConntected) {
            this.mBindCallback = callback;
            Intent intent = new Intent();
            // An explicit component by package and class name, so only that one service is
            // targeted.
            intent.setClassName(packName, serviceName);
            // BIND_AUTO_CREATE creates the service if it is not running; the interface arrives
            // later, in onServiceConnected.
            mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 解绑Service
     */
    public void unBindService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33104, new Class[0],
                Void.TYPE).isSupported)
            return;
        if (isConntected) {
            // unbindService does not trigger onServiceDisconnected, so the flag is cleared here,
            // while iReaderPlugin keeps its last value.
            mContext.unbindService(this);
            isConntected = false;
        }
    }

    /**
     * Returns null before the first connection and after a disconnect.
     */
    public IReaderPlugin getInterface() {
        return iReaderPlugin;
    }

    /**
     * 初始化插件
     */
    public boolean initPlugin(String appId, String uuid, String imel) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{appId, uuid, imel}, this, changeQuickRedirect, false, 33105, new Class[]{String.class, String.class, String.class}, boolean.class);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // Without a live connection it returns false without touching iReaderPlugin.
        if (!isConntected)
            return false;
        boolean hasInit = false;
        try {
            // A blocking binder call into the plugin service; a RemoteException is printed and
            // reported as false.
            hasInit = iReaderPlugin.initReaderPlugin(appId, uuid, imel);
        } catch (RemoteException e) {
            hasInit = false;
            e.printStackTrace();
        }

        DebugLog.debug("hasInit====" + hasInit);
        return hasInit;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        if (PatchProxy.proxy(new Object[]{name, iBinder}, this, changeQuickRedirect, false, 33106, new Class[]{ComponentName.class, IBinder.class},
                Void.TYPE).isSupported)
            return;
        // asInterface gives the service object itself when it lives in this process, otherwise a
        // Proxy over the binder.
        iReaderPlugin = (T) (IReaderPlugin.Stub.asInterface(iBinder));
        isConntected = true;
        // The callback stored by the latest bindService call is notified only after the interface
        // and flag are set.
        if (mBindCallback != null)
            mBindCallback.bindSuccuss();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Drops the plugin reference and the pending callback; the context is kept for a later bind.
        isConntected = false;
        iReaderPlugin = null;
        mBindCallback = null;
    }
}
