/*
 * Adapter callback built with a DangDuPageVH whose data is a single DangDuModel. Every position
 * maps to item type 0, which binds the DangDuArticleVH view holder. Model binding for every type
 * is delegated to the DefaultVHCallback base. Each method first asks PatchProxy whether a patch
 * takes over, and if so returns the patch's result.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.magicproduct.model.DangDuModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 当读文章VH 适配器类
 */
public final class DangDuPageAdapter extends DefaultVHCallback<DangDuModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DangDuPageVH holder;

    DangDuPageAdapter(DangDuPageVH holder) {
        this.holder = holder;
    }

    @Override
    public final int getItemType(int position, DangDuModel item) {
        return 0;
    }

    @Override
    public final Class<?> bindVHClass(int itemType) {
        // When isSupported is true, the patched result is cast to Class and returned, and the
        // switch below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemType}, this, changeQuickRedirect, false, 19327, new Class[]{Integer.TYPE}, Class.class);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        }
        switch (itemType) {
            case 0:
                return DangDuArticleVH.class;
        }
        return super.bindVHClass(itemType);
    }

    @Override
    public final Object bindModel(int itemType, DangDuModel dataList) {
        DangDuModel dataList2 = dataList;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(itemType), dataList2}, this, changeQuickRedirect, false, 19328, new Class[]{Integer.TYPE, DangDuModel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        switch (itemType) {
            default:
                return super.bindModel(itemType, dataList2);
        }
    }
}
