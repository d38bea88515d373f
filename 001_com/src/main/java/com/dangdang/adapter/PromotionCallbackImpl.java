/*
 * Receives the completion of a promotion list request and builds the list that
 * PromotionHeadersAdapter shows. Non-empty results are cached under this callback's index. Null or
 * empty results are replaced by two placeholder entries and are not cached. A trailing entry with
 * componentId "more" is appended in both cases before showPromotions is called. Nothing is shown
 * if the adapter's activity is finishing.
 */
package com.dangdang.adapter;

import com.dangdang.model.NewPromotion;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.PromotionListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表 头部促销 回调
 */
public final class PromotionCallbackImpl implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final PromotionHeadersAdapter adapter;
    /**
     * Key under which a non-empty result is stored in the adapter's promotionCache.
     */
    final int index;
    final PromotionListRequest2 loader;

    PromotionCallbackImpl(PromotionHeadersAdapter adapter, PromotionListRequest2 promotionListLoader, int index) {
        this.adapter = adapter;
        this.loader = promotionListLoader;
        this.index = index;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null activity does not stop the update; only a finishing one does.
        if (adapter.activity != null) {
            if (adapter.activity.isFinishing()) {
                return;
            }
        }
        List<NewPromotion> promotions = loader.getPromotions();
        // A null or empty result becomes a fresh list holding the same placeholder object twice.
        // With "more" added below, 3 entries are shown.
        if (promotions == null || promotions.isEmpty()) {
            if (promotions == null) {
                promotions = new ArrayList<>();
            }
            NewPromotion tempPromotion = new NewPromotion();
            tempPromotion.index = 0;
            tempPromotion.componentId = "341";
            tempPromotion.modelName = "productlist_2";
            promotions.add(tempPromotion);
            promotions.add(tempPromotion);
        } else {
            adapter.promotionCache.put(index, promotions);
        }
        // Appended in both branches, so 4 real promotions give 5 shown entries.
        NewPromotion tempPromotion2 = new NewPromotion();
        tempPromotion2.componentId = "more";
        promotions.add(tempPromotion2);
        adapter.showPromotions(promotions);
    }
}
