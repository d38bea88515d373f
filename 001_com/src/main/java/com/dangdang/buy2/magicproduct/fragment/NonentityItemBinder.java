/*
 * Tells the shared view-holder adapter how to render the not-found page's recommendation list.
 * getItemType takes each row's type from its HolderBinding index. bindVHClass maps type 1 to
 * MagicProductNonentityVH. bindModel turns a row into the object its holder shows. Types not
 * handled here fall through to DefaultVHCallback.
 */
package com.dangdang.buy2.magicproduct.fragment;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.floor.ValueHolder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.model.HolderBinding;
import com.dangdang.buy2.magicproduct.viewholder.MagicProductNonentityVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 魔图页面的商品未找到页面中推荐列表
 */
public final class NonentityItemBinder extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductNonentityFragment fragment;

    NonentityItemBinder(MagicProductNonentityFragment magicProductNonentityFragment) {
        this.fragment = magicProductNonentityFragment;
    }

    @Override
    public final Object bindModel(int itemType, Object model) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(itemType), model}, this, patchRedirect, false, 15595, new Class[]{Integer.TYPE, HolderBinding.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        switch (itemType) {
            case -9997:
                // Type -9997 rows pass on the holder object stored in their binding.
                return ((HolderBinding) model).getHolder();
            case -9996:
                // Type -9996 rows ignore the incoming model and get a new ValueHolder. It carries
                // the title drawable resource id, with value set to 0.
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.boxedValue = R.drawable.product_guess_like_title;
                valueHolder.value = 0;
                return valueHolder;
            default:
                return super.bindModel(itemType, model);
        }
    }

    @Override
    public final Class<?> bindVHClass(int itemType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(itemType)}, this, patchRedirect, false, 15594, new Class[]{Integer.TYPE}, Class.class);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        }
        // Only type 1 gets a holder class here. -9997, -9996 and every other type resolve through
        // the superclass.
        if (itemType == 1) {
            return MagicProductNonentityVH.class;
        }
        return super.bindVHClass(itemType);
    }

    @Override
    public final int getItemType(int position, Object model) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), model}, this, patchRedirect, false, 15593, new Class[]{Integer.TYPE, HolderBinding.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Every model must be a HolderBinding or the cast throws. Its index becomes the item type,
        // so an index of 1 selects MagicProductNonentityVH.
        return ((HolderBinding) model).getIndex();
    }
}
