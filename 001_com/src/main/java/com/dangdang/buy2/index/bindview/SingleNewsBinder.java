/*
 * Binds a single-column news floor: a SingleNewsView fed by a SingleNewsAdapter, a title image,
 * and a "more" area. The view found during bind is kept in newsView, so NewsMoreClickListener can
 * read the current position from it and recycle can destroy it. A floor without tabs leaves the
 * row untouched.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.SingleNewsAdapter;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 单列新闻
 *
 */
public final class SingleNewsBinder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Not cleared after destroy; the next tabbed bind replaces it.
     */
    SingleNewsView newsView = null;

    @Override
    public final void recycle(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 16081, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (newsView != null) {
            newsView.destroy();
        }
    }

    @Override
    public final void bind(final Context context, SuperViewHolder holder, FloorModule item) {
        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, patchRedirect, false, 16080, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TabUtils.hasTabs(item)) {
            View bottomLy = holder.getView(R.id.bottom_layout);
            bottomLy.setVisibility(View.GONE);
            SingleNewsAdapter adapter = new SingleNewsAdapter(context);
            adapter.setData((item.items));
            newsView = (SingleNewsView) holder.getView(R.id.autoview_aview);
            newsView.setAdapter(adapter);
            // Auto-play starts only with two or more items; a single item is just shown.
            if (item.items.size() > 1) {
                newsView.autoPlay();
            }
            ImageView newsTitle = (ImageView) holder.getView(R.id.autoview_title);
            // The title image comes from the section's imageUrl, and the same view gets the route
            // listener below.
            ImageLoader.getInstance().load(context, item.section.imageUrl, newsTitle);
            View bottomRL = holder.getView(R.id.flashnews_more);
            bottomRL.setOnClickListener(new NewsMoreClickListener(this, context, item));
            // Both listeners are built from this binder, the context and the floor, so they read
            // the state of this bind.
            newsTitle.setOnClickListener(new RouteClickListener(this, context, item));
        }
    }
}
