/*
 * Fills the fragment's single recommendation card from a search response. One item is drawn at
 * random, logged with its own trace, and its image, title and price are loaded into the fragment's
 * views. Two listeners are then wired; both receive this callback as owner so they can reach the
 * same fragment and its fields.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Random;

/**
 * Shows one recommendation card from the search result. It runs only while the activity is not finishing,
 * context is set and the response checks out.
 */
public final class RecommendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsQueryFragmentB fragment;
    final QuerySearchRequest recommendResponse;

    RecommendCallback(LogisticsQueryFragmentB owner, QuerySearchRequest recommendResponse) {
        this.fragment = owner;
        this.recommendResponse = recommendResponse;
    }

    @Override
    public final void callBack() {
        // Declared outside the if so that it can be assigned inside the condition below.
        RecommendItem item;
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10965, new Class[0], Void.TYPE).isSupported && !this.fragment.isActivityFinishing() && this.fragment.context != null && this.recommendResponse.checkResponse()) {
            List<RecommendItem> list = this.recommendResponse.getRecommendList();
            // An empty list leaves the card exactly as it was; it is never made visible here.
            if (!ListUtils.isEmpty(list)) {
                int size = list.size();
                // show one randomly picked recommendation
                int index = new Random().nextInt(size);
                // nextInt(size) yields 0 to size−1, so size 4 gives 0..3. A null entry at the
                // drawn index shows nothing, and no second draw is made.
                if (index >= 0 && index < size && (item = list.get(index)) != null) {
                    DebugLog.logEventDetailed(this.fragment.getContext(), 1035, 6403, "", "", 0, item.itemTrace);
                    // The layout is made visible before its content is filled in; everything
                    // happens in the same callback.
                    ViewUtils.setVisibility(this.fragment.exclusiveLayout, View.VISIBLE);
                    ImageLoader.getInstance().load(this.fragment.context, item.itemImg, this.fragment.productImage);
                    this.fragment.productName.setText(item.itemTitle);
                    this.fragment.priceView.setPrice(item.priceEffect);
                    // Each run replaces both listeners. The item listener captures the item drawn
                    // in this run, so a tap opens the product that is on display.
                    this.fragment.closeView.setOnClickListener(new RecommendCloseClickListener(this));
                    this.fragment.exclusiveLayout.setOnClickListener(new RecommendItemClickListener(this, item));
                }
            }
        }
    }
}
