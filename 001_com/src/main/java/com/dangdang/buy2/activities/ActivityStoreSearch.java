/*
 * Shop product search screen with a sort bar, small cart, grid/list toggle and a right-hand
 * category drawer. onCreate copies intent extras into one SearchParams instance, builds the views,
 * and issues the first request. onSearchResult applies each result by updating paging from the
 * server, toggling the empty view and appending to the adapter. The scroll listener then advances
 * searchParams.pageNo for further pages. onNewIntent resets the category, keyword, sort and page
 * in place and starts over with an emptied adapter.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NewStoreSearchAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.listener.ColorSizeListener;
import com.dangdang.buy2.listener.SubmitCallback;
import com.dangdang.buy2.model.ModelStoreSearch;
import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.view.treelist.DDCategoryTreeView;
import com.dangdang.buy2.widget.CustomSortView;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.buy2.widget.SortTag;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ShopSearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class ActivityStoreSearch extends NormalActivity implements ColorSizeListener {
	/**
	 * Robust hook field. Methods that begin with a PatchProxy check return early when a patch
	 * reports isSupported.
	 */
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Set to this in onCreate and passed to each ShopSearchRequest.
	 */
	Context activity;
	
	DrawerLayout drawerLayout;

	SmallCartView smallCartView;

	CustomSortView sortView;

	/**
	 * One mutable instance shared with the scroll listener and every request. pageNo and pageTotal
	 * are overwritten from each result.
	 */
	SearchParams searchParams;

	ImageView changeModeButton;

	ImageView toTopView;

	private View titleBackView;

	private View shopCategoryView;

	RecyclerView recyclerView;

	private HashMap<String, RadioButton> radioButtons;

	private HashMap<String, View> views;

	DDCategoryTreeView categoryTreeView;

	/**
	 * Decides the initial layout manager and toggle icon. Default is a 2-column grid.
	 */
	Boolean gridMode = true;
	
	NewStoreSearchAdapter adapter;

	LinearLayoutManager linearLayoutManager;

	GridLayoutManager gridLayoutManager;

	FrameLayout loadMoreView;

	View nullLayout;

	TextView searchKeyView;

	private List<SortTag> sortItems = new ArrayList<SortTag>();

	/**
	 * firstVisiblePosition, atBottom and loadingMore are written by the scroll listener.
	 */
	int firstVisiblePosition = 0;

	int topThreshold = 5;
	
	boolean atBottom = false;

	boolean loadingMore = false;

	ShopSearchRequest searchRequest;

	/**
	 * Set in onDestroy so showColorSizeDialog does not run a fragment transaction after
	 * destruction.
	 */
	private boolean destroyed = false;

	/**
	 * Filled once, lazily, by showCategoryTree.
	 */
	ArrayList<ShopCategoryItem> categoryItems = new ArrayList<ShopCategoryItem>();

	String inputKeyword = "";

	Handler handler;

	private SubmitCallback sortCallback;

	private SmallCartView.CartChangeListener cartListener;

	boolean isDDShop;

	/**
	 * Request state. pageNo is 1-based, and pageTotal stays 0 until the first result sets it.
	 */
	public static class SearchParams {

		public String shopId = "";

		public String categoryId = "";

		public String sortType = "";

		public String keyword = "";
		
		public int pageNo = 1;

		public int pageSize = 10;

		public int pageTotal = 0;

		public String filter = "";
	}

	/**
	 * Builds the drawer's category list only while categoryItems is empty, so later searches do
	 * not refresh it. It reads the most recent searchRequest, which is set by requestSearch during
	 * onCreate.
	 */
	void showCategoryTree() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		if (categoryItems.isEmpty()) {
			categoryItems.clear();
			// If the response check fails or the category list is empty, the tree gets a single
			// placeholder item instead.
			if (searchRequest.checkResponse()) {
				if (!searchRequest.categories.isEmpty()) {
					categoryItems.addAll(searchRequest.categories);
				} else {
					// placeholder entry when the shop has no categories
					ShopCategoryItem item = new ShopCategoryItem();
					item.name = "此店铺无分类";
					categoryItems.add(item);
				}
			} else {
				ShopCategoryItem item = new ShopCategoryItem();
				item.name = "此店铺无分类";
				categoryItems.add(item);
			}
			categoryTreeView.setData(categoryItems);
		}
	}

	/**
	 * Paging path. It passes showLoading=false, but the request's own loading indicator still
	 * follows pageNo == 1.
	 */
	void loadNextPage(SearchParams params) {
		if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 3260, new Class[]{SearchParams.class}, Void.TYPE).isSupported) {
            return;
        }
		requestSearch(params, false);
	}

	/**
	 * Must run after initViews, since it touches loadMoreView, searchKeyView, nullLayout and
	 * adapter.
	 */
	void onSearchResult(ModelStoreSearch result) {
		if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 3262, new Class[]{ModelStoreSearch.class}, Void.TYPE).isSupported) {
            return;
        }
		loadMoreView.setClickable(false);
		loadMoreView.setVisibility(View.GONE);
		loadingMore = false;
		// When a category is set, the title shows the category name from the result; otherwise it
		// shows the keyword.
		if (!TextUtils.isEmpty(searchParams.categoryId)) {
			searchKeyView.setText(result.current_category_name);
		} else {
			searchKeyView.setText(searchParams.keyword);
		}
		// Server values replace local ones, so the scroll listener's pageNo >= pageTotal check
		// uses what the server reported.
		searchParams.pageTotal = result.pageTotal;
		searchParams.pageNo = result.pageNo;
		// The empty view appears only when this page and the adapter are both empty. An empty
		// later page keeps the items already shown.
		if (result.list.isEmpty() && adapter.isEmpty()) {
			nullLayout.setVisibility(View.VISIBLE);
			return;
		}
		nullLayout.setVisibility(View.GONE);
		adapter.addAll(result.list);
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		// The NBS resume begin/end bracket is closed on both the patched and unpatched paths.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3250, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
        } else {
            super.onResume();
            NBSAppInstrumentation.activityResumeEndIns();
        }
	}

	@Override
	public void setTitleOperate(TitleOperateSide titleOperateSide) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Every string extra is normalized: null or empty becomes "", except sortType, which
		// becomes "default". Later code can then compare and concatenate without null checks.
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3251, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_store_search);
            activity = this;
            searchParams = new SearchParams();
            radioButtons = new HashMap<String, RadioButton>();
            views = new HashMap<String, View>();
            handler = new Handler();
            Intent intent = getIntent();
            searchParams.shopId = intent.getStringExtra("shop_id");
            // The isDDshop extra is an int flag, and only the value 1 marks the shop this way.
            isDDShop = 1 == intent.getIntExtra("isDDshop", 0);
            if (TextUtils.isEmpty(searchParams.shopId)) {
                searchParams.shopId = "";
            }
            searchParams.categoryId = intent.getStringExtra("category_id");
            if (TextUtils.isEmpty(searchParams.categoryId)) {
                searchParams.categoryId = "";
            }
            searchParams.sortType = intent.getStringExtra("sort_type");
            if (TextUtils.isEmpty(searchParams.sortType)) {
                searchParams.sortType = "default";
            }
            searchParams.keyword = intent.getStringExtra("keyword");
            if (TextUtils.isEmpty(searchParams.keyword)) {
                searchParams.keyword = "";
            }
            String searchTitle = intent.getStringExtra("search_title");
            if (TextUtils.isEmpty(searchTitle)) {
                searchTitle = "";
            }
            // Views are built before the first request. initSortView reads searchParams.sortType,
            // and onSearchResult needs the views to exist.
            initViews(searchTitle);
            requestSearch(searchParams, true);
            // A blank or whitespace-only shop ID leaves indexShowOther unchanged. Otherwise the
            // key prefix depends on isDDShop.
            final String shopId = searchParams.shopId.trim();
            if (!"".equals(shopId)) {
                if (isDDShop) {
                    indexShowOther = "ddshopid=" + shopId;
                } else {
                    indexShowOther = "shopid=" + shopId;
                }
            }
            setPageId(1081);
            if(isDDShop){
            	// Example: keyword "a", no category, shop "12", not DD gives
            	// "keyword=a#cid=#shopid=12".
            	setCurrentId("keyword=" + searchParams.keyword+"#cid="+searchParams.categoryId+"#ddshopid="+searchParams.shopId);
            }else{
            	setCurrentId("keyword=" + searchParams.keyword+"#cid="+searchParams.categoryId+"#shopid="+searchParams.shopId);
            }
            NBSAppInstrumentation.activityCreateEndIns();
        }
	}

	private void initViews(String searchTitle) {
		if (PatchProxy.proxy(new Object[]{searchTitle}, this, patchRedirect, false, 3252, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
		// Order matters. Sort view first, because it reads searchParams. The title bar is built
		// before its listeners, which attach to the views it looks up.
		initSortView();
		initCartView();
		initRecyclerView();
		initChangeModeUI();
		initTitleBar(searchTitle);
		initTitleListeners();
		initDrawerLayout();
	}

	private void initTitleBar(String searchTitle) {
		if (PatchProxy.proxy(new Object[]{searchTitle}, this, patchRedirect, false, 3254, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
		titleBackView = findViewById(R.id.title_back);
		searchKeyView = (TextView) findViewById(R.id.tv_search_key);
		searchKeyView.setText(searchTitle);
	}

	private void initTitleListeners() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		titleBackView.setOnClickListener(new StoreSearchBackClickListener(this));
		searchKeyView.setOnClickListener(new StoreSearchSubmitClickListener(this));
	}

	private void initDrawerLayout() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		drawerLayout = (DrawerLayout) this.findViewById(R.id.shop_drawer_layout);
		// The scrim is black at alpha 0x4D. The drawer panel width is 0.8666667 of the screen
		// width; a 1080-pixel-wide screen gives 936 pixels after truncation.
		drawerLayout.setScrimColor(Color.parseColor("#4D000000"));
		DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) this.findViewById(R.id.rl_right)
				.getLayoutParams();
		layoutParams.width = (int) ((this.mContext.getResources().getDisplayMetrics().widthPixels) * 0.8666667f);

		shopCategoryView = findViewById(R.id.shop_category);
		shopCategoryView.setOnClickListener(new StoreSearchDrawerClickListener(this));

		// Logs an event each time the drawer opens.
		drawerLayout.addDrawerListener(new ActivityStoreSearch$11(this));

		categoryTreeView = (DDCategoryTreeView) findViewById(R.id.shop_category_tree_view);
		categoryTreeView.setCategoryListener(new StoreSearchCategoryListener(this));
	}

	/**
	 * The toggle shows the icon for the mode it would switch to, not the current mode.
	 */
	private void initChangeModeUI() {
		changeModeButton = (ImageView) this.findViewById(R.id.btn_change);
		if (gridMode) {
			changeModeButton.setImageResource(R.drawable.search_indicator_list_new);
		} else {
			changeModeButton.setImageResource(R.drawable.search_indicator_datu_new);
		}
		changeModeButton.setOnClickListener(new ListModeToggleListener(this));
	}

	private void initRecyclerView() {
		recyclerView = (RecyclerView) findViewById(R.id.store_list);
		// Both layout managers are created up front, so switching modes only swaps which one the
		// RecyclerView uses. The grid uses 2 spans.
		adapter = new NewStoreSearchAdapter(this.mContext, new StoreSearchAdapter(this));
		// DD shops hide the per-item cart button here and the small cart view in initCartView.
		adapter.hideCartButton = isDDShop;
		adapter.setCartListener(new ProductSelectListener(this));
		adapter.setOnItemClickListener(new StoreSearchItemClickListener(this));

		nullLayout = findViewById(R.id.null_layout);
		loadMoreView = (FrameLayout) findViewById(R.id.load_more);
		loadMoreView.setOnClickListener(new SearchButtonClickListener(this));
		toTopView = (ImageView) findViewById(R.id.iv_mydd_to_top_image);
		toTopView.setOnClickListener(new BackToTopClickListener(this));
		linearLayoutManager = new LinearLayoutManager(this.mContext);
		gridLayoutManager = new GridLayoutManager(this.mContext, 2);
		if (gridMode) {
			recyclerView.setLayoutManager(gridLayoutManager);
		} else {
			recyclerView.setLayoutManager(linearLayoutManager);
		}
		recyclerView.addOnScrollListener(new ActivityStoreSearch$8(this));
		recyclerView.setAdapter(adapter);
	}

	private void initCartView() {
		cartListener = new StoreSearchCartListener(this);
		smallCartView = (SmallCartView) findViewById(R.id.small_cart);
		smallCartView.setCartChangeListener(cartListener);
		smallCartView.setVisibility(isDDShop ? View.GONE : View.VISIBLE);
	}

	private void initSortView() {
		sortCallback = new StoreSearchCallback(this);
		sortView = (CustomSortView) findViewById(R.id.csv_sort);
		initSortItems();
		sortView.setSortItems(sortItems);
		// CustomSortView is keyed by display label, not sort key, so sortType is mapped through
		// getSortLabel first.
		sortView.setSortKey(getSortLabel(searchParams.sortType));
		sortView.setSortListener(sortCallback);
	}
	
	/**
	 * Returns the label of the first tag whose sortKey equals sortType. Example: "price" gives the
	 * third tag's label. An empty or unmatched sortType falls back to the default label.
	 */
	private String getSortLabel(String sortType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{sortType}, this, patchRedirect, false, 3257, new Class[]{String.class}, String.class);
		if (result.isSupported) {
            return (String) result.result;
        }
		if (StringUtils.isEmpty(sortType)) {
			return "默认";
		}
		
		if (sortItems != null && sortItems.size() > 0) {
			for (SortTag item : sortItems) {
				if (item != null && !StringUtils.isEmpty(item.sortKey)) {
					if (TextUtils.equals(item.sortKey, sortType)) {
						return item.label;
					}
				}
			}
		}
		
		return "默认";
	}
	
	/**
	 * Field mapping: value becomes sortKey, sortValue becomes hint, and reverse becomes isDefault.
	 */
	private SortTag createSortItem(String label, String value, String sortValue, boolean reverse, int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{label, value, sortValue, new Byte((byte) (reverse ? 1 : 0)), new Integer(position)}, this, patchRedirect, false, 3258, new Class[]{String.class, String.class, String.class, boolean.class, int.class}, SortTag.class);
		if (result.isSupported) {
            return (SortTag) result.result;
        }
		SortTag temp = new SortTag();
		temp.label = label;
		temp.sortKey = value;
		temp.hint = sortValue;
		temp.isDefault = reverse;
		temp.position = position;
		return temp;
	}

	/**
	 * Appends five tags at positions 0–4. Only the price tag carries a hint ("price_desc") and
	 * isDefault=true. A second call would append duplicates.
	 */
	private void initSortItems() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		sortItems.add(createSortItem("默认", "default", "", false, 0));
		sortItems.add(createSortItem("销量", "sale", "", false, 1));
		sortItems.add(createSortItem("价格", "price", "price_desc", true, 2));
		sortItems.add(createSortItem("好评", "rank", "", false, 3));
		sortItems.add(createSortItem("最新", "time", "", false, 4));
	}

	/**
	 * Each call replaces searchRequest with a new ShopSearchRequest, so showCategoryTree always
	 * reads the latest one.
	 */
	void requestSearch(SearchParams params, boolean showLoading) {
		if (PatchProxy.proxy(new Object[]{params, new Byte((byte) (showLoading ? 1 : 0))}, this, patchRedirect, false, 3259, new Class[]{SearchParams.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
		searchRequest = new ShopSearchRequest(activity, isDDShop);
		searchRequest.setSearchParams(params);
		searchRequest.setFinishEnable(true);
		// The loading indicator depends on pageNo, not showLoading; showLoading is only passed to
		// the result callback.
		searchRequest.setShowLoading(params.pageNo == 1);
		searchRequest.setShowToast(true);
		searchRequest.asyncRequest(new StoreSearchResultCallback(this,showLoading), false);
	}

	/**
	 * The shop ID and isDDShop stay as set in onCreate. Only category, keyword, sort and page are
	 * reset.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 3263, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
		super.onNewIntent(intent);
		boolean isInputKey = intent.getBooleanExtra("isInputKey", false);
		searchParams.categoryId = intent.getStringExtra("category_id");
		if (TextUtils.isEmpty(searchParams.categoryId)) {
			searchParams.categoryId = "";
		}
		searchParams.keyword = intent.getStringExtra("keyword");
		if (TextUtils.isEmpty(searchParams.keyword)) {
			searchParams.keyword = "";
		}
		// inputKeyword changes only when the intent marks the keyword as typed input.
		if (isInputKey) {
			inputKeyword = searchParams.keyword;
		}
		// The sort bar is reset by label and searchParams by key, keeping them matched with the
		// default tag.
		sortView.setSortKey("默认");
		searchParams.sortType = "default";
		searchParams.pageNo = 1;
		// Clearing first lets onSearchResult show the empty view if the new search returns
		// nothing.
		adapter.clear();
		requestSearch(searchParams, true);
	}

	@Override
	public final void onReset() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// Pops the back stack entry pushed by showColorSizeDialog, closing the colour/size panel.
		getSupportFragmentManager().popBackStackImmediate();
	}

	@Override
	public final void onSizeSelected(ColorSizeEntity.CSProduct product, int size, Object tag) {
		if (PatchProxy.proxy(new Object[]{product, new Integer(size), tag}, this, patchRedirect, false, 3265, new Class[]{ColorSizeEntity.CSProduct.class, int.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
		// A null product or a size of 0 adds nothing. Otherwise the size is passed as the SKU
		// string.
		if (product == null || size == 0)
			return;
		smallCartView.addProductWithSku(product.itemid, String.valueOf(size));
	}

	@Override
	public final void onColorSelected(ColorSizeEntity.CSProduct product, Object tag) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// An open end-side drawer takes the back press first; only a second press leaves the
		// screen.
		if (drawerLayout.isDrawerOpen(Gravity.END)) {
			drawerLayout.closeDrawer(Gravity.END);
			return;
		}	
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// Flag set before super.onDestroy so later dialog requests see it.
		destroyed = true;
		super.onDestroy();
	}

	public final void showColorSizeDialog(ColorSizeEntity colorSizeEntity, BaseProductInfo baseProductInfo) {
		if (PatchProxy.proxy(new Object[]{colorSizeEntity, baseProductInfo}, this, patchRedirect, false, 3268, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
		// Any earlier panel with the same tag is removed in the same transaction, so only one
		// exists at a time. addToBackStack lets back or onReset dismiss it.
		// commitAllowingStateLoss still commits if state has already been saved.
		if (destroyed) return;
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
		Fragment prev = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
		if (prev != null) {
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		ColorSizeFragment dialog = ColorSizeFragment.newInstance(
				ColorSizeBuilder.create(colorSizeEntity).withSerializable(baseProductInfo).apply(new BaseProductBinder(baseProductInfo)));
		ft.add(R.id.normal_fragment_layout, dialog, "color_size_fragment").commitAllowingStateLoss();
	}

	@Override
	protected void onRestart() {
		// These lifecycle overrides only wrap the super calls with NBS monitoring hooks.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

}
