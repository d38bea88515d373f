/*
 * Binds one recommendation card in the home list. itemKey must be set before binding; it selects a
 * RecommendItem from the data manager's recommendsByKey map. With no key or no matching entry, the
 * holder is left unchanged. The card squares its main image to half the screen width and swaps its
 * side paddings by position parity. It then shows one of two layouts: a recommendation layout with
 * label, words, tags and a decorative image sized by RecommendImageCallback, or a product layout
 * with title, labels and price.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.home.IndexDataManager;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页推荐商品条目
 */
public final class RecommendItemBinder implements ItemBinder {
    public String itemKey;
    public static ChangeQuickRedirect redirect;
    /**
     * Shared load options that make a missing or failed overlay image resolve to a transparent
     * drawable.
     */
    private RequestBuilder placeholderOptions = new RequestBuilder().setFallback(R.drawable.transparent).setErrorRes(R.drawable.transparent);
    private int rightPadding;
    private int leftPadding;
    private int bottomPadding;
    private int labelRadius;
    private IndexDataManager data;

    public RecommendItemBinder(Context context, IndexDataManager data) {
        this.data = data;
        // Pixel sizes are computed once here so every bind reuses them; rightPadding comes from a
        // dimension resource rather than a dp count.
        leftPadding = CommonUtils.dpToPx(context, 12);
        rightPadding = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_9px);
        bottomPadding = CommonUtils.dpToPx(context, 9);
        labelRadius = CommonUtils.dpToPx(context, 4);
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{context, holder, floorSection}, this, redirect, false, 13337, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.itemKey == null) {
            return;
        }
        RecommendItem item = this.data.recommendsByKey.get(this.itemKey);
        if (item == null) {
            return;
        }
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.index_list_bg));
        // Position parity swaps the wide and narrow sides. Position 3 gets leftPadding (12 dp) on
        // its left and rightPadding on its right, and position 4 gets the reverse. Both get the
        // same bottomPadding.
        if (item.position % 2 == 1) { // 如果是奇数个item，左边距增大
            holder.itemView.setPadding(leftPadding, 0, rightPadding, bottomPadding);
        } else {
            holder.itemView.setPadding(rightPadding, 0, leftPadding, bottomPadding);
        }
        ImageView iconView = (ImageView) holder.getView(R.id.img_iv);
        // This is half of the screen width left after 33 dp of gaps. On a 1080 px screen where 33
        // dp converts to 99 px, (1080 − 99) / 2 = 490 px by integer division. The image view is
        // then made 490 px tall, so it is square.
        int width = (CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 33)) / 2; // 减掉item之间的间隙
        int height = width;
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.height = height;
        iconView.setLayoutParams(layoutParams);
        ImageLoader.getInstance().load(context, item.itemImg, iconView);
        ImageView tagView = (ImageView) holder.getView(R.id.tag_iv);
        // The overlay tag image is shown only when atmosphereImage is non-empty. Otherwise it is
        // set GONE, so a reused holder does not keep an earlier card's tag.
        if (!CommonUtils.isEmptyString(item.atmosphereImage)) {
            ImageLoader.getInstance().loadWithOptions(context, item.atmosphereImage, tagView, placeholderOptions, null);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
        // Both branches set the visibility of the beautify view and of both bottom layouts. A
        // holder reused across the two item kinds therefore shows only the layout for the current
        // item.
        if (item.isRecommendItem()) {
            holder.getView(R.id.label_layout).setBackgroundDrawable(ShapeBuilder.create().setCornerRadius(labelRadius).setSolidColor(item.getIconColor()).build());
            ImageLoader.getInstance().loadWithOptions(context, item.iconImg, (ImageView) holder.getView(R.id.recommend_label_iv), placeholderOptions, null);
            holder.setText(R.id.recommend_label_tv, item.itemIcon);
            holder.setText(R.id.recommend_title_tv, item.itemTitle);
            holder.setTextColor(R.id.recommend_desc_tv, item.getWordsColor());
            holder.setText(R.id.recommend_desc_tv, item.itemWords);
            TagLayout tagLayout = (TagLayout) holder.getView(R.id.recommend_tag_layout);
            if (!ListUtils.isEmpty(item.itemTags)) {
                tagLayout.setTags(item.itemTags);
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the tag row's space, so the card's height does not
                // depend on whether it has tags.
                tagLayout.setVisibility(View.INVISIBLE);
            }
            View beautifyView = holder.getView(R.id.recommend_beautify_view);
            // The decorative image is sized asynchronously: the callback sets beautifyView's
            // height from the loaded image's aspect ratio at this card's width.
            ImageLoader.getInstance().loadWithCallback(context, item.wordsImg, new RecommendImageCallback(this, beautifyView, width));
            beautifyView.setVisibility(View.VISIBLE);
            holder.setVisibility(R.id.product_bottom_layout, View.GONE);
            holder.setVisibility(R.id.recommend_bottom_layout, View.VISIBLE);
        } else {
            holder.setText(R.id.product_title_tv, item.itemTitle);
            TagLayout tagLayout = (TagLayout) holder.getView(R.id.product_tag_layout);
            if (!ListUtils.isEmpty(item.itemLabels)) {
                tagLayout.setTags(item.itemLabels);
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.INVISIBLE);
            }
            holder.setText(R.id.product_price_tv, context.getString(R.string.money_symbol_s, item.priceEffect));
            holder.setVisibility(R.id.recommend_beautify_view, View.GONE);
            holder.setVisibility(R.id.product_bottom_layout, View.VISIBLE);
            holder.setVisibility(R.id.recommend_bottom_layout, View.GONE);
        }
        // A new listener is attached on every bind, replacing the one left by the holder's
        // previous item.
        holder.itemView.setOnClickListener(new RecommendItemClickListener(this, item, context));
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {
    }
}
