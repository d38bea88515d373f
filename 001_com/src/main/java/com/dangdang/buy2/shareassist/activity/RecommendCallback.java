/*
 * Turns the recommendation search response into adapter rows for ShareAssistActivity. Each
 * non-null floor becomes a -9997 item carrying that floor, with an Options object picked by its
 * index. When any were built, a -9996 title item is put in front of them. The list is then
 * appended after the items already in the adapter.
 */
package com.dangdang.buy2.shareassist.activity;

import com.dangdang.buy2.R;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.buy2.shareassist.model.ShareAssistItem;
import com.dangdang.business.vh.item.FloorItem;
import com.dangdang.business.vh.floor.ValueHolder;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class RecommendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ShareAssistActivity activity;
    final QuerySearchRequest request;

    RecommendCallback(ShareAssistActivity a, QuerySearchRequest request2) {
        activity = a;
        request = request2;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19216, new Class[0], Void.TYPE).isSupported) {
            // Stops without touching the adapter if the activity has gone or the request failed.
            if (!ShareAssistActivity.isActivityAlive(activity) || !request.checkResponse()) {
                return;
            }
            List<ShareAssistItem> arrayList = new ArrayList<>();
            List<FloorItem> floors = request.getViewModels();
            // Two Options instances are obtained once and shared by every floor of the matching
            // parity.
            FloorItem.Options enabled = FloorItem.Options.obtain().setEnabled(true);
            FloorItem.Options enabled2 = FloorItem.Options.obtain().setEnabled(false);
            // A null floor list returns before addAllItems, while an empty list still reaches
            // addAllItems with nothing in it.
            if (floors == null) {
                return;
            }
            for (int i = 0; i < floors.size(); i++) {
                FloorItem floorModel = floors.get(i);
                if (floorModel != null) {
                    // Alternate the option between the two grid columns
                    if (i % 2 == 0) {
                        floorModel.options = enabled;
                    } else {
                        floorModel.options = enabled2;
                    }
                    ShareAssistItem shareAssistItem = new ShareAssistItem();
                    shareAssistItem.itemType = -9997;
                    shareAssistItem.floor = floorModel;
                    arrayList.add(shareAssistItem);
                }
            }
            // The title goes in at index 0 only when at least one floor was kept, so an all-null
            // response adds no lone title.
            if (arrayList.size() > 0) {
                ShareAssistItem shareAssistItem2 = new ShareAssistItem();
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.boxedValue = R.drawable.ic_recommend_title;
                valueHolder.value = 8;
                shareAssistItem2.itemType = -9996;
                shareAssistItem2.valueHolder = valueHolder;
                arrayList.add(0, shareAssistItem2);
            }
            activity.adapter.addAllItems(arrayList);
        }
    }
}
