/*
 * Fills one category-list product row from a product item. The constructor looks up every subview
 * once. Each bind then sets the image, the optional label, the title, author and publisher, the
 * prices, the e-book price and the comment line. It also chooses which of these to show, hide or
 * leave blank. Last, it installs a click listener bound to this item that opens the product page.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按分类显示专用商品UI
 */
public final class CategoryProductHolder extends BaseFloorBindView {
	public static ChangeQuickRedirect redirectTarget;
	/**
	 * Uses a transparent placeholder, fallback and error image, so the label spot stays empty
	 * while loading or when the image cannot be loaded.
	 */
	private final RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent)
			.setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);
	private View itemView;
	private ImageView productImage;
	private ImageView labelImage;
	private TextView titleText;
	private View priceLayout;
	private View publishInfoLayout;
	private TextView authorText;
	private TextView publisherText;
	private TextView priceText;
	private TextView originalPriceText;
	private TextView ebookPriceText;
	private TextView commentText;

	/**
	 * Every id must exist in the inflated row layout. A missing id leaves its field null, and
	 * bindData would then fail on it.
	 */
	public CategoryProductHolder(Context context, View itemView) {
		super(context);
		this.itemView = itemView;
		productImage = (ImageView) itemView.findViewById(R.id.category_img_iv);
		labelImage = (ImageView) itemView.findViewById(R.id.index_view_label_iv);
		titleText = (TextView) itemView.findViewById(R.id.category_product_title_tv);
		priceLayout = itemView.findViewById(R.id.priceLayout);
		publishInfoLayout = itemView.findViewById(R.id.category_publish_info_layout);
		authorText = (TextView) itemView.findViewById(R.id.category_book_author_tv);
		publisherText = (TextView) itemView.findViewById(R.id.category_book_publisher_tv);
		priceText = (TextView) itemView.findViewById(R.id.category_product_price_tv);
		originalPriceText = (TextView) itemView.findViewById(R.id.category_product_original_price_tv);
		ebookPriceText = (TextView) itemView.findViewById(R.id.category_ebook_price_tv);
		commentText = (TextView) itemView.findViewById(R.id.category_comment_tv);
	}

	@Override
	public void bindData(@NonNull ProductItem4 item) {
        // If the patch hook handles the call, none of the views are touched.
        if (PatchProxy.proxy(new Object[]{item}, this, redirectTarget, false, 16272, new Class[]{ProductItem4.class}, Void.TYPE).isSupported) {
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

		// The cast needs priceLayout's parent to be a LinearLayout. The top margin shrinks from
		// 15dp to 8dp when the author/publisher line is shown, so the price sits closer under it.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) priceLayout.getLayoutParams();
		if (TextUtils.isEmpty(item.author) && TextUtils.isEmpty(item.publisher)) {
			ViewUtils.gone(publishInfoLayout);
			lp.topMargin = StringUtils.dip2px(getContext(), 15);
		} else {
			authorText.setText(item.author);
			publisherText.setText(item.publisher);
			ViewUtils.show(publishInfoLayout);
			lp.topMargin = StringUtils.dip2px(getContext(), 8);
		}
		priceLayout.setLayoutParams(lp);

		String displayPrice = item.price;
		// Unlike the rank row, this row shows item.price as given, without taking the lowest of
		// several prices.
		priceText.setText(PriceFormatter.formatPrice(displayPrice));

		if (TextUtils.isEmpty(item.originalPrice)) {
			ViewUtils.gone(originalPriceText);
		} else {
			originalPriceText.setText(item.originalPrice);
			// OR-ing keeps the paint's other flags and adds the strike-through line.
			originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			ViewUtils.show(originalPriceText);
		}

		if (!StringUtils.isEmpty(item.ebookPrice)) {
			// Text that cannot be parsed falls back to -1 and is hidden. "0" shows "电子书版 免费".
			// "12.5" is above zero and shows the raw text "12.5" inside the money-symbol string.
			float ebookPriceFloat = NumberParser.parseFloat(item.ebookPrice, -1);
			if (ebookPriceFloat == 0) {
				ebookPriceText.setText("电子书版 免费");
				ViewUtils.show(ebookPriceText);
			} else if (ebookPriceFloat > 0) {
				ebookPriceText.setText("电子书版 " + getContext().getString(R.string.money_symbol_s, item.ebookPrice));
				ViewUtils.show(ebookPriceText);
			} else {
				ViewUtils.gone(ebookPriceText);
			}
		} else {
			ViewUtils.gone(ebookPriceText);
		}

		// Shown only when the count parses above zero. For example, a good rate of 98 and a count
		// of "120" produce "98%好评（120人）". Otherwise the line is made invisible, so it still keeps
		// its space.
		if (!StringUtils.isEmpty(item.commentCount) && NumberParser.toInt(item.commentCount) > 0) {
			commentText.setText(item.goodRatePercent + "%好评（" + item.commentCount + "人）");
			ViewUtils.show(commentText);
		} else {
			ViewUtils.invisible(commentText);
		}

		// A new listener is set on every bind, so reused rows never keep the previous item.
		itemView.setOnClickListener(new CategoryItemClickListener(this, item));
	}
}
