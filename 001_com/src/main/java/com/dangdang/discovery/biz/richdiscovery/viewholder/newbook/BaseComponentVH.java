/*
 * Narrows the generic new-book bind to component models: bind passes only NewBookComponentModel
 * beans on to the subclass's bindComponent, and onPageAction gives subclasses one way to open a
 * page through UrlDispatcher with the holder's context.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.INewBookBean;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookComponentModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseComponentVH extends BaseNewBookVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseComponentVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    public abstract void bindComponent(@NonNull NewBookComponentModel componentModel);

    @Override
    public final void bind(INewBookBean bean) {
        // Robust patch redirection, used at the top of the methods in these holders: if a patch
        // for this method is loaded, it runs instead and this body returns at once.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 33098,
                new Class[]{INewBookBean.class}, void.class).isSupported) {
            return;
        }
        // Beans of any other type, including null, are dropped silently, so bindComponent only
        // ever receives component models.
        if (bean instanceof NewBookComponentModel) {
            NewBookComponentModel componentModel = (NewBookComponentModel) bean;
            bindComponent(componentModel);
        }
    }

    /**
     * 页面跳转
     */
    public void onPageAction(String action, String other, String pageFrom) {
        if (PatchProxy.proxy(new Object[]{action, other, pageFrom}, this, changeQuickRedirect, false, 33099,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().resolveAction(getContext(), action).withOther(other).withPageFrom(pageFrom).dispatch();
    }

}
