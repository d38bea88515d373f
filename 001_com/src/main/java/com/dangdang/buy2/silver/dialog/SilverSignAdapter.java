/*
 * Supplies the item binding for the sign-in dialog's list. Every item gets view type 0, which maps
 * to the SilverPlateVH holder, and each RewardItem is stamped with the dialog's current signed-day
 * count before the base callback binds it.
 */
package com.dangdang.buy2.silver.dialog;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.silver.model.RewardItem;
import com.dangdang.buy2.silver.vh.SilverPlateVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverSignAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;
    final SilverSignDialogFragment fragment;

    SilverSignAdapter(SilverSignDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemType(int layoutPos, Object data) {
        // One view type for every position, so bindVHClass resolves to SilverPlateVH unless a
        // patch replaces it.
        return 0;
    }

    @Override
    public final Class<?> bindVHClass(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, patchRedirect, false, 23885, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }
        // Types other than 0 fall back to the base callback's mapping.
        return viewType == 0 ? SilverPlateVH.class : super.bindVHClass(viewType);
    }

    @Override
    public final Object bindModel(int viewType, Object data) {
        // The cast comes before the patch check, so data that is not a RewardItem throws
        // ClassCastException even when a patch is present.
        RewardItem silverSignItem = (RewardItem) data;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType), silverSignItem}, this, patchRedirect, false, 23886, new Class[]{Integer.TYPE, RewardItem.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The RewardItem is modified in place, so each bind refreshes its currentDay from
        // fragment.signData.days.
        silverSignItem.currentDay = fragment.signData.days;
        return super.bindModel(viewType, silverSignItem);
    }
}
