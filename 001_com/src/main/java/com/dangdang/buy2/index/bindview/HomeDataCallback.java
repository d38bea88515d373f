/*
 * Handles the response of the recommendation request that HomeFloorBinder starts, and writes into
 * that binder's shared state. It sets headerShown and dataReady and rebinds the floor. Each
 * product is stored in the fragment's recommendCards map under an "itemId#position" key. One
 * placeholder IndexItem carrying that key is appended to the home adapter, and RecoProductBinder
 * later looks the card up by that key. It then reports up to three exposed item ids. It posts a
 * SizeHolder of size 1 on EventBus, which it also does when the response is empty.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import com.dangdang.buy2.index.event.SizeHolder;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.request.DataReportUploader;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Home data callback
 *
 */
public final class HomeDataCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final HomeFloorBinder owner;

    final SearchRecommendRequest request;

    final Context context;

    HomeDataCallback(HomeFloorBinder homeFloorBinder, SearchRecommendRequest request, Context context) {
        this.owner = homeFloorBinder;
        this.request = request;
        this.context = context;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // headerShown is set before the empty check. After any response, bind therefore stops
        // posting size 0 and never starts another request. For an empty result dataReady is
        // cleared again, which keeps the title image hidden.
        owner.headerShown = true;
        owner.dataReady = true;
        List<RecommendItem> products = request.getItems();
        if (products == null || products.isEmpty()) {
            owner.dataReady = false;
            SizeHolder sizeHolder = new SizeHolder();
            sizeHolder.size = 1;
            EventBus.getDefault().post(sizeHolder);
            return;
        }
        // Rebinding with the stored holder and floor now that both flags are true lets bind show
        // the title image.
        owner.bind(context, owner.holder, owner.floorInfo);
        List items = new ArrayList<>();
        for (RecommendItem product : products) {
            product.rankText = "floor=呼啦啦";
            // Example: itemId "123" at position 4 gives "123#4". The same key is used in the map
            // and as the placeholder's subTitle.
            String recommendKey = product.itemId + "#" + product.position;
            owner.mainFragment.recommendCards.put(recommendKey, product);
            IndexItem indexItem = new IndexItem();
            indexItem.subTitle = recommendKey;
            indexItem.linkUrl = "app_guess_like2_";
            indexItem.title = null;
            items.add(indexItem);
        }
        owner.adapter.addAll(items);
        // The logged trace uses only the first product's rankText and sourceTag, and it is sent
        // only when the floor-modify switch is on.
        if (AppConfig.isHomeFloorModify()) {
            RecommendItem product = products.get(0);
            String trace = product.rankText + "#model_name=mb_index_reco#requestid=" + product.sourceTag;
            AppLogger.logEvent(context, owner.getPageID(context), 6403, null, null, 0, trace);
        }
        // report exposure at most 3 items
        List<String> productIds = new ArrayList<>(3);
        // Only non-null cards with offset 0 count. With fewer such cards the list is shorter,
        // possibly empty, and is still sent.
        for (int i = 0; i < products.size(); i++) {
            RecommendItem product = products.get(i);
            if (product != null && product.offset == 0) {
                productIds.add(product.itemId);
                if (productIds.size() == 3) {
                    break;
                }
            }
        }
        // Exposure is uploaded under the "droid_Index" tag using the application context rather
        // than the caller's context.
        DataReportUploader exposureTracker = new DataReportUploader(context.getApplicationContext(),
                "droid_Index", productIds);
        exposureTracker.upload();
        SizeHolder sizeHolder = new SizeHolder();
        sizeHolder.size = 1;
        EventBus.getDefault().post(sizeHolder);
        // Clears the list returned by getItems once its cards have been stored in recommendCards
        // and the placeholders have been added.
        products.clear();
    }
}
