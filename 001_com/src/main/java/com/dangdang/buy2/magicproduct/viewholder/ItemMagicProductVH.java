/*
 * Binds one product card from a BaseProductInfo: the image, name, price and tags, an optional
 * e-book price, a rank badge and an optional colour text. bind keeps the product in a field so
 * that onAttached can log exposure event 6548 with the product's itemTrace when the card is
 * attached. That field is the only state the two methods share, and nothing is logged until bind
 * has run once. onDetached does nothing.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.business.product.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.transform.HighQualityOptions;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemMagicProductVH extends ComponentVH<BaseProductInfo> implements AttachListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ImageView imageView;
	private TextView nameText;

	private TagLayout tagLayout;
	private EasyTextView priceView;
	private EasyTextView ebookPriceView;
	private ImageView bangIcon;

	private FrameLayout colorInfoLayout;
	private TextView colorInfoText;

	/**
	 * Last bound product; it stays null until bind runs, and onAttached checks for that before
	 * logging.
	 */
	private BaseProductInfo product;

	public ItemMagicProductVH(Context context, View itemView) {
		super(context, itemView);
		this.imageView = itemView.findViewById(R.id.iv_item_product_img);
		this.nameText = itemView.findViewById(R.id.tv_item_product_name);
		tagLayout = itemView.findViewById(R.id.tag_container);
		priceView = itemView.findViewById(R.id.tv_item_product_price);
		ebookPriceView = itemView.findViewById(R.id.etv_item_ebook_price);
		bangIcon = itemView.findViewById(R.id.iv_bang_icon);
		colorInfoText = itemView.findViewById(R.id.tv_color_info);
		colorInfoLayout = itemView.findViewById(R.id.fl_color_info);
	}

	@Override
	public final void bind(int pos, BaseProductInfo product) {
		if (PatchProxy.proxy(new Object[]{new Integer(pos), product}, this, changeQuickRedirect, false, 19361, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		this.product = product;
		// Loaded with the high-quality ARGB options and no load listener.
		ImageLoader.getInstance().loadWithOptionsAndListener(context, product.image_url, imageView, HighQualityOptions.getArgbOptions(), null);
		nameText.setText(product.name);
		priceView.setPrice(product.price);

		tagLayout.setTags(product.productTags);

		// INVISIBLE rather than GONE keeps the e-book price view's space in the layout when there
		// is no e-book price.
		if (TextUtils.isEmpty(product.ebookPrice)) {
			ebookPriceView.setVisibility(View.INVISIBLE);
		} else {
			ebookPriceView.setVisibility(View.VISIBLE);
			ebookPriceView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.magic_e_book_ic, 0, 0, 0);
			// The text is the icon-font glyph string followed by the raw ebookPrice value, with
			// nothing in between.
			ebookPriceView.setText(context.getString(R.string.icon_font_67c) + product.ebookPrice);
		}

		// Only the first three positions can show a rank badge: pos 0, 1 and 2 show the first,
		// second and third images. Pos 3 or higher, or a product with isBang false, hides the
		// badge.
		if (product.isBang) {
			switch (pos) {
				case 0:
					bangIcon.setImageResource(R.drawable.magic_bang_first);
					bangIcon.setVisibility(View.VISIBLE);
					break;
				case 1:
					bangIcon.setImageResource(R.drawable.magic_bang_second);
					bangIcon.setVisibility(View.VISIBLE);
					break;
				case 2:
					bangIcon.setImageResource(R.drawable.magic_bang_third);
					bangIcon.setVisibility(View.VISIBLE);
					break;
				default:
					bangIcon.setVisibility(View.GONE);
					break;
			}
		} else {
			bangIcon.setVisibility(View.GONE);
		}

		// A colorSelect value decides both the visibility of the frame and its text.
		if (StringUtils.isEmpty(product.colorSelect)) {
			ViewUtils.hide(colorInfoLayout);
		} else {
			ViewUtils.show(colorInfoLayout);
			colorInfoText.setText(product.colorSelect);
		}
	}

	@Override
	public void onAttached() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19362, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Logging needs both a context that supplies a page ID and a non-empty itemTrace; if
		// either is missing, attaching logs nothing.
		if (context instanceof PageIdProvider) {
			if (null != product && !StringUtils.isEmpty(product.itemTrace)) {
				AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), 6548, product.itemTrace);
			}
		}
	}

	@Override
	public void onDetached() {
	}
}
