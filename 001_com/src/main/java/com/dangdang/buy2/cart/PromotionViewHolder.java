/*
 * Fills one product row: cover, title, price with optional struck-through original price and
 * discount label, an ebook price line, promotion tags, author and review summary. The constructor
 * looks up the child views once and attaches a click listener built from this holder and its item
 * view. bind then fills those views and records the product. For a non-null product, bind sets the
 * text or visibility of each view it fills on every call, so a recycled holder keeps none of the
 * previous row's values. Number parsing failures fall back to hiding the price comparison or
 * showing the plain review count.
 */
package com.dangdang.buy2.cart;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CollectionActivity;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;

public class PromotionViewHolder extends RecyclerView.ViewHolder {
    public CollectionActivity.ItemListener listener;
    private TextView titleText;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView commentText;
    private TextView discountText;
    private TextView shoujiTabText;
    private TextView ddTabText;
    private TextView wuxianTabText;
    private TextView ebookTabText;
    private TextView overseasTabText;
    private ImageView cover;
    public ImageView addCartIcon;
    private TextView authorText;
    public RelativeLayout blankLayout;
    public RelativeLayout contentLayout;
    private View proTabLayout;
    private TextView ebookPriceText;
    /**
     * The last product passed to bind. It is left unchanged when bind receives null.
     */
    BaseProductInfo product;
    public ImageView soldOutIcon;

