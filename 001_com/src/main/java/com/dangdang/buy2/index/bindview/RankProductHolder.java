/*
 * Fills one ranking-list product row from a product item. The constructor looks up every subview
 * once. Each bind sets the image, optional label, title, rank badge, tags, author and publisher,
 * the lowest price, the struck-through original price, the e-book price, the rating and the
 * comment count. It shows, hides or blanks each part depending on the data, then installs a click
 * listener bound to this item that opens the product page.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.GuanInfoHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 榜单专用商品UI
 */
public final class RankProductHolder extends BaseFloorBindView {
	public static ChangeQuickRedirect redirectTarget;
	/**
	 * Transparent placeholder, fallback and error images keep the label spot empty while loading
	 * or on failure.
	 */
	private final RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent)
			.setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);
	private View itemView;
	private ImageView productImage;
	private ImageView labelImage;
	private TextView titleText;
	private TextView rankText;
	private TagLayout tagLayout;
	private View publishInfoLayout;
	private TextView authorText;
	private TextView publisherText;
	private TextView priceText;
	private TextView originalPriceText;
	private TextView ebookPriceText;
	private RatingBar ratingBar;
	private TextView commentText;
	private View commentLayout;

	/**
	 * Each id must be present in the row layout, or its field stays null and bindData fails on it.
	 */
	public RankProductHolder(Context context, View itemView) {
		super(context);
		this.itemView = itemView;
		productImage = (ImageView) itemView.findViewById(R.id.bang_img_iv);
		labelImage = (ImageView) itemView.findViewById(R.id.index_view_label_iv);
		titleText = (TextView) itemView.findViewById(R.id.bang_product_title_tv);
		rankText = (TextView) itemView.findViewById(R.id.bang_rank_tv);
		tagLayout = (TagLayout) itemView.findViewById(R.id.tag_layout);
		publishInfoLayout = itemView.findViewById(R.id.publish_info_layout);
		authorText = (TextView) itemView.findViewById(R.id.bang_book_author_tv);
		publisherText = (TextView) itemView.findViewById(R.id.bang_book_publisher_tv);
		priceText = (TextView) itemView.findViewById(R.id.bang_product_price_tv);
		originalPriceText = (TextView) itemView.findViewById(R.id.bang_product_original_price_tv);
		ebookPriceText = (TextView) itemView.findViewById(R.id.bang_ebook_price_tv);
		ratingBar = (RatingBar) itemView.findViewById(R.id.bang_rating_bar);
		commentText = (TextView) itemView.findViewById(R.id.bang_comment_tv);
		commentLayout = itemView.findViewById(R.id.comment_layout);
	}

	@Override
	public void bindData(@NonNull ProductItem4 item) {
        // If the patch hook handles the call, no view is updated.
        if (PatchProxy.proxy(new Object[]{item}, this, redirectTarget, false, 16270, new Class[]{ProductItem4.class}, Void.TYPE).isSupported) {
            return;
		}
		ImageLoader.getInstance().load(getContext(), item.imageUrl, productImage);
		// 标签图片
		if (!StringUtils.isEmpty(item.labelImageUrl)) {
			ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), item.labelImageUrl, labelImage, imageOptions, null);
			ViewUtils.show(labelImage);
		} else {
			ViewUtils.gone(labelImage);
		}
		titleText.setText(item.title);

		rankText.setText(String.valueOf(item.rank));
		// Ranks below 4, so the top three (and any zero or negative rank), get the #ff7777 badge.
		// Rank 4 and above get #ffc689.
		if (item.rank < 4) {
			rankText.setBackgroundColor(Color.parseColor("#ff7777"));
		} else {
			rankText.setBackgroundColor(Color.parseColor("#ffc689"));
		}

		// With no tags, the tag row becomes invisible and keeps its height, so the rows stay the
		// same size.
		if (!ListUtils.isEmpty(item.tags)) {
			tagLayout.setTags(item.tags);
			ViewUtils.show(tagLayout);
		} else {
			ViewUtils.invisible(tagLayout);
		}

		// The block is hidden only when both fields are empty. Inside it, an empty author is
		// removed with gone, while an empty publisher is made invisible and keeps its space.
		if (TextUtils.isEmpty(item.author) && TextUtils.isEmpty(item.publisher)) {
			ViewUtils.gone(publishInfoLayout);
		} else {
			if (TextUtils.isEmpty(item.author))
				ViewUtils.gone(authorText);
			else {
				authorText.setText(item.author);
				ViewUtils.show(authorText);
			}

			if (StringUtils.isEmpty(item.publisher))
				ViewUtils.invisible(publisherText);
			else {
				publisherText.setText(item.publisher);
				ViewUtils.show(publisherText);
			}
			ViewUtils.show(publishInfoLayout);
		}

		// Shows the lowest of the list price, sale price and member price, as computed by the
		// helper.
		String displayPrice = GuanInfoHelper.minPrice(item.price, item.salePrice, item.memberPrice);
		priceText.setText(PriceFormatter.formatPrice(displayPrice));

		if (TextUtils.isEmpty(item.originalPrice)) {
			ViewUtils.gone(originalPriceText);
		} else {
			originalPriceText.setText(item.originalPrice);
			originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			ViewUtils.show(originalPriceText);
		}

		// Float.parseFloat throws on text it cannot parse, and the catch hides the e-book price. A
		// parsable value of zero or below, such as "0" or "-1", shows "电子书版 免费". "9.9" shows the
		// raw text inside the money-symbol string.
		try {
			if (StringUtils.isEmpty(item.ebookPrice)) {
				ViewUtils.gone(ebookPriceText);
			} else {
				if (Float.parseFloat(item.ebookPrice) > 0)
					ebookPriceText.setText("电子书版 " + getContext().getString(R.string.money_symbol_s, item.ebookPrice));
				else
					ebookPriceText.setText("电子书版 免费");
				ViewUtils.show(ebookPriceText);
			}
		} catch (Exception e) {
			ViewUtils.gone(ebookPriceText);
		}

		// The rating string is converted to a float for the RatingBar.
		ratingBar.setRating(NumberParser.toFloat(item.rating));
        // The comment layout is shown only when the count parses above zero. Otherwise the text is
        // reset to the "0" wording and the whole layout is removed with gone.
        if (!StringUtils.isEmpty(item.commentCount) && NumberParser.toInt(item.commentCount) > 0) {
            commentText.setText(getContext().getString(R.string.high_comment_num, item.commentCount));
            ViewUtils.show(commentLayout);
		} else {
			commentText.setText(getContext().getString(R.string.high_comment_num, "0"));
			ViewUtils.gone(commentLayout);
		}

		// A fresh listener on every bind ties the click to the current item.
		itemView.setOnClickListener(new RankItemClickListener(this, item));
	}

}
