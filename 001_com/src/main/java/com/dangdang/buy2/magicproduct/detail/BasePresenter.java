/*
 * Base type for the product page presenters. It captures the host view, a weak reference to its
 * activity context and the shared product model at construction. release nulls all three fields,
 * after which getContext returns null and subclasses must not touch host or productModel. onShow
 * and onHide do nothing unless a subclass overrides them.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.content.Context;

import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public abstract class BasePresenter {
    public static ChangeQuickRedirect patchRedirect;
    protected MagicProductView host;
    /**
     * The context is weakly held, so getContext can return null once the activity has been
     * collected, as well as after release.
     */
    protected WeakReference<Context> contextRef;
    protected MagicProduct productModel;

    public BasePresenter(MagicProductView host) {
        this.host = host;
        this.contextRef = host.getActivityRef();
        this.productModel = host.getPriceModel();
    }

    public final Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15679, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        if (this.contextRef == null) {
            return null;
        }
        return this.contextRef.get();
    }

    public void release() {
        this.contextRef = null;
        this.productModel = null;
        this.host = null;
    }

    public void onShow() {
    }

    public void onHide() {
    }
}
