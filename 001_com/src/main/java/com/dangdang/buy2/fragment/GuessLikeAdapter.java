/*
 * View-holder callback for the recommendation list. Every item is given the same item type, and
 * for that type bindModel converts a RecommendItem into the model built by DDModelTransformUtil.
 * bindVHClass defers to DefaultVHCallback unless PatchProxy handles the call.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.utils.DDModelTransformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GuessLikeAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment logisticsQueryFragment;

    GuessLikeAdapter(LogisticsQueryFragment logisticsQueryFragment) {
        this.logisticsQueryFragment = logisticsQueryFragment;
    }

    @Override
    public final int getItemType(int position, Object item) {
        // Returns the constant without consulting the position or the item, so every item typed
        // here later reaches bindModel with -9997 and takes its conversion branch.
        return -9997;
    }

    @Override
    public final Class<?> bindVHClass(int itemType) {
        // The int is boxed into the argument array because PatchProxy takes its arguments as
        // Objects.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(itemType)}, this, changeQuickRedirect, false, 12918, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported)
            return (Class) result.result;
        return super.bindVHClass(itemType);
    }

    @Override
    public final Object bindModel(int itemType, Object item) {
        // The cast runs before the patch check, so an item that is not a RecommendItem throws
        // ClassCastException even when a patch would handle the call.
        RecommendItem card = (RecommendItem) item;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(itemType), card}, this, changeQuickRedirect, false, 12919, new Class[]{Integer.TYPE, RecommendItem.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        if (itemType == -9997) {
            return DDModelTransformUtil.HulalaModelToToGuessLikeModel(card);
        }
        // Reached only when bindModel is called with an item type other than -9997, in which case
        // the default binding is used.
        return super.bindModel(itemType, card);
    }
}
