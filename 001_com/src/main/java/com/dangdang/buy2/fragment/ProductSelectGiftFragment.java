/*
 * Builds a slide-out list of one promotion's gifts and lets the user add a chosen gift to the cart
 * along with the product. onCreateView inflates one row per gift from promInfo and hands each row
 * to bindGiftItem. bindGiftItem fills in the prices, picture, stock marker and click handling
 * according to the promotion type. GiftCheckedChangeListener, GiftItemClickListener and
 * AddGiftCallback are each handed this fragment. The static addGiftToCart and updateCartCount read
 * its package-private context, product and promInfo. Only the four-argument constructor sets those
 * fields; with the no-argument one, onCreateView returns no view.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.common.CartBadgeHelper;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.CartCountStore;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.dangdang.request.AddCartRequest;

import java.util.ArrayList;

/**
 * Shows the gifts of one promotion as rows. The context given here must be a NormalActivity, and
 * it must be an ActivityProduct for addGiftToCart, because both are cast without checks.
 */
public class ProductSelectGiftFragment extends Fragment {

	Context context;
	Product product;
	Product.PromInfo promInfo;
	private ArrayList<Product.Gift> giftList;
	boolean giftSelectable = false;
	/**
	 * Sliding the panel out acts like the back key; a cancelled slide does nothing.
	 */
	private DragableView.OnSlideOutListener dragListener = new DragableView.OnSlideOutListener() {
		@Override
		public void onCancelled() {

		}

		@Override
		public void onSlideOut() {
			((NormalActivity) context).onBackPressed();
		}
	};

	public ProductSelectGiftFragment() {
		super();
	}

	public ProductSelectGiftFragment(final Context context, final Product product, final Product.PromInfo promInfo,
			final boolean selectable) {
		this.context = context;
		this.product = product;
		this.promInfo = promInfo;
		// getGiftList must return an ArrayList, or this cast throws ClassCastException.
		this.giftList = (ArrayList<Product.Gift>) promInfo.getGiftList();
		this.giftSelectable = selectable;
	}

	private void bindGiftItem(final View v, final Product.Gift gift) {
		TextView giftNameText = (TextView) v.findViewById(R.id.cart_select_item_name);
		TextView giftOriginalPriceText = (TextView) v.findViewById(R.id.cart_select_item_ori_price);
		TextView giftSalePriceText = (TextView) v.findViewById(R.id.cart_select_item_price);
		// Out-of-stock gifts show the stock marker.
		if (!gift.isStock()) {
			v.findViewById(R.id.cart_select_item_stock).setVisibility(View.VISIBLE);
		} else {
			v.findViewById(R.id.cart_select_item_stock).setVisibility(View.GONE);
		}
		giftNameText.setText(gift.getGift_name());
		// Type "3" hides the original price and shows only the sale price, struck through.
		if (promInfo.getPromotion_type().equals("3")) {
			String giftOriginalPrice = gift.getGift_original_price();
			String giftSalePrice = gift.getGift_sale_price();
			giftOriginalPriceText.setVisibility(View.INVISIBLE);
			giftSalePriceText.setText(getString(R.string.money_symbol) + giftSalePrice);
			giftSalePriceText.getPaint().setFlags(giftSalePriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		} else if (promInfo.getPromotion_type().equals("28")) {
			String giftSalePrice = gift.getGift_sale_price();
			giftSalePriceText.setText(getString(R.string.fuxk_cart_select_gift_dd_price, getString(R.string.money_symbol) + giftSalePrice));
			giftSalePriceText.getPaint().setFlags(giftOriginalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			giftOriginalPriceText.setVisibility(View.GONE);
		}

		ImageView giftImage = (ImageView) v.findViewById(R.id.cart_select_item_img);
		// Type "28" gifts use the exchange picture; all others use the gift picture.
		ImageLoader.getInstance().display(
				context,
				promInfo.getPromotion_type().equals("28") ? gift.getExchange_img_url() : gift.getGift_image_url(),
				giftImage);
		// This reaches rootView, so bindGiftItem works only after onCreateView has inflated it.
		// Each row sets the same back handler again.
		rootView.findViewById(R.id.select_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				((NormalActivity) context).onBackPressed();
			}
		});

		final CheckBox giftCheckBox = (CheckBox) v.findViewById(R.id.cart_select_item_check);

		// Type "30" rows are display only, with no checkbox and no row click. For other types the
		// checkbox is enabled only for in-stock gifts, and a row click goes to
		// GiftItemClickListener along with that checkbox.
		if ("30".equals(promInfo.getPromotion_type())) {
			giftCheckBox.setVisibility(View.GONE);
		} else {
			giftCheckBox.setEnabled(gift.isStock());
			giftCheckBox.setOnCheckedChangeListener(new GiftCheckedChangeListener(this, gift));

			v.setOnClickListener(new GiftItemClickListener(this, gift, giftCheckBox));
		}
	}

