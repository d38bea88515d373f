/*
 * A view-holder callback that treats every entry as a recommendation. getItemType returns one
 * fixed type, and bindModel converts a RecommendItem through RecommendConverter for that type.
 * Every other type is left to the DefaultVHCallback superclass, and so is the view-holder class.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.home.helper.RecommendConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RecommendListAdapter2 extends DefaultVHCallback {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsQueryFragmentB fragment;

    RecommendListAdapter2(LogisticsQueryFragmentB owner) {
        this.fragment = owner;
    }

    // every item in this list is a recommendation
    @Override
    public final int getItemType(int itemType, Object object) {
        // The fixed type is returned for every input, and both arguments are ignored; this method
        // has no patch check.
        return -9997;
    }

    @Override
    public final Class<?> bindVHClass(int itemModelType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(itemModelType)}, this, quickRedirect, false, 10970, new Class[]{Integer.TYPE}, Class.class);
        // This class picks no view-holder class itself; without a supporting patch the superclass
        // decides.
        return result.isSupported ? (Class) result.result : super.bindVHClass(itemModelType);
    }

    @Override
    public final Object bindModel(int itemModelType, Object src) {
        // The cast happens before the patch check, so src must be a RecommendItem or null,
        // whatever the type.
        RecommendItem item = (RecommendItem) src;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(itemModelType), item}, this, quickRedirect, false, 10971, new Class[]{Integer.TYPE, RecommendItem.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Only the fixed type -9997 is converted here; any other type is bound by the superclass
        // with the same item.
        if (itemModelType != -9997) {
            return super.bindModel(itemModelType, item);
        }
        return RecommendConverter.convert(item);
    }
}
