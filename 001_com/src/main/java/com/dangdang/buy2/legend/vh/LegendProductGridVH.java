/*
 * Binds an AdProductItem into a two-column grid card. The constructor sizes the image area and the
 * row of colour/size thumbnails from the screen width. After the base class fills the shared
 * views, bindProduct shows or hides the author, comment, rating, description, tag and thumbnail
 * views for the item. showImages rebuilds the thumbnail row using the cell size the constructor
 * computed once, so the constructor's sizing must be in place before any bind.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class LegendProductGridVH extends LegendProductBaseVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TagLayout tagLayout;
    private View blankView, descLayout;
    private LinearLayout colorSizeContainer;
    /**
     * Side length in pixels of each square thumbnail or text cell in the colour/size row. It is
     * fixed once per holder in the constructor and reused by showImages on every bind.
     */
    private int itemSize;

    @Override
    public void onBind(int position, Object data) {
        // The cast is unchecked, so the adapter must pass an AdProductItem for this view type.
        bindProduct(position, (AdProductItem) data);
    }

    public LegendProductGridVH(Context c, View view) {
        super(c, view);

        blankView = view.findViewById(R.id.view_blank);
        colorSizeContainer = (LinearLayout) view.findViewById(R.id.ll_color_size_container);
        tagLayout = (TagLayout) view.findViewById(R.id.legend_tags_view);
        descLayout = view.findViewById(R.id.product_desc_layout);
        View img_container = view.findViewById(R.id.product_img_container);
        ViewGroup.LayoutParams params = img_container.getLayoutParams();
        int ll = c.getResources().getDimensionPixelOffset(R.dimen.legend_card_left_right_offset);
        int rl = c.getResources().getDimensionPixelOffset(R.dimen.legend_card_mid_offset);
        int width = StringUtils.getScreenWidth(c);
        // Half of the screen width left after two outer margins and one middle gap; for example,
        // width 1080, ll 30 and rl 20 give (1080 - 20 - 60) / 2 = 500 px.
        params.height = (width - rl - (ll << 1)) / 2;
        img_container.setLayoutParams(params);

        // Fits four cells into the image height minus 31dp. At density 3 this is (500 - 93) / 4 =
        // 101 px by integer division, and the row then gets 8dp more, so 101 + 24 = 125 px.
        itemSize = (params.height - StringUtils.dip2px(c, 31)) / 4;
        params = colorSizeContainer.getLayoutParams();
        params.height = itemSize + StringUtils.dip2px(c, 8);
        colorSizeContainer.setLayoutParams(params);
    }

    @Override
    public final void bindProduct(int position, AdProductItem product) {
        // When the patch redirect reports the call as handled, the whole body is skipped,
        // including the base bind.
        if (PatchProxy.proxy(new Object[]{position, product}, this,
                changeQuickRedirect, false, 17437, new Class[]{int.class, AdProductItem.class}, Void.TYPE).isSupported)
            return;
        // The base class fills the common views first; author, comment and rating views are
        // inherited fields, and the branches below only set their text and visibility.
        super.bindProduct(position, product);

        // Books show the author and comment but never the rating; other products never show the
        // author but may show the comment and rating. Each view is hidden when its text is empty,
        // so a reused holder does not keep the previous item's text.
        if (product.isBook()) {
            if (!StringUtils.isEmpty(product.author)) {
                authorView.setText(product.author);
                ViewUtils.show(authorView);
            } else {
                ViewUtils.hide(authorView);
            }

            if (!StringUtils.isEmpty(product.commentText)) {
                commentView.setText(product.commentText);
                ViewUtils.show(commentView);
            } else {
                ViewUtils.hide(commentView);
            }
            ViewUtils.hide(commentRateView);
        } else {
            ViewUtils.hide(authorView);

            if (!StringUtils.isEmpty(product.commentText)) {
                commentView.setText(product.commentText);
                ViewUtils.show(commentView);
            } else {
                ViewUtils.hide(commentView);
            }
            if (!StringUtils.isEmpty(product.commentRate)) {
                commentRateView.setText(product.commentRate);
                ViewUtils.show(commentRateView);
            } else {
                ViewUtils.hide(commentRateView);
            }
        }

        // Ads drop the description block entirely.
        ViewUtils.setVisibility(descLayout, product.isAd ? View.GONE : View.VISIBLE);

        // The tag row is hidden only when there are no grid tags, no e-book price and the item is
        // not an ad. An ad with neither still shows the row, with an empty tag list.
        if (ListUtils.isEmpty(product.gridTags) && StringUtils.isEmpty(product.ebookPrice) && !product.isAd) {
            ViewUtils.hide(tagLayout);
        } else {
            // A fresh list, so the extra e-book tag is appended to this copy and never to
            // product.gridTags itself.
            List<ProductTag> tags = new ArrayList<>();
            if (!ListUtils.isEmpty(product.gridTags)) {
                tags.addAll(product.gridTags);
            }

            if (!StringUtils.isEmpty(product.ebookPrice)) {
                // The e-book tag may come from the patch redirect; otherwise it is built here with
                // fixed text, green text on a pale fill and type 1.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17438,
                        new Class[0], ProductTag.class);
                ProductTag ebookTag;
                if (result.isSupported) {
                    ebookTag = (ProductTag) result.result;
                } else {
                    ebookTag = new ProductTag();
                    ebookTag.name = "\u6709\u7535\u5b50\u7248";
                    ebookTag.textColor = Color.parseColor("#00C29A");
                    ebookTag.solid = Color.parseColor("#edfffb");
                    ebookTag.type = 1;
                }
                tags.add(ebookTag);
            }

            // The red margin and colour styling is reapplied on every bind before the tags are
            // set.
            tagLayout.setItemMargin(DensityUtils.dip2px(context, 8.0f))
                    .setTextColor(Color.parseColor("#ff463c"))
                    .setStrokeColor(Color.parseColor("#ff463c"))
                    .setSelectedTextColor(Color.parseColor("#ff463c"));
            tagLayout.setTags(tags);
            ViewUtils.show(tagLayout);
        }

        // Without thumbnails, the blank spacer takes the row's place; with thumbnails, the spacer
        // is removed and the row is rebuilt.
        if (ListUtils.isEmpty(product.colorSizeImages)) {
            ViewUtils.setVisibility(colorSizeContainer, View.GONE);
            ViewUtils.setVisibility(blankView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(colorSizeContainer, View.VISIBLE);
            ViewUtils.setVisibility(blankView, View.GONE);
            showImages(product);
        }
    }


    /**
     * Adds one rounded itemSize square per image URL, in list order, then an optional grey text
     * cell of the same size. For example, three URLs plus more-text give four cells.
     */
    private void showImages(AdProductItem product) {
        if (PatchProxy.proxy(new Object[]{product}, this,
                changeQuickRedirect, false, 17439, new Class[]{AdProductItem.class}, Void.TYPE)
                .isSupported)
            return;
        // Clears the cells from an earlier bind; because the holder is reused, the row would
        // otherwise keep growing.
        colorSizeContainer.removeAllViews();

        RoundedImageView imageView;
        // One params object is shared by every cell, fixing each at itemSize by itemSize.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
        for (int i = 0; i < product.colorSizeImages.size(); i++) {
            imageView = new RoundedImageView(context);
            imageView.setCornerRadius(StringUtils.dip2px(context, 1));
            imageView.setLayoutParams(params);
            ImageLoader.getInstance().load(context, product.colorSizeImages.get(i), imageView);
            colorSizeContainer.addView(imageView);
        }

        // Extra text cell after the images
        if (!StringUtils.isEmpty(product.colorSizeMoreText)) {
            EasyTextView textView = new EasyTextView(context);
            textView.setLayoutParams(params);
            textView.setRadius(StringUtils.dip2px(context, 1));
            textView.setSolidColor(Color.parseColor("#F6F6F6"));
            textView.setContentText(product.colorSizeMoreText);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setTextColor(Color.parseColor("#BEBEBE"));
            colorSizeContainer.addView(textView);
        }
    }
}
