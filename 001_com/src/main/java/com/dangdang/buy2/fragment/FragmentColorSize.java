/*
 * Shows a panel for choosing color and size variants of one cart product and adding the chosen
 * variants to the cart. The host passes the cart product to the constructor, and onAttach stores
 * the activity. onViewCreated binds the views, then onActivityCreated starts a ColorSizeOperate
 * load with ColorSizeLoadListener as its callback. The static helpers take the fragment as an
 * argument and share its package-visible state (colorSizeEntity, selectedProducts, selectedColor,
 * selectedSize, productDeleted) with the tag and remove listeners. The selected list starts with
 * the original cart product and is redrawn by refreshSelectedItems. Confirm turns that list into
 * an AddCartRequest.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CartActivity;
import com.dangdang.buy2.widget.WrapViewGroup;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartAttribute;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.ColorSizeEntity.CSProduct;
import com.dangdang.model.ColorSizeEntity.SizeColor;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.CartRemoveItemRequest;
import com.dangdang.request.ColorSizeOperate;

import java.util.ArrayList;

public class FragmentColorSize extends Fragment implements View.OnClickListener {
	Activity activity;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private LinearLayout containerLayout;
	ProgressBar loadingProgress;
	private View topMark;
	private ImageView closeImage;
	private Button confirmButton;
	LinearLayout sizeLayout;
	LinearLayout sizeTopLayout;
	TextView selectedSizeText;
	private LinearLayout sizeBottomLayout;
	private WrapViewGroup sizeItemsLayout;
	ImageView sizeArrow;
	LinearLayout colorLayout;
	LinearLayout colorTopLayout;
	TextView selectedColorText;
	private LinearLayout colorBottomLayout;
	private WrapViewGroup colorItemsLayout;
	ImageView colorArrow;
	/**
	 * An empty string means no size is chosen; populateColorItems then lists every color, and
	 * addSelectedProduct compares it with each product's size.
	 */
	String selectedSize = "";
	String selectedColor = "";
	/**
	 * Holds the rows shown by refreshSelectedItems. addProduct seeds it with the cart product,
	 * addSelectedProduct appends variants, and confirm reads every item id from it.
	 */
	ArrayList<CSProduct> selectedProducts = new ArrayList<CSProduct>();
	Handler handler = new Handler();
	/**
	 * Set only through markProductDeleted; when true, confirm also sends a removal for the
	 * original cart line.
	 */
	boolean productDeleted = false;
	/**
	 * Rebuilt on every populateSizeItems call, so updateSizeSelection only reaches the size views
	 * currently on screen.
	 */
	private ArrayList<CheckedTextView> sizeViews = new ArrayList<CheckedTextView>();
	private ArrayList<CheckedTextView> colorViews = new ArrayList<CheckedTextView>();
	private CartProductEntity cartProduct;
	ColorSizeEntity colorSizeEntity;

	public FragmentColorSize() {
	}

	/**
	 * This constructor is the only one that sets cartProduct, which addProduct and
	 * onActivityCreated need; with the empty constructor no load is started.
	 */
	public FragmentColorSize(CartProductEntity cartProduct) {
		this.cartProduct = cartProduct;
	}

	/**
	 * 添加产品到已选中列表
	 */
	final void addProduct() {
		// Turns the cart product into a CSProduct, fills the color and size header texts, and
		// appends it to selectedProducts.
		CSProduct product = new CSProduct();

		product.setPrdid(cartProduct.getProductId());
		product.setProductName(cartProduct.getProductName());

		String originalPrice = cartProduct.getOriginalPrice();
		String dangdangPrice = cartProduct.getDangdangPrice();
		String promotionPrice = cartProduct.getPromotionPrice();
		String mobileExclusivePrice = cartProduct.getMobileExclusivePrice();
		String vipPrice = cartProduct.getVipPrice();

		// Blank prices and "0" are both folded into "0", which the steps below read as "no price".
		if (ImageUtils.isBlank(originalPrice) || "0".equals(originalPrice)) {
			originalPrice = "0";
		}
		if (ImageUtils.isBlank(dangdangPrice) || "0".equals(dangdangPrice)) {
			dangdangPrice = "0";
		}
		if (ImageUtils.isBlank(promotionPrice) || "0".equals(promotionPrice)) {
			promotionPrice = "0";
		}
		if (ImageUtils.isBlank(mobileExclusivePrice)
				|| "0".equals(mobileExclusivePrice)) {
			mobileExclusivePrice = "0";
		}
		if (ImageUtils.isBlank(vipPrice) || "0".equals(vipPrice)) {
			vipPrice = "0";
		}

		// Picks the lowest nonzero price, in the order original, sale, promotion,
		// mobile-exclusive, VIP. A candidate replaces curPrice only if it is nonzero and curPrice
		// is "0" or larger. Example: 59, 45, 0, 48, 0 gives 59, then 45, then 45, 45, 45. Nonzero
		// prices must parse as floats or parseFloat throws.
		String curPrice = "0".equals(originalPrice) ? "0" : originalPrice;

		curPrice = !"0".equals(dangdangPrice)
				&& ("0".equals(curPrice) || Float.parseFloat(dangdangPrice) < Float
						.parseFloat(curPrice)) ? dangdangPrice : curPrice;
		curPrice = !"0".equals(promotionPrice)
				&& ("0".equals(curPrice) || Float.parseFloat(promotionPrice) < Float
						.parseFloat(curPrice)) ? promotionPrice : curPrice;
		curPrice = !"0".equals(mobileExclusivePrice)
				&& ("0".equals(curPrice) || Float.parseFloat(mobileExclusivePrice) < Float
						.parseFloat(curPrice)) ? mobileExclusivePrice : curPrice;
		curPrice = !"0".equals(vipPrice)
				&& ("0".equals(curPrice) || Float.parseFloat(vipPrice) < Float
						.parseFloat(curPrice)) ? vipPrice : curPrice;

		// The lowest price is stored in the VIP price field, while the other fields keep the raw,
		// unnormalized cart values.
		product.setVipPrice(curPrice);// 现价
		product.setSalePrice(cartProduct.getDangdangPrice());// 当当价
		product.setOriginalPrice(cartProduct.getOriginalPrice());// 原价
		product.setPromoPrice(cartProduct.getPromotionPrice());// 促销价
		product.setExclusive_price(cartProduct.getMobileExclusivePrice());// 无线专享价

		product.setImage(cartProduct.getProductImage());
		ArrayList<CartAttribute> attribute = cartProduct.getAttribute();
		// One attribute is read as the color; two are read as color then size. Any other count
		// leaves color, size and the header texts unset.
		if (null != attribute && attribute.size() > 0) {
			if (attribute.size() == 1) {
				selectedColorText
						.setText(attribute.get(0).getAttributeValue());
				product.setColor(attribute.get(0).getAttributeValue());
			} else if (attribute.size() == 2) {
				selectedColorText
						.setText(attribute.get(0).getAttributeValue());
				selectedSizeText
						.setText(attribute.get(1).getAttributeValue());
				product.setColor(attribute.get(0).getAttributeValue());
				product.setSize(attribute.get(1).getAttributeValue());
			}
		}

		selectedProducts.add(product);
	}

	final void updateSizeSelection(String size) {
		// Marks only the view whose tag equals size by using setSelected, not setChecked; size
		// must be non-null.
		for (CheckedTextView view : sizeViews) {
			if (size.equals((String) view.getTag())) {
				view.setSelected(true);
			} else {
				view.setSelected(false);
			}
		}
	}

	/**
	 * The host activity must be a CartActivity, or this cast throws.
	 */
	final void closeCart() {
		((CartActivity) activity).closeColorSizeFragment();
	}

	/**
	 * 根据颜色/尺码数据显示或隐藏对应区域
	 */
	static void showAttributeLayouts(FragmentColorSize fragment) {
		// Each section is shown only when its list has entries, then the cart product is added and
		// the selected rows are drawn.
		if (null != fragment.colorSizeEntity) {
			ArrayList<String> colors = fragment.colorSizeEntity.getColors();
			ArrayList<String> sizes = fragment.colorSizeEntity.getSizes();
			if (null != colors && !colors.isEmpty()) {
				fragment.colorLayout.setVisibility(View.VISIBLE);
			} else {
				fragment.colorLayout.setVisibility(View.GONE);
			}
			if (null != sizes && !sizes.isEmpty()) {
				fragment.sizeLayout.setVisibility(View.VISIBLE);
			} else {
				fragment.sizeLayout.setVisibility(View.GONE);
			}
			fragment.addProduct();
			fragment.refreshSelectedItems();
		}
	}

	final void updateColorSelection(String color) {
		// Works the same way as updateSizeSelection, over the current color views.
		for (CheckedTextView view : colorViews) {
			if (color.equals((String) view.getTag())) {
				view.setSelected(true);
			} else {
				view.setSelected(false);
			}
		}
	}

	/**
	 * 尺码列表展开/收起
	 */
	final void toggleSizeList() {
		// A GONE item area counts as collapsed. Expanding it rebuilds the items every time, so
		// they reflect the latest selectedSize.
		if (sizeBottomLayout.getVisibility() == View.GONE) {
			sizeBottomLayout.setVisibility(View.VISIBLE);
			sizeLayout.setSelected(true);
			sizeArrow.setImageResource(R.drawable.arrow_pressed);
			populateSizeItems();
		} else {
			sizeBottomLayout.setVisibility(View.GONE);
			sizeLayout.setSelected(false);
			sizeArrow.setImageResource(R.drawable.arrow_normal);
		}
	}

	/**
	 * 显示颜色/尺码区域，但不可展开选择
	 */
	static void showLockedAttributeLayouts(FragmentColorSize fragment) {
		// Both sections are shown whatever the data holds. Making the headers unclickable has to
		// happen after onViewCreated, because setOnClickListener there makes them clickable again.
		// INVISIBLE arrows keep their layout space.
		fragment.colorLayout.setVisibility(View.VISIBLE);
		fragment.sizeLayout.setVisibility(View.VISIBLE);
		fragment.sizeTopLayout.setClickable(false);
		fragment.colorTopLayout.setClickable(false);
		fragment.sizeArrow.setVisibility(View.INVISIBLE);
		fragment.colorArrow.setVisibility(View.INVISIBLE);
		fragment.addProduct();
		fragment.refreshSelectedItems();
	}

	/**
	 * 添加尺码item
	 */
	final void populateSizeItems() {
		if (null != colorSizeEntity) {
			// Old views and references are dropped first, so sizeViews always matches the views on
			// screen.
			sizeItemsLayout.removeAllViews();
			sizeViews.clear();
			ArrayList<String> sizes = colorSizeEntity.getSizes();
			if (null != sizes && !sizes.isEmpty()) {
				int len = sizes.size();
				for (int i = 0; i < len; i++) {
					String size = sizes.get(i);
					CheckedTextView tv = (CheckedTextView) inflater.inflate(
							R.layout.color_size_text_item, sizeItemsLayout,
							false);
					// Taps on a size item go to ColorSizeTagSelectListener, which gets this
					// fragment and the tapped view.
					tv.setOnClickListener(new ColorSizeTagSelectListener(this, tv));
					tv.setText(size);
					LayoutParams params = new LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					sizeItemsLayout.addView(tv, params);
					// The tag holds the raw size string that updateSizeSelection matches against.
					tv.setTag(size);
					sizeViews.add(tv);
					// Runs on every pass, so after the last item every size view shows the current
					// selection.
					updateSizeSelection(selectedSize);
				}
			}
		}
	}

	/**
	 * 颜色列表展开/收起
	 */
	final void toggleColorList() {
		if (colorBottomLayout.getVisibility() == View.GONE) {
			colorBottomLayout.setVisibility(View.VISIBLE);
			colorLayout.setSelected(true);
			colorArrow.setImageResource(R.drawable.arrow_pressed);
			populateColorItems();
		} else {
			colorBottomLayout.setVisibility(View.GONE);
			colorLayout.setSelected(false);
			colorArrow.setImageResource(R.drawable.arrow_normal);
		}
	}

	/**
	 * 添加颜色item
	 */
	final void populateColorItems() {
		if (null != colorSizeEntity) {
			colorItemsLayout.removeAllViews();
			colorViews.clear();
			ArrayList<String> colors = null;
			// With no size chosen, every color is listed. Otherwise only the colors of the
			// SizeColor entry matching selectedSize are listed; if several entries match, the last
			// wins, and if none match, no color items are added.
			if (ImageUtils.isBlank(selectedSize)) {// 尺码为空
				colors = colorSizeEntity.getColors();
			} else {
				ArrayList<SizeColor> sizeColors = colorSizeEntity
						.getSizeColors();
				if (null != sizeColors && !sizeColors.isEmpty()) {
					int len = sizeColors.size();
					for (int i = 0; i < len; i++) {
						SizeColor sizeColor = sizeColors.get(i);
						if (selectedSize.equals(sizeColor.getSize())) {
							colors = sizeColor.getColors();
						}
					}
				}
			}
			if (null != colors && !colors.isEmpty()) {
				int len = colors.size();
				for (int i = 0; i < len; i++) {
					String color = colors.get(i);
					CheckedTextView tv = (CheckedTextView) inflater.inflate(
							R.layout.color_size_text_item, colorItemsLayout,
							false);
					// Color taps go to ColorSizeTagSelectAltListener rather than the size
					// listener.
					tv.setOnClickListener(new ColorSizeTagSelectAltListener(this, tv));
					tv.setText(color);
					LayoutParams params = new LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					colorItemsLayout.addView(tv, params);
					tv.setTag(color);
					colorViews.add(tv);
					updateColorSelection(selectedColor);
				}
			}
		}
	}

	/**
	 * 已选中的商品列表
	 */
	final void refreshSelectedItems() {
		// Clears and rebuilds one row per selected product, so it can be called after any change
		// to selectedProducts.
		containerLayout.removeAllViews();
		if (null != selectedProducts && !selectedProducts.isEmpty()) {
			int len = selectedProducts.size();
			for (int i = 0; i < len; i++) {
				final CSProduct product = selectedProducts.get(i);
				View view = inflater.inflate(R.layout.color_size_selected_item,
						containerLayout, false);
				ImageView img = (ImageView) view.findViewById(R.id.product_img);
				TextView priceTV = (TextView) view.findViewById(R.id.price_tv);
				TextView attrTV = (TextView) view.findViewById(R.id.attr_tv);
				ImageView deleteImg = (ImageView) view
						.findViewById(R.id.delete_img);
				ImageLoader.display(activity, product.getImage(), img);

				// 找出最小价格
				String originalPrice = product.getOriginalPrice();
				String salePrice = product.getSalePrice();
				String promoPrice = product.getPromoPrice();
				String exclusive_price = product.getExclusive_price();
				String vipPrice = product.getVipPrice();
				if (ImageUtils.isBlank(originalPrice)
						|| "0".equals(originalPrice)) {
					originalPrice = "0";
				}
				if (ImageUtils.isBlank(salePrice) || "0".equals(salePrice)) {
					salePrice = "0";
				}
				if (ImageUtils.isBlank(promoPrice) || "0".equals(promoPrice)) {
					promoPrice = "0";
				}
				if (ImageUtils.isBlank(exclusive_price)
						|| "0".equals(exclusive_price)) {
					exclusive_price = "0";
				}
				if (ImageUtils.isBlank(vipPrice) || "0".equals(vipPrice)) {
					vipPrice = "0";
				}

				String curPrice = "0".equals(originalPrice) ? "0" : originalPrice;

				curPrice = !"0".equals(salePrice)
						&& ("0".equals(curPrice) || Float.parseFloat(salePrice) < Float
								.parseFloat(curPrice)) ? salePrice : curPrice;
				curPrice = !"0".equals(promoPrice)
						&& ("0".equals(curPrice) || Float.parseFloat(promoPrice) < Float
								.parseFloat(curPrice)) ? promoPrice : curPrice;
				// The same rule as the other steps, spelled out as nested checks so that a lower
				// mobile-exclusive price can be logged.
				if (!"0".equals(exclusive_price)) {
					if (!"0".equals(curPrice)) {
						if (Float.parseFloat(exclusive_price) < Float
								.parseFloat(curPrice)) {// 无线专享价低于当前价
							curPrice = exclusive_price;// curPrice取无线专享价
							AppLogger.info("DangDang", "exclusive_price->" + exclusive_price);
						}
					} else {
						curPrice = exclusive_price;
					}
				}
				curPrice = !"0".equals(vipPrice)
						&& ("0".equals(curPrice) || Float.parseFloat(vipPrice) < Float
								.parseFloat(curPrice)) ? vipPrice : curPrice;

				// The price text is the money_symbol string followed by the chosen price, e.g. the
				// symbol plus "45".
				priceTV.setText(activity.getString(R.string.money_symbol)
						+ curPrice);
				String size = product.getSize();
				String color = product.getColor();
				// Shows the color only, the size only, or "color /size"; when both are blank, the
				// blank size is shown.
				if (ImageUtils.isBlank(color)) {
					attrTV.setText(size);
				} else {
					if (ImageUtils.isBlank(size)) {
						attrTV.setText(color);
					} else {
						attrTV.setText(color + " /" + size);
					}
				}

				// The delete icon appears only when there is more than one row, so the list cannot
				// be emptied from here.
				if (len > 1) {
					deleteImg.setVisibility(View.VISIBLE);
				} else {
					deleteImg.setVisibility(View.GONE);
				}

				// ColorSizeProductRemoveListener receives the product this row stands for.
				deleteImg.setOnClickListener(new ColorSizeProductRemoveListener(this, product));
				containerLayout.addView(view);
			}
		}
	}

	/**
	 * 显示颜色/尺码的属性名称
	 */
	static void updateAttributeNames(FragmentColorSize fragment) {
		// colorSizeEntity must already be set; there is no null check here.
		ArrayList<String> colors = fragment.colorSizeEntity.getColors();
		ArrayList<String> sizes = fragment.colorSizeEntity.getSizes();
		String colorName = fragment.colorSizeEntity.getColorName();
		String sizeName = fragment.colorSizeEntity.getSizeName();
		// With both colors and sizes, both names are shown. With colors only, the color name is
		// shown. Otherwise the size name is shown, even when the size list is empty.
		if (null != colors && !colors.isEmpty()) {
			if (null != sizes && !sizes.isEmpty()) {
				fragment.selectedSizeText.setText(sizeName);
				fragment.selectedColorText.setText(colorName);
			} else {
				fragment.selectedColorText.setText(colorName);
			}
		} else {
			fragment.selectedSizeText.setText(sizeName);
		}
	}

	/**
	 * 将当前选中颜色/尺码对应的商品加入已选中列表（已存在则不加）
	 */
	static void addSelectedProduct(FragmentColorSize fragment) {
		// Adds at most one product, and nothing when the current color and size pair is already
		// listed.
		ArrayList<CSProduct> products = fragment.colorSizeEntity.getProducts();
		if (null != products && !products.isEmpty()) {
			boolean notSelected = true;
			if (null != fragment.selectedProducts) {
				for (CSProduct product : fragment.selectedProducts) {
					String color = product.getColor();
					String size = product.getSize();
					// Blank attributes of listed products count as "". For example, a listed entry
					// with color "Red" and a null size matches a selection of "Red" with no size.
					String colorValue = ImageUtils.isBlank(color) ? "" : color;
					String sizeValue = ImageUtils.isBlank(size) ? "" : size;
					if (fragment.selectedColor.equals(colorValue)
							&& fragment.selectedSize.equals(sizeValue)) {
						notSelected = false;
					}
				}
			}
			if (notSelected) {
				for (CSProduct product : products) {
					// Here the product's color and size are compared directly, with no blank
					// folding; the first exact match is added and the rows are redrawn.
					if (fragment.selectedColor.equals(product.getColor())
							&& fragment.selectedSize.equals(product.getSize())
							&& null != fragment.selectedProducts) {
						fragment.selectedProducts.add(product);
						fragment.refreshSelectedItems();
						return;
					}
				}
			}
		}
	}

	/**
	 * Always returns true after setting the flag that confirm checks.
	 */
	static boolean markProductDeleted(FragmentColorSize fragment) {
		fragment.productDeleted = true;
		return true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Loading starts only when a cart product was given; the progress bar stays visible until
		// the callback acts.
		if (null != cartProduct) {
			loadingProgress.setVisibility(View.VISIBLE);
			ColorSizeOperate operate = new ColorSizeOperate(activity,
					cartProduct.getProductId());
			operate.execute(new ColorSizeLoadListener(this, operate),
					false);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The activity is kept for the CartActivity cast, inflation, image loading and requests.
		this.activity = activity;
		AppLogger.info("DangDang", "color size onAttach()");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Tapping the dimmed top area or the close icon both close the panel.
		case R.id.top_mark:
		case R.id.close_img:
			closeCart();
			break;
		case R.id.confirm_btn:
			// The removal of the original cart line and the add request below are sent one after
			// the other, without waiting for each other.
			if (productDeleted) {
				AppLogger.info("DangDang", "主品被删...");
				if (null != cartProduct) {
					CartRemoveItemRequest request = new CartRemoveItemRequest(
							activity, cartProduct.getCartProductItemId(), "");
					request.setShowLoading(false);
					request.execute(new ColorSizeCheckListener(this, request), false);
				}
			}
			if (null != selectedProducts && !selectedProducts.isEmpty()) {
				// Each listed product with an item id adds "id.1,". For example, ids 111 and 222
				// build "111.1,222.1," and then, after trimming, "111.1,222.1".
				StringBuffer buff = new StringBuffer();
				for (CSProduct product : selectedProducts) {
					String itemId = product.getItemid();
					if (!ImageUtils.isBlank(itemId)) {
						buff.append(itemId + ".1,");
					}
				}
				String productIds = buff.toString();
				if (productIds.endsWith(",")) {
					productIds = productIds.substring(0,
							productIds.length() - 1);
				}

				// When no listed product has an item id, the string stays empty and no add request
				// is sent.
				if (!ImageUtils.isBlank(productIds)) {
					AppLogger.info("DangDang", "productIds->" + productIds);
					loadingProgress.setVisibility(View.VISIBLE);
					AddCartRequest request = new AddCartRequest(activity,
							productIds);
					request.setShowLoading(false);
					request.setEnabled(false);
					request.execute(new ColorSizeCartListener(this, request),
							false);
				}
			}
			break;
		case R.id.size_top_layout:
			toggleSizeList();
			break;
		case R.id.color_top_layout:
			toggleColorList();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_color_size, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppLogger.info("DangDang", "color size onDestroy()");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		AppLogger.info("DangDang", "color size onDetach()");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The superclass state is saved only on API levels up to HONEYCOMB; on later versions
		// nothing is saved.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
			super.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		imageLoader = ImageLoader.getInstance();
		// The inflater is built from the stored activity, which onAttach set before this point.
		inflater = LayoutInflater.from(activity);
		loadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
		topMark = view.findViewById(R.id.top_mark);
		closeImage = (ImageView) view.findViewById(R.id.close_img);
		confirmButton = (Button) view.findViewById(R.id.confirm_btn);

		sizeLayout = (LinearLayout) view.findViewById(R.id.size_layout);
		sizeTopLayout = (LinearLayout) view.findViewById(R.id.size_top_layout);
		selectedSizeText = (TextView) view.findViewById(R.id.selected_size_tv);
		sizeBottomLayout = (LinearLayout) view
				.findViewById(R.id.size_bottom_layout);
		sizeItemsLayout = (WrapViewGroup) view
				.findViewById(R.id.size_items_layout);
		sizeArrow = (ImageView) view.findViewById(R.id.size_arrow);

		colorLayout = (LinearLayout) view.findViewById(R.id.color_layout);
		colorTopLayout = (LinearLayout) view.findViewById(R.id.color_top_layout);
		selectedColorText = (TextView) view
				.findViewById(R.id.selected_color_tv);
		colorBottomLayout = (LinearLayout) view
				.findViewById(R.id.color_bottom_layout);
		colorItemsLayout = (WrapViewGroup) view
				.findViewById(R.id.color_items_layout);
		colorArrow = (ImageView) view.findViewById(R.id.color_arrow);

		containerLayout = (LinearLayout) view.findViewById(R.id.container_layout);

		// Every bound view sends its clicks to onClick, which dispatches on the view id.
		topMark.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		closeImage.setOnClickListener(this);
		sizeTopLayout.setOnClickListener(this);
		colorTopLayout.setOnClickListener(this);

		AppLogger.info("DangDang", "color size onViewCreated()");
	}
}
