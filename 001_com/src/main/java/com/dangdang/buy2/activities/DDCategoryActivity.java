/*
 * Runs a three-level category browser: the first level is an expandable list loaded by a cached
 * CategoryListRequest in onResume, the second is a list with an optional ad header loaded by
 * ProductListRequest2 when a first-level row is tapped, and the third is a panel of grids for ads,
 * hot words, brands, benefits and products. The static level counter (1 to 3) and the parallel
 * titles and keys stacks record how deep the user is, and the back key pops them. refreshLevelView
 * reads whichever subCategoryRequest was last built, so a sub-category request must exist before
 * level 2 or 3 is drawn. Listener, handler and callback classes are given the activity itself, and
 * they share its package-visible fields and final methods.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dangdang.adapter.CategoryAdapter;
import com.dangdang.adapter.CategoryExpandableAdapter;
import com.dangdang.adapter.HotItemsAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.HotBrand;
import com.dangdang.request.CategoryListRequest;
import com.dangdang.request.ProductListRequest2;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DDCategoryActivity extends NormalActivity implements AdapterView.OnItemClickListener {
	/**
	 * Static, so the value is shared by every instance and outlives this activity; onResume puts
	 * it back to 1 only when no second-level categories are held.
	 */
	public static int level = 1;
	private DDApplication application;
	private LinearLayout thirdLayout;
	Context context;
	TextView titleView;
	ExpandableListView categoryList;
	CategoryExpandableAdapter categoryAdapter;
	private CategoryAdapter secondAdapter;
	CategoryListRequest categoryRequest;
	ProductListRequest2 subCategoryRequest;
	List<CategoryInfo> categories;
	List<CategoryInfo> secondCategories;
	int secondSelectedIndex;
	int groupSelectedIndex;
	private RelativeLayout mainLayout;
	RelativeLayout secondLayout;
	private ListView secondList;
	private ScrollView leftScroll;
	private ScrollView rightScroll;
	/**
	 * 热门搜索Tab
	 */
	private RadioButton hotSearchButton;
	/**
	 * 历史搜索Tab
	 */
	RadioButton historySearchButton;
	private RadioGroup searchTabGroup;
	private RelativeLayout zoneLayout;
	private LinearLayout yuanbaofuliLayout;
	private LinearLayout hotBrandLayout;
	private LinearLayout productLayout;
	private LinearLayout allItemLayout;
	private TextView itemTitle;
	private Animation shakeAnimation;
	/**
	 * Cursor travel for the tab underline: onCreate sets the start to 0 and the end to half the
	 * application's screen width, so on a 1080-pixel-wide screen the line slides between x 0 and x
	 * 540.
	 */
	private int cursorStartX;
	private int cursorEndX;
	private int cursorWidth;

	private final int requestCodeCategory = 1003;
	private final int requestCodeSubCategory = 1004;
	private final int requestCodeBrand = 1005;
	private final int requestCodeAds= 4011;
	private final int requestCodeProduct= 4012;
	private final int requestCodeWord= 4013;
	private final int requestCodeTop = 100;
	private final int requestCodeSecond = 101;
	private final int requestCodeThird = 102; 
	private ImageView cursorLine;
	/**
	 * Inflated lazily on the first level-2 refresh and then reused, being removed from and added
	 * back to secondList rather than re-created.
	 */
	private View adsHeader = null;
	/**
	 * Set on the first first-level tap so that level goes up only once while the second panel is
	 * open; resetSecondLevel clears it.
	 */
	boolean hasLoaded;
	/**
	 * 1 means the hot tab and 2 the history tab; switchTab compares against it to decide whether
	 * to animate.
	 */
	private int tabIndex = 1;
	private GridView hotWordGrid;
	private GridView ybflGrid;
	private GridView hotBrandGrid;
	private GridView hotBrandImageGrid;
	private GridView hotProductGrid;
	private GridView adsGrid;
	private int screenWidth;
	private int screenHeight;
	private HotItemsAdapter adsAdapter;
	private HotItemsAdapter hotWordAdapter;
	private HotItemsAdapter ybflAdapter;
	private HotItemsAdapter hotBrandAdapter;
	private HotItemsAdapter hotBrandImageAdapter;
	private HotItemsAdapter hotProductAdapter;
	private int lastPosition = -1;

	final void resetListMargin(){
		if(categoryList!=null){
			// The cast assumes categoryList sits in a RelativeLayout; this undoes the negative
			// margin set by shiftListMargin.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) categoryList.getLayoutParams();
			params.leftMargin = 0;
			categoryList.setLayoutParams(params);
		}				
	}

	// 一级列表左移
	final void shiftListMargin(){
		if(categoryList!=null){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) categoryList.getLayoutParams();
			// A negative left margin moves part of the first-level list off the left edge;
			// resetListMargin puts it back at 0.
			params.leftMargin = -getResources().getDimensionPixelOffset(R.dimen.dd_dimen_68px);
			categoryList.setLayoutParams(params);
		}
	}
	
	private void animateCursor(int from,int to){
		// The animation moves only along x. fillAfter keeps the line at the end position after the
		// 300 ms run, because the view's layout position never changes.
		Animation animation = new TranslateAnimation(from, to, 0f, 0f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setFillAfter(true);
		animation.setDuration(300);
		cursorLine.startAnimation(animation);
	}
	
	private void loadSubCategories(String key, String name) {
		// Replaces the shared subCategoryRequest field, which refreshLevelView and the second-list
		// click handler read later, and sends empty filter values with the given key.
		subCategoryRequest = new ProductListRequest2(this,
				"list_category_2st", 0, key, "", new HashMap<String, String>(), "");
		subCategoryRequest.setCategoryName(name);
		subCategoryRequest.execute(new CategorySecondLoadCallback(this), false);		
	}
	// 重置二级页面
	final void resetSecondLevel(){
		resetListMargin();
		if(categories!=null){
			// Clears the selection flag on every category and sub-category; each category's
			// getSubCategory list must be non-null for this loop.
			for (final CategoryInfo category : categories) {
				category.setSelected(false);
				for (final CategoryInfo secondCategory : category.getSubCategory()) {
					secondCategory.setSelected(false);
				}
			}
			categoryAdapter.notifyDataSetChanged();
		}		
		secondLayout.setVisibility(View.GONE);
		// Cleared so the next first-level tap counts as opening the second level and raises level
		// again.
		hasLoaded = false;
		// The adapter is detached before the ad header is removed, and refreshLevelView
		// re-attaches both at level 2.
		secondList.setAdapter(null);
		if (adsHeader != null) {
			secondList.removeHeaderView(adsHeader);
		}		
	}
	final void openProductList(String key,String name){
		// Packs the tag, key and name into "args" in this order, then starts
		// NewProductListActivity through UrlRouter.startIntentSafely.
		final ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("list_category");
		arrayList.add(key);
		arrayList.add(name);
		final Intent productListIntent = new Intent(context,
				NewProductListActivity.class);
		productListIntent.putExtra("activity_id",
				NewProductListActivity.class.getName());
		productListIntent.putExtra("args", arrayList);
		UrlRouter.startIntentSafely(context, productListIntent);		
	}
	
	final void refreshLevelView(){
		// Each branch fills the views for the current level from subCategoryRequest or categories.
		// Sections at level 3 are only ever shown here; hideThirdLevel hides them again.
		if (level == 3) {
			thirdLayout.setVisibility(View.VISIBLE);
			titleView.setText(titles.get(titles.size() - 1));
			if ((subCategoryRequest.getHotBrands().size() > 0)) {
				zoneLayout.setVisibility(View.VISIBLE);
				hotBrandLayout.setVisibility(View.VISIBLE);
			}
			if ((subCategoryRequest.getYuanBaoFuLiList().size() > 0)) {
				yuanbaofuliLayout.setVisibility(View.VISIBLE);
			}
			if (subCategoryRequest.getProducts().size() > 0) {
				productLayout.setVisibility(View.VISIBLE);
			}
			// Exactly one ad gets a single full-width column; zero or two or more get two columns.
			if (subCategoryRequest.getAdvertisementBrands().size() == 1) {
				adsGrid.setNumColumns(1);
			} else {
				adsGrid.setNumColumns(2);
			}
			if (adsAdapter == null) {
				adsAdapter = new HotItemsAdapter(context,
						subCategoryRequest.getAdvertisementBrands(), 1);
				adsGrid.setAdapter(adsAdapter);
			} else {
				adsAdapter.setItems(subCategoryRequest
						.getAdvertisementBrands());
			}
			

			// Copied into a new list so that appending the keyword brands below leaves the
			// request's own category list unchanged.
			final List<CategoryInfo> categoryInfos = new ArrayList<CategoryInfo>();
			for (final CategoryInfo categoryInfo : subCategoryRequest
					.getCategories()) {
				categoryInfos.add(categoryInfo);
			}
			// Indexes titles by keys.size(), so the two stacks must stay the same length.
			itemTitle
					.setText(getResources().getString(R.string.str_all)
							+ titles.get(keys.size() - 1));
			categoryInfos.addAll(subCategoryRequest.getCmsKeywordBrands());

			if (hotWordAdapter == null) {
				hotWordAdapter = new HotItemsAdapter(context,
						categoryInfos, 7);
				hotWordGrid.setAdapter(hotWordAdapter);
			} else {
				hotWordAdapter.setItems(categoryInfos);
			}
			hotWordGrid.setOnItemClickListener(new CategoryItemClickListener(
					this));

			// One column per item with the width set to count times dd_dimen_180px makes a single
			// row; for example, 3 items give 3 columns and three times that width.
			ybflGrid.setNumColumns(subCategoryRequest.getYuanBaoFuLiList()
					.size());
			LinearLayout.LayoutParams ybflParams = (LinearLayout.LayoutParams) ybflGrid
					.getLayoutParams();
			ybflParams.width = subCategoryRequest.getYuanBaoFuLiList()
					.size()
					* (int) getResources().getDimension(R.dimen.dd_dimen_180px);
			ybflGrid.setLayoutParams(ybflParams);
			if (ybflAdapter == null) {
				ybflAdapter = new HotItemsAdapter(context,
						subCategoryRequest.getYuanBaoFuLiList(), 4);
				ybflGrid.setAdapter(ybflAdapter);
			} else {
				ybflAdapter.setItems(subCategoryRequest.getYuanBaoFuLiList());
			}

			final List<HotBrand> hotBrands = subCategoryRequest
					.getHotBrands();
			if (hotBrandAdapter == null) {
				hotBrandAdapter = new HotItemsAdapter(context,
						hotBrands, 2);
				hotBrandGrid.setAdapter(hotBrandAdapter);
			} else {
				hotBrandAdapter.setItems(hotBrands);
			}
			hotBrandGrid
					.setOnItemClickListener(new CategoryListItemClickListener(
							this, hotBrands));

			// The same hot-brand list feeds two grids, one with adapter type 2 and one with type
			// 6.
			if (hotBrandImageAdapter == null) {
				hotBrandImageAdapter = new HotItemsAdapter(context,
						subCategoryRequest.getHotBrands(), 6);
				hotBrandImageGrid.setAdapter(hotBrandImageAdapter);
			} else {
				hotBrandImageAdapter.setItems(subCategoryRequest
						.getHotBrands());
			}

			// One row as with the benefit grid above, here 200px-dimension per product.
			hotProductGrid.setNumColumns(subCategoryRequest.getProducts()
					.size());
			LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) hotProductGrid
					.getLayoutParams();
			params3.width = subCategoryRequest.getProducts().size()
					* (int) getResources().getDimension(
							R.dimen.dd_dimen_200px);
			hotProductGrid.setLayoutParams(params3);
			if (hotProductAdapter == null) {
				hotProductAdapter = new HotItemsAdapter(context,
						subCategoryRequest.getProducts(), 5);
				hotProductGrid.setAdapter(hotProductAdapter);
			} else {
				hotProductAdapter.setItems(subCategoryRequest.getProducts());
			}
		} else if (level == 2) {
			List<HotBrand> list = subCategoryRequest
					.getAdvertisementBrands();
			// An existing header is detached first, so it is only re-attached below when there are
			// ads to show; with no ads the list has no header.
			if (adsHeader == null) {
				adsHeader = LayoutInflater.from(this).inflate(
						R.layout.category_second_ads, null);
			} else {
				secondList.removeHeaderView(adsHeader);
			}
			if (list.size() != 0) {
				GridView gridview = (GridView) adsHeader
						.findViewById(R.id.category_ads_gridview);
				GridView gridview2 = (GridView) adsHeader
						.findViewById(R.id.category_ads_gridview_back);
				gridview2.setVisibility(View.GONE);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridview
						.getLayoutParams();
				params.bottomMargin = (int) getResources().getDimension(
						R.dimen.dd_dimen_25px);
				// Ad layout: 1 ad gives 1 column. 2 ads give 2 columns unless either has area_num
				// "4", which gives 1. 3 ads are split over two grids. 4 or more ads give 2
				// columns.
				if (list.size() == 1) {
					gridview.setNumColumns(1);
				} else {
					if (list.size() == 2) {
						if (!"4".equals(list.get(0).getArea_num())
								&& !"4".equals(list.get(1).getArea_num())) {
							gridview.setNumColumns(2);
						} else {
							gridview.setNumColumns(1);
						}
					} else if (list.size() == 3) {
						// The full list is copied before list is narrowed to a subList, so list3
						// can still reach the ads that were cut off.
						final List<HotBrand> list2 = new ArrayList<HotBrand>();
						list2.addAll(list);
						List<HotBrand> list3 = null;
						// The bottom margin is dropped so the second grid sits right under the
						// first.
						params.bottomMargin = 0;
						gridview2.setVisibility(View.VISIBLE);

						// If the first ad's area_num is not "4", the first two ads go on top in 2
						// columns and the third goes below alone. Otherwise the first ad goes on
						// top alone and the other two go below in 2 columns.
						if (!"4".equals(list.get(0).getArea_num())) {
							gridview.setNumColumns(2);
							gridview2.setNumColumns(1);
							list = list.subList(0, 2);
							list3 = list2.subList(2, 3);
						} else {
							gridview.setNumColumns(1);
							gridview2.setNumColumns(2);
							list = list.subList(0, 1);
							list3 = list2.subList(1, 3);
						}
						gridview2.setAdapter(new HotItemsAdapter(context,
								list3, 9));

					} else {
						gridview.setNumColumns(2);
					}
				}
				gridview.setAdapter(null);
				gridview.setAdapter(new HotItemsAdapter(context, list, 9));
				// The adapter is cleared before the header is added and set again after this
				// block, so the header is always added while no adapter is attached.
				if (secondList.getHeaderViewsCount() == 0) {
					secondList.setAdapter(null);
					secondList.addHeaderView(adsHeader);

				}
			}

			if (secondAdapter == null) {
				secondAdapter = new CategoryAdapter(context,
						secondCategories);
			}
			secondList.setAdapter(secondAdapter);
			secondAdapter.setCategories(secondCategories);
		} else if (level == 1) {
			// Built once. It is handed to categoryList only while secondList has no adapter;
			// otherwise its data is just replaced.
			if (categoryAdapter == null)
				categoryAdapter = new CategoryExpandableAdapter(context,
						categories);
			if (secondList.getAdapter() == null)
				categoryList.setAdapter(categoryAdapter);
			else
				categoryAdapter.setCategories(categories);
			titleView.setText(defaultTitle);
		}	
	}
	// 隐藏三级页面
	final void hideThirdLevel(){
		// Callers pop the title and key stacks first, so this shows the parent level's title.
		titleView.setText(titles.get(titles.size() - 1));
		thirdLayout.setVisibility(View.GONE);
		// Re-checking the hot tab also makes SearchTabListener show the left scroll again.
		hotSearchButton.setChecked(true);
		zoneLayout.setVisibility(View.GONE);
		hotBrandLayout.setVisibility(View.GONE);
		// These two adapters are dropped so the next level-3 refresh builds new ones, while the
		// other grids keep their adapters and get new items through setItems.
		hotBrandAdapter = null;
		hotWordAdapter = null;
		yuanbaofuliLayout.setVisibility(View.GONE);
		productLayout.setVisibility(View.GONE);		
	}

	public final void switchTab(int tab) {
		// Animates only when the tab really changes between 1 and 2; any other value is ignored.
		if (tab == 1) {
			if (tabIndex != 1) {
				if (tabIndex == 2) {
					animateCursor(cursorEndX, cursorStartX);
				}
				tabIndex = 1;
			}
		} else {
			if (tab == 2) {
				if (tabIndex != 2) {
					if (tabIndex == 1) {
						animateCursor(cursorStartX, cursorEndX);
					}
					tabIndex = 2;
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dd_new_catagory_activity_layout);
		context = this;

		listener = new CategoryBackClickListener(this);

		application = (DDApplication) getApplication();
		// Half the screen width, since there are two tabs. The underline width below uses the same
		// value.
		cursorWidth = application.screenWidth / 2;
		cursorStartX = 0;
		cursorEndX = cursorWidth;
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		this.mainLayout = ((RelativeLayout) this
				.findViewById(R.id.category_main_layout));
		this.secondLayout = ((RelativeLayout) this
				.findViewById(R.id.layout_second));
		this.thirdLayout = ((LinearLayout) this
				.findViewById(R.id.layout_third));
		this.secondList = ((ListView) this.findViewById(R.id.second_category));
		this.secondList.setOnItemClickListener(this);
		// Runs before categoryList is found and before categories is loaded, so only the second
		// panel is hidden and reset here; secondLayout and secondList must already be assigned.
		resetSecondLevel();
		defaultTitle = getString(R.string.str_categ);
		titleView = getTitleTextView();

		this.categoryList = ((ExpandableListView) this
				.findViewById(R.id.list_category));
		this.categoryList.setOnItemClickListener(this);
		this.categoryList.setOnChildClickListener(new CategoryChildClickListener(
				this));
		// The field is initialised at its declaration, which runs before onCreate, so it is
		// non-null here.
		this.categoryList.setOnGroupClickListener(groupClickListener);
		this.categoryList.setOnGroupCollapseListener(null);
		this.categoryList.setOnGroupExpandListener(null);
		this.searchTabGroup = ((RadioGroup) this
				.findViewById(R.id.WeRadioGroup));
		hotSearchButton = ((RadioButton) searchTabGroup
				.findViewById(R.id.hot_search));
		historySearchButton = ((RadioButton) searchTabGroup
				.findViewById(R.id.history_search));

		cursorLine = (ImageView) findViewById(R.id.search_cursor_line);
		this.leftScroll = (ScrollView) findViewById(R.id.left_scroll);
		this.rightScroll = (ScrollView) findViewById(R.id.right_scroll);
		cursorLine.getLayoutParams().width = ((DDApplication) getApplication()).screenWidth / 2;

		this.searchTabGroup.setOnCheckedChangeListener(new SearchTabListener());
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

		// The check-change listener is already attached, so this fires switchTab(1) with tabIndex
		// already 1 (no animation) and makes the left scroll visible.
		hotSearchButton.setChecked(true);
		hotSearchButton.setTextSize(2, 15.0F);
		historySearchButton.setTextSize(2, 15.0F);
		
		this.ybflGrid = (GridView) findViewById(R.id.category_third_ybfl_gridview);
		this.hotBrandGrid = (GridView) findViewById(R.id.category_third_hotbrand_gridview);
		this.hotBrandImageGrid = (GridView) findViewById(R.id.category_third_hotbrand_gridview_image);
		this.hotProductGrid = (GridView) findViewById(R.id.category_third_hotproduct_gridview);
		this.adsGrid = (GridView) findViewById(R.id.category_third_ads_gridview);
		this.hotWordGrid = (GridView) findViewById(R.id.category_third_category_hotword_gridview);

		this.zoneLayout = (RelativeLayout) findViewById(R.id.radio_group_zone);
		this.yuanbaofuliLayout = (LinearLayout) findViewById(R.id.category_third_yuanbaofuli);
		this.hotBrandLayout = (LinearLayout) findViewById(R.id.category_third_hotbrand);
		this.productLayout = (LinearLayout) findViewById(R.id.category_third_product);
		this.allItemLayout = (LinearLayout) findViewById(R.id.list_item_all);
		this.allItemLayout
				.setOnClickListener(new CategoryReloadClickListener(this));
		this.itemTitle = (TextView) findViewById(R.id.item_title);
		setTitleInfo(getString(R.string.str_categ));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// First-level tap: only the tapped group stays selected. A category with a URL is opened
		// through the router; any other loads its sub-categories and opens the second panel.
		if (parent == categoryList) {
			groupSelectedIndex = position;
			for (final CategoryInfo category : categories) {
				category.setSelected(false);
			}
			categories.get(groupSelectedIndex).setSelected(true);
			categoryAdapter.setCategories(categories);			
			final CategoryInfo category = categories.get(position);
			if(!TextUtils.isEmpty(category.getUrl())){
				UrlRouter.openUrl(context, category.getUrl());
			}else{
				secondSelectedIndex = position;
				loadSubCategories(categories.get(position).getKey(), categories.get(position).getName());
				if (level == 1) {
					secondLayout.setVisibility(View.VISIBLE);
				}
				if (!hasLoaded) {
					level++;
					hasLoaded = true;
				}			
			}
		}else if (parent == secondList){
			// When ads exist, position 0 is the header and the tap is ignored. With a header,
			// positions shift down by one: tapping row 3 opens secondCategories index 2.
			if ((subCategoryRequest.getAdvertisementBrands().size() == 0)|| (position != 0)) {
				if (secondList.getHeaderViewsCount() == 0) {
					secondSelectedIndex = position;
				}else{
					secondSelectedIndex = position - 1;
				}
				if(secondList.getHeaderViewsCount() != 0){
					position = position - 1;
				}
				final CategoryInfo category = secondCategories.get(position);
				openProductList(category.getKey(), category.getName());			
			}
		}
		}
	/**
	 * Swaps the left and right scroll views and moves the underline; choosing the history tab also
	 * logs an event.
	 */
	final class SearchTabListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public final void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.hot_search:
				switchTab(1);
				rightScroll.setVisibility(View.GONE);
				leftScroll.setVisibility(View.VISIBLE);
				break;
			case R.id.history_search:
				AppLogger.logEvent(context, 1005, 4206, "", 0, 0);
				switchTab(2);
				leftScroll.setVisibility(View.GONE);
				rightScroll.setVisibility(View.VISIBLE);
				break;
			default:
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back without auto-repeat is handled here and returns true, so the default back handling
		// does not run. At level 1 the router switches to tab 0. At level 2 the panel is reset,
		// the stacks are popped with size checks and level 1 is redrawn. At level 3 or more the
		// stacks are popped without checks, so each must hold an entry.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
            if (level == 1) {
            	UrlRouter.switchTab(context, 0);
			} else if (level == 2) {
				resetSecondLevel();
				level = 1;
				lastPosition = -1;
				if ((keys.size() - 1) >= 0) {
					keys.remove(keys.size() - 1);
				}
				if ((titles.size() - 1) >= 0) {
					titles.remove(titles.size() - 1);
				}
				refreshLevelView();
			} else if (level >= 3) {
				level = 2;
				keys.remove(keys.size() - 1);
				titles.remove(titles.size() - 1);
				hideThirdLevel();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The first level is reloaded, and level and both stacks are reset, only when no
		// second-level categories are held; otherwise the current state is kept when returning.
		if ((secondCategories != null) && !secondCategories.isEmpty()) {
		} else {
			level = 1;
			keys = new ArrayList<String>();
			titles = new ArrayList<String>();
			categoryRequest = new CategoryListRequest(this);
			categoryRequest.setCacheEnable(true);
			categoryRequest.execute(new CategoryFirstLoadCallback(this), false);
		}
	}
	
	/**
	 * Parallel stacks of the titles and keys for each opened level, popped together on back.
	 */
	List<String> titles = new ArrayList<String>();
	List<String> keys = new ArrayList<String>();
	private String defaultTitle = "";
	Handler handler = new CategoryHandler(this);
	private ExpandableListView.OnGroupClickListener groupClickListener = new CategoryGroupClickListener(
			this);
	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide title) {
	}
}
