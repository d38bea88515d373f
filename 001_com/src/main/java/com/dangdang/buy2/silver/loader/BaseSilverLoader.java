/*
 * Template shared by the floor loaders. load asks the subclass's createView for a request, turns
 * off its loading indicator and sends it asynchronously. SilverLoadCallback later hands the
 * finished request and the same model to that loader's handleResult.
 */
package com.dangdang.buy2.silver.loader;

import android.content.Context;

import com.dangdang.buy2.silver.model.BaseModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseSilverLoader<T extends ApiRequest, M extends BaseModel> implements SilverLoader<M> {
    public static ChangeQuickRedirect redirect;

    abstract T createView(Context context, M m);

    abstract void handleResult(ApiRequest apiRequest, M m);

    @Override // com.dangdang.buy2.silver.loader.SilverLoader
    public final void load(Context context, M m) {
        ApiRequest createView;
        // A null request from createView stops the load here, so no callback is ever created for
        // that model.
        if (PatchProxy.proxy(new Object[]{context, m}, this, redirect, false, 20110, new Class[]{Context.class, BaseModel.class}, Void.TYPE).isSupported || (createView = createView(context, m)) == null) {
            return;
        }
        createView.setShowLoading(false);
        createView.asyncJsonRequest(new SilverLoadCallback(this, m, createView));
    }
}
