/*
 * Row holder that shows a list of one-yuan products as a two-column grid nested inside the outer
 * list. The row's own view is a RecyclerView. bind copies the products into the items list, which
 * the inner adapter reads for its count and per-cell data, and then refreshes the adapter. The
 * inner adapter inflates a product cell and fills its image, title, prices, stock cover and tags.
 * Each cell's image area is sized from itemHeight, computed once in the constructor.
 */
package com.dangdang.buy2.pintuan.viewholder.oneyuan;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.model.ListResponse.ListProduct;
import com.dangdang.buy2.pintuan.model.ValueHolder;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class OneYuanProductVH extends BaseOneYuanVH<ArrayList<ListProduct>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private OneYuanProductAdapter adapter;

    /**
     * This list is owned by the holder and shared with the inner adapter. bind replaces its
     * contents rather than the reference, so the adapter always reads the current list.
     */
    private ArrayList<ListProduct> items = new ArrayList<>();

    private LayoutInflater inflater;
    private int itemHeight;

    public OneYuanProductVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        // Cell image height is half of the screen width less 27dp. For example, 1080 pixels with
        // 27dp as 81 pixels gives (1080 − 81) / 2 = 499 after integer division.
        itemHeight = context.getResources().getDisplayMetrics().widthPixels - DimensionUtil.dipToPx(context, 27f);
        itemHeight = itemHeight / 2;

        // The cast requires the row view to be a RecyclerView, otherwise construction throws
        // ClassCastException.
        recyclerView = (RecyclerView) itemView;
        recyclerView.setFocusable(false);
        recyclerView.setPadding(DimensionUtil.dipToPx(this.context, 6.5f), 0, DimensionUtil.dipToPx(this.context, 6.5f), 0);
        // Vertical scrolling is turned off here and nested scrolling is disabled below, so the
        // grid never scrolls on its own and the outer list handles scrolling.
        layoutManager = new GridLayoutManager(this.context, 2) {
            @Override 
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OneYuanProductAdapter();
        recyclerView.setAdapter(adapter);

        inflater = LayoutInflater.from(this.context);
    }

    /**
     * As a non-static inner class, the adapter reads items, inflater, itemHeight and context from
     * the enclosing holder.
     */
    class OneYuanProductAdapter extends RecyclerView.Adapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        final OneYuanProductVH outer = OneYuanProductVH.this;

        @NonNull 
        @Override 
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 17740, new Class[]{ViewGroup.class, Integer.TYPE}, OneYuanHolder.class);
            if (result.isSupported) {
                return (OneYuanHolder) result.result;
            }
            View root = inflater.inflate(R.layout.item_pintuan_one_yuan_product_layout, parent, false);
            return new OneYuanHolder(root);
        }

        @Override 
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OneYuanHolder oneYuanHolder = (OneYuanHolder) holder;
            if (PatchProxy.proxy(new Object[]{oneYuanHolder, position}, this, changeQuickRedirect, false, 17741, new Class[]{OneYuanHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ListProduct item = items.get(position);
            ImageLoader.getInstance().load(context, item.getIconUrl(), oneYuanHolder.image);

            oneYuanHolder.name.setText(item.getTitle());
            // The current price is formatted with a 0.66 scale argument. The original price gets a
            // ¥ prefix and a strike-through flag. The flag is ORed into the existing paint flags,
            // so other flags stay set and repeating this on a recycled cell changes nothing.
            oneYuanHolder.price.setText(PriceFormatter.formatYuanWithScale(item.getPrice(), 0.66f));
            oneYuanHolder.oldPrice.setText("¥" + PriceFormatter.formatAmount(item.getOriginalPrice()));
            oneYuanHolder.oldPrice.getPaint().setFlags(oneYuanHolder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Visibility is set on both branches so a recycled cell does not keep the previous
            // product's state. Only the exact string "1" selects the first branch.
            if ("1".equals(item.getOutOfStock())) {
                oneYuanHolder.cover.setVisibility(View.GONE);
            } else {
                oneYuanHolder.cover.setVisibility(View.VISIBLE);
            }
            // A fresh tag list is built on each bind, and null tags give an empty list. Each type
            // string goes through Integer.parseInt, so a non-numeric type throws
            // NumberFormatException.
            List<ProductTag> tags = new ArrayList<>();
            if (item.getTags() != null) {
                for (int i = 0; i < item.getTags().size(); i++) {
                    ProductTag tag = new ProductTag();
                    tag.name = item.getTags().get(i).getName();
                    tag.type = Integer.parseInt(item.getTags().get(i).getType());
                    tags.add(tag);
                }
            }
            oneYuanHolder.tagLayout.setTags(tags);

            oneYuanHolder.itemView.setOnClickListener(new OneYuanBuyClickListener(this, item));
            oneYuanHolder.itemView.setOnClickListener(new OneYuanPurchaseClickListener(this, item));
        }

        @Override 
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17742, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The count follows the list filled by bind, so it is 0 before the first bind.
            return items.size();
        }

        class OneYuanHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            public View cover;
            public TagLayout tagLayout;
            public TextView name;
            public TextView price;
            public TextView oldPrice;

            /**
             * Each new cell sets its image container to itemHeight, giving every cell's image area
             * the same height.
             */
            public OneYuanHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.one_yuan_product_img);
                cover = itemView.findViewById(R.id.one_yuan_product_img_cover);
                tagLayout = itemView.findViewById(R.id.one_yuan_product_tags);
                name = itemView.findViewById(R.id.one_yuan_product_name);
                price = itemView.findViewById(R.id.one_yuan_product_price);
                oldPrice = itemView.findViewById(R.id.one_yuan_product_old_price);

                View imgLayout = itemView.findViewById(R.id.one_yuan_product_img_layout);
                ViewGroup.LayoutParams layoutParams = imgLayout.getLayoutParams();
                layoutParams.height = itemHeight;
                imgLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override 
    public final void bind(int position, ValueHolder<ArrayList<ListProduct>> holder) {
        if (PatchProxy.proxy(new Object[]{position, holder}, this, changeQuickRedirect, false, 17739, new Class[]{int.class, ValueHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, holder);
        if (holder == null || holder.getValue() == null) {
            return;
        }

        // Clearing and then calling addAll keeps the same list object the adapter reads, and
        // notifyDataSetChanged rebinds every cell. A null value returns early above, leaving the
        // previous products in place.
        items.clear();
        items.addAll(holder.getValue());
        adapter.notifyDataSetChanged();
    }
}