	/**
	 * Logs the add, with event 4411 for type "3" and 4412 otherwise. A product that has variants
	 * needs one selected: without it a tip is shown and the panel closes. Otherwise the panel
	 * closes and the cart request is posted, with its reply going to AddGiftCallback.
	 */
	static void addGiftToCart(ProductSelectGiftFragment fragment, Product.Gift gift) {
		AppLogger.logEventFull(fragment.context, 1010, fragment.promInfo.getPromotion_type().equals("3") ? 4411 : 4412, "",
				fragment.product.getId(), 0, "");
		Product.ProductItem item = ((ActivityProduct) fragment.context).getSelectedProductItem();
		if (!fragment.product.getProductItems().isEmpty() && item == null) {
			// the product has variants but none is selected yet
			((NormalActivity) fragment.context).showNormalToast(true, fragment.context.getString(R.string.product_cs_tip2));
			((ActivityProduct) fragment.context).getSupportFragmentManager().popBackStack();
		} else {
			// Without variants the product id itself is sent. For product 123, count 2 and gift 9
			// the parameter becomes "123.2-9".
			String productId = item != null ? item.getItemId() : fragment.product.getId();
			int buyCount = ((ActivityProduct) fragment.context).getBuyCount();
			((ActivityProduct) fragment.context).getSupportFragmentManager().popBackStack();
			// request parameter: "<productId>.<count>-<giftId>"
			AddCartRequest request = new AddCartRequest(fragment.context,
					productId + "." + buyCount + "-" + gift.getGift_id());
			request.asyncRequest(new AddGiftCallback(fragment, request, gift), false);
		}
	}

	/**
	 * Adds addedCount to the stored cart count and writes the sum to both the badge and the store.
	 * "2" on a stored "3" gives 5, and an empty addedCount adds 0. A non-numeric addedCount makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	static void updateCartCount(ProductSelectGiftFragment fragment, String addedCount) {
		int total = (!TextUtils.isEmpty(addedCount) ? Integer.valueOf(addedCount).intValue() : 0)
				+ NumberParser.parseInt(CartCountStore.getCount(fragment.context));
		CartBadgeHelper.setCartCount(fragment.context, total);
		CartCountStore.setCount(fragment.context, String.valueOf(total));
	}

	private View rootView;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// A null promInfo yields no view at all.
		if (promInfo == null) {
			return null;
		}
		rootView = inflater.inflate(R.layout.fragment_cart_select_layout_new, null);
		((DragableView) rootView.findViewById(R.id.cart_select_content_layout_)).setListener(dragListener);
		itemLayout = (LinearLayout) rootView.findViewById(R.id.cart_select_item_layout);
		TextView titleText = (TextView) rootView.findViewById(R.id.select_title);
		if (promInfo.getPromotion_type().equals("3")) {
			titleText.setText(R.string.select_gift);
		} else if (promInfo.getPromotion_type().equals("28")) {
			titleText.setText(R.string.select_gift_huangou);
		}
		// Type "30" lists only in-stock gifts. Every other type lists all gifts, with out-of-stock
		// ones given a disabled checkbox.
		if ("30".equals(promInfo.getPromotion_type())) {
			for (Product.Gift gift : giftList) {
				if (gift.isStock()) {
					View v = LayoutInflater.from(context).inflate(R.layout.cart_select_new_item, null);
					bindGiftItem(v, gift);
					itemLayout.addView(v);
				}
			}
		} else {
			for (Product.Gift gift : giftList) {
				View v = LayoutInflater.from(context).inflate(R.layout.cart_select_new_item, null);
				bindGiftItem(v, gift);
				itemLayout.addView(v);
			}
		}
		return rootView;
	}

	private LinearLayout itemLayout;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Empties the container the root view was placed in, so the root can be attached again
		// when the view is rebuilt. Any other children of that container are removed too.
		if (rootView != null) {
			ViewGroup baseView = (ViewGroup) rootView.getParent();
			if (baseView != null) {
				baseView.removeAllViews();
			}
		}
	}

}
