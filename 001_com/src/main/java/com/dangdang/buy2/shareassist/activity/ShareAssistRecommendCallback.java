/*
 * Turns the recommend request's guess-like results into list rows for the share-assist adapter.
 * Each non-null FloorItem is wrapped in a ShareAssistItem of type -9997 and given the left or
 * right column option in turn. When at least one row exists, a title row of type -9996 is put at
 * the front. The batch is then appended to the adapter in one call.
 */
package com.dangdang.buy2.shareassist.activity;

import com.dangdang.buy2.R;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.buy2.shareassist.model.ShareAssistItem;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.business.vh.item.RecommendTitleModel;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取推荐回调
 */
public final class ShareAssistRecommendCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    final ShareAssistActivity activity;
    final SearchRecommendRequest recommendRequest;

    ShareAssistRecommendCallback(ShareAssistActivity activity, SearchRecommendRequest recommendRequest) {
        this.activity = activity;
        this.recommendRequest = recommendRequest;
    }

    @Override
    public final void callBack() {
        //结果回调
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!activity.isAlive() || !recommendRequest.checkResponse()) {
            return;
        }

        List<ShareAssistItem> recomList = new ArrayList<>();
        List<FloorItem> items = recommendRequest.getGuessLikeItems();
        // Every floor shares these two option objects: the enabled one marks the left column and
        // the disabled one marks the right.
        FloorItem.Options leftLayout = FloorItem.Options.obtain().setEnabled(true);
        FloorItem.Options rightLayout = FloorItem.Options.obtain().setEnabled(false);
        if (items == null) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            FloorItem item = items.get(i);
            // Null entries are dropped; later items take the next displayed column.
            if (item == null) {
                continue;
            }

            // 双列排布：偶数位在左列，奇数位在右列
            if (recomList.size() % 2 == 0) {
                item.options = leftLayout;
            } else {
                item.options = rightLayout;
            }

            ShareAssistItem floorItem = new ShareAssistItem();
            floorItem.itemType = -9997;
            floorItem.floor = item;
            recomList.add(floorItem);
        }

        // With no floors no title is created, so a title never appears without rows under it.
        if (recomList.size() > 0) {
            //添加推荐标题
            ShareAssistItem titleWrapper = new ShareAssistItem();
            RecommendTitleModel titleModel = new RecommendTitleModel();
            titleModel.iconResId = R.drawable.ic_recommend_title;
            titleModel.style = 8;
            titleWrapper.itemType = -9996;
            titleWrapper.titleModel = titleModel;
            // Inserting at index 0 puts the title before every floor in the batch.
            recomList.add(0, titleWrapper);
        }

        activity.adapter.addAll(recomList);
    }
}
