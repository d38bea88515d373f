/*
 * Shows a color/size picker over the product page. onCreateView indexes the product's items by
 * color, by size and by the key "color|size", inflates one CheckBox per distinct value into two
 * FlowLayouts, then re-checks the preselected values. Every check change runs through
 * onCheckedChanged. It keeps at most one box checked per group, greys out values of the other
 * group that no item pairs with the choice, and pushes the matching item, image, price and label
 * back to the hosting ActivityProduct. The confirm buttons call the activity's addToCart or buyNow
 * only when every named attribute is chosen, then pop the back stack.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.buy2.activities.NewZoomImageActivity;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Product;
import com.dangdang.model.Product.ProductItem;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductColorSizeFragment extends Fragment implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	
	// 直接购买定义的常量
	public static final int ADD_TO_CART = 1;
	/**
	 * Together with ADD_TO_CART (1), these are the fromFlag values the confirm button dispatches
	 * on. Any other nonzero value shows the confirm button, but onClick then does nothing for it.
	 */
	public static final int DIRECTLY_BUY = 2;
	

	private View rootView;
	private View topBlankView;
	private ImageView productImage;
	private TextView priceView;
	private TextView selectedInfoView;
	private ImageButton addButton;
	private ImageButton reduceButton;
	EditText numEdit;
	private TextView confirmView;
	/**
	 * Set in onAttach by casting the host activity, so the fragment must be attached to an
	 * ActivityProduct; the cast throws otherwise. onCreate already reads the quantity through it.
	 */
	ActivityProduct activity;
	private Product product;
	private FrameLayout container;
	private View addCartLayout;
	private TextView addCartView;
	private TextView nowBuyView;
	private TextView sizeNameTV;
	
	private FlowLayout colorLayout;
	private FlowLayout sizeLayout;
	private View lineView;
	/** 各attribute的组合值与Item一一对应 */
	private HashMap<String, ProductItem> colorSizeItems = new HashMap<String, ProductItem>();
	/** 各颜色的第一个Item,image_url */
	private HashMap<String, ProductItem> colorItems = new HashMap<String, ProductItem>();
	/** 颜色的可选尺码 */
	private HashMap<String, ArrayList<String>> colorToSizes = new HashMap<String, ArrayList<String>>();
	/** 尺码对应的可选颜色 */
	private HashMap<String, ArrayList<String>> sizeToColors = new HashMap<String, ArrayList<String>>();
	
	/** 上次选中 */
	private String lastCheckedColor;
	/**
	 * The last-checked color and size come from the arguments and are read once, by
	 * restoreLastChecked, to pre-check the boxes whose text matches.
	 */
	private String lastCheckedSize;
	/**
	 * Distinct non-empty colors in the order the items first list them; addAttrItems creates the
	 * color boxes in this order.
	 */
	private ArrayList<String> colorList = new ArrayList<String>();
	private ArrayList<String> sizeList = new ArrayList<String>();
	
	/**
	 * Filled by addAttrItems in the same order as colorList. getCheckedText and onCheckedChanged
	 * scan these lists rather than the layouts.
	 */
	private ArrayList<CheckBox> colorBoxes = new ArrayList<CheckBox>();
	private ArrayList<CheckBox> sizeBoxes = new ArrayList<CheckBox>();
	/**
	 * Shown at start and whenever the current selection matches no item.
	 */
	private String defaultPrice;
	/**
	 * Argument keys written by newInstance and read back in onCreate.
	 */
	private static final String PRODUCT = "product";
	private static final String LAST_CHECKED_C = "lastCheckedColor";
	private static final String LAST_CHECKED_Z = "lastCheckedSize";
	private static final String DEFAULT_PRICE = "showPriceStr";
	// 直接购买模式
	private static final String BUY_FROM_TAG = "fromFlag";
	private int fromFlag = 0;
	
	/**
	 * The size parameter comes before the color parameter, but they are stored under the size and
	 * color keys respectively. mode becomes fromFlag, and the product must be Serializable to go
	 * into the Bundle.
	 */
	public static ProductColorSizeFragment newInstance(Product product, String defaultSelectSize, String defaultSelectColor, String defaultPriceStr, int mode) {
		ProductColorSizeFragment fragment = new ProductColorSizeFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(PRODUCT, product);
		bundle.putString(LAST_CHECKED_C, defaultSelectColor);
		bundle.putString(LAST_CHECKED_Z, defaultSelectSize);
		bundle.putString(DEFAULT_PRICE, defaultPriceStr);
		bundle.putInt(BUY_FROM_TAG, mode);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * Returns the text of the first box that is both enabled and checked, or "" when there is
	 * none. A checked box that is disabled is ignored.
	 */
	private static String getCheckedText(ArrayList<CheckBox> boxes) {
		String text = "";
		for (CheckBox cb : boxes) {
			if (cb.isEnabled() && cb.isChecked()) {
				text = cb.getText().toString();
				break;
			}
		}
		return text;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Runs before onCreate, which needs this.activity to read the quantity.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ActivityProduct)activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// addAttrItems tags every box with its own FlowLayout, so comparing the tag with
		// colorLayout tells which group fired.
		boolean isColor = button.getTag() == colorLayout;
		String selectedText = "";
		/** 存储该组可用项目的列表 */
		ArrayList<String> availateItems = null;
		/** 本组对应attr的组合(HashMap)中的所有可用value列表(ArrayList) */
		HashMap<String, ArrayList<String>> theGroupToOthers = null;
		/** 该组的checkbox列表 */
		ArrayList<CheckBox> theGroupBoxes = null;
		/** 该组对应的另一组的checkbox列表 */
		ArrayList<CheckBox> theOtherGroupBoxes = null;
		
		if (isColor) {
			theGroupToOthers = colorToSizes;
			theGroupBoxes = colorBoxes;
			theOtherGroupBoxes = sizeBoxes;
		}else {
			theGroupToOthers = sizeToColors;
			theGroupBoxes = sizeBoxes;
			theOtherGroupBoxes = colorBoxes;
		}
		ColorStateList textColor = activity.getResources().getColorStateList(R.color.adv_guan_category3_text_color);
		for (CheckBox cb : theGroupBoxes) {
			/** 取消对本组的其它checkbox的选中状态 */
			cb.setOnCheckedChangeListener(null);
			cb.setBackgroundResource(R.drawable.product_color_size_item_selecor);
			cb.setTextColor(textColor);
			if (button != cb) {
				cb.setChecked(false);
			}else {
				selectedText = cb.getText().toString();
			}
			cb.setOnCheckedChangeListener(this);
		}
		/** 获取本组对应另一组的可用项目列表 */
		availateItems = theGroupToOthers.get(selectedText);
		/** 更新另一组状态 */
		for (CheckBox box : theOtherGroupBoxes) {
			box.setOnCheckedChangeListener(null);
			// Example: items Red|M, Red|L and Blue|M. Checking Blue looks up colorToSizes["Blue"]
			// = [M], so M keeps the normal style while L is greyed and unchecked. Greyed boxes are
			// restyled here but not disabled, so checking one runs the same update from the other
			// side.
			if (checked) {
				if (availateItems != null && availateItems.contains(box.getText().toString())) {
					box.setBackgroundResource(R.drawable.product_color_size_item_selecor);
					box.setTextColor(textColor);
				}else {
					box.setBackgroundResource(R.drawable.product_color_size_stock_bg_shape);
					box.setTextColor(activity.getResources().getColor(R.color.light_gray));
					box.setChecked(false);
				}
			}else {
				// Unchecking leaves this group with no selection, so every box in the other group
				// gets its normal style back.
				box.setTextColor(textColor);
				box.setBackgroundResource(R.drawable.product_color_size_item_selecor);
			}
			box.setOnCheckedChangeListener(this);
		}
		// 需要设置价格和图片
		String color = getCheckedText(colorBoxes);
		String size = getCheckedText(sizeBoxes);
		// Built the same way as the keys in onCreateView. With no size chosen, the key is like
		// "Red|", which finds an item only if one was stored under exactly that text.
		String key = color + "|" + size;
		ProductItem item = colorSizeItems.get(key);
		if (item != null) {
			loadImage(item.getItemImgUrl());
			showPrice(item);
			activity.setSelectedItem(item);
		}else {
			// With no exact item, the image falls back to the first item of the chosen color, or
			// through loadImage to the product image. The price reverts to the default, and the
			// activity's selected item is left as it was.
			ProductItem item_ = colorItems.get(color);
			loadImage(item_ == null ? "" : item_.getItemImgUrl());
			showPrice(null);
		}
		// 处理选择，设置如“选择  L XXX  红色”
		String selectedInfo = activity.getResources().getString(R.string.add_select);
		if (!ProductMainFragment.isEmptyText(product.cs_attr2_name)) {
			if (TextUtils.isEmpty(size)) {
				selectedInfo = selectedInfo + "   " + product.cs_attr2_name;
			}
			if (TextUtils.isEmpty(color)) {
				selectedInfo = selectedInfo + "   " + product.cs_attr1_name;
			}
			selectedInfoView.setText(selectedInfo);
			if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {
				selectedInfoView.setText(size + " / " + color);
			}
		}else {
			if (TextUtils.isEmpty(color)) {
				selectedInfo = selectedInfo + "   " + product.cs_attr1_name;
			}
			selectedInfoView.setText(TextUtils.isEmpty(color) ? selectedInfo : color);
		}
		// Unchosen values are passed as "", because getCheckedText returns that when nothing is
		// checked.
		activity.setSelectedSpec(product.cs_attr2_name,
				getCheckedText(sizeBoxes), product.cs_attr1_name,
				getCheckedText(colorBoxes));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.product_select_color_size_top_blank:
		case R.id.product_select_color_size_cancel:
			closeFragment();
			break;
		case R.id.product_select_color_size_iv:
			if (!ProductMainFragment.isEmptyText(currentImageUrl)) {
				ArrayList<String> listArr = new ArrayList<String>();
				// Every "_b." or "_l." in the URL becomes "_e.", e.g. p_b.jpg → p_e.jpg. The zoom
				// screen gets this one-element list and opens at position 0.
				listArr.add(currentImageUrl.replace("_b.", "_e.").replace("_l.",
						"_e."));
				Intent intent = new Intent();
				intent.setClass(activity, NewZoomImageActivity.class);
				intent.putExtra("URLS", listArr);
				intent.putExtra("POSITION", 0);
				intent.putExtra("review_info", true);
				intent.putExtra("is_from_product", true);

				UrlRouter.startIntentSafely(activity, intent);
			}

			break;

		case R.id.product_select_color_size_confirm:
			// With fromFlag 0 the confirm view stays hidden (see onCreateView) and the separate
			// cart and buy views are used instead.
			if (fromFlag == ADD_TO_CART) {
				addToCart();
			} else if (fromFlag == DIRECTLY_BUY) {
				buyNow();
			}

			break;
		case R.id.product_select_color_size_add_cart_id:
			addToCart();
			break;
		case R.id.product_select_color_size_now_buy_id:
			buyNow();
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null, so the fragment has to be created through newInstance.
		Bundle bundle = getArguments();
		lastCheckedSize = bundle.getString(LAST_CHECKED_Z);
		lastCheckedColor = bundle.getString(LAST_CHECKED_C);
		product = (Product)bundle.getSerializable(PRODUCT);
		defaultPrice = bundle.getString(DEFAULT_PRICE);
		fromFlag = bundle.getInt(BUY_FROM_TAG);
		// Seeds the quantity field that onCreateView fills.
		defaultNum = activity.getQuantity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.product_select_color_size_ppw, null);
		rootView.setOnTouchListener(new ProductColorSizeTouchListener(this));
		// 数据处理
		List<ProductItem> items = this.product.getProductItems();
		// Builds the lookup maps in one pass, and a repeated key keeps its first item. Example:
		// items Red|M, Red|L, Red|M give colorSizeItems {Red|M, Red|L} holding the first Red|M,
		// colorItems {Red → first item}, colorList [Red] and sizeList [M, L].
		if (items != null && !items.isEmpty()) {
			synchronized (items) {
				for (ProductItem item : items) {
					String color = item.getColor();
					String size = item.getSize();
					String cs_ = color + "|" + size;

					if (!ProductMainFragment.isEmptyText(cs_) && !colorSizeItems.containsKey(cs_)) {
						colorSizeItems.put(cs_, item);
					}
					if (!ProductMainFragment.isEmptyText(color) && !colorItems.containsKey(color)) {
						colorItems.put(color, item);
					}

					if (!ProductMainFragment.isEmptyText(color) && !colorList.contains(color)) {
						colorList.add(color);
					}
					if (!ProductMainFragment.isEmptyText(size) && !sizeList.contains(size)) {
						sizeList.add(size);
					}
				}
			}

			// 数据处理
			if (!colorList.isEmpty()) {
				// 遍历颜色列表
				for (String color : colorList) {
					// Lists every item's size for this color in item order, keeping duplicates
					// (two Red|M items give [M, M, …]). Only contains() reads these lists, so
					// duplicates are harmless.
					colorToSizes.put(color, new ArrayList<String>());
					for (ProductItem item : items) {
						if (item.getColor().equals(color)) {
							colorToSizes.get(color).add(item.getSize());
						}
					}

				}
			}
			// 数据处理
			if (!sizeList.isEmpty()) {
				// 遍历尺码列表
				for (String size : sizeList) {
					// Mirror of colorToSizes: for each size, the colors of all items with that
					// size.
					sizeToColors.put(size, new ArrayList<String>());
					for (ProductItem item : items) {
						if (item.getSize().equals(size)) {
							sizeToColors.get(size).add(item.getColor());
						}
					}

				}
			}
		}

		topBlankView = rootView.findViewById(R.id.product_select_color_size_top_blank);
		View cancel = rootView.findViewById(R.id.product_select_color_size_cancel);
		topBlankView.setOnClickListener(this);
		cancel.setOnClickListener(this);
		productImage = (ImageView) rootView.findViewById(R.id.product_select_color_size_iv);
		productImage.setOnClickListener(this);
		priceView = (TextView) rootView.findViewById(R.id.product_select_color_size_price);
		selectedInfoView = (TextView) rootView.findViewById(R.id.product_select_color_size_selectedinfo);
		addButton = (ImageButton) rootView.findViewById(R.id.product_select_color_size_add);
		reduceButton = (ImageButton) rootView.findViewById(R.id.product_select_color_size_reduce);
		numEdit = (EditText) rootView.findViewById(R.id.product_select_color_size_num_edit);
		confirmView = (TextView) rootView.findViewById(R.id.product_select_color_size_confirm);
		addCartLayout = rootView.findViewById(R.id.product_select_color_size_addcart_layout);
		addCartView = (TextView) rootView.findViewById(R.id.product_select_color_size_add_cart_id);
		nowBuyView = (TextView) rootView.findViewById(R.id.product_select_color_size_now_buy_id);

		this.container = (FrameLayout) rootView.findViewById(R.id.product_color_size_container);
		addCartView.setOnClickListener(this);
		nowBuyView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		// Any nonzero mode replaces the cart/buy bar with the single confirm button.
		if (fromFlag != 0) {
			addCartLayout.setVisibility(View.GONE);
			confirmView.setVisibility(View.VISIBLE);
		}

		View colorAndSize = LayoutInflater.from(activity).inflate(
				R.layout.product_color_size_area, null);
		this.container.addView(colorAndSize);
		TextView colorNameTV = (TextView) colorAndSize
				.findViewById(R.id.product_color_size_area_name_attr1);
		sizeNameTV = (TextView) colorAndSize
				.findViewById(R.id.product_color_size_area_name_attr2);
		colorLayout = (FlowLayout) colorAndSize
				.findViewById(R.id.product_color_size_area_attr1);
		sizeLayout = (FlowLayout) colorAndSize
				.findViewById(R.id.product_color_size_area_attr2);
		lineView = colorAndSize.findViewById(R.id.line);
		// The attribute labels are set only when the product names them; otherwise the layout's
		// own text stays.
		if (!ProductMainFragment.isEmptyText(product.cs_attr1_name)) {
			colorNameTV.setText(product.cs_attr1_name + ":");
		}
		if (!ProductMainFragment.isEmptyText(product.cs_attr2_name)) {
			sizeNameTV.setText(product.cs_attr2_name + ":");
		}
		
		// The first small image becomes the fallback picture for loadImage.
		if (product.getSmallImages() != null && !product.getSmallImages().isEmpty()) {
			firstImageUrl = (String) product.getSmallImages().get(0);
		}
		priceView.setText(defaultPrice);
		// 处理选择，设置如“选择  L  红色”
		String selectedInfo = activity.getResources().getString(R.string.add_select);
		// The initial prompt lists the second attribute name before the first, matching the order
		// onCheckedChanged uses.
		if (!ProductMainFragment.isEmptyText(product.cs_attr2_name)) {
			selectedInfo = selectedInfo + "   " + product.cs_attr2_name + "   " + product.cs_attr1_name;
		}else {
			selectedInfo = selectedInfo + "   " + product.cs_attr1_name;
		}
		// A product with no attribute names hides the label and its divider. noAttributes also
		// picks the shorter panel height below.
		if (ProductMainFragment.isEmptyText(product.cs_attr1_name) && ProductMainFragment.isEmptyText(product.cs_attr2_name)) {
			noAttributes = true;
			selectedInfo = "";
			rootView.findViewById(R.id.color_size_line).setVisibility(View.GONE);
			selectedInfoView.setVisibility(View.GONE);
		}
		selectedInfoView.setText(selectedInfo);
		// Shows the fallback image before any selection; restoreLastChecked below may replace it.
		loadImage("");
		reduceButton.setOnClickListener(new ProductColorSizeMinusListener(this));
		addButton.setOnClickListener(new ProductColorSizePlusListener(this));
		numEdit.setText(defaultNum + "");
		numEdit.addTextChangedListener(new ProductColorSizeQuantityWatcher(this));
		FlowLayout cl = colorLayout;
		FlowLayout sl = sizeLayout;
		addAttrItems(cl, colorList);
		// Without sizes, the size row and divider are hidden. The main panel gets a fixed height:
		// the dd_dimen_400px dimension when there are no attribute names, dd_dimen_680px
		// otherwise.
		if (sizeList.isEmpty()) {
			sizeLayout.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			sizeNameTV.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(noAttributes ? R.dimen.dd_dimen_400px : R.dimen.dd_dimen_680px));
			((LinearLayout)rootView.findViewById(R.id.product_color_size_ppw_main_layout)).setLayoutParams(params);
		}else {
			addAttrItems(sl, sizeList);
		}
		// Must run after both box lists exist and their listeners are set. Each setChecked(true)
		// then goes through onCheckedChanged and fills in image, price, label and the activity's
		// selection as a tap would.
		restoreLastChecked();
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * 添加各属性项（如"红色"）
	 * <p/>
	 * 
	 * @param fl
	 *             FlowLayout布局
	 * @param attrs
	 *             各属性值
	 */
	private void addAttrItems(FlowLayout fl, ArrayList<String> attrs) {
		for (String name : attrs) {
			// Inflated with fl as parent but not attached, so the item gets fl's layout params,
			// then added explicitly.
			View view = LayoutInflater.from(activity).inflate(R.layout.product_color_size_attr_item_layout, fl, false);
			CheckBox tv = (CheckBox) view.findViewById(R.id.color_size_rb);
			tv.setText(name);
			tv.setTag(fl);
			fl.addView(view);
			tv.setOnCheckedChangeListener(this);
			if (fl == colorLayout) {
				colorBoxes.add(tv);
			}else if (fl == sizeLayout)  {
				sizeBoxes.add(tv);
			}
		}
	}
	
	/**
	 * 还原上次单体的选择
	 */
	private void restoreLastChecked() {
		// Color is restored before size, so the size boxes are already styled for the chosen color
		// when the size is checked. When there is no stored value, a group with exactly one option
		// is checked automatically. A stored value that matches no box checks nothing.
		if (!TextUtils.isEmpty(lastCheckedColor)) {
			for (CheckBox checkBox : colorBoxes) {
				if (lastCheckedColor.equals(checkBox.getText().toString())) {
					checkBox.setChecked(true);
				}
			}
		}else if (colorBoxes.size() == 1) {
			colorBoxes.get(0).setChecked(true);
		}
		
		if (!TextUtils.isEmpty(lastCheckedSize)) {
			for (CheckBox checkBox : sizeBoxes) {
				if (lastCheckedSize.equals(checkBox.getText().toString())) {
					checkBox.setChecked(true);
				}
			}
		}else if (sizeBoxes.size() == 1) {
			sizeBoxes.get(0).setChecked(true);
		}
	}
	
	/**
	 * 选择完整时加入购物车并关闭
	 */
	private void addToCart() {
		// checkSelection returns true and shows a toast when something is missing, so the activity
		// action and the close happen only on a complete selection.
		if (!checkSelection()) {
			activity.addToCart();
			closeFragment();
		}
	}

	/**
	 * 选择完整时直接购买并关闭
	 */
	private void buyNow() {
		if (!checkSelection()) {
			activity.buyNow();
			closeFragment();
		}
	}
	
	/**
	 * 检查是否有未选
	 * @return 有未选项时为true
	 */
	private boolean checkSelection() {
		String color = getCheckedText(colorBoxes);
		String size = getCheckedText(sizeBoxes);
		String notSelectedText = "";
		// Missing names are collected size first, then color, joined with "、". Both missing gives
		// "<prompt><size name>、<color name>". An attribute with no name is never required.
		if (!ProductMainFragment.isEmptyText(product.cs_attr2_name) && ProductMainFragment.isEmptyText(size)) {
			notSelectedText = product.cs_attr2_name;
		}
		if (!ProductMainFragment.isEmptyText(product.cs_attr1_name) && ProductMainFragment.isEmptyText(color)) {
			if (!TextUtils.isEmpty(notSelectedText)) {
				notSelectedText = notSelectedText + "、";
			}
			notSelectedText = notSelectedText + product.cs_attr1_name;
		}
		if (!TextUtils.isEmpty(notSelectedText)) {
			activity.showNormalToastCenter(activity.getResources().getString(R.string.add_select) + notSelectedText);
			return true;
		}
		return false;
	}
	
	/**
	 * 显示价格
	 * <p/>
	 * @param item
	 */
	private void showPrice(ProductItem item) {
		// show_price_name picks the item field to show: "item_mobile_exclusive_price", "salePrice"
		// or "promoPrice". Any other non-empty name formats "" into the price string. A null or
		// empty name leaves the previous price text in place.
		if (item == null) {
			priceView.setText(defaultPrice);
		}else {
			String showPriceStr = "";
			String priceValue = item.getShow_price_name();
			if (priceValue != null && !"".equals(priceValue)) {
				if (priceValue.equals("item_mobile_exclusive_price")) {
					showPriceStr = item.getItem_mobile_exclusive_price();
				}else if (priceValue.equals("salePrice")) {
					showPriceStr = item.getPrice();
				}else if (priceValue.equals("promoPrice")) {
					showPriceStr = item.getPromo_price();
				}
				showPriceStr = activity.getResources().getString(R.string.limit_market_price, showPriceStr);
				priceView.setText(showPriceStr);
			}
		}
	}

	private void closeFragment() {
		// Pops the top back-stack entry synchronously rather than scheduling it.
		activity.getSupportFragmentManager().popBackStackImmediate();
	}

	private String firstImageUrl = "";
	private Handler handler = new Handler();
	int defaultNum;

	private boolean flag = true;

	/**
	 * Written only by loadImage; the image click reads it to decide whether to open the zoom
	 * screen.
	 */
	private String currentImageUrl = "";

	private boolean noAttributes = false;

	/**
	 * Fallback order: the given URL, then the product's first small image, then the default icon.
	 * The default icon clears currentImageUrl, so tapping the image does nothing.
	 */
	private void loadImage(String url) {
		if (!ProductMainFragment.isEmptyText(url)) {
			ImageLoader.getInstance().display(activity, url, productImage);
			currentImageUrl = url;
		} else if (!ProductMainFragment.isEmptyText(firstImageUrl)) {
			ImageLoader.getInstance().display(activity, firstImageUrl, productImage);
			currentImageUrl = firstImageUrl;
		} else {
			productImage.setImageResource(R.drawable.default_icon);
			currentImageUrl = "";
		}
	}
}
