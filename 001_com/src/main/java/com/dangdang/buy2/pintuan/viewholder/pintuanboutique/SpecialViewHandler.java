/*
 * Binds a special floor made of a titled grid of sub-products. The constructor builds a
 * GridItemsVH over the item view once. bind makes the whole floor tappable, gives each sub-item
 * one grid slot with prices, a click listener and an image, and then sets the title.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.model.ProductListResponse;
import com.dangdang.buy2.pintuan.utils.PintuanLoadLayer;
import com.dangdang.buy2.pintuan.viewholder.PinTuanBaseViewHolder;
import com.dangdang.buy2.pintuan.viewholder.section.GridItemsVH;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialViewHandler extends PinTuanBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect209;
    private GridItemsVH specialViews;
    private View rootView;
    private Context context;

    public SpecialViewHandler(View itemView, PintuanLoadLayer pintuanLoadLayer) {
        super(itemView, pintuanLoadLayer);
        rootView = itemView;
        specialViews = new GridItemsVH();
        specialViews.bindViews((ViewGroup) itemView);
        context = itemView.getContext();
    }

    @Override
    public final void bind(final FloorListResponse.FloorItem floor, final GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback, final int position) {
        if (PatchProxy.proxy(new Object[]{floor, callback, position}, this, patchRedirect209, false, 17760, new Class[]{FloorListResponse.FloorItem.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(floor, callback, position);
        // The floor-level listener is set before the sub-item check, so the root stays tappable
        // even when there are no sub-items.
        rootView.setOnClickListener(new SpecialFloor5ClickListener(this, callback, floor));
        // bind reads getProduct() directly, so the floor must carry a product; a null sub-item
        // list leaves the grid slots as they were but still sets the title.
        if (floor.getProduct().getSubItems() != null) {
            // Sub-item i goes to slot i, so the sub-item count must not exceed the number of slots
            // in specialViews.items.
            for (int i = 0; i < floor.getProduct().getSubItems().size(); i++) {
                specialViews.items.get(i).price.setPriceText("¥" + PriceFormatter.formatAmount(floor.getProduct().getSubItems().get(i).getPrice()));
                specialViews.items.get(i).originalPrice.setText("¥" + PriceFormatter.formatAmount(floor.getProduct().getSubItems().get(i).getOriginalPrice()));
                // Each slot's listener gets the floor and index i, and is separate from the
                // floor-level listener on the root.
                specialViews.items.get(i).itemView.setOnClickListener(new SpecialProductClickListener(this, floor, i, callback));
                ImageLoader.getInstance().load(context, floor.getProduct().getSubItems().get(i).getIconUrl(), specialViews.items.get(i).icon);
            }
        }
        // A null show title becomes an empty string.
        specialViews.title.setText(StringUtils.nullToEmpty(floor.getProduct().getShowTitle()));

    }
}
