/*
 * Binds a floor of news items to a scrolling single-line news view, with a title image and a more
 * button. The view is kept in newsView so NewsMoreClickListener can read its current position.
 * resetViews destroys it before the holder is reused.
 */
package com.dangdang.buy2.index.block;

import java.util.List;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.adapter.FlashNewsAdapter;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.image.ImageLoader;

import org.byteam.superadapter.SuperViewHolder;

public final class SingleNewsCellBinder implements ItemBinder {

    /**
     * Set on each bind with items and read by NewsMoreClickListener; it still points to the last
     * view after destroy.
     */
    SingleNewsView newsView = null;

    @Override
    public final void bindItem(final Context context, final SuperViewHolder holder, final FloorSection floor) {
        // An empty floor leaves the cell as it was, with bottom_layout still showing.
        if (CardUtils.hasItems(floor)) {
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
            FlashNewsAdapter adapter = new FlashNewsAdapter(context);
            // The raw cast hands FloorItem objects to the adapter without a type check.
            adapter.setData((List) floor.items);
            // 设置新闻视图
            newsView = (SingleNewsView) holder.getView(R.id.autoview_aview);
            newsView.setAdapter(adapter);
            // Autoplay starts only with at least two items; one item stays still.
            if (floor.items.size() > 1) {
                newsView.autoPlay();
            }
            // 设置标题
            ImageView titleView = (ImageView) holder.getView(R.id.autoview_title);
            // floor.header is assumed to be non-null whenever there are items.
            ImageLoader.getInstance().load(context, floor.header.titleImageUrl, titleView);

            // 设置点击更多监听器
            holder.getView(R.id.flashnews_more).setOnClickListener(new NewsMoreClickListener(this, context, floor));

            // 设置标题的点击监听器
            titleView.setOnClickListener(new NewsTitleClickListener(this, context, floor));

        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
        // Skipped when no bind with items has set the view.
        if (this.newsView != null) {
            this.newsView.destroy();
        }
    }
}
