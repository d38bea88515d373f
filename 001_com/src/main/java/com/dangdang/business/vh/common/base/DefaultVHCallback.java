/*
 * Binder base that supplies no holder class for any view type and passes each model through
 * unchanged. With ReflectiveVHFactory this means null holders unless bindVHClass is overridden.
 */
package com.dangdang.business.vh.common.base;

import com.dangdang.business.vh.common.ItemBinder;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class DefaultVHCallback<T> implements ItemBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Class<?> bindVHClass(int passedType) {
        return null;
    }

    @Override
    public Object bindModel(int position, T model) {
        return model;
    }
}
