/*
 * Supplies view types and models to a list of guess-like cards. Every item reports the same fixed
 * type, and a Robust patch, when installed, can take over the view-holder lookup and model
 * binding. Otherwise a RecommendItem is turned into a FloorItem tagged with guess-like tracking
 * parameters. Any other case falls through to DefaultVHCallback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.utils.DDModelTransformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Resolves the item type and model for guess-like cards built from RecommendItem data.
 */
public final class GuessLikeVHAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivationBookCodeActivity activity;

    GuessLikeVHAdapter(ActivationBookCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemType(int position, Object model) {
        // Each position and model maps to -9997 whatever its content, so all items share one view
        // type.
        return -9997;
    }

    @Override
    public Class<?> bindVHClass(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2864,
                new Class[]{Integer.TYPE}, Class.class);
        // With no patch, the view-holder class comes from DefaultVHCallback.
        return result.isSupported ? (Class) result.result : super.bindVHClass(position);
    }

    @Override
    public Object bindModel(int position, Object model) {
        // The cast runs before the patch check, so a model that is not a RecommendItem throws even
        // when a patch is installed.
        RecommendItem recommendCard = (RecommendItem) model;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, recommendCard}, this, changeQuickRedirect, false, 2865,
                new Class[]{Integer.TYPE, RecommendItem.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else if (position == -9997) {
            FloorItem item = DDModelTransformUtil.HulalaModelToToGuessLikeModel(recommendCard);
            // The tracking string marks the converted item as belonging to the guess-like floor.
            item.defaultTrackParams = "floor=guess_like";
            return item;
        } else {
            return super.bindModel(position, model);
        }
    }
}
