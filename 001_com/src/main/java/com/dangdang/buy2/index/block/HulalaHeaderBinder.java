/*
 * Binds the header row of the recommendation floor and starts the request that fills the floor. On
 * a bind with a section that has not loaded yet, it hides the row, posts an IndexValue of 0 and
 * starts a RecommendRequest. HulalaRequestCallback later sets dataLoaded and dataReady on this
 * object, rebinds it with the stored holder and item, and appends the item rows to the adapter.
 * The row becomes visible only once both flags are true.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.IndexListAdapter;
import com.dangdang.buy2.index.event.IndexValue;
import com.dangdang.buy2.index.home.FloorCache;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.recommend.request.RecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 呼啦啦标题绑定器
 */
public final class HulalaHeaderBinder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    IndexListAdapter adapter;
    FloorCache dataSource;

    // 共享数据
    SuperViewHolder holder;
    FloorSection item;
    /**
     * Set only by HulalaRequestCallback; while it is false, every bind with a non-null section
     * starts another request.
     */
    boolean dataLoaded;
    /**
     * True after a response with at least one item; it stays false after an empty one, which keeps
     * the header hidden.
     */
    boolean dataReady;

    public HulalaHeaderBinder(IndexListAdapter adapter, FloorCache dataSource) {
        this.adapter = null;
        this.adapter = adapter;
        this.dataSource = dataSource;
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection item) {
        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, changeQuickRedirect, false, 13316, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) return;
        this.item = item;
        this.holder = holder;

        ViewGroup parent = (ViewGroup) holder.itemView;
        // 复原视图
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view != null) view.setVisibility(View.GONE);
        }
        parent.setVisibility(View.GONE);
        // 加载中止
        if (item == null) {
            IndexValue event = new IndexValue();
            event.value = 0;
            EventBus.getDefault().post(event);
            return;
        }
        // 加载开始
        if (item != null && !dataLoaded) {
            IndexValue event = new IndexValue();
            event.value = 0;
            EventBus.getDefault().post(event);
            // 发起请求
            beginRequest(context);
            return;
        }

        // 渲染标题
        if (dataLoaded && dataReady) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                if (view != null) view.setVisibility(View.VISIBLE);
            }
            parent.setVisibility(View.VISIBLE);
            TextView title = (TextView) holder.getView(R.id.halalatitle_iconfont);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
            title.setTypeface(typeface);
            // The title is a single character drawn with the iconfont.ttf asset loaded just above.
            title.setText("\ue619");
        }
    }

    /**
     * 启动网络请求
     */
    private void beginRequest(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13317, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        // build request
        RecommendRequest hulala = new RecommendRequest(context, "home", "home", "1");
        hulala.setShowToast(false);
        hulala.setShowLoading(false);
        // perform request
        hulala.asyncRequest(new HulalaRequestCallback(this, hulala, context));
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
    }
}
