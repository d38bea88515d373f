/*
 * Shows a filter screen whose list pairs a tappable header row with a prebuilt grid of choice
 * items for each section: star rating, discount, then each attribute filter. A price range and
 * service checkboxes sit in a list header above them. initData takes the option lists from
 * FilterCache and the current selection from the launching Intent, and buildOptions then builds
 * the rows and grids; initView wires the views afterwards, so the selection is already known when
 * items and price fields are filled. Choices are stored in selectFilter as two parallel maps, one
 * of values and one of display text, through putFilter and removeFilter.
 */
package com.dangdang.buy2.giantmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DDGridView;
import com.dangdang.buy2.widget.WrapViewGroup;
import com.dangdang.buy2.widget.pinnedHeaderListView.PinnedSectionListView;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.model.SelectFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class GiantMallSelectorActivity extends NormalActivity
{

	/**
	 * Passed to PatchProxy.proxy at the top of most methods here; when that call reports
	 * isSupported, the method returns the proxied result (or simply returns) and skips its own
	 * body.
	 */
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Display labels for the star section, paired index by index with STAR_VALUES, so both arrays
	 * must keep the same length and order.
	 */
	private static final String[] STAR_LABELS = new String[] { "5星", "4星以上",
			"3星以上", "2星以上", "1星以上" };
	/**
	 * Filter values sent for each star label; the label at index 0 pairs with the value at index
	 * 0, and so on.
	 */
	private static final String[] STAR_VALUES = new String[] { "4~", "3~",
			"2~", "1~", "0~" };
	EditText lowPriceInput;
	EditText highPriceInput;
	DDGridView filterHeadGrid;

	/**
	 * Created only when extraFilters is non-empty, so it stays null when the screen has no service
	 * options.
	 */
	FilterHeadAdapter filterHeadAdapter;
	OptionAdapter optionAdapter;
	/**
	 * Options taken from FilterCache and sorted by index in initData; may be null when the cache
	 * held nothing.
	 */
	List<FilterOption> priceItems = null;
	private LinearLayout bottomOperationLayout;

	private PinnedSectionListView listView;
	private View transparentBackground;
	private TextView clearButton;
	private TextView sureButton;
	private RelativeLayout headerLayout;
	private LinearLayout spaceLayout;
	private LinearLayout priceLayout;
	/**
	 * Current price choice from the Intent extra "price"; createPriceGroup compares its value
	 * against each option to pre-check one item.
	 */
	FilterOption selectedPrice;
	/**
	 * Current discount choice from the Intent extra "discount"; createPriceGroup compares its
	 * label against each option's label.
	 */
	FilterOption selectedDiscount;
	List<FilterOption> discountItems = null;
	List<NewFilterInfo> filterInfos = null;

	/**
	 * Rows shown by OptionAdapter, two per section: a header (viewType 1) followed by its content
	 * row (viewType 0), both sharing the section key.
	 */
	List<OptionRow> options = new ArrayList<OptionRow>();
	/**
	 * Prebuilt item grids keyed by section key; OptionAdapter returns these views directly for
	 * content rows instead of inflating new ones.
	 */
	HashMap<String, View> sectionViews = new HashMap<String, View>();

	/**
	 * Holds the selection both as values (getFilter) and as display text (getFilter_text); it is
	 * replaced by the Intent extra in initData, or reset to a new instance when that extra is
	 * missing.
	 */
	public SelectFilter selectFilter = new SelectFilter();
	/**
	 * Set from the Intent; only the value 1 turns on the star section and the building of
	 * starPairs.
	 */
	int starLevel = 0;//星级
	int isDangdangSelf = 0;//当当自营
	int isInStock = 0;//当当有货
	/**
	 * Service options shown as checkboxes in the header grid; filled in initData from the is_dd
	 * and is_stock flags.
	 */
	List<NewFilterInfo> extraFilters = new ArrayList<NewFilterInfo>();
	/**
	 * Built only when starLevel is 1, which is also the only case in which buildOptions reads it.
	 */
	List<Pair<String, String>> starPairs = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 11419, new Class[]{android.os.Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		// Called before super.onCreate, so the setting is in place while the base activity sets
		// itself up.
		setSetScreen(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dd_activity_product_tmd_selector);
		setTitleInfo(getString(R.string.choose));
		setBackImage(R.drawable.cart_icon_cancel);

		// Must run before initView, because initView reads the price text from selectFilter, and
		// the item grids built here are handed to the adapter that initView creates.
		initData();// 获取传过来的数据
		initView();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initData()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11421, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The cache is cleared right after these reads, so the lists are held here by reference;
		// nothing but these fields keeps them afterwards.
		priceItems = FilterCache.optionList;
		discountItems = FilterCache.selectedOptionList;
		filterInfos = FilterCache.filterInfoList;
		FilterCache.clear(); 
		// Sorted in ascending index order; Collections.sort is stable, so options with equal
		// indices keep their cached order.
		if ((priceItems != null) && (!priceItems.isEmpty()))
			Collections.sort(priceItems, new ItemOrderComparator());

		if ((discountItems != null) && (!discountItems.isEmpty()))
			Collections.sort(discountItems, new ItemOrderComparator());

		Intent intent = getIntent();
		selectFilter = ((SelectFilter) intent
				.getSerializableExtra("Selected"));
		selectedPrice = ((FilterOption) intent
				.getSerializableExtra("price"));
		selectedDiscount = ((FilterOption) intent
				.getSerializableExtra("discount"));
		this.isDangdangSelf = intent.getIntExtra("is_dd", 0);
		this.isInStock = intent.getIntExtra("is_stock", 0);
		this.starLevel = intent.getIntExtra("star", 0);
		// For example, a star extra of 1 yields five label/value pairs in array order; any other
		// value leaves starPairs null.
		if (this.starLevel == 1) {
			this.starPairs = new ArrayList<Pair<String, String>>();
			for(int i = 0; i < STAR_LABELS.length; ++i){
				this.starPairs.add(new Pair<String, String>(STAR_LABELS[i], STAR_VALUES[i]));
			}
		}
		// Guards against a missing "Selected" extra, so later code can call getFilter and
		// getFilter_text without a null check.
		if (selectFilter == null)
			selectFilter = new SelectFilter();

		// Adds a service checkbox without any preset value, so it starts unchecked unless the
		// incoming filter already holds "1" under "dangdang".
		if (this.isDangdangSelf == 1) {
			NewFilterInfo info = new NewFilterInfo();
			info.id = "dangdang";
			info.name = "当当自营";
			this.extraFilters.add(info);
		}

		// The stock option is both listed and preset: putFilter stores "1" under "stock", which
		// FilterHeadAdapter then shows as checked.
		if (this.isInStock == 1) {
			NewFilterInfo info = new NewFilterInfo();
			info.id = "stock";
			info.name = "有货";
			this.extraFilters.add(info);
			putFilter(info.id, "1",
					info.name);
		}
		// Builds the rows and grids now, while optionAdapter is still null, so the
		// updateOptionChecked calls made during building change the row values without notifying
		// any adapter.
		buildOptions();
	}

	private void initView()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11423, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		bottomOperationLayout = ((LinearLayout) findViewById(R.id.main_bottom_operation));
		bottomOperationLayout.setVisibility(View.VISIBLE);
		listView = ((PinnedSectionListView) findViewById(R.id.main_list_view));
		clearButton = ((TextView) findViewById(R.id.select_clear));
		sureButton = ((TextView) findViewById(R.id.select_sure));
		clearButton.setOnClickListener(bottomClickListener);
		sureButton.setOnClickListener(bottomClickListener);
		transparentBackground = findViewById(R.id.transparent_background);
		transparentBackground
				.setOnClickListener(new BackClickListener(this));
		headerLayout = ((RelativeLayout) getLayoutInflater().inflate(
				R.layout.filter_header_layout, listView, false));
		spaceLayout = ((LinearLayout) headerLayout
				.findViewById(R.id.ll_model_one_space));
		priceLayout = ((LinearLayout) headerLayout
				.findViewById(R.id.price_layout));
		priceLayout.setVisibility(View.VISIBLE);
		lowPriceInput = ((EditText) headerLayout
				.findViewById(R.id.select_price_front));
		highPriceInput = ((EditText) headerLayout
				.findViewById(R.id.select_price_back));
		// Restores a price range already in the selection; empty or missing entries leave the
		// input fields blank.
		String lowPrice = (String) selectFilter.getFilter_text().get("lowprice");
		String highPrice = (String) selectFilter.getFilter_text().get("highprice");
		if (!TextUtils.isEmpty(lowPrice))
			lowPriceInput.setText(lowPrice);
		if (!TextUtils.isEmpty(highPrice))
			highPriceInput.setText(highPrice);
		RelativeLayout serviceLayout = (RelativeLayout) getLayoutInflater()
				.inflate(R.layout.filter_head_model_two, null);
		((TextView) serviceLayout
				.findViewById(R.id.tv_filter_head_model_two)).setText("服务");
		// The result of this lookup is not used.
		serviceLayout.findViewById(R.id.tv_select_content);
		this.filterHeadGrid = ((DDGridView) serviceLayout
				.findViewById(R.id.gv_filter_head_model_two));
		// The service block is added to the header only when there is at least one service option;
		// otherwise filterHeadGrid stays without an adapter.
		if ((this.extraFilters != null) && (!this.extraFilters.isEmpty())) {
			filterHeadAdapter = new FilterHeadAdapter(getApplicationContext(),
					extraFilters);
			filterHeadGrid.setAdapter(filterHeadAdapter);
			spaceLayout.addView(serviceLayout);
		}

		// The header view is added before setAdapter, the order that ListView header views rely
		// on.
		this.listView.addHeaderView(headerLayout);
		this.listView.setOnScrollListener(new FilterScrollListener(this));
		this.optionAdapter = new OptionAdapter();
		this.listView.setAdapter(optionAdapter);
	}

	@Override
	public void setTitleOperate(TitleOperateSide side)
	{

	}

	/**
	 * Hides the soft keyboard when the screen pauses, after the base pause handling, so price
	 * typing does not leave it open.
	 */
	@Override
	public void onPause()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11420, new Class[0], Void.TYPE).isSupported) {
			return;
		} else {
			super.onPause();
			KeyboardUtils.hideKeyboardForActivity(this);
			return;
		}
	}

	/**
	 * Rebuilds options and sectionViews from scratch. Each section adds its header row and content
	 * row before building its grid, because building the grid calls updateOptionChecked, which
	 * looks up the header row by key to record the pre-selected text.
	 */
	final void buildOptions()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11422, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		options.clear();
		sectionViews.clear();
		// Sections appear in a fixed order: star, then discount, then each attribute filter in
		// list order.
		if (starLevel == 1) {
			options.add(new OptionRow(1, "顾客评分", "star", 0));
			options.add(new OptionRow(0, "顾客评分", "star", 1));
			sectionViews.put("star", createStarGroup(starPairs, 0));
		}
		if (discountItems != null && discountItems.size() > 0) {
			options.add(new OptionRow(1, "折扣力度", "discount", 0));
			options.add(new OptionRow(0, "折扣力度", "discount", 1));
			sectionViews.put("discount", createPriceGroup(discountItems, 0));
		}
		if (filterInfos != null && filterInfos.size() > 0) {
			for (int i = 0; i < filterInfos.size(); i++) {
				NewFilterInfo info = filterInfos.get(i);
				// Filters without attributes are skipped entirely, so they get no rows and no
				// grid; a null entry in the list is skipped the same way.
				if (info != null && info.attrs != null
						&& info.attrs.size() > 0) {
					options.add(new OptionRow(1, info.name, info.id, 0));
					options.add(new OptionRow(0, info.name, info.id, 1));
					sectionViews.put(info.id, createFilterGroup(info.attrs, 0,
							info.id, info.name));
				}
			}
		}
	}

	/**
	 * Builds the star grid. Each item is tagged with its label/value pair for starClickListener,
	 * and it is checked when its label equals the star text stored in selectFilter, which also
	 * copies that label into the header row.
	 */
	public final WrapViewGroup createStarGroup(List<Pair<String, String>> starLevels, int expandState)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] { starLevels, Integer.valueOf(expandState) }, this, patchRedirect, false, 11424, new Class[] { java.util.List.class, Integer.TYPE }, com.dangdang.buy2.widget.WrapViewGroup.class);
		if (result.isSupported)
			return (WrapViewGroup) result.result;
		WrapViewGroup wrapView = (WrapViewGroup) getLayoutInflater().inflate(
				R.layout.dd_product_select_item_wrap, listView, false);
		// A null list gives an empty grid rather than failing.
		if (starLevels == null)
			return wrapView;
		int j = starLevels.size();
		// when collapsed (expandState == 0) at most six items are shown
		for (int i = 0; (i < j) && ((expandState != 0) || (i <= 5)); ++i) {
			Pair pair = starLevels.get(i);
			if (pair == null)
				continue;
			FilterHeadItemView itemHead = new FilterHeadItemView(
					getApplicationContext());
			itemHead.setText((CharSequence) pair.first);
			itemHead.setOnClickListener(starClickListener);
			itemHead.setTag(pair);
			// Compares display labels, not values, because the text map stores the label under
			// "star".
			if ((pair != null)&&((String) pair.first).equals(selectFilter
					.getFilter_text().get("star"))) {
				itemHead.setChecked(true);
				updateOptionChecked("star", (String) pair.first);
			}
			wrapView.addView(itemHead, new ViewGroup.LayoutParams(
					getResources().getDimensionPixelSize(
							R.dimen.giantmall_chooseview_width),
					-2));
		}
		// A final item with a transparent background and no click listener is appended after the
		// real ones.
		FilterHeadItemView itemHead = new FilterHeadItemView(
				getApplicationContext());
		itemHead.setBackgroundColor(0);
		itemHead.setOnClickListener(null);
		wrapView.addView(itemHead);
		return wrapView;
	}

	/**
	 * Builds a grid from FilterOption entries. The type field decides per option whether it acts
	 * as a price or a discount choice, so one method serves both kinds.
	 */
	public final WrapViewGroup createPriceGroup(List<FilterOption> filterOptions, int expandState)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] { filterOptions, Integer.valueOf(expandState) }, this, patchRedirect, false, 11425, new Class[] { java.util.List.class, Integer.TYPE }, com.dangdang.buy2.widget.WrapViewGroup.class);
		if (result.isSupported)
			return (WrapViewGroup) result.result;
		WrapViewGroup wrapView = (WrapViewGroup) getLayoutInflater()
				.inflate(R.layout.dd_product_select_item_wrap, this.listView,
						false);
		// Unlike createStarGroup, a null list is not handled here; callers pass only non-empty
		// lists.
		int j = filterOptions.size();
		for (int i = 0; (i < j) && ((expandState != 0) || (i <= 5)); ++i) {
			FilterOption option = filterOptions.get(i);
			if (option == null)
				continue;
			FilterHeadItemView itemView = new FilterHeadItemView(
					getApplicationContext());
			String text;
			String key;
			FilterOption selected;
			String selectedText = null;
			// Type "1" options show and compare their value against selectedPrice.value under key
			// "price"; every other type shows its label and compares against
			// selectedDiscount.label under key "discount".
			if ("1".equals(option.type)) {
				text = option.value;
				key = "price";
				selected = selectedPrice;
				if (selected != null) {
					selectedText = selected.value;
				}
			} else {
				text = option.label;
				key = "discount";
				selected = selectedDiscount;
				if (selected != null) {
					selectedText = selected.label;
				}
			}
			itemView.setText(text);
			itemView.setOnClickListener(priceClickListener);
			itemView.setTag(option);
			// On a match the item is checked and the text is copied into the header row for that
			// key; with no selection stored, nothing is checked.
			if ((selected != null) && text.equals(selectedText)) {
				itemView.setChecked(true);
				updateOptionChecked(key, text);
			}
			wrapView.addView(itemView,
					new ViewGroup.LayoutParams(getResources()
							.getDimensionPixelSize(
									R.dimen.giantmall_chooseview_width), -2));
		}
		// A final invisible item with no click listener is appended after the real ones.
		FilterHeadItemView filterHeadItemView = new FilterHeadItemView(
				getApplicationContext());
		filterHeadItemView.setVisibility(View.INVISIBLE);
		filterHeadItemView.setOnClickListener(null);
		wrapView.addView(filterHeadItemView);
		return wrapView;
	}

	/**
	 * Builds the grid for one attribute filter. Items are checked when their name equals the text
	 * stored under filterId in the text map, so the pre-selection depends on display names rather
	 * than ids.
	 */
	public final WrapViewGroup createFilterGroup(List<NewFilterInfo> filterInfos, int expandState, String filterId, String filterName)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] { filterInfos, Integer.valueOf(expandState), filterId, filterName }, this, patchRedirect, false, 11426, new Class[] { java.util.List.class, Integer.TYPE, String.class, String.class }, com.dangdang.buy2.widget.WrapViewGroup.class);
		if (result.isSupported)
			return (WrapViewGroup) result.result;
		WrapViewGroup wrapView = (WrapViewGroup) getLayoutInflater()
				.inflate(R.layout.dd_product_select_item_wrap, this.listView,
						false);
		int j = filterInfos.size();
		for (int i = 0; (i < j) && ((expandState != 0) || (i <= 5)); ++i) {
			NewFilterInfo info = filterInfos.get(i);
			if (info == null)
				continue;
			FilterHeadItemView itemView = new FilterHeadItemView(
					getApplicationContext());
			itemView.setOnClickListener(filterClickListener);
			// The tag joins filter id, item id, filter name and item name with underscores, e.g.
			// "color_7_Color_Red"; filterClickListener receives it as the item's tag.
			itemView.setTag(filterId + "_"
					+ info.id + "_" + filterName + "_"
					+ info.name);
			itemView.setText(info.name);
			// An empty filterId skips the comparison, so no item in that grid is pre-checked.
			if ((!TextUtils.isEmpty(filterId))
					&& (info.name.equals(this.selectFilter
							.getFilter_text().get(filterId)))) {
				itemView.setChecked(true);
				updateOptionChecked(filterId, info.name);
			}
			wrapView.addView(itemView,
					new ViewGroup.LayoutParams(getResources()
							.getDimensionPixelSize(
									R.dimen.giantmall_chooseview_width), -2));
		}
		// A final invisible item with no click listener is appended after the real ones.
		FilterHeadItemView itemView = new FilterHeadItemView(
				getApplicationContext());
		itemView.setVisibility(View.INVISIBLE);
		itemView.setOnClickListener(null);
		wrapView.addView(itemView);
		return wrapView;
	}

	/**
	 * Writes the value and the display text under the same key, keeping both maps of selectFilter
	 * aligned.
	 */
	final void putFilter(String key, String value, String text)
	{
		if (PatchProxy.proxy(new Object[] { key, value, text }, this, patchRedirect, false, 11427, new Class[] { String.class, String.class, String.class }, Void.TYPE).isSupported) {
			return;
		}
		selectFilter.getFilter().put(key, value);
		selectFilter.getFilter_text().put(key, text);
	}

	/**
	 * Removes the key from both maps so they stay aligned; removing a key that is absent changes
	 * nothing.
	 */
	final void removeFilter(String key)
	{
		if (PatchProxy.proxy(new Object[] { key }, this, patchRedirect, false, 11428, new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}
		selectFilter.getFilter().remove(key);
		selectFilter.getFilter_text().remove(key);

	}

	/**
	 * Stores the chosen text on the first header row (viewType 1) with a matching key and stops
	 * there; the content row with the same key is left alone. The adapter is notified only once it
	 * exists, so the calls made during initData do not touch the list.
	 */
	private void updateOptionChecked(String key, String value)
	{
		if (PatchProxy.proxy(new Object[] { key, value }, this, patchRedirect, false, 11429, new Class[] { String.class, String.class }, Void.TYPE).isSupported) {
			return;
		}
		int i = 0;
		while (i < options.size()) {
			OptionRow optionRow = options.get(i);
			if (key.equals(optionRow.key)) {
				if (optionRow.viewType == 1) {
					optionRow.value = value;
					break;
				}
			}
			++i;
		}
		if (optionAdapter != null)
			optionAdapter.notifyDataSetChanged();
	}

	/**
	 * Copies the two price inputs into the selection; a field left blank removes its bound.
	 */
	private void applyPriceRange()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11430, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		String lowPrice = lowPriceInput.getText().toString();
		String highPrice = highPriceInput.getText().toString();
		// When both bounds are filled they are compared as integers; for example, low "300" and
		// high "100" are stored as lowprice 100 and highprice 300.
		if (!TextUtils.isEmpty(lowPrice) && !TextUtils.isEmpty(highPrice)) {
			// swap the bounds when the lower one is greater than the upper one
			if (Integer.valueOf(lowPrice).intValue() > Integer.valueOf(highPrice).intValue()) {
				putFilter("lowprice", highPrice, highPrice);
				putFilter("highprice", lowPrice, lowPrice);
				return;
			}
			putFilter("lowprice", lowPrice, lowPrice);
			putFilter("highprice", highPrice, highPrice);
			return;
		}
		// Only one bound or none is filled: each filled bound is stored and each empty one is
		// removed, so clearing both fields drops both keys.
		if (!TextUtils.isEmpty(lowPriceInput.getText())) {
			putFilter("lowprice", lowPrice, lowPrice);
		} else {
			removeFilter("lowprice");
		}
		if (!TextUtils.isEmpty(highPriceInput.getText())) {
			putFilter("highprice", highPrice, highPrice);
			return;
		}
		removeFilter("highprice");
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Records the key press for tracing, then leaves the handling to the base class.
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * One list entry: viewType picks a header (1) or content (0) row, key ties it to its grid in
	 * sectionViews, and value holds the selected text that the header displays.
	 */
	static class OptionRow
	{
		public static ChangeQuickRedirect patchRedirect;
		public final int viewType;
		public final String label;
		public String value;
		public String key;
		/**
		 * buildOptions gives header rows 0 and content rows 1; OptionAdapter picks the header's
		 * icon from this number.
		 */
		public int sortState = 0;

		public OptionRow(int viewType, String label, String key, int sortState)
		{

			this.viewType = viewType;
			this.label = label;
			this.sortState = sortState;
			this.key = key;
		}

		public String toString()
		{
			return label;
		}

		/**
		 * Two rows are equal when label and viewType match and key is the same String object,
		 * since keys are compared by reference.
		 */
		public boolean equals(Object obj)
		{
			PatchProxyResult result = PatchProxy.proxy(
					new Object[] { obj }, this, patchRedirect, false, 11438,
					new Class[] { Object.class }, Boolean.TYPE);
			if (result.isSupported)
				return ((Boolean) result.result).booleanValue();
			return (obj instanceof OptionRow) && (((OptionRow) obj).label.equals(this.label)) && (((OptionRow) obj).viewType == this.viewType) && (((OptionRow) obj).key == this.key);
		}
	}

	/**
	 * Serves options to the pinned-section list: header rows are inflated and bound here, while
	 * content rows are returned straight from sectionViews.
	 */
	final class OptionAdapter extends BaseAdapter implements
			com.dangdang.buy2.widget.pinnedHeaderListView.PinnedSectionListView.PinnedSectionAdapter
	{

		public static ChangeQuickRedirect patchRedirect;

		public final Object getItem(int i)
		{
			return getOption(i);
		}

		public final long getItemId(int i)
		{
			return i;
		}

		public final int getCount()
		{
			PatchProxyResult patchProxyResult = PatchProxy.proxy(
					new Object[0], this, patchRedirect, false, 11439,
					new Class[0], Integer.TYPE);
			if (patchProxyResult.isSupported) {
				return ((Integer) patchProxyResult.result).intValue();
			}
			return options.size();
		}

		private OptionRow getOption(int i)
		{
			PatchProxyResult patchProxyResult = PatchProxy.proxy(
					new Object[] { Integer.valueOf(i) }, this, patchRedirect,
					false, 11440, new Class[] { Integer.TYPE }, OptionRow.class);
			if (patchProxyResult.isSupported)
				return (OptionRow) patchProxyResult.result;
			return (OptionRow) options.get(i);
		}

		public final int getItemViewType(int i)
		{
			PatchProxyResult patchProxyResult = PatchProxy.proxy(
					new Object[] { Integer.valueOf(i) }, this, patchRedirect,
					false, 11441, new Class[] { Integer.TYPE }, Integer.TYPE);
			if (patchProxyResult.isSupported) {
				return ((Integer) patchProxyResult.result).intValue();
			}
			return options.get(i).viewType;
		}

		/**
		 * Matches the two viewType values used by OptionRow.
		 */
		public final int getViewTypeCount()
		{
			return 2;
		}

		/**
		 * Receives a view type, so only header rows (type 1) stay pinned while scrolling.
		 */
		public final boolean isItemViewTypePinned(int i)
		{
			return i == 1;
		}

		public final View getView(int i, View convertView, ViewGroup viewgroup)
		{
			PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {
					Integer.valueOf(i), convertView, viewgroup }, this,
					patchRedirect, false, 11442, new Class[] { Integer.TYPE,
							View.class, ViewGroup.class }, View.class);
			if (!patchProxyResult.isSupported) {
				// Header rows reuse convertView when one is given, otherwise a new view is
				// inflated, and are then bound again.
				if (getItemViewType(i) == 1) {
					View view = convertView;
					if (convertView == null)
						view = getLayoutInflater().inflate(
								R.layout.dd_product_tmd_selector_header,
								listView, false);
					CheckedTextView mark = (CheckedTextView) view
							.findViewById(R.id.header_mark);

					TextView label = (TextView) view
							.findViewById(R.id.header_name);

					label.setText(getOption(i).label);
					// sortState 0 shows the section_checked icon and 1 shows section_normal; in
					// both cases the mark text is the stored selection, or blank when none is
					// stored.
					if (getOption(i).sortState == 0) {
						if (!TextUtils.isEmpty(getOption(i).value)) {
							mark.setText(getOption(i).value);
						} else {
							mark.setText("");
						}
						mark.setCompoundDrawablesWithIntrinsicBounds(null, null,
								getResources().getDrawable(
										R.drawable.section_checked), null);
						mark.setTextColor(getResources().getColor(
								R.color.fuxk_base_color_gray));
					} else if (getOption(i).sortState == 1) {
						if (!TextUtils.isEmpty(getOption(i).value)) {
							mark.setText(getOption(i).value);

						} else {
							mark.setText("");
						}
						mark.setCompoundDrawablesWithIntrinsicBounds(null, null,
								getResources().getDrawable(
										R.drawable.section_normal), null);
						mark.setTextColor(getResources().getColor(
								R.color.fuxk_base_color_gray));
					}
					// This red color is set after the gray above, so the mark text is shown in red
					// whichever sortState applies.
					mark.setTextColor(getResources().getColor(R.color.new_red));
					// The row is stored as the tag so headerClickListener can tell which section
					// was tapped.
					view.setTag(options.get(i));
					view.setOnClickListener(headerClickListener);
					return view;
				} else {
					// Returns the prebuilt grid for the row's key and ignores convertView, so a
					// grid's item state lasts for as long as the list exists.
					return sectionViews.get(getOption(i).key);
				}
			}
			return (View) patchProxyResult.result;
		}

	}

	/**
	 * Binds the service options to the checkbox grid in the header; a box is checked when the
	 * selection maps that option's id to "1".
	 */
	final class FilterHeadAdapter extends BaseAdapter
	{
		public static ChangeQuickRedirect patchRedirect;
		private List<NewFilterInfo> filterInfos;
		private LayoutInflater inflater;
		private Context context;

		public FilterHeadAdapter(Context context, List<NewFilterInfo> infos)
		{
			filterInfos = infos;
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		public final int getCount()
		{
			PatchProxyResult result = PatchProxy.proxy(
					new Object[0], this, patchRedirect, false, 11443,
					new Class[0], Integer.TYPE);
			if (result.isSupported) {
				return ((Integer) result.result).intValue();
			}
			return filterInfos.size();
		}

		public final Object getItem(int position)
		{
			PatchProxyResult result = PatchProxy.proxy(
					new Object[] { Integer.valueOf(position) }, this,
					patchRedirect, false, 11444, new Class[] { Integer.TYPE },
					NewFilterInfo.class);
			if (result.isSupported) {
				return (NewFilterInfo) result.result;
			}
			return (NewFilterInfo) filterInfos.get(position);
		}

		public final long getItemId(int position)
		{
			return position;
		}

		public final View getView(int position, View convertView, ViewGroup parent)
		{
			PatchProxyResult result = PatchProxy.proxy(
					new Object[] { Integer.valueOf(position), convertView,
							parent }, this, patchRedirect, false,
					11445, new Class[] { Integer.TYPE, View.class,
							ViewGroup.class }, View.class);
			if ((result.isSupported)) {
				return (View) result.result;
			}
			FilterHeadHolder filterHeadHolder = new FilterHeadHolder();
			// A view without a holder tag is inflated again, so only views this adapter set up are
			// reused.
			if ((convertView == null) || (convertView.getTag() == null)) {
				convertView = inflater.inflate(R.layout.filter_head_item, null);
				filterHeadHolder.rowLayout = ((RelativeLayout) convertView
						.findViewById(R.id.rl_filter_head_item));
				filterHeadHolder.checkBox = ((CheckBox) convertView
						.findViewById(R.id.cb_filter_head_item));
				filterHeadHolder.checkMark = ((ImageView) convertView
						.findViewById(R.id.iv_checked));
				convertView.setTag(filterHeadHolder);
			} else {
				filterHeadHolder = (FilterHeadHolder) convertView.getTag();
			}
			NewFilterInfo newFilterInfo = filterInfos.get(position);
			// Each bind resets the tag and listener, so a reused view passes its current option to
			// filterHeadClickListener.
			filterHeadHolder.checkBox.setTag(newFilterInfo);
			filterHeadHolder.checkBox.setOnClickListener(filterHeadClickListener);
			// An empty name leaves whatever text the view already had, which may be another
			// option's text on a reused view.
			if (!newFilterInfo.name.equals("")) {
				filterHeadHolder.checkBox.setText(newFilterInfo.name);
			}
			filterHeadHolder.checkBox.setChecked("1"
					.equals(selectFilter.getFilter().get(newFilterInfo.id)));
			// The check mark follows the checkbox state and is hidden with GONE rather than
			// INVISIBLE when unchecked.
			if (filterHeadHolder.checkBox.isChecked())
				filterHeadHolder.checkMark.setVisibility(View.VISIBLE);
			else {
				filterHeadHolder.checkMark.setVisibility(View.GONE);
			}
			return convertView;
		}

		public final class FilterHeadHolder
		{
			RelativeLayout rowLayout;
			CheckBox checkBox;
			ImageView checkMark;

			public FilterHeadHolder()
			{

			}
		}

	}

	/**
	 * These listeners are created when the activity is constructed, before onCreate, and each
	 * receives this activity.
	 */
	private View.OnClickListener filterHeadClickListener = new FilterCheckListener(
			this);// 服务的监听器

	private View.OnClickListener bottomClickListener = new SelectorActionListener(
			this);// 监听点击事件

	private View.OnClickListener starClickListener = new StarFilterClickListener(this);

	private View.OnClickListener priceClickListener = new PriceDiscountClickListener(this);

	private View.OnClickListener filterClickListener = new FilterClickListener(this);

	private View.OnClickListener headerClickListener = new FilterToggleListener(this);

	/**
	 * Orders FilterOption entries by ascending index, for example indices 3, 1, 2 sort to 1, 2, 3.
	 */
	private final class ItemOrderComparator implements Comparator<FilterOption>
	{
		public final int compare(FilterOption item0, FilterOption item1)
		{
			if (item0.index > item1.index) {
				return 1;
			}

			if (item0.index < item1.index) {
				return -1;
			}

			return 0;
		}
	}
	
	/**
	 * This lifecycle method and the ones after it only add tracing calls around the base handling.
	 */
	@Override
	protected void onRestart()
	{
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	
	@Override
	protected void onResume()
	{
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	
	@Override
	protected void onStart()
	{
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	
	@Override
	protected void onStop()
	{
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
