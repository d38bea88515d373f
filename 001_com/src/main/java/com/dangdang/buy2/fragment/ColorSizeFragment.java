/*
 * Shows a selection panel where the user picks one color, one size and a quantity for a product,
 * and reports the choice to a ColorSizeListener. onCreate reads the arguments bundle.
 * createBaseView then builds lookup maps from the entity's products, inflates the views, adds one
 * checkbox per distinct color and size, and preselects defaults. Each check change keeps one box
 * checked per group and clears options in the other group that cannot combine with it. It then
 * resolves the "color|size" product to update image, price, tips and pendingProduct. Confirm
 * checks that both groups are chosen, and every close path ends in finishSelection; most methods
 * first return early when PatchProxy.proxy reports isSupported.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.buy2.R;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.gesture.FragmentGesture;
import com.dangdang.buy2.listener.ColorSizeListener;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 颜色尺码选择框
 */
@NBSInstrumented
public class ColorSizeFragment<T> extends FragmentGesture implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Passed to every PatchProxy.proxy call; when a call reports isSupported, the method returns
	 * the proxied result and skips its own body.
	 */
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Set in onViewCreated to the parent of this fragment's view; onDestroyView makes its
	 * background transparent.
	 */
	View parentView;
	private ColorSizeEntity colorSizeEntity;
	/**
	 * Product reported to callbacks when csFlag is non-zero or selectItem is true; setPriceAndTips
	 * sets it to the matched product, or to null when the checked combination has no product.
	 */
	private ColorSizeEntity.CSProduct pendingProduct;
	/**
	 * Payload from the "CS_SERIALIZABLE" argument, handed back unchanged with every selection
	 * callback.
	 */
	private T serializableData;
	/**
	 * Called before finishSelection on cancel, top-blank and dismissFragment closes.
	 */
	private OnFinishListener finishListener;
	/** 是否已点击确定 */
	private boolean confirmed;
	/** 颜色尺码选择回调 */
	ColorSizeListener selectionCallback;
	/** 上下文 */
	Context context;
	private View rootView;
	/**
	 * Clicking the blank area above the panel closes it the same way the cancel button does.
	 */
	private View topBlankView;
	/**
	 * Separator hidden together with the size group when there are no sizes.
	 */
	private View lineView;
	/** 商品图片 */
	private RoundedImageView productImage;
	/** 商品价格 */
	private TextView priceView;
	/** 已选择 */
	private TextView selectedInfoView;
	/** 确定 */
	private TextView confirmView;
	/** 尺码名称 */
	private TextView attr2NameView;
	/** 商品数量 */
	EditText numEdit;
	/** 数量区域 */
	private RelativeLayout countSpace;
	/** 大属性布局 */
	private FrameLayout container;
	/** 颜色属性布局 */
	private FlowLayout attr1Layout;
	/** 尺码属性布局 */
	private FlowLayout attr2Layout;
	/** 减号 */
	View reduceView;
	/** 加号 */
	private View addView;
	/** 最小的数量 */
	private final int minimumCount = 1;
	/** 商品属性集合 */
	private HashMap<String, ColorSizeEntity.CSProduct> productsBySpec = new HashMap<String, ColorSizeEntity.CSProduct>();
	/** 商品颜色集合 */
	private HashMap<String, ColorSizeEntity.CSProduct> productsByColor = new HashMap<String, ColorSizeEntity.CSProduct>();
	/** Key为color，value为size */
	private HashMap<String, ArrayList<String>> sizesByColor = new HashMap<String, ArrayList<String>>();
	/** Key为size，value为color */
	private HashMap<String, ArrayList<String>> colorsBySize = new HashMap<String, ArrayList<String>>();
	/**颜色名字*/
	private ArrayList<String> colorNames = new ArrayList<String>();
	/**尺寸名字*/
	private ArrayList<String> sizeNames = new ArrayList<String>();
	/**
	 * Color checkboxes in colorNames order, added by populateAttrs; they are used for defaults,
	 * single selection and for reading the chosen color.
	 */
	private ArrayList<CheckBox> colorBoxes = new ArrayList<CheckBox>();
	private ArrayList<CheckBox> sizeBoxes = new ArrayList<CheckBox>();
	/** 默认商品图片信息 */
	String defaultImageUrl = null;
	/**
	 * URL of the image last shown, or empty when the default icon is shown; a click on the image
	 * zooms this URL.
	 */
	private String currentImageUrl = "";
	/** 颜色和尺码名称均为空 */
	private boolean emptySelection = false;
	/** 商品数量 */
	int productCount = 1;
	/** 当前商品 */
	private ColorSizeEntity.CSProduct defaultProduct = null;
	/**默认颜色*/
	private String defaultColor = null;
	/**默认尺寸*/
	private String defaultSize = null;
	private String placeholder = null;
	/** 默认商品数量 */
	private int defaultCount = -1;
	/** 为true时不显示价格和数量 */
	private boolean fromReturn = false;
	/** 展示类型标记 */
	private int csFlag = 0;
	/**
	 * Price text shown with a leading "+" in place of the product price when csFlag is 1.
	 */
	private String exPrice;

	/**
	 * Hides the quantity area even when csFlag is 0.
	 */
	private boolean invisibleCount;
	/** 颜色尺寸选择埋点 */
	int trackId;
	/**
	 * When true, callbacks receive pendingProduct as in csFlag mode, and every close reports
	 * onColorSelected, even after a confirm.
	 */
	private boolean selectItem;

	/**
	 * 设置埋点id
	 */
	public final void setTrackId(int trackId) {
		// A non-zero id makes the cancel button log an event before closing; zero skips the log.
		this.trackId = trackId;
	}

	public static ColorSizeFragment newInstance(ColorSizeBuilder builder) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, null, patchRedirect, true, 12534, new Class[]{ColorSizeBuilder.class}, ColorSizeFragment.class);
		if (result.isSupported) {
			return (ColorSizeFragment) result.result;
		}
		// A null builder leaves the fragment without arguments, so setColorSizeData keeps every
		// field at its declared default.
		ColorSizeFragment fragment = new ColorSizeFragment();
		if (null != builder) {
			fragment.setArguments(builder.toBundle());
		}
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 12535, new Class[]{Bundle.class}, void.class).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		// Arguments are read here, before any view exists, because createBaseView's initData and
		// initView depend on colorSizeEntity and the defaults.
		setColorSizeData();
	}


	@Override
	public void onAttach(Activity activity) {
		if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 12536, new Class[]{Activity.class}, void.class).isSupported) {
			return;
		}
		super.onAttach(activity);
		// The application context is kept for inflation, toasts, image loading and starting the
		// zoom activity.
		context = activity.getApplicationContext();
		// The host must be a NormalActivity, otherwise this cast throws ClassCastException.
		this.activity = (NormalActivity) activity;
		// A host that implements ColorSizeListener becomes the callback; setSelectionCallback can
		// replace it later.
		if (activity instanceof ColorSizeListener) {
			selectionCallback = (ColorSizeListener) activity;
		}
	}

	NormalActivity activity;

	@Nullable
	@Override
	public final View createBaseView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 12537, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		LayoutInflater _inflater = LayoutInflater.from(context);
		// Inflated with the stored context and no parent, so the passed inflater and container are
		// not used.
		rootView = _inflater.inflate(R.layout.fragment_common_color_size_, null);
		rootView.setOnTouchListener(new ConsumeTouchListener(this));
		// Maps are built before the views because fillData reads colorNames and sizeNames, and
		// setAdaptStyle reads sizesByColor and colorsBySize.
		initData();
		initView();
		return rootView;
	}

	private void setColorSizeData() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12539, new Class[0], void.class).isSupported) {
			return;
		}
		Bundle sendData = getArguments();
		if (null != sendData) {
			colorSizeEntity = (ColorSizeEntity) sendData.getSerializable("COLOR_SIZE_ENTITY");
			serializableData = (T) sendData.getSerializable("CS_SERIALIZABLE");
			defaultProduct = (ColorSizeEntity.CSProduct) sendData.getSerializable("CS_PRODUCT");
			productCount = sendData.getInt("PRODUCT_COUNT", 1);// 默认商品数量
			defaultCount = sendData.getInt("DEFAULT_COUNT", -1);
			defaultColor = sendData.getString("DEFAULT_COLOR", "");
			defaultSize = sendData.getString("DEFAULT_SIZE", "");
			defaultImageUrl = sendData.getString("DEFAULT_IMG_URL", "");
			exPrice = sendData.getString("EX_PRICE", "");
			// Without a default, a missing key yields 0, the plain mode in which price and
			// quantity are shown.
			csFlag = sendData.getInt("CS_FLAG");
			invisibleCount = sendData.getBoolean("INVISIBLE_COUNT", false);
			selectItem = sendData.getBoolean("SELECT_ITEM", false);
			fromReturn = sendData.getBoolean("FROM_RETURN", false);
		}
	}

	private void initData() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12544, new Class[0], void.class).isSupported) {
			return;
		}
		// colorSizeEntity must be non-null here; a null or empty product list leaves every map
		// empty, so no checkboxes are built.
		List<ColorSizeEntity.CSProduct> products = colorSizeEntity.products;
		if (products == null || products.isEmpty()) return;
		synchronized (products) {
			for (ColorSizeEntity.CSProduct product : products) {
				String color = product.color;
				String size = product.size;
				// Key joins color and size with a bar, e.g. "Red" and "M" give "Red|M"; a null
				// part appears as "null". Only the first product for each key is kept.
				String spec = color + "|" + size;
				if (!StringUtils.isEmpty(spec) && !productsBySpec.containsKey(spec)) {
					productsBySpec.put(spec, product);
				}
				// Keeps the first product of each color; setPriceAndTips uses its image when the
				// checked combination has no product.
				if (!StringUtils.isEmpty(color) && !productsByColor.containsKey(color)) {
					productsByColor.put(color, product);
				}
				// The lists keep first-seen order, which becomes the display order of the
				// checkboxes.
				if (!StringUtils.isEmpty(color) && !colorNames.contains(color)) {
					colorNames.add(color);
				}
				if (!StringUtils.isEmpty(size) && !sizeNames.contains(size)) {
					sizeNames.add(size);
				}
			}
		}
		// Builds the compatibility tables; e.g. products Red/M, Red/L and Blue/M give sizesByColor
		// {Red:[M,L], Blue:[M]} and colorsBySize {M:[Red,Blue], L:[Red]}.
		if (!colorNames.isEmpty()) {
			for (String color : colorNames) {
				sizesByColor.put(color, new ArrayList<String>());
				for (ColorSizeEntity.CSProduct product : products) {
					if (product.color.equals(color)) sizesByColor.get(color).add(product.size);
				}
			}
		}
		if (!sizeNames.isEmpty()) {
			for (String size : sizeNames) {
				colorsBySize.put(size, new ArrayList<String>());
				for (ColorSizeEntity.CSProduct product : products) {
					if (product.size.equals(size)) colorsBySize.get(size).add(product.color);
				}
			}
		}
	}

	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12543, new Class[0], void.class).isSupported) {
			return;
		}
		View cancelView = rootView.findViewById(R.id.product_select_color_size_cancel);
		topBlankView = rootView.findViewById(R.id.product_select_color_size_top_blank);
		cancelView.setOnClickListener(this);
		topBlankView.setOnClickListener(this);
		productImage = (RoundedImageView) rootView.findViewById(R.id.product_select_color_size_iv);
		// A 4dp corner radius is converted to pixels for the current screen density.
		productImage.setCornerRadius(DensityUtils.dip2px(context, 4.0F));
		productImage.setOnClickListener(this);
		priceView = (TextView) rootView.findViewById(R.id.product_select_color_size_price);
		selectedInfoView = (TextView) rootView.findViewById(R.id.product_select_color_size_selectedinfo);
		addView = rootView.findViewById(R.id.product_select_color_size_add);
		reduceView = rootView.findViewById(R.id.product_select_color_size_reduce);
		numEdit = (EditText) rootView.findViewById(R.id.product_select_color_size_num_edit);
		countSpace = (RelativeLayout) rootView.findViewById(R.id.rl_count_space);
		confirmView = (TextView) rootView.findViewById(R.id.product_select_color_size_confirm);
		container = (FrameLayout) rootView.findViewById(R.id.product_color_size_container);
		confirmView.setOnClickListener(this);
		confirmView.setVisibility(View.VISIBLE);
		// The attribute area is a separate layout placed inside the container frame.
		View view = LayoutInflater.from(context).inflate(R.layout.cart_color_size_area, null);
		container.addView(view);
		TextView attr1NameView = (TextView) view.findViewById(R.id.product_color_size_area_name_attr1);
		attr2NameView = (TextView) view.findViewById(R.id.product_color_size_area_name_attr2);
		attr1Layout = (FlowLayout) view.findViewById(R.id.product_color_size_area_attr1);
		attr2Layout = (FlowLayout) view.findViewById(R.id.product_color_size_area_attr2);
		lineView = view.findViewById(R.id.line);

		// Group titles come from the entity only when non-empty; otherwise the layout's own text
		// stays.
		if (!StringUtils.isEmpty(colorSizeEntity.colorName)) attr1NameView.setText(colorSizeEntity.colorName);
		if (!StringUtils.isEmpty(colorSizeEntity.sizeName)) attr2NameView.setText(colorSizeEntity.sizeName);
		// The default product's image takes precedence over the DEFAULT_IMG_URL argument.
		if (null != defaultProduct && null != defaultProduct.image) defaultImageUrl = defaultProduct.image;
		// In return mode, price and quantity setup is skipped, so these views keep their layout
		// visibility.
		if (!fromReturn) {
			// defaultProduct.price is read here, so a CS_PRODUCT argument is required when
			// fromReturn is false.
			priceView.setText(getString(R.string.limit_market_price, defaultProduct.price));
			if (csFlag == 1) priceView.setText("+" + getString(R.string.limit_market_price, exPrice));
			if (colorSizeEntity.mainProduct != null) {
				String price = colorSizeEntity.mainProduct.maxsalePrice;
				String markePrice = colorSizeEntity.mainProduct.minsalePrice;
				// When the max and min sale prices differ, a range replaces both texts above, min
				// first; e.g. "10.00" and "20.00" fill the range string in that order.
				if (price != null && markePrice != null && !price.equals(markePrice)) {
					priceView.setText(getString(R.string.cart_productprice_qujian, markePrice, price));
				}
			}
			priceView.setVisibility(View.VISIBLE);
			countSpace.setVisibility(View.VISIBLE);
		}
		// Any non-zero csFlag or invisibleCount hides the quantity area, even after it was made
		// visible above.
		if (csFlag != 0 || invisibleCount) countSpace.setVisibility(View.GONE);
		// csFlag 2 hides the price but keeps its space, since INVISIBLE rather than GONE is used.
		if (csFlag == 2) priceView.setVisibility(View.INVISIBLE);
		String tips = getString(R.string.add_select);
		// Initial tips list the size title and then the color title, each after three spaces;
		// without a size title, only the color title follows.
		if (!StringUtils.isEmpty(colorSizeEntity.sizeName)) {
			tips += "   " + colorSizeEntity.sizeName + "   " + colorSizeEntity.colorName;
		} else {
			tips += "   " + colorSizeEntity.colorName;
		}
		// With neither title present, the tips view is hidden and emptySelection is set.
		if (StringUtils.isEmpty(colorSizeEntity.colorName) && StringUtils.isEmpty(colorSizeEntity.sizeName)) {
			emptySelection = true;
			tips = "";
			selectedInfoView.setVisibility(View.GONE);
		}
		selectedInfoView.setText(tips);
		// An empty URL falls back to defaultImageUrl, or to the default icon.
		loadProductImage("");
		initExtraViews();
		// Boxes must exist before selectDefaults, because checking a default fires
		// onCheckedChanged, which reads both box lists.
		fillData(attr1Layout, attr2Layout);
		selectDefaults();
	}

	private void fillData(FlowLayout attr1Layout, FlowLayout attr2Layout) {
		if (PatchProxy.proxy(new Object[]{attr1Layout, attr2Layout}, this, patchRedirect, false, 12547, new Class[]{FlowLayout.class, FlowLayout.class}, void.class).isSupported) {
			return;
		}
		populateAttrs(attr1Layout, colorNames);
		// With no sizes, the size group, its title and the separator are hidden, and sizeBoxes
		// stays empty.
		if (sizeNames.isEmpty()) {
			this.attr2Layout.setVisibility(View.GONE);
			lineView.setVisibility(View.GONE);
			attr2NameView.setVisibility(View.GONE);
		} else {
			populateAttrs(attr2Layout, sizeNames);
		}
	}

	private void finishSelection() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12538, new Class[0], void.class).isSupported) {
			return;
		}
		// && binds tighter than ||, so this reads ((csFlag != 0 && not confirmed) || selectItem)
		// with a callback present; pendingProduct may be null here.
		if ((csFlag != 0 && !confirmed || selectItem) && selectionCallback != null) {
			selectionCallback.onColorSelected(pendingProduct, serializableData);
		}
		// Cleared so the next close of this instance starts as unconfirmed.
		confirmed = false;
		if (selectionCallback != null) {
			selectionCallback.onReset();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12540, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		int id = v.getId();
		switch (id) {
			case R.id.product_select_color_size_cancel:
				// No break follows, so cancel logs and then falls through to the same close
				// handling as the blank area.
				if (trackId != 0)
					AppLogger.logEvent(context, trackId, 8712, "", "", 0, "");
			case R.id.product_select_color_size_top_blank:
				if (finishListener != null) {
					finishListener.onFinish();
				}
				finishSelection();
				break;
			case R.id.product_select_color_size_confirm:
				confirm();
				break;
			case R.id.product_select_color_size_iv:
				// A second proxy check; when supported, the zoom step is skipped.
				if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12552, new Class[0], void.class).isSupported) {
					break;
				}
				if (!StringUtils.isEmpty(currentImageUrl)) {
					ArrayList<String> urls = new ArrayList<>();
					// Both "_b." and "_l." become "_e.", e.g. "x_b.jpg" becomes "x_e.jpg"; the
					// result is the single URL shown at position 0.
					urls.add(currentImageUrl.replace("_b.", "_e.").replace("_l.", "_e."));
					Intent intent = new Intent();
					intent.setClass(context, NewZoomImageActivity.class);
					intent.putExtra("URLS", urls);
					intent.putExtra("POSITION", 0);
					intent.putExtra("review_info", true);
					intent.putExtra("is_from_product", true);

					UrlRouter.startActivity(context, intent);
				}
				break;
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/** 确定 */
	private void confirm() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12541, new Class[0], void.class).isSupported) {
			return;
		}
		// When a group is unchosen, existMulti shows a toast and the panel stays open with nothing
		// reported.
		if (!existMulti()) {
			// Without defaultProduct, nothing is reported, but the panel still closes.
			if (defaultProduct != null) {
				confirmed = true;
				// csFlag or selectItem mode reports pendingProduct; otherwise defaultProduct is
				// reported, which setPriceAndTips moves to the last matched product.
				if (csFlag != 0 || selectItem) {
					if (selectionCallback != null) selectionCallback.onSizeSelected(pendingProduct, productCount, serializableData);
				} else {
					if (selectionCallback != null) selectionCallback.onSizeSelected(defaultProduct, productCount, serializableData);
				}
			}
			// confirmed is already true, so in csFlag mode finishSelection does not also report
			// onColorSelected unless selectItem is set.
			finishSelection();
		}
	}

	/** 是否有未选择的规格，有则提示 */
	private boolean existMulti() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12542, new Class[0], boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		String color = getCheckedText(colorBoxes);
		String size = getCheckedText(sizeBoxes);
		String multiTips = "";
		// A missing size counts only when there is a size title and at least one size; e.g. both
		// titles set and nothing checked gives the size title, "、", then the color title, toasted
		// for 2000 ms.
		if (!StringUtils.isEmpty(colorSizeEntity.sizeName) && StringUtils.isEmpty(size) && !sizeNames.isEmpty()) {
			multiTips = colorSizeEntity.sizeName;
		}
		if (!StringUtils.isEmpty(colorSizeEntity.colorName) && StringUtils.isEmpty(color)) {
			if (!TextUtils.isEmpty(multiTips)) {
				multiTips += "、";
			}
			multiTips += colorSizeEntity.colorName;
		}
		if (TextUtils.isEmpty(multiTips)) {
			return false;
		}
		ToastManager.makeText(context, getString(R.string.add_select) + multiTips, 2000, Gravity.CENTER).show();
		return true;
	}

	private void initExtraViews() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12553, new Class[0], void.class).isSupported) {
			return;
		}
		reduceView.setOnClickListener(new ColorSizeDecrementClickListener(this));
		addView.setOnClickListener(new ColorSizeIncrementClickListener(this));
		EditText editText = numEdit;
		editText.setText(String.valueOf(productCount));
		// Minus starts disabled when the count is 1 or lower.
		reduceView.setEnabled(productCount > 1);
		// The watcher is added after setText, so filling in the initial count does not fire it.
		numEdit.addTextChangedListener(new ColorSizeCountTextWatcher(this));
	}

	private void loadProductImage(String url) {
		if (PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 12545, new Class[]{String.class}, void.class).isSupported) {
			return;
		}
		// Priority is the given URL, then defaultImageUrl, then the built-in icon; currentImageUrl
		// tracks which one was used.
		if (!StringUtils.isEmpty(url)){
			ImageLoader.getInstance().load(context, url, productImage);
			currentImageUrl = url;
		} else if (!StringUtils.isEmpty(defaultImageUrl)){
			ImageLoader.getInstance().load(context, defaultImageUrl, productImage);
			currentImageUrl = defaultImageUrl;
		} else {
			productImage.setImageResource(R.drawable.default_icon);
			currentImageUrl = "";
		}
	}

	/**
	 * 默认选中尺寸和颜色
	 */
	private void selectDefaults() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12546, new Class[0], void.class).isSupported) {
			return;
		}
		// A default is matched by checkbox text; with no default, a group with exactly one box
		// gets it checked. Color is handled before size, so the size default is checked after the
		// color has already narrowed the sizes.
		if (!TextUtils.isEmpty(defaultColor)) {
			for (CheckBox checkBox : colorBoxes) {
				if (defaultColor.equals(checkBox.getText().toString())) {
					checkBox.setChecked(true);
				}
			}
		} else if (colorBoxes.size() == 1) colorBoxes.get(0).setChecked(true);
		if (!TextUtils.isEmpty(defaultSize)) {
			for (CheckBox checkBox : sizeBoxes) {
				if (defaultSize.equals(checkBox.getText().toString())) {
					checkBox.setChecked(true);
				}
			}
		} else if (sizeBoxes.size() == 1) sizeBoxes.get(0).setChecked(true);
	}

	/**
	 * 填充属性
	 */
	private void populateAttrs(FlowLayout layout, ArrayList<String> names) {
		if (PatchProxy.proxy(new Object[]{layout, names}, this, patchRedirect, false, 12548, new Class[]{FlowLayout.class, ArrayList.class}, void.class).isSupported) {
			return;
		}
		for (String name : names) {
			// Inflated against the layout for its layout params but not attached, then added
			// explicitly.
			View view = LayoutInflater.from(context).inflate(R.layout.cart_color_size_attr_item_layout, layout, false);
			final CheckBox checkBox = (CheckBox) view.findViewById(R.id.color_size_rb);
			checkBox.setText(name);
			// The tag records the owning group; onCheckedChanged compares it with attr1Layout to
			// tell color from size.
			checkBox.setTag(layout);
			layout.addView(view);
			checkBox.setOnCheckedChangeListener(this);
			checkBox.setOnClickListener(new ColorSizeCheckBoxClickListener(this, checkBox));
			// Groups are compared by reference; a layout that is neither group adds to no list.
			if (layout == attr1Layout) {
				colorBoxes.add(checkBox);
			} else if (layout == attr2Layout) {
				sizeBoxes.add(checkBox);
			}
		}
	}

	@SensorsDataInstrumented
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 12550, new Class[]{CompoundButton.class, boolean.class}, void.class).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
			return;
		}
		// Style and exclusivity are applied first, so setPriceAndTips reads the final checked
		// state of both groups.
		setAdaptStyle(buttonView, isChecked, buttonView.getTag() == attr1Layout);
		setPriceAndTips();
		SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
	}

	//同组只保留当前选中项，另一组中无法组合的选项取消选中并设置背景
	private void setAdaptStyle(CompoundButton buttonView, boolean isChecked, boolean isColor) {
		if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0, isColor ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 12556, new Class[]{CompoundButton.class, boolean.class, boolean.class}, void.class).isSupported) {
			return;
		}
		String checkedName = "";
		ArrayList<CheckBox> clickBoxes = null;
		if(isColor){
			clickBoxes = colorBoxes;
		}else {
			clickBoxes = sizeBoxes;
		}
		for (CheckBox checkBox : clickBoxes) {
			// The listener is detached while changing states so that setChecked(false) does not
			// re-enter onCheckedChanged; it is reattached after each box.
			checkBox.setOnCheckedChangeListener(null);
			checkBox.setBackgroundResource(R.drawable.selector_color_size_chb_bg);
			// All other boxes in the clicked group are unchecked, giving single selection; the
			// clicked box's text is kept even when it was just unchecked.
			if(buttonView != checkBox){
				checkBox.setChecked(false);
			}else {
				checkedName = checkBox.getText().toString();
			}
			checkBox.setOnCheckedChangeListener(this);
		}

		//邦定颜色尺寸列表
		if (null != sizesByColor && null != colorsBySize) {
			// Names the other group may keep; e.g. with the maps above, checking Blue gives [M],
			// so L is unchecked and marked.
			ArrayList<String> available = isColor ? sizesByColor.get(checkedName) : colorsBySize.get(checkedName);

			ArrayList<CheckBox> adaptBoxes = null;
			if(isColor){
				adaptBoxes = sizeBoxes;
			}else {
				adaptBoxes = colorBoxes;
			}
			for (CheckBox checkBox : adaptBoxes) {
				checkBox.setOnCheckedChangeListener(null);
				checkBox.setBackgroundResource(R.drawable.selector_color_size_chb_bg);
				// Only a check (not an uncheck) clears options in the other group; an unknown name
				// gives null, which clears all of them.
				if (isChecked && (available == null || !available.contains(checkBox.getText().toString()))) {
					checkBox.setChecked(false);
					checkBox.setBackgroundResource(R.drawable.bg_magic_dialog_no);
				}
				checkBox.setOnCheckedChangeListener(this);
			}
		}
	}

	private void setPriceAndTips() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12551, new Class[0], void.class).isSupported) {
			return;
		}
		String color = getCheckedText(colorBoxes);
		String size = getCheckedText(sizeBoxes);

		// Exact lookup on the joined key, e.g. "Red" and "M" look up "Red|M".
		ColorSizeEntity.CSProduct product2 = productsBySpec.get(color + "|" + size);
		if (product2 != null) {
			loadProductImage(product2.image);
			updatePrice(product2);
			// defaultProduct follows the last matched product so that confirm reports it in plain
			// mode.
			defaultProduct = product2;
			if (csFlag != 0 || selectItem) {
				pendingProduct = product2;
			}
		} else {
			// With no matching product, the image comes from the first product of the checked
			// color; no checked color gives an empty URL, and the default image is used.
			product2 = productsByColor.get(color);
			loadProductImage(product2 != null ? product2.image : "");           //无对应规格商品时使用该颜色的图片
			updatePrice((ColorSizeEntity.CSProduct) null);
			if (csFlag != 0  || selectItem) {
				pendingProduct = null;
			}
		}
		String tips = getResources().getString(R.string.add_select);
		// With a size title and sizes, the tips name each missing group; once both are chosen, the
		// full-selection string takes size, then color.
		if (!StringUtils.isEmpty(colorSizeEntity.sizeName) && !sizeNames.isEmpty()) {
			if (TextUtils.isEmpty(size)) {
				tips += " " + colorSizeEntity.sizeName;
			}
			if (TextUtils.isEmpty(color)) {
				tips += " " + colorSizeEntity.colorName;
			}
			selectedInfoView.setText(tips);
			if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size)) {
				selectedInfoView.setText(context.getString(R.string.color_size_all_selected, size, color));
			}
		} else {
			// Single-group case: either the missing color title is named, or the chosen color is
			// shown.
			if (TextUtils.isEmpty(color)) {
				tips += " " + colorSizeEntity.colorName;
			} else {
				tips = context.getString(R.string.color_size_selected, color);
			}
			selectedInfoView.setText(tips);
		}
	}

	private void updatePrice(ColorSizeEntity.CSProduct product) {
		if (PatchProxy.proxy(new Object[]{product}, this, patchRedirect, false, 12554, new Class[]{ColorSizeEntity.CSProduct.class}, void.class).isSupported) {
			return;
		}
		// A null product shows the range only when min and max differ; otherwise the price text
		// stays as it was.
		if (null == product) {
			if (colorSizeEntity.mainProduct != null) {
				String price = colorSizeEntity.mainProduct.maxsalePrice;
				String markePrice = colorSizeEntity.mainProduct.minsalePrice;
				if (price != null && markePrice != null && !price.equals(markePrice)){
					priceView.setText(getString(R.string.cart_productprice_qujian, markePrice, price));
				}
			}
		} else {
			priceView.setText(getString(R.string.limit_market_price, product.price));
			if (csFlag == 1) {
				priceView.setText("+" + getString(R.string.limit_market_price, exPrice));
			}
		}
	}

	private String getCheckedText(ArrayList<CheckBox> list) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 12555, new Class[]{ArrayList.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Returns the text of the first enabled checked box, or "" when none; disabled boxes are
		// never counted as chosen.
		for (CheckBox colorBox : list) {
			if (!colorBox.isEnabled()) continue;
			if (colorBox.isChecked()) {
				return colorBox.getText().toString();
			}
		}
		return "";
	}

	/**
	 * 选择结束监听接口，关闭窗口前会调用
	 */
	public interface OnFinishListener {
		void onFinish();
	}

	/**
	 * 设置finish监听器，关闭窗口前会调用
	 */
	public final void setOnFinishListener(OnFinishListener listener) {
		this.finishListener = listener;
	}

	/**
	 * 设置选中回调监听器
	 */
	public final void setSelectionCallback(ColorSizeListener callback) {
		// Replaces any callback taken from the host activity in onAttach.
		this.selectionCallback = callback;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 12557, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
			return;
		}
		super.onViewCreated(view, savedInstanceState);
		parentView = (View) view.getParent();
	}


	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{transit, enter ? (byte) 1 : (byte) 0, nextAnim}, this, patchRedirect, false, 12558, new Class[]{int.class, boolean.class, int.class}, Animation.class);
		if (result.isSupported) {
			return (Animation) result.result;
		}
		// Entering slides in from the bottom with a listener attached; leaving uses the
		// push-top-out animation with none.
		if (enter) {
			Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
			animation.setAnimationListener(new ColorSizeFragmentAnimListener(this));
			return animation;
		} else {
			return AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out);
		}

	}

	/**
	 * 清除父布局背景并隐藏软键盘
	 */
	@Override
	public void onDestroyView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12559, new Class[0], void.class).isSupported) {
			return;
		}
		if (parentView != null) {
			// Clears the background on the parent container, then hides the soft keyboard before
			// the view is torn down.
			parentView.setBackgroundColor(Color.TRANSPARENT);
		}
		if (getActivity()!=null) StringUtils.hideKeyboard(getActivity());
		super.onDestroyView();
	}

	@Override
	public final void dismissFragment() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12560, new Class[0], void.class).isSupported) {
			return;
		}
		// After the base dismissal, the same order as a blank-area click follows: the finish
		// listener first, then finishSelection.
		super.dismissFragment();
		if (null != finishListener) {
			finishListener.onFinish();
		}
		finishSelection();
	}

}
