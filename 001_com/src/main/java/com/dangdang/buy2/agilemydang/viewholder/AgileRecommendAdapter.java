/*
 * Serves as the view-holder callback for the recommend list. It reports every item as type -9997
 * and turns each model into what the bound view holder expects through RecommendConverter.
 * View-holder class lookup and any other item type fall through to DefaultVHCallback. bindVHClass
 * and bindModel check the Robust patch proxy before doing their own work.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.home.helper.RecommendConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AgileRecommendAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;
    final AgileRecommendVH viewHolder;

    AgileRecommendAdapter(AgileRecommendVH agileRecommendVH) {
        this.viewHolder = agileRecommendVH;
    }

    @Override
    public final Class<?> bindVHClass(int itemType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemType}, this, patchRedirect, false, 6660, new Class[]{Integer.TYPE}, Class.class);
        return proxy.isSupported ? (Class) proxy.result : super.bindVHClass(itemType);
    }

    // every item is reported with the recommend item type
    @Override
    public final int getItemType(int position, Object obj) {
        return -9997;
    }

    @Override
    public final Object bindModel(int itemType, Object obj) {
        // The cast runs before the patch check, so an object that is not a RecommendItem throws
        // even when a patch would handle the call.
        RecommendItem item = (RecommendItem) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemType, item}, this, patchRedirect, false, 6661, new Class[]{Integer.TYPE, RecommendItem.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // -9997 is the type getItemType returns, so in practice every item goes through
        // RecommendConverter.convert. The super call is reached only if the type given differs.
        return itemType != -9997 ? super.bindModel(itemType, item) : RecommendConverter.convert(item);
    }
}
