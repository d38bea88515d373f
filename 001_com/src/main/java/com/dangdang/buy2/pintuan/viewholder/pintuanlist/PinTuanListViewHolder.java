/*
 * Binds one tab-list product row in a RecyclerView. The constructor resolves the ItemViews once
 * from the item view. bind then fills the title, prices, stock status, action flag, tags and icon
 * from a TabProduct, and installs a PinTuanListItemClickListener that forwards taps to the
 * StyledView callback. Holders are recycled, so each visibility is set in both branches and the
 * tags are rebuilt on every bind, leaving nothing from an earlier product behind.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.pintuan.adapter.ItemClickable;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.TabListResponse;
import com.dangdang.buy2.pintuan.viewholder.common.ItemViews;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PinTuanListViewHolder extends RecyclerView.ViewHolder implements ItemClickable<TabListResponse.TabProduct, ThemeColors.StyledView<TabListResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the row's sub-views, found once in the constructor so bind does no view lookups.
     */
    private ItemViews views = null;
    private Context context;
    public PinTuanListViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        views = new ItemViews();
        views.findViews((ViewGroup) itemView);
    }

    @Override
    public final void bind(TabListResponse.TabProduct item, ThemeColors.StyledView<TabListResponse> callback, int position) {
        // Returns before binding when a Robust PatchProxy patch supports the call.
        if (PatchProxy.proxy(new Object[]{item, callback, position}, this, changeQuickRedirect, false, 21099, new Class[]{TabListResponse.TabProduct.class, ThemeColors.StyledView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        this.views.titleView.setText(item.getProductTitle());
        this.views.priceViews.priceView.setText(PriceFormatter.formatAmount(item.getPrice()));
        // The original price is shown with a ¥ prefix only when present; otherwise the view is
        // hidden so a recycled row keeps no old price.
        if (!StringUtils.isEmpty(item.getOriginalPrice())) {
            ViewUtils.show(this.views.priceViews.originalPriceView);
            this.views.priceViews.originalPriceView.setText("¥" + PriceFormatter.formatAmount(item.getOriginalPrice()));
        } else {
            ViewUtils.hide(this.views.priceViews.originalPriceView);
        }
        // getOutOfStock() must be non-null. The value 1 hides statusView and any other value shows
        // it.
        if (item.getOutOfStock().equals("1")) {
            views.statusView.setVisibility(View.GONE);
        } else {
            views.statusView.setVisibility(View.VISIBLE);
        }

        if (com.dangdang.utils.StringUtils.isEmpty(item.getActionFlag())) {
            this.views.actionFlagView.setVisibility(View.GONE);
        } else {
            this.views.actionFlagView.setVisibility(View.VISIBLE);
            this.views.actionFlagView.setText(item.getActionFlag());
        }

        // A fresh list is built on each bind. With no proTags the layout gets an empty list, which
        // clears any old tags.
        List<ProductTag> tags = new ArrayList<ProductTag>();
        if (item.getProTags() != null) {
            for (int i = 0; i < item.getProTags().size(); i++) {
                ProductTag tag = new ProductTag();
                tag.name = item.getProTags().get(i).getName();
                // The type must be decimal text: "2" becomes 2, and any other text makes parseInt
                // throw NumberFormatException.
                tag.type = Integer.parseInt(item.getProTags().get(i).getType());
                tags.add(tag);
            }
        }
        views.tagLayout.setTags(tags);

        ImageLoader.getInstance().loadIntoView(context, item.getIconUrl(), views.iconView);
        // A new listener on each bind replaces the previous one, so taps use this bind's item and
        // callback.
        this.views.itemLayout.setOnClickListener(new PinTuanListItemClickListener(this, callback, item));
    }
}