    public PromotionViewHolder(final View itemView) {
        super(itemView);
        cover = (ImageView) itemView.findViewById(R.id.imageView);
        soldOutIcon = (ImageView) itemView.findViewById(R.id.iv_sold_out);
        titleText = (TextView) itemView.findViewById(R.id.title_tv);
        authorText = (TextView) itemView.findViewById(R.id.author_tv);
        priceText = (TextView) itemView.findViewById(R.id.price_tv);
        originalPriceText = (TextView) itemView.findViewById(R.id.original_price_tv);
        discountText = (TextView) itemView.findViewById(R.id.discount_tv);
        ddTabText = (TextView) itemView.findViewById(R.id.dd_tab_tv);
        overseasTabText = (TextView) itemView.findViewById(R.id.overseas_tab_tv);
        wuxianTabText = (TextView) itemView.findViewById(R.id.wuxian_tab_tv);
        shoujiTabText = (TextView) itemView.findViewById(R.id.shouji_tab_tv);
        ebookTabText = (TextView) itemView.findViewById(R.id.ebook_tab_tv);
        commentText = (TextView) itemView.findViewById(R.id.comment_tv);
        addCartIcon = (ImageView) itemView.findViewById(R.id.add_cart_iv);
        ebookPriceText = (TextView) itemView.findViewById(R.id.ebook_price);
        proTabLayout = itemView.findViewById(R.id.pro_tab_layout);
        blankLayout = (RelativeLayout) itemView.findViewById(R.id.rl_blank);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content);
        // The listener gets both this holder and the view, so it can reach the product recorded by
        // bind.
        itemView.setOnClickListener(new PromotionItemClickListener(this, itemView));
    }

    /**
     * Reused holders rely on this method to overwrite every field it shows. Callers must pass the
     * context used to format the price and review strings.
     */
    public final void bind(Context context, BaseProductInfo baseProductInfo) {
        // An early return leaves the previous product's content on screen.
        if (baseProductInfo == null) {
            return;
        }
        this.product = baseProductInfo;

        // 封面
        ImageLoader.getInstance().displayImage(baseProductInfo.image_url, cover);

        // 标题
        titleText.setText(baseProductInfo.name);

        // 价格
        if (!TextUtils.isEmpty(baseProductInfo.orig_ebook_paytype)) {
            // The price line follows a priority order: a non-empty orig_ebook_paytype is shown
            // verbatim, otherwise the ebook price for ebooks, otherwise the paper price.
            priceText.setText(baseProductInfo.orig_ebook_paytype);
        } else if (baseProductInfo.is_ebook) {
            com.dangdang.helper.EbookHelper.getInstance();
            if (baseProductInfo.eBook != null) {
                String ebook_dd_price = baseProductInfo.eBook.ebook_dd_price;
                priceText.setText(context.getString(R.string.limit_market_price, ebook_dd_price));
                if (!TextUtils.isEmpty(ebook_dd_price)) {
                    ebook_dd_price = ebook_dd_price.replace(",", "");
                }
                // This writes the comma-free ebook price back into the shared product object, so
                // later readers of price see it. If ebook_dd_price is null, price becomes null.
                baseProductInfo.price = ebook_dd_price;
            } else {
                priceText.setText("");
            }
        } else {
            priceText.setText(context.getString(R.string.limit_market_price, baseProductInfo.price));
        }

        // 原价、折扣
        if ("1".equals(baseProductInfo.is_publication) && !TextUtils.isEmpty(baseProductInfo.original_price)) {
            // Original price and discount appear only for publications that have an original
            // price, and ebooks always hide them.
            if (baseProductInfo.is_ebook) {
                originalPriceText.setVisibility(View.GONE);
                discountText.setVisibility(View.GONE);
            } else {
                try {
                    String priceStr = baseProductInfo.price;
                    if (!TextUtils.isEmpty(priceStr)) {
                        priceStr = priceStr.replace(",", "");
                    }

                    String originalPriceStr = baseProductInfo.original_price;
                    if (!TextUtils.isEmpty(originalPriceStr)) {
                        originalPriceStr = originalPriceStr.replace(",", "");
                    }

                    // A malformed or null string throws here. The catch below then hides both
                    // views.
                    float price = Float.parseFloat(priceStr);
                    float originalPrice = Float.parseFloat(originalPriceStr);
                    // The comparison shows unless both prices are zero.
                    if (price != 0 || originalPrice != 0) {
                        // The strike-through flag is OR-ed into the existing paint flags, so other
                        // flags stay set.
                        originalPriceText.getPaint().setFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        originalPriceText.setText(baseProductInfo.original_price);
                        String aa = "";
                        if (originalPrice != 0) {
                            // Computed as round(price * 10 / original * 10) / 10, a discount on a
                            // ten-point scale to one decimal. For example, price 23 and original
                            // 30 give 76.67, which rounds to 77, then 7.7, shown as "7.7折".
                            float fold = Math.round(price * 10 / originalPrice * 10) / (float) 10;
                            // A value of 10 or above (no reduction) or below 0.1 gives an empty
                            // label. The discount view still becomes visible.
                            if (fold >= 10 || fold < 0.1) {
                                aa = "";
                            } else {
                                aa = String.format("%.1f", fold) + "折";
                            }
                        }
                        discountText.setText(aa);
                        originalPriceText.setVisibility(View.VISIBLE);
                        discountText.setVisibility(View.VISIBLE);
                    } else {
                        originalPriceText.setVisibility(View.GONE);
                        discountText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    originalPriceText.setVisibility(View.GONE);
                    discountText.setVisibility(View.GONE);
                }
            }
        } else {
            originalPriceText.setVisibility(View.GONE);
            discountText.setVisibility(View.GONE);
        }

        // 电子书价格
        if (baseProductInfo.show_ebook_flag && baseProductInfo.has_ebook) {
            // The ebook price line shows only when both show_ebook_flag and has_ebook are set.
            BaseProductInfo.EBook ebook = baseProductInfo.eBook;
            // f stays 0 if parsing fails, so a bad value falls through to the free label.
            float f = 0;
            try {
                f = Float.parseFloat(ebook.ebook_dd_price.replace(",", ""));
            } catch (Exception e) {

            }
            // A missing price or one that parses to 0, such as "0.00", shows the free label
            // instead of a price.
            if (!TextUtils.isEmpty(ebook.ebook_dd_price) && f > 0) {
                ebookPriceText.setText(context.getString(R.string.ebook_price, ebook.ebook_dd_price));
            } else {
                ebookPriceText.setText(R.string.ebook_free);
            }
            ebookPriceText.setVisibility(View.VISIBLE);
        } else {
            ebookPriceText.setVisibility(View.GONE);
        }

        // 促销标签
        proTabLayout.setVisibility(View.GONE);
        // All tags and their container are hidden first. Each rule below then re-shows the tag it
        // applies and the container.
        ddTabText.setVisibility(View.GONE);
        overseasTabText.setVisibility(View.GONE);
        wuxianTabText.setVisibility(View.GONE);
        shoujiTabText.setVisibility(View.GONE);
        ebookTabText.setVisibility(View.GONE);

        // The dangdang sale tag wins over the overseas tag, which shows only when is_overseas
        // equals the dangdangguoji string resource.
        if (baseProductInfo.show_dangdangsale) {
            ddTabText.setVisibility(View.VISIBLE);
            proTabLayout.setVisibility(View.VISIBLE);
        } else if (context.getString(R.string.dangdangguoji).equals(baseProductInfo.is_overseas)) {
            overseasTabText.setVisibility(View.VISIBLE);
            proTabLayout.setVisibility(View.VISIBLE);
        }

        // activity_type "1" wins over the discount_icon_title tag. Otherwise the title text itself
        // becomes the tag label.
        if ("1".equals(baseProductInfo.activity_type)) {
            wuxianTabText.setVisibility(View.VISIBLE);
            proTabLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(baseProductInfo.discount_icon_title)) {
            shoujiTabText.setText(baseProductInfo.discount_icon_title);
            shoujiTabText.setVisibility(View.VISIBLE);
            proTabLayout.setVisibility(View.VISIBLE);
        }

        // The ebook tag is independent of the tags above and can appear alongside them.
        if (baseProductInfo.is_ebook) {
            com.dangdang.helper.EbookHelper.getInstance();
            ebookTabText.setVisibility(View.VISIBLE);
            proTabLayout.setVisibility(View.VISIBLE);
        }

        // 作者
        if (StringUtils.isEmpty(baseProductInfo.authorname)) {
            // An empty author hides the row and also clears its text.
            authorText.setText("");
            authorText.setVisibility(View.GONE);
        } else {
            authorText.setText(baseProductInfo.authorname);
            authorText.setVisibility(View.VISIBLE);
        }

        // A review count of zero or less hides the row. A positive count shows it with the rating
        // only when commentRate parses to above 0.
        int totalReviewCount = baseProductInfo.total_review_count;
        if (totalReviewCount > 0) {
            if (StringUtils.isEmpty(baseProductInfo.commentRate)) {
                commentText.setText(context.getString(R.string.search_list_review_count, totalReviewCount));
            } else {
                try {
                    // For example, commentRate "98.5" with 120 reviews uses the rate string. "0",
                    // a negative value or unparsable text uses the count-only string.
                    float rateFloat = Float.parseFloat(baseProductInfo.commentRate);
                    if (rateFloat > 0) {
                        commentText.setText(context.getString(R.string.search_list_review_rate, baseProductInfo.commentRate, totalReviewCount));
                    } else {
                        commentText.setText(context.getString(R.string.search_list_review_count, totalReviewCount));
                    }
                } catch (Exception e) {
                    commentText.setText(context.getString(R.string.search_list_review_count, totalReviewCount));
                }
            }
            commentText.setVisibility(View.VISIBLE);
        } else {
            commentText.setText("");
            commentText.setVisibility(View.GONE);
        }
    }
}
