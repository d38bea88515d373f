/*
 * On a click, picks one of the tile's images by the clicked position and opens it through
 * UrlRouter or NewWelfareIndexView.openCmsTopic with the welfare view's context.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.buy2.model.EntryView;

/**
 * The welfare home's picture gallery: a picture with a link opens it, else its CMS topic page.
 */
final class EntryTileItemClickListener implements AdapterView.OnItemClickListener {
    final NewWelfareIndexView view;
    final EntryView.EntryViewImageTile tile;

    EntryTileItemClickListener(NewWelfareIndexView view, EntryView.EntryViewImageTile tile) {
        this.view = view;
        this.tile = tile;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Returning on an empty list keeps the modulo below from dividing by zero.
        if (tile.getImageList().isEmpty()) {
            return;
        }
        // Positions past the end wrap around the list: position 7 with 3 images gives image 1.
        EntryView.EntryViewImageSkip image = tile.getImageList().get(position % tile.getImageList().size());
        if (!TextUtils.isEmpty(image.linkUrl)) {
            UrlRouter.openUrl(view.context, image.linkUrl);
        } else {
            NewWelfareIndexView.openCmsTopic(view, image.pageId);
        }
    }
}
