/*
 * Supplies the view-holder callback for ActivationCardActivity's list, where every item has the
 * same type. getItemType reports -9997 for any position. bindModel sees that type and turns the
 * RecommendItem into a FloorItem through DDModelTransformUtil, then tags it with a guess_like
 * floor tracking value. Other types fall through to DefaultVHCallback, and bindVHClass adds only a
 * patch-proxy check before delegating.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.utils.DDModelTransformUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivationCardAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;

    final ActivationCardActivity activity;

    ActivationCardAdapter(ActivationCardActivity activationCardActivity) {
        this.activity = activationCardActivity;
    }

    @Override
    public final int getItemType(int position, Object modelData) {
        // The position and model are ignored, so this is the only type produced and bindModel's
        // -9997 branch handles every item.
        return -9997;
    }

    @Override
    public final Class<?> bindVHClass(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, patchRedirect, false, 2878, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }
        return super.bindVHClass(type);
    }

    @Override
    public final Object bindModel(int type, Object model) {
        // The cast happens before the patch check, so model must be a RecommendItem or a
        // ClassCastException is thrown.
        RecommendItem card = (RecommendItem) model;
        // When the patch proxy reports isSupported, its result is returned and the body below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), card}, this, patchRedirect, false, 2879, new Class[]{Integer.TYPE, RecommendItem.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else if (-9997 == type) {
            FloorItem floorItem = DDModelTransformUtil.HulalaModelToToGuessLikeModel(card);
            // The assignment comes after conversion, so it replaces whatever defaultTrackParams
            // the converted item held.
            floorItem.defaultTrackParams = "floor=guess_like";
            return floorItem;
        } else {
            return super.bindModel(type, card);
        }
    }
}
