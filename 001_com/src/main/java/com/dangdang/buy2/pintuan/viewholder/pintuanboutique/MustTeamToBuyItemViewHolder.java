/*
 * Binds one row of three group products into fixed slots. The constructor binds three ImageHolders
 * to the item1, item2 and item3 views, and bindItem fills slot i from product i with a price, a
 * tuan count, a stock overlay, a click listener and an image. Position and title passed to
 * setPositionAndTitle are only stored on the holder.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.model.GroupSaleResponse;
import com.dangdang.buy2.pintuan.viewholder.section.ImageHolder;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MustTeamToBuyItemViewHolder extends RecyclerView.ViewHolder implements ItemBinder<List<GroupSaleResponse.GroupProduct>,
        GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem>> {
    public static ChangeQuickRedirect patchRedirect;
    private List<ImageHolder> itemViews;
    private View rootView;
    int position = 0;
    String title;
    Context context;

    public MustTeamToBuyItemViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The list always holds exactly three holders, in the order item1 to item3, which the
        // fixed loop in bindItem relies on.
        itemViews = new ArrayList<ImageHolder>();
        itemViews.add(new ImageHolder());
        itemViews.add(new ImageHolder());
        itemViews.add(new ImageHolder());

        itemViews.get(0).bindViews((ViewGroup) itemView.findViewById(R.id.item1));
        itemViews.get(1).bindViews((ViewGroup) itemView.findViewById(R.id.item2));
        itemViews.get(2).bindViews((ViewGroup) itemView.findViewById(R.id.item3));
        rootView = itemView;
    }

    /**
     * bindItem does not read these fields and uses its own pos argument instead.
     */
    public final void setPositionAndTitle(int position, String title) {
        this.position = position;
        this.title = title;
    }

    @Override
    public final void bindItem(final List<GroupSaleResponse.GroupProduct> items, final GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback, final int pos) {
        if (PatchProxy.proxy(new Object[]{items, callback, pos}, this, patchRedirect, false, 17749, new Class[]{List.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The loop always visits three slots, so items must have at least three entries or get(i)
        // throws; entries past the third are not shown.
        for (int i = 0; i < 3; i++) {
            // This second patch check is per slot: when it is supported, only slot i is skipped
            // and the loop goes on to the next one.
            if (PatchProxy.proxy(new Object[]{items.get(i), callback, pos, itemViews.get(i)}, this, patchRedirect, false, 17750, new Class[]{GroupSaleResponse.GroupProduct.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE, ImageHolder.class}, Void.TYPE).isSupported) {
                continue;
            }
            itemViews.get(i).priceHolder.teamPriceView.setText(PriceFormatter.formatAmount(items.get(i).getPrice()));
            // The original-price view of each slot shows the product's hasTuanNum text rather than
            // a price.
            itemViews.get(i).priceHolder.originalPriceView.setText(items.get(i).hasTuanNum);
            // A stock flag of "0" shows the overlay image and any other value hides it, so a
            // rebound slot does not keep an old overlay.
            if (items.get(i).getOutOfStock().equals("0")) {
                itemViews.get(i).layerImage.setVisibility(View.VISIBLE);
            } else {
                itemViews.get(i).layerImage.setVisibility(View.GONE);
            }
            itemViews.get(i).rootView.setOnClickListener(new MustTeamToBuyItemClickListener(this, callback, items.get(i), pos));
            ImageLoader.getInstance().load(context, items.get(i).getIconUrl(), itemViews.get(i).productImage);
        }
    }
}
