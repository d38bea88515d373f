package com.dangdang.buy2.pintuan;

import com.dangdang.buy2.listener.ActionListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 查看拼团列表动画点击监听器
 */
public final class OpenListAction implements ActionListener {

    final PinTuanOneYuanActivity activity;

    OpenListAction(PinTuanOneYuanActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onAction() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().resolveAction(activity.mContext, "pintuanlist://").execute(); activity.finish();
    }
}
