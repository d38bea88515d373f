/*
 * Binds a grid-style product card on top of the base binding. The constructor sets the image
 * container's height to half the screen width left after card offsets. It then derives imageSize,
 * the side of each colour/size thumbnail, from that height. bindProduct calls super first, then
 * picks which of author, comment and rating to show by whether the item is published, builds the
 * tag list, and either fills the thumbnail row or shows a blank spacer instead.
 * bindColorSizeImages relies on imageSize computed in the constructor.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.ProductModel;
import com.dangdang.buy2.legendfunny.widget.LegendTagsView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 瀑布流item
 */

public class LegendProductGridVH extends LegendProductBaseVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View blankView;
    private LinearLayout colorSizeContainer;
    private LegendTagsView tagsView;
    private View descLayout;
    /**
     * Side in pixels of every thumbnail and of the trailing more-images cell, fixed at
     * construction.
     */
    private int imageSize;

    public LegendProductGridVH(Context context, View itemView) {
        super(context, itemView);
        blankView = itemView.findViewById(R.id.view_blank);
        colorSizeContainer = (LinearLayout) itemView.findViewById(R.id.ll_color_size_container);
        tagsView = (LegendTagsView) itemView.findViewById(R.id.legend_tags_view);
        descLayout = itemView.findViewById(R.id.product_desc_layout);
        View view = itemView.findViewById(R.id.product_img_container);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The left shift doubles the edge offset to count both the left and right margins.
        int leftRightOffset = context.getResources().getDimensionPixelOffset(R.dimen.legend_card_left_right_offset) << 1;
        int midOffset = context.getResources().getDimensionPixelOffset(R.dimen.legend_card_mid_offset);
        // For example, a 1080px screen with mid offset 20 and edge offset 15 (30 doubled) gives
        // (1080 - 20 - 30) / 2 = 515px.
        layoutParams.height = (CommonUtils.getScreenWidth(context) - midOffset - leftRightOffset) / 2;
        view.setLayoutParams(layoutParams);
        // A quarter of the height after removing 31dp, by integer division. With height 515 and
        // 31dp = 93px at 3x density, that is (515 - 93) / 4 = 105px.
        imageSize = (layoutParams.height - CommonUtils.dpToPx(context, 31)) / 4;
        ViewGroup.LayoutParams containerParams = colorSizeContainer.getLayoutParams();
        // The row is 8dp taller than one thumbnail; in the same example, 105 + 24 = 129px.
        containerParams.height = imageSize + CommonUtils.dpToPx(context, 8);
        colorSizeContainer.setLayoutParams(containerParams);
    }

    @Override
    public void onBind(int position, Object data) {
        bindProduct(position, (ProductModel) data);
    }

    @Override
    public final void bindProduct(int position, ProductModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 14699, new Class[]{int.class, ProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base binding runs first, and this method then sets only the views the base leaves
        // alone.
        super.bindProduct(position, data);
        // Published items show author and comment count but never the rating. Other items never
        // show author, and show comment count and rating when present.
        if (data.isPublished()) {
            if (!CommonUtils.isEmptyString(data.author)) {
                authorView.setText(data.author);
                ViewUtils.show(authorView);
            } else {
                ViewUtils.hide(authorView);
            }
            if (!CommonUtils.isEmptyString(data.commentCount)) {
                commentView.setText(data.commentCount);
                ViewUtils.show(commentView);
            } else {
                ViewUtils.hide(commentView);
            }
            ViewUtils.hide(commentRateView);
        } else {
            ViewUtils.hide(authorView);
            if (!CommonUtils.isEmptyString(data.commentCount)) {
                commentView.setText(data.commentCount);
                ViewUtils.show(commentView);
            } else {
                ViewUtils.hide(commentView);
            }
            if (!CommonUtils.isEmptyString(data.ratingRate)) {
                commentRateView.setText(data.ratingRate);
                ViewUtils.show(commentRateView);
            } else {
                ViewUtils.hide(commentRateView);
            }
        }
        // Ad items hide the whole description block.
        ViewUtils.setVisibility(descLayout, data.isAd ? View.GONE : View.VISIBLE);
        // The tags view is hidden only with no grid tags, no ebook price and no ad. An ad with
        // neither still gets setTags with an empty list and isAd true.
        if (ListUtils.isEmpty(data.gridTags) && CommonUtils.isEmptyString(data.ebookPrice) && !data.isAd) {
            ViewUtils.hide(tagsView);
        } else {
            // A fresh list is built on each bind, so appending the e-book tag never changes the
            // model's gridTags.
            List<ProductTag> productTags = new ArrayList<>();
            if (!ListUtils.isEmpty(data.gridTags)) {
                productTags.addAll(data.gridTags);
            }
            if (!CommonUtils.isEmptyString(data.ebookPrice)) {
                // The e-book tag always goes after all grid tags.
                ProductTag tag = ebookTag();
                productTags.add(tag);
            }
            tagsView.setTags(productTags, data.isAd);
            ViewUtils.show(tagsView);
        }
        // The blank view stands in for the thumbnail row, so exactly one of the two is visible.
        if (ListUtils.isEmpty(data.colorSizeImages)) {
            ViewUtils.setVisibility(colorSizeContainer, View.GONE);
            ViewUtils.setVisibility(blankView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(colorSizeContainer, View.VISIBLE);
            ViewUtils.setVisibility(blankView, View.GONE);
            bindColorSizeImages(data);
        }
    }

    /**
     * 电子版标签
     */
    private ProductTag ebookTag() {
        // Builds a new tag on every call, with fixed text, colours and type 1, so callers never
        // share an instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14700, new Class[0], ProductTag.class);
        if (result.isSupported) {
            return (ProductTag) result.result;
        }
        ProductTag tag = new ProductTag();
        tag.name = "有电子版";
        tag.textColor = Color.parseColor("#00C29A");
        tag.solid = Color.parseColor("#edfffb");
        tag.type = 1;
        return tag;
    }

    private void bindColorSizeImages(final ProductModel product) {
        if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 14701, new Class[]{ProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Views from the previous bind are removed first because the container is reused across
        // items.
        colorSizeContainer.removeAllViews();
        int size = product.colorSizeImages.size();
        // One LayoutParams instance is shared by every child, each a square imageSize on a side.
        LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        for (int i = 0; i < size; i++) {
            // One thumbnail per entry, in list order, with 1dp rounded corners.
            RoundedImageView iv = new RoundedImageView(context);
            iv.setCornerRadius(CommonUtils.dpToPx(context, 1));
            iv.setLayoutParams(ivLayoutParams);
            ImageLoader.getInstance().load(context, product.colorSizeImages.get(i), iv);
            colorSizeContainer.addView(iv);
        }
        // An optional trailing cell holds moreImageDes, sized and rounded like a thumbnail, with
        // centred grey 14dp text on a light fill.
        if (!CommonUtils.isEmptyString(product.moreImageDes)) {
            EasyTextView tv = new EasyTextView(context);
            tv.setLayoutParams(ivLayoutParams);
            tv.setCornerRadius(CommonUtils.dpToPx(context, 1));
            tv.setSolidColor(Color.parseColor("#F6F6F6"));
            tv.setLabel(product.moreImageDes);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            tv.setTextColor(Color.parseColor("#BEBEBE"));
            colorSizeContainer.addView(tv);
        }
    }

}
