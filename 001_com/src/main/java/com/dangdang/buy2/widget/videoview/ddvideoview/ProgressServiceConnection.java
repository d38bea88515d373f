/*
 * Receives the bind result for DDProgressManager. On connect it stores the binder in the manager,
 * wraps it as the shared static IVideoService, registers the manager's callback and links the
 * manager's death recipient. On disconnect it removes the callback and clears the service and the
 * binder. DDProgressManager.isServiceConnected relies on the binder set here.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dangdang.buy2.widget.IVideoService;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 连接监听器
 *
 */
public final class ProgressServiceConnection implements ServiceConnection {
    public static ChangeQuickRedirect changeRedirect;
    final DDProgressManager manager;

    ProgressServiceConnection(DDProgressManager progressManager) {
        this.manager = progressManager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (PatchProxy.proxy(new Object[]{componentName, iBinder}, this, changeRedirect, false, 22987, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE).isSupported) {
            return;
        }
        manager.binder = iBinder;

        DDProgressManager.videoService = IVideoService.Stub.asInterface(iBinder);
        DebugLog.debug("DDProgressManager", "onServiceConnected");
        // Registration and death linking have separate try blocks, so a failed addCallback still
        // leaves the death recipient linked.
        try {
            DDProgressManager.videoService.addCallback(manager.callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        try {
            iBinder.linkToDeath(manager.deathRecipient, 0);
        } catch (RemoteException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // When videoService is already null, the method returns before clearing manager.binder.
        if (PatchProxy.proxy(new Object[]{componentName}, this, changeRedirect, false, 22988, new Class[]{ComponentName.class}, Void.TYPE).isSupported || DDProgressManager.videoService == null) {
            return;
        }
        try {
            // A failure to remove the callback is printed, and the fields below are still cleared.
            DDProgressManager.videoService.removeCallback(manager.callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        DebugLog.debug("DDProgressManager", "onServiceDisconnected");
        DDProgressManager.videoService = null;

        manager.binder = null;
    }
}
