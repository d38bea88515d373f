/*
 * Binds the recommendation header floor and triggers the single recommendation load that fills the
 * list below it. On each bind it stores the holder and floor for HomeDataCallback to reuse and
 * hides the title image. Until a response arrives, each bind posts a SizeHolder of size 0, and the
 * first such bind starts a SearchRecommendRequest. The callback then fills the adapter and
 * recommendCards and calls bind again. From then on, the title image shows only if products
 * arrived. The fields are package-private because that callback reads and writes them.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.index.adapter.HomeAdapter;
import com.dangdang.buy2.index.event.SizeHolder;
import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 猜你喜欢
 */
public final class HomeFloorBinder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * True only while the latest response carried at least one product. Together with headerShown,
     * it decides whether the title image is shown.
     */
    boolean dataReady;

    /**
     * The last bound floor and holder, reused by HomeDataCallback for its rebind after a response.
     */
    FloorModule floorInfo;

    SuperViewHolder holder;

    /**
     * Set by HomeDataCallback on any response, empty or not. Until then, each convert posts size 0;
     * only the first starts a request.
     */
    boolean headerShown;

    /**
     * True once a recommendation request has been started, so later binds don't start another.
     */
    boolean requestStarted;

    HomeAdapter adapter;
    HomeDataManager mainFragment;

    public HomeFloorBinder(HomeAdapter homeAdapter, HomeDataManager mainFragment) {
        this.adapter = homeAdapter;
        this.mainFragment = mainFragment;
    }

    /**
     * Returns the page id for event logging. It uses the context's own id when the context is a
     * PageIdProvider, and the fixed fallback 2002 otherwise.
     */
    int getPageID(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 16248,
                new Class[]{Context.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (context instanceof PageIdProvider) {
            return ((PageIdProvider) context).getPageID();
        }
        return 2002;
    }

    @Override
    public void bind(Context context, SuperViewHolder holder, FloorModule model) {
        if (PatchProxy.proxy(new Object[]{context, holder, model}, this, patchRedirect, false, 16246, new Class[] { Context.class, SuperViewHolder.class, FloorModule.class }, Void.TYPE).isSupported) {
            return;
        }
        this.floorInfo = model;
        this.holder = holder;
        // Hiding first means the title image ends up visible only in the branch where both flags
        // are set.
        holder.setVisibility(R.id.recommend_title_iv, View.GONE);
        if (!headerShown) {
            SizeHolder sizeHolder = new SizeHolder();
            sizeHolder.size = 0;
            EventBus.getDefault().post(sizeHolder);
            if (!requestStarted) {
                requestStarted = true;
                loadFirstRecommendItem(context);
            }
        } else {
            // headerShown is always true in this branch, so only dataReady decides visibility.
            if (headerShown && dataReady) {
                holder.setVisibility(R.id.recommend_title_iv, View.VISIBLE);
            }
        }
    }

    private void loadFirstRecommendItem(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 16247, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        SearchRecommendRequest searchRecommendRequest = new SearchRecommendRequest(context);
        // The request runs quietly, with no toast and no loading indicator, and is tagged with
        // source "home".
        searchRecommendRequest.setShowToast(false);
        searchRecommendRequest.setShowLoading(false);
        searchRecommendRequest.setSource("home");
        searchRecommendRequest.asyncRequest(new HomeDataCallback(this, searchRecommendRequest, context));
    }

    @Override
    public void recycle(SuperViewHolder holder) {

    }
}
