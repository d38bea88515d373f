package com.dangdang.buy2.shop.fragment.member;

import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginClickAction implements ActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopMemberFragment fragment;

    LoginClickAction(ShopMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        // PatchProxy consults changeQuickRedirect; when it reports isSupported, a patch has
        // handled the call and the body is skipped. The same guard recurs throughout these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(this.fragment.getContext(), "login://").requestCode(4132).start();
    }
}
