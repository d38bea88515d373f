/*
 * Reacts when the remote binder held by DDProgressManager dies. It unlinks the manager's death
 * recipient from that binder, clears the manager's reference, and then binds the play service
 * again with the application context.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import android.os.IBinder;

import com.dangdang.core.log.DebugLog;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressManagerDeathRecipient implements IBinder.DeathRecipient {

    //监听binder是否断开
    final DDProgressManager manager;


    ProgressManagerDeathRecipient(DDProgressManager manager) {
        this.manager = manager;
    }

    // 连接断开后解除监听并重新绑定服务
    @Override
    public final void binderDied() {
        if(PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22989, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        IBinder binder = manager.binder;
        // A null binder means the reference is already cleared, so a repeated death notice rebinds
        // nothing.
        if (binder == null) {
            return;
        }
        DebugLog.debug("DDProgressManager", "Connection Break Off！！！");
        binder.unlinkToDeath(manager.deathRecipient, 0);
        manager.binder = null;

        manager.bindPlayService(DDApplication.getInstance().getApplicationContext());
    }

    public static ChangeQuickRedirect changeRedirect;
}
