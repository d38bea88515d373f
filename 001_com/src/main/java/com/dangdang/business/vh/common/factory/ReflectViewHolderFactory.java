/*
 * Builds holders by reflection. The injected ItemBinder maps a view type to a holder class, whose
 * public (Context, View) constructor is looked up, cached and called with a fresh FrameLayout as
 * the root. setBinder must be called before create, since create reads the binder without a null
 * check. Failures in lookup or construction are printed and turn into a null result.
 */
package com.dangdang.business.vh.common.factory;

import com.dangdang.business.vh.common.adapter.VHFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.collection.LruCache;

import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectViewHolderFactory<T> implements VHFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds constructors for up to 10 holder classes. Adding an eleventh evicts the least recently
     * used one, which is simply looked up again on its next use.
     */
    private LruCache<Class<?>, Constructor> constructorCache = new LruCache<>(10);

    private ItemBinder<T> vhBinder;

    public ItemBinder<T> getBinder() {
        return vhBinder;
    }

    public void setBinder(ItemBinder<T> binder) {
        this.vhBinder = binder;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 2553, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        Class<?> cls = vhBinder.bindVHClass(viewType);
        if (cls == null) {
            return null;
        }
        Constructor constructor = constructorCache.get(cls);
        DDCommonVH vh = null;
        if (constructor == null) {
            try {
                // getConstructor finds public constructors only. A class without a public
                // (Context, View) constructor therefore yields null on every call, since nothing
                // is cached for it.
                constructor = cls.getConstructor(Context.class, View.class);
                constructorCache.put(cls, constructor);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        if (constructor != null) {
            try {
                // Each holder gets its own new FrameLayout root, which layout-inflating holders
                // then fill.
                vh = (DDCommonVH) constructor.newInstance(context, new FrameLayout(context));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return vh;
    }
}
