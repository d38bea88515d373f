/*
 * Binds one ranked product row: cover, title, rank badge, tags, author and publisher, price with
 * struck-through original price, e-book price, rating and comment count. Each optional field is
 * shown or hidden on every bind, because the holder is reused and would otherwise keep the
 * previous row's visibility. The click listener is created once in the constructor with this
 * holder, and guanInfo keeps the row currently bound.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.GuanUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BangProductVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;

    private ImageView coverImage;
    private TextView titleText;
    private LinearLayout publishInfoLayout;
    private TextView authorText;
    private TextView publisherText;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView ebookPriceText;
    private TextView commentText;
    private LinearLayout commentLayout;
    private RatingBar ratingBar;
    private TextView rankText;
    private TagLayout tagLayout;
    /**
     * Package-visible copy of the last bound info; null after a null bind.
     */
    GuanInfo guanInfo;

    public BangProductVH(View itemView) {
        super(itemView);
        coverImage = (ImageView) itemView.findViewById(R.id.bang_img_iv);
        titleText = (TextView) itemView.findViewById(R.id.bang_product_title_tv);
        publishInfoLayout = (LinearLayout) itemView.findViewById(R.id.publish_info_layout);
        authorText = (TextView) itemView.findViewById(R.id.bang_book_author_tv);
        publisherText = (TextView) itemView.findViewById(R.id.bang_book_publisher_tv);
        priceText = (TextView) itemView.findViewById(R.id.bang_product_price_tv);
        originalPriceText = (TextView) itemView.findViewById(R.id.bang_product_original_price_tv);
        ebookPriceText = (TextView) itemView.findViewById(R.id.bang_ebook_price_tv);
        commentText = (TextView) itemView.findViewById(R.id.bang_comment_tv);
        commentLayout = (LinearLayout) itemView.findViewById(R.id.comment_layout);
        ratingBar = (RatingBar) itemView.findViewById(R.id.bang_rating_bar);
        rankText = (TextView) itemView.findViewById(R.id.bang_rank_tv);
        tagLayout = (TagLayout) itemView.findViewById(R.id.tag_layout);
        // Installed once for the holder's lifetime rather than per bind; it receives only the
        // holder, so any row data it needs has to come through the holder.
        itemView.setOnClickListener(new BangProductClickListener(this));
    }

    @Override
    public final void bind(Context ctx, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{ctx, info}, this, patchRedirect, false, 11503, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // Stored before the null check so a null bind replaces, rather than keeps, the previous
        // row's info.
        guanInfo = info;

        if (info == null) {
            return;
        }

        // Position is logged one-based here too, so position 0 with floor id "A" logs "floor=A-1".
        String extra = TextUtils.isEmpty(info.floorIdentification) ? "" : "floor=" + info.floorIdentification + "-" + (info.position + 1);
        trackEvent(ctx, extra);

        ImageLoader.getInstance().load(ctx, info.imgUrl, coverImage);
        titleText.setText(info.productName);
        rankText.setText(String.valueOf(info.rank));
        // Ranks below 4, the top three along with zero or negative values, get one badge color,
        // and every other rank gets another.
        if (info.rank < 4) {
            rankText.setBackgroundColor(Color.parseColor("#ff7777"));
        } else {
            rankText.setBackgroundColor(Color.parseColor("#ffc689"));
        }


        if (info.tags == null || info.tags.isEmpty()) {
            // INVISIBLE, not GONE, keeps the tag area's space reserved when there are no tags.
            tagLayout.setVisibility(View.INVISIBLE);
        } else {
            tagLayout.setTags(info.tags);
            tagLayout.setVisibility(View.VISIBLE);
        }

        // The wrapper hides only when both fields are empty; an empty author with a publisher of
        // "-1" keeps it visible while both children end up hidden.
        if (TextUtils.isEmpty(info.authorName) && TextUtils.isEmpty(info.publisher)) {
            publishInfoLayout.setVisibility(View.GONE);
        } else {
            publishInfoLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(info.authorName)) {
            authorText.setText("");
            authorText.setVisibility(View.GONE);
        } else {
            authorText.setText(info.authorName);
            authorText.setVisibility(View.VISIBLE);
        }

        // A publisher of "-1" is treated like an empty one, and INVISIBLE holds its slot instead
        // of collapsing it.
        if (TextUtils.isEmpty(info.publisher) || "-1".equals(info.publisher)) {
            publisherText.setText("");
            publisherText.setVisibility(View.INVISIBLE);
        } else {
            publisherText.setText(info.publisher);
            publisherText.setVisibility(View.VISIBLE);
        }

        // The shown price is whichever value GuanUtils.pickMinPrice returns from the product,
        // promotion and exclusive prices, formatted by PriceFormatter.formatYuan.
        String minPrice = GuanUtils.pickMinPrice(info.productPrice, info.promotionPrice, info.exclusivePrice);
        priceText.setText(PriceFormatter.formatYuan(minPrice));
        if (TextUtils.isEmpty(info.originalPrice)) {
            originalPriceText.setVisibility(View.GONE);
        } else {
            originalPriceText.setText(info.originalPrice);
            // Strike-through is added to the paint's flags; the others, anti-aliasing among them, stay.
            originalPriceText.getPaint().setFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceText.setVisibility(View.VISIBLE);
        }

        // A non-numeric eBookPrice makes parseFloat throw NumberFormatException, caught below to
        // hide the line: "12.5" shows the price, "0" or a negative shows free, "abc" hides it.
        try {
            if (CommonUtils.isEmptyString(info.eBookPrice)) {
                ebookPriceText.setVisibility(View.GONE);
            } else {
                if (Float.parseFloat(info.eBookPrice) > 0) {
                    ebookPriceText.setText("电子书版 " + ctx.getString(R.string.money_symbol_s, info.eBookPrice));
                } else {
                    ebookPriceText.setText("电子书版 免费");
                }
                ebookPriceText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ebookPriceText.setVisibility(View.GONE);
        }

        ratingBar.setRating(NumberParser.toFloat(info.score));
        // A missing, zero or negative comment count hides the comment block; the text is still
        // reset to "0" so no stale count remains.
        if (CommonUtils.isEmptyString(info.commentNum) || NumberParser.toInt(info.commentNum) <= 0) {
            commentText.setText(ctx.getString(R.string.high_comment_num, "0"));
            commentLayout.setVisibility(View.GONE);
        } else {
            commentText.setText(ctx.getString(R.string.high_comment_num, info.commentNum));
            commentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void recycle() {
    }
}
