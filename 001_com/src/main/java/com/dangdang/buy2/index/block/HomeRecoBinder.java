/*
 * Binds the home recommendation floor and starts loading its data. On the first bind it posts a
 * SortKey with index 0 and sends an asynchronous QuerySearchRequest. That request's
 * RecommendLoadCallback later sets requestDone and hasRecommend, then calls bindItem again with
 * the holder and section remembered here. The second bind takes the else branch and shows the
 * title image only when results arrived. The fields are package-visible because the callback reads
 * and writes them directly.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.HomeAdapter;
import com.dangdang.buy2.index.event.SortKey;
import com.dangdang.buy2.index.home.IndexDataManager;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页推荐楼层binder
 */
public final class HomeRecoBinder implements ItemBinder {
    public static ChangeQuickRedirect redirect;
    IndexDataManager cacheData;
    int floorIndex;
    /**
     * Set by RecommendLoadCallback, and true only when the request returned a non-empty list.
     */
    boolean hasRecommend;
    /**
     * Kept so the callback can rebind the same holder and section once data arrives.
     */
    SuperViewHolder holder;
    HomeAdapter adapter;
    FloorSection floorData;
    /**
     * Stays false until the callback runs, so every bind before then posts another SortKey and
     * sends another request.
     */
    boolean requestDone;

    public HomeRecoBinder(HomeAdapter adapter, IndexDataManager cacheData, int floorIndex) {
        this.adapter = adapter;
        this.cacheData = cacheData;
        this.floorIndex = floorIndex;
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{context, holder, floorSection}, this, redirect, false, 13344, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floorData = floorSection;
        this.holder = holder;
        // Hidden at the start of each bind, so a reused holder shows the image only when this
        // bind's branch turns it back on.
        holder.setVisibility(R.id.recommend_title_iv, View.GONE);
        if (!this.requestDone) {
            // 通知推荐数据开始加载
            SortKey sortKey = new SortKey();
            sortKey.index = 0;
            EventBus.getDefault().post(sortKey);
            if (!PatchProxy.proxy(new Object[]{context}, this, redirect, false, 13345, new Class[]{Context.class}, Void.TYPE).isSupported) {
                QuerySearchRequest requestor = new QuerySearchRequest(context);
                requestor.setShowToast(false);
                requestor.setShowLoading(false);
                requestor.setSource("home");
                requestor.asyncRequest(new RecommendLoadCallback(this, requestor, context)); // 异步请求
            }
        } else if (this.requestDone && this.hasRecommend) { // 异步请求已返回
            // 显示推荐标题图片
            holder.setVisibility(R.id.recommend_title_iv, View.VISIBLE);
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
    }
}
