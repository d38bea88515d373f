/*
 * Supplies the view-holder callback for a list where every row is a recommendation floor.
 * getItemType reports -9997 for each position. For that type, bindModel converts the RecommendItem
 * into a FloorItem and tags it with the guess_like floor for tracking. Any other type, and every
 * bindVHClass call, goes to the base callback. Each overridden method first lets a loaded Robust
 * patch supply the result.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.home.helper.RecommendConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BookCodeAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect redirectPatch;
    final ActivationBookCodeActivity activity;

    BookCodeAdapter(ActivationBookCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object bindModel(int viewType, Object model) {
        RecommendItem item = (RecommendItem) model;
        // If a patch is registered for method index 1745, PatchProxy runs it with these arguments,
        // and isSupported makes the method return the patch's result instead of running the body
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType, item}, this, redirectPatch, false, 1745, new Class[]{int.class, RecommendItem.class}, Object.class);
        if (result.isSupported) return result.result;
        if (viewType == -9997) {
            FloorItem model2 = RecommendConverter.convert(item);
            model2.defaultTrackParams = "floor=guess_like";
            return model2;
        } else {
            return super.bindModel(viewType, item);
        }
    }

    @Override
    public Class<?> bindVHClass(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, redirectPatch, false, 1744, new Class[]{int.class}, Class.class);
        if (result.isSupported) return (Class) result.result;

        return super.bindVHClass(viewType);
    }

    // every item uses the recommendation view type
    @Override
    public int getItemType(int position, Object model) {
        return -9997;
    }
}
