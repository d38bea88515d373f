/*
 * Holds a shop page's rank data keyed by rank key and starts one page-1 rank request per key.
 * RankDataCallback fills the map and signals the tab live data once two requests have returned, so
 * each round expects exactly two loadRank calls.
 */
package com.dangdang.buy2.shop.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.dangdang.buy2.shop.livedata.RankTabLiveData;
import com.dangdang.buy2.shop.model.DDShopRankModel;
import com.dangdang.buy2.shop.request.ShopRankRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.Map;

public class RankShareDataViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String rankType;
    /**
     * Insertion-ordered, so keys keep the order of the loadRank calls rather than the order in
     * which responses arrive. These fields are package-private so that RankDataCallback can update
     * them.
     */
    Map<String, DDShopRankModel> rankModels = new LinkedHashMap<>();
    int completedCount;
    boolean hasData;
    RankTabLiveData tabLiveData = new RankTabLiveData();

    public final void setRankType(String type) {
        rankType = type;
    }

    public final RankTabLiveData getTabLiveData() {
        return tabLiveData;
    }

    public final Map getRankModels() {
        return rankModels;
    }

    public final void loadRank(Context context, String rankKey) {
        if (PatchProxy.proxy(new Object[]{context, rankKey}, this, changeQuickRedirect, false, 23767, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reserves the key's slot with null before the request, which fixes its position in the
        // map. A failed or empty response leaves that null in place.
        rankModels.put(rankKey, null);
        ShopRankRequest request = new ShopRankRequest(context);
        request.setShopId(rankType);
        request.setPageIndex(1);
        request.setRankType(rankKey);
        request.setShowLoading(false);
        request.setShowToast(false);
        RankShareDataViewModel viewModel = this;
        request.asyncJsonRequest(new RankDataCallback(viewModel, request, rankKey));
    }
}
