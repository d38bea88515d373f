/*
 * Caches the child views of one pin-tuan product row so that binding code reads fields instead of
 * searching the view tree on every bind. findViews must run on the inflated row before any field
 * is read. Until then every field is null, and so are the two views inside priceViews.
 */
package com.dangdang.buy2.pintuan.viewholder.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;

/**
 * The views of one pin-tuan product row (pintuan_list_item_layout), looked up once by
 * findViews and reused on every bind.
 */
public final class ItemViews {

    public View itemLayout;
    public TextView actionFlagView;
    public TextView titleView;
    public ImageView iconView;
    public View statusView;
    public TagLayout tagLayout;
    /**
     * Created along with the holder, so this reference never changes. Its two views stay null
     * until findViews fills them.
     */
    public final PriceViews priceViews = new PriceViews();

    /** The row's price and original price. */
    public static final class PriceViews {
        public TextView priceView;
        public TextView originalPriceView;
    }

    /**
     * Each lookup searches the subtree of root by id. An id that is not in the layout leaves its
     * field null instead of throwing.
     */
    public final void findViews(ViewGroup root) {
        itemLayout = root.findViewById(R.id.item_layout);
        actionFlagView = root.findViewById(R.id.actionFlag);
        titleView = root.findViewById(R.id.goods_title);
        iconView = root.findViewById(R.id.icon_image_view);
        statusView = root.findViewById(R.id.status_view);
        tagLayout = root.findViewById(R.id.tagLayout);
        priceViews.priceView = root.findViewById(R.id.team_price);
        priceViews.originalPriceView = root.findViewById(R.id.original_price);
    }
}
