/*
 * Toast that gets its text handling from CompatToast but hands showing and cancelling to a
 * ToastDelegate built around this toast and the application. Both overrides first ask PatchProxy,
 * and neither calls Toast's own show or cancel.
 */
package com.dangdang.core.anydoor.toast;

import android.app.Application;

import com.dangdang.core.anydoor.view.toast.ToastDelegate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *
 * Toast whose show and cancel are handed to a {@link ToastDelegate}.
 *
 */
public final class AnydoorToast
        extends CompatToast
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * the Delegate for {@link ToastDelegate}
     */
    private final ToastDelegate delegate;

    public AnydoorToast(Application application) {
        super(application);

        // delegate for overrided interface
        this.delegate = new ToastDelegate(this, application);
    }

    @Override
    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Whatever the delegate does is the whole effect of show; when no patch handles the call,
        // nothing else happens here.
        delegate.show();
    }

    @Override
    public final void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        delegate.cancel();
    }
}
