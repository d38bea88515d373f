/*
 * A Runnable that, when run, reselects the activity's current tab index through the callback's
 * activity tab adapter, doing nothing while that adapter is null.
 */
package com.dangdang.buy2.secondkill.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecondKillTabSwitchTask implements Runnable {
	public static ChangeQuickRedirect redirectTarget;
    /** 外部回调 */
    final SecondKillLoadCallback loadCallback;

    /**
     * Instantiates a new second kill tab switch task.
     *
     * @param secondKillLoadCallback the second kill load callback
     */
    SecondKillTabSwitchTask(SecondKillLoadCallback secondKillLoadCallback) {
        this.loadCallback = secondKillLoadCallback;
    }

    @Override
    public final void run() {
    	// If the proxy reports this call as supported, the call is treated as handled and the tab
    	// selection is skipped.
    	if(PatchProxy.proxy(new Object[0], this, redirectTarget, false, 18873, new Class[0], Void.TYPE).isSupported){
    		return;
    	}
        // 自动切换当前时间段点击的Tab
        if (loadCallback.activity.tabAdapter != null) {
            loadCallback.activity.tabAdapter.selectTab(loadCallback.activity.selectedIndex, true);
        }
    }
}
