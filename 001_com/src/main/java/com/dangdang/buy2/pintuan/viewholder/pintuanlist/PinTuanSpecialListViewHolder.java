/*
 * Binds a ProductPageResponse product into an ItemViews row. The constructor looks up the views
 * once. bind writes the action flag, title, prices, stock status, tags and icon, then sets a
 * PinTuanSpecialItemClickListener so taps reach the StyledView callback.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.pintuan.adapter.ItemClickable;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.ProductPageResponse;
import com.dangdang.buy2.pintuan.viewholder.common.ItemViews;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Same row layout as PinTuanListViewHolder, bound from a ProductPageResponse product.
 */
public class PinTuanSpecialListViewHolder extends RecyclerView.ViewHolder implements ItemClickable<ProductPageResponse.PageProduct, ThemeColors.StyledView<ProductPageResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemViews views = null;
    private Context context;
    public PinTuanSpecialListViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        views = new ItemViews();
        views.findViews((ViewGroup) itemView);
    }

    @Override
    public final void bind(ProductPageResponse.PageProduct item, ThemeColors.StyledView<ProductPageResponse> callback, int position) {
        // Returns before binding when a Robust PatchProxy patch supports the call.
        if (PatchProxy.proxy(new Object[]{item, callback, position}, this, changeQuickRedirect, false, 21101, new Class[]{ProductPageResponse.PageProduct.class, ThemeColors.StyledView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // The flag view is hidden for an empty flag and shown with its text otherwise, so a
        // recycled row never keeps a stale flag.
        if (com.dangdang.utils.StringUtils.isEmpty(item.getActionFlag())) {
            this.views.actionFlagView.setVisibility(View.GONE);
        } else {
            this.views.actionFlagView.setVisibility(View.VISIBLE);
            this.views.actionFlagView.setText(item.getActionFlag());
        }
        this.views.titleView.setText(item.getTitle());
        this.views.priceViews.priceView.setText(PriceFormatter.formatAmount(item.getPrice()));
        // Unlike PinTuanListViewHolder, this always writes the original price with a ¥ prefix and
        // never changes that view's visibility.
        this.views.priceViews.originalPriceView.setText("¥" + PriceFormatter.formatAmount(item.getOriginalPrice()));
        // getOutOfStock() must be non-null. The value 1 hides statusView and anything else shows
        // it.
        if (item.getOutOfStock().equals("1")) {
            views.statusView.setVisibility(View.GONE);
        } else {
            views.statusView.setVisibility(View.VISIBLE);
        }

        // The list is built fresh on each bind. Null tags leave it empty, so the layout's old tags
        // are still replaced.
        List<ProductTag> tags = new ArrayList<ProductTag>();
        if (item.getTags() != null) {
            for (int i = 0; i < item.getTags().size(); i++) {
                ProductTag tag = new ProductTag();

                tag.name = item.getTags().get(i).getName();
                // The type text must parse as an integer: "3" gives 3, and anything else makes
                // parseInt throw.
                tag.type = Integer.parseInt(item.getTags().get(i).getType());
                tags.add(tag);
            }
        }
        views.tagLayout.setTags(tags);

        ImageLoader.getInstance().loadIntoView(context, item.getIconUrl(), views.iconView);
        // Replacing the listener on each bind ties taps to the product from this bind.
        this.views.itemLayout.setOnClickListener(new PinTuanSpecialItemClickListener(this, callback, item));
    }
}
