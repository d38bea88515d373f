/*
 * Opens the floor header's linkUrl when the news title image is tapped, with the header's extraUrl
 * as both page and click logger.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.core.controller.UrlDispatcher;

public final class NewsTitleClickListener implements View.OnClickListener {

    final SingleNewsCellBinder owner;
    final Context context;
    final FloorSection item;

    NewsTitleClickListener(final SingleNewsCellBinder owner, final Context context, final FloorSection item) {
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {

            UrlDispatcher.getInstance()
                    .route(context, item.header.linkUrl)
                    .startWithLoggers(item.header.extraUrl, item.header.extraUrl);
    }
}
