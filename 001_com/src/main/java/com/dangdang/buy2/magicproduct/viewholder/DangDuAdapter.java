/*
 * Adapter callback for a DangDu block whose whole data is a list of DangDuModel. Every position
 * reports item type 0, and type 0 maps to the DangDuPageVH class, so all items share one
 * view-holder type. Model binding is handed to the DefaultVHCallback base for every type.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.magicproduct.model.DangDuModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 当读appVH Adapter
 */
public final class DangDuAdapter extends DefaultVHCallback<List<DangDuModel>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DangDuVH holder;

    DangDuAdapter(DangDuVH holder) {
        this.holder = holder;
    }

    @Override
    public final int getItemType(int position, List<DangDuModel> item) {
        // Type 0 is the only type that bindVHClass maps itself; any other number falls through to
        // the base class.
        return 0;
    }

    @Override
    public final Class<?> bindVHClass(int itemType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemType}, this, changeQuickRedirect, false, 19330, new Class[]{Integer.TYPE}, Class.class);
        if (proxy.isSupported) {
            return (Class) proxy.result;
        }
        switch (itemType) {
            case 0:
                return DangDuPageVH.class;
        }
        return super.bindVHClass(itemType);
    }

    @Override
    public final Object bindModel(int itemType, List<DangDuModel> dataList) {
        List<DangDuModel> dataList2 = dataList;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(itemType), dataList2}, this, changeQuickRedirect, false, 19331, new Class[]{Integer.TYPE, List.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // The switch has only a default branch, so every item type gets the base class's model
        // unless a patch supplies one.
        switch (itemType) {
            default:
                return super.bindModel(itemType, dataList2);
        }
    }
}
