/*
 * Routes a tap on an article entry to its linkUrl, with the entry's sectionTitle as both page and
 * click logger.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.item.ArticleItem;
import com.dangdang.core.controller.UrlDispatcher;

public final class HomeEntryClickListener implements View.OnClickListener {

    final ArticleCellBinder indexData;
    final Context context;
    final ArticleItem entry;

    HomeEntryClickListener(final ArticleCellBinder indexData, final Context context, final ArticleItem entry) {
        this.indexData = indexData;
        this.context = context;
        this.entry = entry;
    }

    @Override
    public final void onClick(View v) {
        // The ArticleCellBinder reference is stored but not used; only the context and entry are
        // needed to route.
        UrlDispatcher.getInstance().route(context, entry.linkUrl)
                .setPageLogger(entry.sectionTitle)
                .setClickLogger(entry.sectionTitle)
                .start();
    }
}
