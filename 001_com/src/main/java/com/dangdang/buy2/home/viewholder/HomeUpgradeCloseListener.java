/*
 * Handles the close icon of the upgrade floor. It logs an event, saves the installed version name
 * through HomeIndexUtils, and then passes the view holder's model to its listener's onRowExpose if
 * a listener is set.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * HomeUpgradeCloseListener
 * 版本升级关闭点击事件
 */
@NBSInstrumented
public final class HomeUpgradeCloseListener implements View.OnClickListener{
    public static ChangeQuickRedirect patchRedirect;
    final HomeUpgradeVH upgradeVH;

    final Context context;

    HomeUpgradeCloseListener(HomeUpgradeVH vh, Context context) {
        upgradeVH = vh;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, nothing is logged or saved.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12156, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEvent(context, 2002, 7800);
        //点击升级楼层的关闭图标时，需要把当前安装的版本号存到本地
        HomeIndexUtils.saveHomeUpgradeVersionName(context);
        // The version is saved before the listener is called. Without a listener, the close only
        // logs and saves.
        if (upgradeVH.listener != null) {
            upgradeVH.listener.onRowExpose(upgradeVH.homeModel);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
