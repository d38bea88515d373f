/*
 * Binds one card of the recommendation feed. It is either a plain product card (title, price,
 * labels) or, when isKnownType is true, a styled recommendation card (background words image,
 * label, description, tags). bind runs a fixed sequence of helpers: image, feedback overlay,
 * atmosphere tag, card type, delete and more buttons, click, and long-click listeners. It then
 * logs an exposure event with the item trace. The feedback overlay is driven by the item's isNew
 * flag, which showFeedback sets once per item. Later binds therefore keep the overlay open for
 * that item.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.home.view.RecommendFeedbackLayout;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeRecommendVH extends BaseHomeVH implements FullSpanProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ImageView productImage;
    private final ImageView tagImage;
    final ImageView recommendBgImage;
    private final View productLayout;
    private final TextView productTitle;
    private final TextView productPrice;
    private final TagLayout productTagLayout;
    private final View recommendLayout;
    private final View labelLayout;
    private final ImageView recommendLabelImage;
    private final TextView recommendLabel;
    private final TextView recommendTitle;
    private final TextView recommendDesc;
    private final TagLayout recommendTagLayout;
    private final TextView recommendMore;
    private final View recommendDelete;
    final RecommendFeedbackLayout feedbackLayout;
    /**
     * The product image is square, with a side equal to half the screen width after 33 dp of
     * spacing is removed.
     */
    final int squareSize;
    private final int cornerRadius;
    int pageId;
    /**
     * Fallback, placeholder and error all use a transparent drawable, so a missing or failed image
     * shows nothing instead of a default picture.
     */
    private final RequestBuilder imageOptions = new RequestBuilder()
            .setFallback(R.drawable.transparent)
            .setPlaceholderRes(R.drawable.transparent)
            .setError(R.drawable.transparent);

    public HomeRecommendVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        if (context instanceof PageIdProvider){
            pageId = ((PageIdProvider)context).getPageID();
        }
        productImage = itemView.findViewById(R.id.img_iv);
        tagImage = itemView.findViewById(R.id.tag_iv);
        recommendBgImage = itemView.findViewById(R.id.recommend_bg_iv);

        productLayout = itemView.findViewById(R.id.product_layout);
        productTitle = itemView.findViewById(R.id.product_title_tv);
        productPrice = itemView.findViewById(R.id.product_price_tv);
        productTagLayout = itemView.findViewById(R.id.product_tag_layout);

        recommendLayout = itemView.findViewById(R.id.recommend_layout);
        labelLayout = itemView.findViewById(R.id.label_layout);
        recommendLabelImage = itemView.findViewById(R.id.recommend_label_iv);
        recommendLabel = itemView.findViewById(R.id.recommend_label_tv);
        recommendTitle = itemView.findViewById(R.id.recommend_title_tv);
        recommendDesc = itemView.findViewById(R.id.recommend_desc_tv);
        recommendTagLayout = itemView.findViewById(R.id.recommend_tag_layout);
        recommendMore = itemView.findViewById(R.id.recommend_more);
        recommendDelete = itemView.findViewById(R.id.recommend_delete);

        feedbackLayout = itemView.findViewById(R.id.recommend_feedback_layout);
        cornerRadius = CommonUtils.dpToPx(context, 4);
        // For example, with a screen width of 1080 px and 33 dp converted to 99 px, (1080 - 99) /
        // 2 = 490 px after integer division.
        squareSize = (CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(context, 33)) / 2;

        ViewGroup.LayoutParams layoutParams = productImage.getLayoutParams();
        layoutParams.height = squareSize;
        productImage.setLayoutParams(layoutParams);
        // The feedback layout reports back through this holder, so its callbacks can use the
        // current bound state.
        feedbackLayout.setCallback(new RecommendCallbackListener(this));
    }

    @Override
    public final void bind(ViewTypeItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14829,
                new Class[]{ViewTypeItem.class}, void.class).isSupported) {
            return;
        }
        if (item instanceof RecommendItem) {
            RecommendItem recommendItem = (RecommendItem) item;
            if (PatchProxy.proxy(new Object[]{recommendItem}, this, changeQuickRedirect, false, 14830,
                    new Class[]{RecommendItem.class}, void.class).isSupported) {
                return;
            }
            // The order matters. bindType sets the delete button's visibility, then bindDelete
            // runs after it and overwrites it. The final visibility depends only on whether
            // itemFeedback is non-empty.
            bindImage(recommendItem);
            bindFeedback(recommendItem);
            bindTag(recommendItem);
            bindType(recommendItem);
            bindDelete(recommendItem);
            bindMore(recommendItem);
            bindClick(recommendItem);
            bindLongClick(recommendItem);
            // An exposure event, code 6403, is logged with the item trace on every bind, including
            // rebinds of recycled views.
            AppLogger.logEvent(getContext2(), pageId, 6403, recommendItem.itemTrace);
        }
    }

    /**
     * 展示负反馈浮层，每个条目只展示一次
     */
    void showFeedback(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14832,
                new Class[]{RecommendItem.class}, void.class).isSupported) {
            return;
        }
        // isNew serves as the "already shown" flag here. A second call for the same item does
        // nothing, so the overlay and the listener callback happen at most once per item.
        if (item.isNew) {
            return;
        }
        // The flag is set on the item and not on the holder, so it survives recycling.
        // bindFeedback later reads it to keep the overlay visible on rebind.
        item.isNew = true;
        feedbackLayout.showItems(item.itemFeedback);
        // The listener is notified only on the first showing, and only if one has been set.
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    private void bindTag(RecommendItem item) {
        // The tag image is shown only when atmosphereImage is non-empty, and it is loaded with the
        // transparent fallback options.
        if (CommonUtils.isEmpty(item.atmosphereImage)) {
            tagImage.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().loadWithOptionsAndListener(
                getContext2(), item.atmosphereImage, tagImage, imageOptions, null);
            tagImage.setVisibility(View.VISIBLE);
        }
    }

    private void bindImage(RecommendItem item) {
        ImageLoader.getInstance().load(getContext2(), item.itemImg, productImage);
    }

    private void bindFeedback(RecommendItem item) {
        // The overlay is visible exactly when the item has already shown its feedback. It still
        // receives the item data when hidden.
        feedbackLayout.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
        feedbackLayout.setData(item);
    }

    private void bindMore(RecommendItem item) {
        if (item.itemSimilar != null && !TextUtils.isEmpty(item.itemSimilar.title)) {
            recommendMore.setVisibility(View.VISIBLE);
            recommendMore.setText(item.itemSimilar.title);
            // The listener is recreated on each bind, so it always holds the item currently bound.
            recommendMore.setOnClickListener(new RecommendRemoveClickListener(this, item));
        } else {
            recommendMore.setVisibility(View.GONE);
        }
    }

    private void bindDelete(RecommendItem item) {
        // The button is visible only when itemFeedback is non-null and non-empty. Its click
        // listener is set either way.
        recommendDelete.setVisibility(item.itemFeedback != null && !item.itemFeedback.isEmpty() ? View.VISIBLE : View.GONE);
        recommendDelete.setOnClickListener(new RecommendDislikeClickListener(this, item));
    }

    private void bindClick(RecommendItem item) {
        itemView.setOnClickListener(new RecommendTrackClickListener(this, item));
    }

    private void bindLongClick(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14831,
                new Class[]{RecommendItem.class}, void.class).isSupported) {
            return;
        }
        // Long press opens feedback only for product cards that have feedback entries.
        // Recommendation cards, and cards with a null or empty list, clear the listener so a
        // recycled view does not keep an earlier item's listener.
        if (item == null || item.itemFeedback == null || item.itemFeedback.isEmpty() || item.isKnownType()) {
            itemView.setOnLongClickListener(null);
        } else {
            itemView.setOnLongClickListener(new RecommendDislikeLongClickListener(this, item));
        }
    }

    private void bindType(RecommendItem item) {
        // The two layouts swap. Recommendation cards also show their background words image, and
        // product cards show the product layout.
        if (item.isKnownType()) {
            bindRecommendItem(item);
            productLayout.setVisibility(View.GONE);
            recommendDelete.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.VISIBLE);
            recommendBgImage.setVisibility(View.VISIBLE);
        } else {
            bindProductItem(item);
            productLayout.setVisibility(View.VISIBLE);
            recommendDelete.setVisibility(View.VISIBLE);
            recommendLayout.setVisibility(View.GONE);
            recommendBgImage.setVisibility(View.GONE);
        }
    }

    private void bindRecommendItem(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14834,
                new Class[]{RecommendItem.class}, void.class).isSupported) {
            return;
        }
        ImageLoader.getInstance().loadWithOptionsAndListener(
            getContext2(), item.wordsImg, recommendBgImage, imageOptions, new HomeRecommendImageCallback(this));
        ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), item.iconImg, recommendLabelImage, imageOptions, null);
        recommendLabel.setText(item.itemIcon);
        recommendTitle.setText(item.itemTitle);
        // The label background is built on each bind from the item's icon color, with a 4 dp
        // corner radius.
        labelLayout.setBackground(ShapeBuilder.create().setCornerRadius(cornerRadius).setSolidColor(item.getIconColor()).build());
        recommendDesc.setTextColor(item.getWordsColor());
        recommendDesc.setText(item.itemWords);
        if (!ListUtils.isEmpty(item.itemTags)) {
            recommendTagLayout.setTags(item.itemTags);
            recommendTagLayout.setVisibility(View.VISIBLE);
        } else {
            recommendTagLayout.setVisibility(View.GONE);
        }
    }

    private void bindProductItem(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14833,
                new Class[]{RecommendItem.class}, void.class).isSupported) {
            return;
        }
        productTitle.setText(item.itemTitle);
        // The price is formatted into the money_symbol_s string resource, with priceEffect as its
        // argument.
        productPrice.setText(getContext2().getString(R.string.money_symbol_s, item.priceEffect));
        if (!ListUtils.isEmpty(item.itemLabels)) {
            productTagLayout.setTags(item.itemLabels);
            productTagLayout.setVisibility(View.VISIBLE);
        } else {
            productTagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isFullSpan() {
        return false;
    }
}
