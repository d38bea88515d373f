/*
 * Builds one cart product row from the new_cart_item layout and wires its controls to the listener
 * objects created here. getView returns the inflated row, which initView never adds to this
 * RelativeLayout, so callers must attach it themselves. fillProduct must run before setEditMode,
 * hasMaxLimit, hasCollectLimit or notifyCollectCountChanged, since they all read cartProduct.
 * fillProduct branches on whether the product has stock and is not an e-book. The in-stock branch
 * casts the context to CartActivity and registers the checkbox and the row there. hasMaxLimit and
 * hasCollectLimit write the shared maxBuyCount field, and the package-visible fields let the
 * listener classes, built with this, reach the row's state.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CartActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.callback.CartProductCallback;
import com.dangdang.buy2.callback.ProductCheckCallback;
import com.dangdang.buy2.callback.ProductCountCallback;
import com.dangdang.buy2.callback.ProductSelectCallback;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.model.CartAttribute;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.Promotion;
import com.dangdang.navigation.ActionRouter;

import java.util.ArrayList;

public class NewCartItem extends RelativeLayout {

	Context context;

	private LayoutInflater inflater;
	private View itemView;
	private LinearLayout normalLayout;
	CheckBox checkBox;
	private TextView nameTv, priceTv, attrTv, dateTv, countTv, editPriceTv,
			presaleTv;
	private LinearLayout attrLayout, countLayout, promotionContainer,
			editLayout, minusLayout, addLayout;
	private ImageView attrArrow, countArrow;
	ImageView productImage;
	EditText countEdit;

	private PriceFormatter priceHelper = PriceFormatter.getInstance();

	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	CartProductEntity cartProduct;

	CartProductCallback attrListener;
	ProductSelectCallback cartChangeListener;
	ProductCountCallback limitListener;
	ProductCheckCallback countListener;

	public final void setAttrListener(CartProductCallback attrListener) {
		this.attrListener = attrListener;
	}

	public final void setCartChangeListener(ProductSelectCallback cartChangeListener) {
		this.cartChangeListener = cartChangeListener;
	}

	public final void setLimitListener(ProductCountCallback limitListener) {
		this.limitListener = limitListener;
	}

	public final void setCountListener(ProductCheckCallback countListener) {
		this.countListener = countListener;
	}

	public NewCartItem(Context context) {
		super(context);
		initView(context);
	}

	public NewCartItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NewCartItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_icon)
				.showImageForEmptyUri(R.drawable.default_icon)
				.showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheInMemory().cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		inflater = LayoutInflater.from(this.context);
		// The row is inflated with a null root, so it has no parent and no layout params from a
		// container until the caller adds it.
		itemView = inflater.inflate(R.layout.new_cart_item, null);
		normalLayout = (LinearLayout) itemView.findViewById(R.id.normal_layout);

		checkBox = (CheckBox) itemView.findViewById(R.id.product_chk);
		// post queues the runnable on the view's message queue, so it runs later on the UI thread
		// instead of inside the constructor.
		post(new ExpandItemTouchAreaRunnable(this));
		nameTv = (TextView) itemView.findViewById(R.id.product_name_tv);
		priceTv = (TextView) itemView.findViewById(R.id.price_tv);
		attrLayout = (LinearLayout) itemView.findViewById(R.id.attr_layout);
		attrTv = (TextView) itemView.findViewById(R.id.attr_tv);
		attrArrow = (ImageView) itemView.findViewById(R.id.attr_arrow_img);
		countLayout = (LinearLayout) itemView
				.findViewById(R.id.product_count_layout);
		countTv = (TextView) itemView.findViewById(R.id.product_count_tv);
		countArrow = (ImageView) itemView.findViewById(R.id.count_arrow_img);
		productImage = (ImageView) itemView.findViewById(R.id.product_img);
		promotionContainer = (LinearLayout) itemView
				.findViewById(R.id.promotion_container);
		presaleTv = (TextView) itemView.findViewById(R.id.presale_tv);
		editLayout = (LinearLayout) itemView.findViewById(R.id.edit_layout);
		editPriceTv = (TextView) itemView.findViewById(R.id.edit_price_tv);
		minusLayout = (LinearLayout) itemView.findViewById(R.id.minus_layout);
		countEdit = (EditText) itemView.findViewById(R.id.count_edit);
		addLayout = (LinearLayout) itemView.findViewById(R.id.add_layout);
		dateTv = (TextView) itemView.findViewById(R.id.date_tv);
	}

	// 仅对225/226类型的凑单促销通知数量变化
	final void notifyCollectCountChanged(int count) {
		// Forwards a count change only when the collect promotion type is "225" or "226" and a
		// limit listener is set. For every other type, or with no listener, the call does nothing.
		String collectPromotionType = cartProduct.getCollectPromotionType();
		if (!ImageUtils.isBlank(collectPromotionType)
				&& ("225".equals(collectPromotionType) || "226".equals(collectPromotionType))
				&& limitListener != null) {
			limitListener.onCountChanged(count, cartProduct);
		}
	}

	final void openProduct(String productId) {
		// Routes to the product action built from the id, passing request code 1023 and two empty
		// strings.
		ActionRouter.route(context, NormalActivity.generateProductAction(productId), 1023, "", "");
	}

	private void setupAttributes() {
		// Non-null attribute values are joined with two spaces each, so "Red" and "XL" give "Red
		// XL  ", including trailing spaces. The arrow is hidden for no stock, e-books and collect
		// types "206", "225" and "226", but the layout keeps its click listener, which receives
		// those same values. With no attributes, the layout becomes INVISIBLE and still takes up
		// its space.
		ArrayList<CartAttribute> attrList = cartProduct.getAttribute();
		if (attrList != null && !attrList.isEmpty()) {
			int stock = cartProduct.getStock();
			boolean isEBook = cartProduct.isEbook();
			String collectPromotionType = cartProduct
					.getCollectPromotionType();
			attrLayout.setOnClickListener(new LimitedBuyClickListener(this,
					stock, isEBook, collectPromotionType));
			attrLayout.setVisibility(View.VISIBLE);
			StringBuffer buffer = new StringBuffer();
			for (CartAttribute cartAttribute : attrList) {
				if (cartAttribute == null)
					continue;
				buffer.append(cartAttribute.getAttributeValue()).append("  ");
			}
			attrTv.setText("" + buffer.toString());
			if (stock <= 0
					|| isEBook
					|| "206".equals(collectPromotionType)
					|| "225".equals(collectPromotionType)
					|| "226".equals(collectPromotionType)) {
				attrArrow.setVisibility(View.INVISIBLE);
			}
		} else {
			attrLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Defaults to 10000. hasMaxLimit and hasCollectLimit overwrite it, and it is never reset
	 * between calls.
	 */
	int maxBuyCount = 10000;

	final boolean hasMaxLimit() {
		// The first non-null promotion of type "5" decides the result. Its limit is parsed into
		// maxBuyCount, so "3" gives 3. A null or non-numeric value makes parseInt throw
		// NumberFormatException, which is caught and gives 1. It returns true even when the parsed
		// limit is 0.
		ArrayList<Promotion> promoList = cartProduct.getSinglePromotions();
		if (promoList == null || promoList.isEmpty())
			return false;
		for (Promotion promotion : promoList) {
			if (promotion == null)
				continue;
			String promoType = promotion.getPromotionType();
			if (!ImageUtils.isBlank(promoType)
					&& "5".equals(promoType)) {
				try {
					maxBuyCount = Integer.parseInt(promotion.getMaxLimitBuy());
				} catch (Exception e) {// 没有该字段的
					maxBuyCount = 1;
				}
				return true;
			}
		}
		return false;
	}

	final boolean hasCollectLimit() {
		// Only collect types "225" and "226" with a non-null collect promotion can set a limit. A
		// parse failure falls back to 10000, which still counts as a limit. A parsed "0" leaves
		// maxBuyCount at 0 but returns false.
		boolean hasLimit = false;
		String collectPromotionType = cartProduct
				.getCollectPromotionType();
		if (ImageUtils.isBlank(collectPromotionType))
			return hasLimit;
		if ("225".equals(collectPromotionType)
				|| "226".equals(collectPromotionType)) {
			Promotion promotion = cartProduct.getCollectPromotion();
			if (promotion != null) {
				try {
					maxBuyCount = Integer.parseInt(promotion.getMaxLimitBuy());
				} catch (Exception e) {// 没有该字段的,默认不限购
					maxBuyCount = 10000;
				}
				if (maxBuyCount != 0) {
					hasLimit = true;
				}
			}
		}
		return hasLimit;
	}

	private void addPromotionTags() {
		// Each non-null promotion adds one tag row to promotionContainer, except types "3", "28"
		// and "30", which add nothing here. A mobile price flag wins over the type check. A type
		// matching none of the listed values still gets a tag, with empty text. Tags are appended
		// and never cleared.
		ArrayList<Promotion> promoList = cartProduct.getSinglePromotions();
		if (promoList == null || promoList.isEmpty())
			return;
		for (Promotion promotion : promoList) {
			if (promotion == null)
				continue;
			String promoType = promotion.getPromotionType();
			String promotionType = promotion.getPromotionType();
			String title = "";
			if (promotion.isHaveMobilePrice()) {
				title = getResources().getString(
						R.string.dd_mobile_exclusive_price_flag);
			} else if ("102".equals(promotionType)) {
				title = getResources().getString(R.string.limit_time_buy);
			} else if ("101".equals(promotionType)) {
				title = getResources().getString(R.string.zhijian);
			} else if ("1".equals(promotionType)) {
				title = getResources().getString(R.string.buy_more_discount);
			} else if ("8".equals(promotionType)) {
				title = getResources().getString(R.string.item_coupons);
			} else if ("6".equals(promotionType)) {
				title = getResources().getString(R.string.vip_buy);
			} else if ("5".equals(promotionType)) {
				title = getResources().getString(R.string.limit_num_buy);
			} else if ("51".equals(promotionType)) {
				title = getResources().getString(R.string.n_up_to_buy);
			}
			if ("3".equals(promoType) || "28".equals(promoType)
					|| "30".equals(promoType)) {// 赠品或者换购 or 买一赠多
				// do nothing
			} else {
				View view = inflater.inflate(R.layout.cart_promotion_tv, null);
				TextView tv = (TextView) view.findViewById(R.id.promotion_tv);
				tv.setText(title);
				promotionContainer.addView(view);
			}
		}
	}

	public final View getView() {
		return itemView;
	}

	public final void fillProduct(CartProductEntity product) {
		if (product == null)
			return;
		// cartProduct must be set before setupAttributes, addPromotionTags and the limit checks
		// below, because each of them reads it.
		cartProduct = product;
		dateTv.setText(cartProduct.getAddCartDate());
		String lowPrice = cartProduct.getLow_price();
		nameTv.setText(cartProduct.getProductName());
		String priceStr = priceHelper.formatPrice(lowPrice);
		priceTv.setText("" + context.getString(R.string.money_symbol)
				+ priceStr);
		setupAttributes();
		countTv.setText("" + cartProduct.getProductCount());
		countLayout
				.post(new ExpandViewTouchAreaRunnable(this, countLayout));
		boolean isPreSale = cartProduct.isPresale();
		presaleTv.setVisibility(isPreSale ? View.VISIBLE : View.GONE);
		// The pre_sell text is set even when presaleTv is hidden. The out-of-stock branch below
		// may replace it with the stock-empty text.
		presaleTv.setText(getResources().getString(R.string.pre_sell));
		addPromotionTags();
		itemView.setOnClickListener(new CartProductClickListener(this));
		int stock = cartProduct.getStock();
		boolean isEbook = cartProduct.isEbook();
		// Only products with stock above 0 that are not e-books get a visible, checkable checkbox.
		// The checkbox is tagged with the product and registered with the activity. Both casts
		// throw ClassCastException if the context is not a CartActivity.
		if (stock > 0 && !isEbook) {
			checkBox.setVisibility(View.VISIBLE);
			boolean checked = cartProduct.isChecked();
			checkBox.setChecked(checked);
			checkBox.setTag(cartProduct);
			((CartActivity) context).addCheckBox(checkBox);
			checkBox.setOnCheckedChangeListener(new CartItemCheckedChangeListener(this));
			((CartActivity) context).addCartItem(this);
			imageLoader.displayImage(cartProduct.getProductImage(), productImage,
					imageOptions);
			countLayout.setOnClickListener(new CountLayoutClickListener(this));
			String collectType = cartProduct.getCollectPromotionType();
			if (!ImageUtils.isBlank(collectType)
					&& "206".equals(collectType)) {
				// For collect type "206", the checkbox and the count picker stay visible but are
				// disabled.
				checkBox.setEnabled(false);
				countLayout.setEnabled(false);
			}
		} else {
			// Out-of-stock or e-book rows get a grey background and no visible checkbox. The image
			// is fetched with loadImage and a listener instead of displayImage, so that listener
			// decides what appears in productImage.
			countArrow.setVisibility(View.GONE);
			checkBox.setVisibility(View.INVISIBLE);
			itemView.setBackgroundColor(Color.parseColor("#e5e5e5"));
			presaleTv.setVisibility(View.VISIBLE);
			// presaleTv is reused to show the stock-empty text for physical products and is hidden
			// for e-books, which instead show the unavailable text in the attribute area.
			if (!isEbook) {
				presaleTv.setText(getResources().getString(
						R.string.stock_is_empty));
			} else {
				presaleTv.setVisibility(View.GONE);
			}
			imageLoader.loadImage(this.cartProduct.getProductImage(), new
					ProductImageLoadListener(NewCartItem.this));
			if (isEbook) {
				attrLayout.setVisibility(View.VISIBLE);
				attrArrow.setVisibility(View.INVISIBLE);
				attrTv
						.setText(getResources().getString(
								R.string.ebook_unavailable_in_cart));
			}
		}
		// The edit-mode controls are filled in both branches. The cursor goes to the end of the
		// count, so a count of 12 puts the selection at index 2.
		editPriceTv.setText("" + context.getString(R.string.money_symbol)
				+ priceStr);
		countEdit.setText("" + cartProduct.getProductCount());
		countEdit.setSelection(String.valueOf(cartProduct.getProductCount())
				.length());
		minusLayout.setOnClickListener(new DecrementClickListener(this));
		addLayout.setOnClickListener(new IncrementClickListener(this));
		// The || short-circuits, so when a type "5" limit is found, hasCollectLimit is skipped and
		// the maxBuyCount from hasMaxLimit stands. The watcher is attached only when one of the
		// two checks reports a limit.
		if (hasMaxLimit() || hasCollectLimit()) {
			countEdit.addTextChangedListener(countWatcher);
		}
	}

	public final void setEditMode(boolean isEdit) {
		if (normalLayout == null || editLayout == null)
			return;
		// Clickability is toggled before the "206" check, so "206" rows lose their row click in
		// edit mode even though their layouts do not switch.
		itemView.setClickable(!isEdit);
		String collectPromotionType = cartProduct
				.getCollectPromotionType();
		if (!ImageUtils.isBlank(collectPromotionType)
				&& "206".equals(collectPromotionType)) {
			return; // 若是则不更改编辑状态
		}
		if (isEdit) {
			normalLayout.setVisibility(View.INVISIBLE);
			editLayout.setVisibility(View.VISIBLE);
		} else {
			normalLayout.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Field initializers run before the constructor body, so the watcher is created before
	 * initView, holding a reference to this row.
	 */
	private TextWatcher countWatcher = new QuantityTextWatcher(this);

	public final String getCountText() {
		return countEdit.getText().toString();
	}

	public final EditText getCountEdit() {
		return countEdit;
	}

	public final CartProductEntity getProduct() {
		return cartProduct;
	}

	// 灰化工具,图片变灰
		public static final class GrayscaleTask extends AsyncTask {

			/**
			 * Reads the image file at filePath on a background thread and averages each pixel's
			 * red, green and blue into one grey level. onPostExecute then hands the result to the
			 * target ImageView on the UI thread.
			 */
			private String filePath = "";

			private ImageView targetView = null;

			public GrayscaleTask(String filePath, ImageView targetView) {
				super();
				this.filePath = filePath;
				this.targetView = targetView;
			}

			private Bitmap toGrayscale() {
				try {
					Bitmap img = BitmapFactory.decodeFile(filePath);
					if (img != null) {
						int width, height;
						height = img.getHeight();
						width = img.getWidth();

						// The whole image is held as one int per pixel, so a 1000 by 1000 image
						// needs about 4 MB here, on top of the bitmaps.
						int[] pixData = new int[height * width];
						img.getPixels(pixData, 0, width, 0, 0, width, height);
						int color, r, g, b;
						for (int y = 0; y < height; y++) {
							for (int x = 0; x < width; x++) {
								color = pixData[width * y + x];
								r = (color & 0xFF0000) >> 16;
								g = (color & 0x00FF00) >> 8;
								b = (color & 0x0000FF);
								// Averaging example: 0xFF336699 gives r 51, g 102 and b 153, an
								// average of 102 (0x66), and becomes 0xFF666666. Alpha is always
								// forced opaque.
								color = (r + g + b) / 3;
								color = 0xFF000000 | (color << 16)
										| (color << 8) | color;
								pixData[width * y + x] = color;
							}
						}
						// The decoded bitmap is recycled once its pixels are copied, before the
						// RGB_565 result bitmap is created.
						if (img!=null && !img.isRecycled()) {
							img.recycle();
						}
						img = Bitmap.createBitmap(width, height,
								Bitmap.Config.RGB_565);
						img.setPixels(pixData, 0, width, 0, 0, width, height);
						if (img != null) {
							return img;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A file that fails to decode, or any exception, yields null.
				return null;
			}

			@Override
			protected final Object doInBackground(Object... params) {
				return toGrayscale();
			}

			@Override
			protected final void onPostExecute(Object result) {
				Bitmap bitmap = (Bitmap) result;
				if (this.targetView != null) {
					// A null result still reaches setImageBitmap, which clears the ImageView.
					targetView.setImageBitmap(bitmap);
				}
			}
		}

}
