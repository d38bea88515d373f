package com.dangdang.buy2.collect;

import android.content.Context;

import com.dangdang.buy2.listener.ActionListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmptyDataGoHomeListener implements ActionListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final EmptyDataVH emptyDataVH;

    final Context context;

    EmptyDataGoHomeListener(EmptyDataVH vh, Context context) {
        this.emptyDataVH = vh;
        this.context = context;
    }

    @Override
    public final void onAction() {
        // When the ChangeQuickRedirect hook handles the call, no navigation happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().resolveAction(context, "index://").dispatch();
    }
}
