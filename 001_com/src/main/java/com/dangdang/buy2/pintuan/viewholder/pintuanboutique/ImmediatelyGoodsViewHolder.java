/*
 * Shows a single-product floor. The constructor builds a ProductHolder over the item view, and
 * bind copies the floor's product image, title, prices, action flag, group tag and bought count
 * into it. The whole row is made tappable unless the product's stock flag is "0".
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.utils.PintuanLoadLayer;
import com.dangdang.buy2.pintuan.viewholder.PinTuanBaseViewHolder;
import com.dangdang.buy2.pintuan.viewholder.section.ProductHolder;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImmediatelyGoodsViewHolder extends PinTuanBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect205;
    private View rootView;
    private ProductHolder goodsViews;
    private Context context;

    public ImmediatelyGoodsViewHolder(View itemView, PintuanLoadLayer loadLayer) {
        super(itemView, loadLayer);
        rootView = itemView;
        goodsViews = new ProductHolder();
        goodsViews.bindViews((ViewGroup) itemView);
        context = itemView.getContext();
    }

    @Override
    public final void bind(FloorListResponse.FloorItem floor, final GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback, final int position) {
        if (PatchProxy.proxy(new Object[]{floor, callback, position}, this, patchRedirect205, false, 17747, new Class[]{FloorListResponse.FloorItem.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(floor, callback, position);
        // A floor without a product leaves every view as an earlier bind set it.
        if (floor.getProduct() == null) {
            return;
        }
        ImageLoader.getInstance().load(context, floor.getProduct().getIconUrl(), goodsViews.iconView);
        goodsViews.titleView.setText(floor.getProduct().getProductTitle());
        // The team price is shown as formatted, while the original price gets a "¥" prefix in
        // front of the same formatter's output.
        goodsViews.priceHolder.teamPriceView.setText(PriceFormatter.formatAmount(floor.getProduct().getPrice()));
        goodsViews.priceHolder.originalPriceView.setText("¥" + PriceFormatter.formatAmount(floor.getProduct().getOriginalPrice()));
        // An empty or null action flag hides its view; otherwise the view is shown with the flag
        // text, so a rebound holder never keeps an old flag.
        if (StringUtils.isNullOrEmpty(floor.getProduct().getActionFlag())) {
            goodsViews.actionFlagView.setVisibility(View.GONE);
        } else {
            goodsViews.actionFlagView.setVisibility(View.VISIBLE);
            goodsViews.actionFlagView.setText(floor.getProduct().getActionFlag());
        }
        // A flag equal to "0" clears the click listener, which matters because this holder can be
        // bound again after an earlier bind installed one; any other value installs a
        // BoutiqueFloor4ClickListener for this floor.
        if (floor.getProduct().getOutOfStock().equals("0")) {
            rootView.setOnClickListener(null);
        } else {
            rootView.setOnClickListener(new BoutiqueFloor4ClickListener(this, callback, floor));
        }
        // tagLayout can be absent from the layout, so both branches check it; the tag is shown
        // only when the layout has it and the group tag is non-empty.
        if (goodsViews.tagLayout != null && !StringUtils.isNullOrEmpty(floor.getProduct().getGroupTag())) {
            goodsViews.tagLayout.setVisibility(View.VISIBLE);
            goodsViews.tagLayout.setText(StringUtils.nullToEmpty(floor.getProduct().getGroupTag()));
        } else if (goodsViews.tagLayout != null){
            goodsViews.tagLayout.setVisibility(View.GONE);
        }

        goodsViews.alreadyToBuyView.setText(floor.getProduct().getGroupAlreadyDone());
    }
}
