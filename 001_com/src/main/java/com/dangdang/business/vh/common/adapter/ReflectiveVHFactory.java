/*
 * Builds view holders by reflection. The binder maps a view type to a holder class. That class's
 * public (Context, View) constructor is looked up once, cached, and invoked with a new FrameLayout
 * as the item container. setBinder must be called before create, because create dereferences the
 * binder. Lookup and construction failures are printed and give null.
 */
package com.dangdang.business.vh.common.adapter;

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

public final class ReflectiveVHFactory<T> implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ItemBinder<T> binder;
    /**
     * Keyed by holder class and holding at most ten constructors. The least recently used one is
     * evicted and looked up again on its next use.
     */
    private LruCache<Class<?>, Constructor> constructorCache = new LruCache<>(10);

    public final ItemBinder<T> getBinder() {
        return binder;
    }

    public final void setBinder(ItemBinder<T> binder) {
        this.binder = binder;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 1574, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }

        Class<?> vhClass = binder.bindVHClass(viewType);
        DDCommonVH vh = null;
        if (vhClass == null) {
            return null;
        }

        Constructor constructor = constructorCache.get(vhClass);
        if (constructor == null) {

            try {
                // Only a public constructor taking exactly (Context, View) is found. A class
                // without one is never cached, so each call repeats the failed lookup and returns
                // null.
                constructor = vhClass.getConstructor(Context.class, View.class);
                constructorCache.put(vhClass, constructor);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        if (constructor != null) {
            try {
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
