/*
 * Tells a view-holder list how to render the nonentity fragment's floors. getItemType asks each
 * floor model for its view type, bindVHClass maps that type to a view holder class, and bindModel
 * picks the object handed to that holder. Each falls back to the base callback for types it
 * doesn't handle. Each method first gives the PatchProxy redirect a chance to supply the result.
 */
package com.dangdang.buy2.magicproduct.fragment;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.item.RecommendTitleModel;
import com.dangdang.buy2.magicproduct.model.MagicProductNonetityFloorModel;
import com.dangdang.buy2.magicproduct.viewholder.MagicProductNonentityVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NonentityFloorAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductNonentityFragment fragment;

    NonentityFloorAdapter(MagicProductNonentityFragment paramMagicProductNonentityFragment) {
        fragment = paramMagicProductNonentityFragment;
    }

    @Override
    public final Object bindModel(int paramInt, Object paramObject) {
        // The cast runs before the patch check, so any item passed here must be a floor model or a
        // ClassCastException is thrown.
        MagicProductNonetityFloorModel paramMagicProductNonetityFloorModel = (MagicProductNonetityFloorModel)paramObject;
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt), paramMagicProductNonetityFloorModel}, this, patchRedirect, false, 18594, new Class[]{Integer.TYPE, MagicProductNonetityFloorModel.class}, Object.class);
        if (localPatchProxyResult.isSupported) {
            return localPatchProxyResult.result;
        }
        switch (paramInt) {
            default:
                // Types other than -9996 and -9997 get the base callback's model.
                return super.bindModel(paramInt, paramMagicProductNonetityFloorModel);
            case -9996:
                // Type -9996 needs no data from the floor. A fresh title model with the guess-like
                // title icon and style 0 is built on each call.
                RecommendTitleModel titleModel = new RecommendTitleModel();
                titleModel.iconResId = R.drawable.product_guess_like_title;
                titleModel.style = 0;
                return titleModel;
            // Type -9997 has an empty case, so control leaves the switch and reaches the return
            // below.
            case -9997:
        }
        // This return is reached only for type -9997.
        return paramMagicProductNonetityFloorModel.getGuessLikeModel();
    }

    @Override
    public final Class<?> bindVHClass(int paramInt) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt)}, this, patchRedirect, false, 18593, new Class[]{Integer.TYPE}, Class.class);
        if (localPatchProxyResult.isSupported) {
            return (Class) localPatchProxyResult.result;
        }
        // Only type 1 maps to the nonentity view holder. Types -9996, -9997 and all others get
        // their class from the base callback.
        if (paramInt == 1) {
            return MagicProductNonentityVH.class;
        }
        return super.bindVHClass(paramInt);
    }

    @Override
    public final int getItemType(int paramInt, Object paramObject) {
        MagicProductNonetityFloorModel paramMagicProductNonetityFloorModel = (MagicProductNonetityFloorModel)paramObject;
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(paramInt), paramMagicProductNonetityFloorModel}, this, patchRedirect, false, 18592, new Class[]{Integer.TYPE, MagicProductNonetityFloorModel.class}, Integer.TYPE);
        if (localPatchProxyResult.isSupported) {
            return ((Integer) localPatchProxyResult.result).intValue();
        }
        // The model's own view type decides the holder, and the position argument is not used.
        return paramMagicProductNonetityFloorModel.getViewType();
    }
}
