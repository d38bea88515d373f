package com.dangdang.buy2.promotions;

import com.dangdang.buy2.promotions.model.PromotionItem;
import com.dangdang.buy2.promotions.request.PromotionHotRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Handles the hot-promotions reply. It returns early if the activity is finishing and shows the
 * error layout on a bad response. An empty list shows the empty view. Otherwise it appends a
 * trailing "more" row and hands the list to the adapter. It reads the activity's package-private
 * adapter and emptyView fields.
 */
public final class LoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final PromotionHotRequest loader;
    final PromotionsHotActivity activity;

    LoadCallback(PromotionsHotActivity activity, PromotionHotRequest request) {
        this.activity = activity;
        loader = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if(!loader.checkResponse()){
            activity.visibleErrorLayout();
            return;
        }
        activity.dismissErrorLayout();
        List<PromotionItem> data = loader.getPromotions();
        if(ListUtils.isEmpty(data)){
            // The adapter keeps its previous items on this path, because the method returns before
            // replaceItems.
            ViewUtils.show(activity.emptyView);
            return;
        }
        // A reply of three promotions becomes four rows, and the last one has TYPE_MORE, which the
        // adapter turns into the "see more" holder.
        PromotionItem more = new PromotionItem();
        more.type = PromotionItem.TYPE_MORE;
        data.add(more);
        // 更新adapter
        if (activity.adapter != null) {
            // The adapter is null after onDestroy, so a reply arriving late skips this update.
            activity.adapter.replaceItems(data);
        }

        ViewUtils.hide(activity.emptyView);
    }
}
