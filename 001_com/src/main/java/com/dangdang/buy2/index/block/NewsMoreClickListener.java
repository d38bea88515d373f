/*
 * Opens the link of the news item currently shown in the owner's news view, with the header's
 * extraUrl as both loggers.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.core.controller.UrlDispatcher;

public final class NewsMoreClickListener implements View.OnClickListener {

    final SingleNewsCellBinder owner;
    final Context context;
    final FloorSection item;

    NewsMoreClickListener(final SingleNewsCellBinder owner, final Context context, final FloorSection item) {
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

        // Does nothing if no bind has set newsView yet.
        if (owner.newsView != null) {
            // The current position indexes floor.items directly, so it has to stay within the list
            // the adapter was given.
            int position = owner.newsView.getCurrentPosition();
            UrlDispatcher.getInstance()
                    .route(context, item.items.get(position).linkUrl)
                    .startWithLoggers(item.header.extraUrl, item.header.extraUrl);
        }
    }
}
