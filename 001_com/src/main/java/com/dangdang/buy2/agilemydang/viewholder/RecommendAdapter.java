/*
 * Connects an AgileRecommendVH's recommendation list to DefaultVHCallback. The base class chooses
 * the view-holder class, and model binding routes the single type this adapter reports through
 * DDModelTransformUtil.HulalaModelToToGuessLikeModel.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.utils.DDModelTransformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Gives every item the type -9997 and converts its RecommendItem through DDModelTransformUtil.
 */
public final class RecommendAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileRecommendVH holder;

    RecommendAdapter(AgileRecommendVH vh) {
        this.holder = vh;
    }

    @Override
    public final Class<?> bindVHClass(int i) {
        // Only a Robust patch changes this result; otherwise the base class picks the view-holder
        // class for type i.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 7786, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }
        return super.bindVHClass(i);
    }

    @Override
    public final Object bindModel(int i, Object obj) {
        // The cast runs before the patch check, so a non-RecommendItem argument throws even when a
        // patch would handle the call.
        RecommendItem recommendCard = (RecommendItem) obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), recommendCard}, this, changeQuickRedirect, false, 7787, new Class[]{Integer.TYPE, RecommendItem.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else if (i != -9997) {
            return super.bindModel(i, recommendCard);
        } else {
            return DDModelTransformUtil.HulalaModelToToGuessLikeModel(recommendCard);
        }
    }

    @Override
    public final int getItemType(int i, Object obj) {
        return -9997;
    }
}
