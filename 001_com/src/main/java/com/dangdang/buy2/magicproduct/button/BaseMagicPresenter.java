/*
 * Base for page presenters. At construction it captures the page view, a weak reference to its
 * context and the shared product. It exposes the context through getContext and offers empty
 * lifecycle hooks.
 */
package com.dangdang.buy2.magicproduct.button;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public abstract class BaseMagicPresenter {
    protected MagicPageView presenter;
    protected WeakReference<Context> contextRef;
    protected MagicProduct product;

    public BaseMagicPresenter(MagicPageView pageView) {
        this.presenter = pageView;
        // The context is held weakly, so getContext can return null once the context is gone.
        this.contextRef = pageView.getContextRef();
        this.product = pageView.getMagicProduct();
    }

    /**
     * Returns the patched result when the patch proxy handles the call. Otherwise it returns null
     * after clear or once the referenced context has been collected, and the live context in all
     * other cases.
     */
    public final Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 18678, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        } else {
            if (contextRef == null) {
                return null;
            } else {
                return contextRef.get();
            }
        }
    }

    /**
     * After this, presenter and product are null, so code that runs later must check them before
     * use.
     */
    public void clear() {
        this.contextRef = null;
        this.product = null;
        this.presenter = null;
    }

    /**
     * Empty by default; subclasses override the lifecycle hooks they need.
     */
    public void onStop() {

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public static ChangeQuickRedirect redirect;

}
