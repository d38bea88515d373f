/*
 * Dialog button handler that routes to the login page through UrlDispatcher, opening it for a
 * result with request code 4132, and then dismisses the dialog. If a hot patch is installed it
 * returns early and neither step runs.
 */
package com.dangdang.live.viewer.ui;

import android.content.DialogInterface;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类描述:登录按钮 监听器
 */
public final class LoginClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ViewerDetailsActivity activity;

    LoginClickListener(ViewerDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        if (PatchProxy.proxy(new Object[]{dialog, id}, this, quickRedirect, false, 31025, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher
                .getInstance()
                .route(this.activity.mContext, "login://")
                .openForResult(4132);
        dialog.dismiss();
    }
}
