/*
 * Forwards a tap from the ad category view. Unless the patch hook takes the call, it first
 * notifies the view holder's optional category callback. It then posts the tapped GuanInfo on the
 * default EventBus, so subscribers get the event only after the callback has run.
 */
package com.dangdang.buy2.guan;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.GuanAdCategoryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class AdCategoryClickListener implements GuanAdCategoryView.OnCategoryClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AdCategoryVH adCategoryVH;

    AdCategoryClickListener(AdCategoryVH adCategoryVH) {
        this.adCategoryVH = adCategoryVH;
    }

    @Override
    public final void onCategoryClick(GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{guanInfo}, this, changeQuickRedirect, false, 13486, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback is optional. When it is unset, only the bus event goes out.
        if (adCategoryVH.categoryCallback != null) {
            adCategoryVH.categoryCallback.onCategoryChosen();
        }
        EventBus.getDefault().post(guanInfo);
    }
}
