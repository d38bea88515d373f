/*
 * Listener for share clicks on ActivityCMSTopic. It calls requestTaskComplete(false, "2") for
 * every share choice. The clicked share string is passed only to the patch hook, so every channel
 * reports the same way.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.SharePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CmsTopicShareListener
 * ActivityCMSTopic 分享点击监听
 */
public final class CmsTopicShareListener implements SharePopupWindow.OnShareClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityCMSTopic activity;

    CmsTopicShareListener(ActivityCMSTopic activity) {
        this.activity = activity;
    }

    @Override
    public final void onShareClick(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 3066, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.requestTaskComplete(false, "2");
    }
}
