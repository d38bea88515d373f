/*
 * Tells the recommend adapter how to bind its items: getItemType gives every item one view type,
 * and bindModel turns each RecommendItem of that type into a view model with RecommendConverter.
 * Other types, and the choice of view holder class, fall through to DefaultVHCallback. Each method
 * except getItemType first offers the call to the hot-patch proxy.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.home.helper.RecommendConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class OrderRecommendItemBinder extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailRecommendAdapter adapter;

    OrderRecommendItemBinder(OrderDetailRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Class<?> bindVHClass(int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, patchRedirect,
                false, 780, new Class[]{Integer.TYPE}, Class.class);
        return proxyResult.isSupported ? (Class) proxyResult.result : super.bindVHClass(viewType);
    }

    @Override
    public final Object bindModel(int viewType, Object model) {
        // The cast runs before the patch check, so callers must pass a RecommendItem; any other
        // model type throws ClassCastException.
        RecommendItem rawModel = (RecommendItem) model;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType), rawModel}, this,
                patchRedirect, false, 781, new Class[]{Integer.TYPE, RecommendItem.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // Only the type returned by getItemType is converted; any other type gets the base
        // binding.
        if (viewType == -9997) {
            return RecommendConverter.convert(rawModel);
        }
        return super.bindModel(viewType, rawModel);
    }

    // Every item is shown with the recommend view type
    @Override
    public final int getItemType(int adapterPos, Object rawModel) {
        return -9997;
    }
}
