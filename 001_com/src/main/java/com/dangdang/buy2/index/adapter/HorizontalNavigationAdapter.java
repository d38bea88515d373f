/*
 * Renders a horizontal strip of category cards, each with a title, a colored background and icon,
 * and a nested horizontal list of tags. The outer adapter inflates NavigationVH from the Context
 * given at construction and binds each FloorItem at its position. Each holder creates one
 * HoriNaviTextAdapter for its nested RecyclerView and refills it on every bind. Card color cycles
 * through four styles by adapter position. As in the nested adapter, each method first lets a
 * Robust patch in changeQuickRedirect take it over.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.item.CategoryItem;
import com.dangdang.buy2.index.util.ShapeUtil;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HorizontalNavigationAdapter extends NormalAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HorizontalNavigationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Used for inflation in place of the parent's context; it must be set through the constructor
     * before any view holder is created.
     */
    private Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 13198, new Class[]{ViewGroup.class, Integer.TYPE}, NavigationVH.class);
        if (proxyResult.isSupported) {
            return (NavigationVH) proxyResult.result;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.index_h_navigation_child_item,
                parent, false);
        return new NavigationVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 13199, new Class[]{NavigationVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        NavigationVH navigationVH = (NavigationVH) holder;
        // Items must be FloorItem; bindData then ignores the title and child list of any that are
        // not CategoryItem.
        FloorItem floorItem = (FloorItem) getItem(position);
        navigationVH.bindData(floorItem);
    }

    static class NavigationVH extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private HoriNaviTextAdapter childAdapter;
        private EasyTextView titleView;
        private RecyclerView childRecycler;
        private ImageView iconView;
        /**
         * 8dp converted to pixels once per holder, then reused for every background built on bind.
         */
        private int cornerRadius;

        public NavigationVH(@NonNull View itemView) {
            super(itemView);
            cornerRadius = CommonUtils.dpToPx(itemView.getContext(), 8);
            titleView = itemView.findViewById(R.id.title_tv);
            childRecycler = itemView.findViewById(R.id.recyclerView);
            iconView = itemView.findViewById(R.id.icon_iv);
            // Without an item animator, replacing the child items redraws the tags at once, with
            // no change animations.
            childRecycler.setItemAnimator(null);
            // Each card owns its own child adapter for the holder's lifetime; rebinding only swaps
            // its items.
            childAdapter = new HoriNaviTextAdapter();
            childRecycler.setAdapter(childAdapter);
        }

        public final void bindData(FloorItem floorItem) {
            if (PatchProxy.proxy(new Object[]{floorItem}, this, changeQuickRedirect, false, 13200, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
                return;
            }
            // The style cycles with position, e.g. position 6 gives 6 % 4 = 2, the purple icon. If
            // the holder has no adapter position, -1 % 4 is -1 in Java, which falls through to the
            // red branch.
            int colorIndex = getAdapterPosition() % 4;
            itemView.setBackgroundDrawable(ShapeUtil.getHoriCardDrawable(cornerRadius, colorIndex));
            if (colorIndex == 0) {
                iconView.setImageResource(R.drawable.mix_category_yellow_ic);
            } else if (colorIndex == 1) {
                iconView.setImageResource(R.drawable.mix_category_blue_ic);
            } else if (colorIndex == 2) {
                iconView.setImageResource(R.drawable.mix_category_purple_ic);
            } else {
                iconView.setImageResource(R.drawable.mix_category_red_ic);
            }
            if (floorItem instanceof CategoryItem) {
                CategoryItem categoryItem = (CategoryItem) floorItem;
                // Only a card with a link shows the right arrow and reacts to clicks.
                if (!CommonUtils.isEmptyString(categoryItem.linkUrl)) {
                    titleView.text(categoryItem.title).rightIcon(R.string.icon_font_arrow_right).apply();
                    titleView.setOnClickListener(new HorizontalNavigationClickListener(this, categoryItem));
                } else {
                    // Clearing both the listener and the right-side text keeps a recycled holder
                    // from carrying over the arrow and click target of a previously linked card.
                    titleView.setOnClickListener(null);
                    titleView.text(categoryItem.title).rightText("").apply();
                }
                // The nested tag list always shows this category's subcategories, replacing
                // whatever the recycled holder held before.
                childAdapter.replaceItems(categoryItem.subCategories);
            }
        }
    }
}
