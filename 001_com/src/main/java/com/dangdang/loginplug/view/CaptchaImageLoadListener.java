package com.dangdang.loginplug.view;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * b is the only callback that shows the loading view. The other three hide it, so the loading view
 * never stays up whichever way the load ends.
 */
public final class CaptchaImageLoadListener implements com.e.a.b.f.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CaptchaLoadCallback callback;

    CaptchaImageLoadListener(CaptchaLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(String s, View view, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{s, view, bitmap}, this, changeQuickRedirect, false, 31742, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.selectorView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void a(String s, View view, com.e.a.b.a.b_2 ebricFailReason) {
        if (PatchProxy.proxy(new Object[]{s, view, ebricFailReason}, this, changeQuickRedirect, false, 31741, new Class[]{String.class, View.class, com.e.a.b.a.b_2.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.makeText(callback.selectorView.context, "验证码图片加载失败请刷新", 3500, 17).show();
        callback.selectorView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void a(String s, View view) {
        if (PatchProxy.proxy(new Object[]{s, view}, this, changeQuickRedirect, false, 31743, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.selectorView.loadingView.setVisibility(View.GONE);
    }

    /**
     * Shows the loading view until one of the three other callbacks hides it.
     */
    @Override
    public final void b(String s, View view) {
        if (PatchProxy.proxy(new Object[]{s, view}, this, changeQuickRedirect, false, 31740, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.selectorView.loadingView.setVisibility(View.VISIBLE);
    }

}
