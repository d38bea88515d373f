/*
 * Receives the presenter's updates: the whole item list after a load, one item after a like, a
 * toggled label, and the image flag from a tapped view.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.model.ItemBuilder;
import com.dangdang.model.ProductCommentLabel;

import java.util.List;

public interface CommentListener {
    public abstract void onItemsChanged(List<ItemBuilder> items);

    public abstract void onItemUpdated(ItemBuilder item);

    public abstract void onLabelToggled(ProductCommentLabel label, boolean isSelected);

    public abstract void onFlagChanged(boolean hasImage);
}
