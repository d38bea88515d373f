/*
 * Runs the product result screen for keyword search and category browsing. It inflates two list
 * headers and a shop-list header and keeps their sort, tab, bread-crumb, promo and filter controls
 * in step with a floating bar. Products are paged through ProductListRequest2, and most loads go
 * through reloadList or loadByCid, which build the request from shared fields such as searchType,
 * categoryId, sortType, keyword and selectFilter. Callers usually run resetFilterState first so
 * paging restarts at page 1. Results land in a ListView, a StaggeredGridView or a shop ListView,
 * chosen by isCategoryMode, isGridDisplay and displayMode, and a RecyclerView of recommendations
 * replaces them when there are no results. Intent extras in onCreate and onNewIntent, and results
 * in onActivityResult, rewrite the shared fields before a reload.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.CategorySearchAdapter;
import com.dangdang.adapter.CategorySearchResultAdapter;
import com.dangdang.adapter.FootPrintAdapter;
import com.dangdang.adapter.ProductAdapter2;
import com.dangdang.adapter.SearchResultAdapter;
import com.dangdang.adapter.ShopListAdapter;
import com.dangdang.adapter.TopItemAdapter;
import com.dangdang.business.share.ShareIconView;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.SearchResultShopInfo;
import com.dangdang.buy2.productlist.category.ProductListPresenter;
import com.dangdang.buy2.productlist.widget.CouponWidget;
import com.dangdang.buy2.productlist.widget.SearchKeyWidget;
import com.dangdang.buy2.productlist.model.ShopBanner;
import com.dangdang.buy2.productlist.widget.ShopBannerWidget;
import com.dangdang.buy2.widget.CenterDrawableRadioButton;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.QuickSortPopupWindow;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.buy2.widget.stickyheadersrecyclerview.BreadFlowLayoutNew;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.core.ui.waterfall.StaggeredGridView;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryFloatInfoList;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.CategorySearchResultModel;
import com.dangdang.model.CategorySearchYouLike;
import com.dangdang.model.ScreenObject;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.ProductListRequest2;
import com.dangdang.request.SearchFilterRequest;
import com.dangdang.request.SearchResultRequest;
import com.dangdang.utils.ProductNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.dangdang.buy2.productlist.model.ListHeadData;
import com.dangdang.buy2.productlist.model.SearchTipInfo;
import com.dangdang.buy2.productlist.widget.SearchLessTipWidget;

import android.content.Intent;
import android.os.Bundle;
import com.dangdang.adapter.ProductListAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CarouseImageInfo;
import com.dangdang.model.DDShopInfo;
import com.dangdang.model.Shop;
import com.dangdang.request.ProductListRequest;

import android.graphics.Color;
import android.view.Gravity;
import com.dangdang.buy2.productlist.widget.ImgFilterWidget;
import com.dangdang.buy2.productlist.widget.QuickFilterWidget;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.util.DisplayUtil;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.UiHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.dangdang.buy2.R;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.model.ColorSizeEntity;

import android.view.animation.AnimationUtils;
import com.dangdang.buy2.productlist.filter.FilterItemStyler;
import com.dangdang.buy2.productlist.filter.FilterUtils;
import com.dangdang.model.ScreenItemObject;
import com.dangdang.utils.BrowseHistoryStore;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import java.util.Arrays;

import com.dangdang.buy2.productlist.category.ProductListPresenterImpl;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import android.view.KeyEvent;
import android.view.ViewGroup;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.core.log.Countly;
import com.dangdang.model.CategorySearchYouLikeBase;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import de.greenrobot.event.EventBus;

/**
 * 商品列表界面
 * 类目页面，兼容分类/搜索的加载和操作
 * <p>
 * Screen for product lists coming from search or category browsing. Most header views exist twice,
 * with suffix 1 and 2 (sort buttons three times), and the static helpers below keep every copy in
 * step.
 * <p>
 * Product list screen. Products can be shown as a single list, a two-column list or a waterfall
 * grid, and an alternate list can replace all three. Filter cells are mirrored across three flow
 * layouts. Each method that checks PatchProxy first skips its own body whenever the proxy reports
 * the call as supported.
 * <p>
 * Product list screen whose sort tabs exist three times, in sortGroup, head2RankGroup and
 * floatRankGroup, and are kept in step by onRankChecked.
 * <p>
 * Product list screen with result and shop tabs, filter items, a footprint popup and header and
 * bottom-bar animations. Most methods first offer the call to PatchProxy and skip their own body
 * when it reports the call as supported.
 * <p>
 * Product result screen for both search and category browsing. The results can show as a list, a
 * waterfall grid or a shop list, and each of these has its own header view. The float bar repeats
 * the tab, sort and filter controls of the headers.
 * <p>
 * Product list screen for search and category results. It keeps three sets of rank buttons in
 * step, pages through results with ProductListRequest2, and reloads from page 1 when the filter,
 * sort or category changes.
 */
@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener,
		View.OnClickListener, ColorSizeCallback, RefreshCallback {

	/**
	 * 展示方式
	 */
	static final class DisplayMode {
		/**
		 * Passed to PatchProxy by values() below, so that static call can be taken over the same
		 * way the instance methods are.
		 */
		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * 列表
		 */
		public static final int LIST_MODE = 1;

		/**
		 * 瀑布流方式
		 */
		public static final int WATERFALL_MODE = 2;

		/**
		 * Holds both display constants in order. values() hands out a clone, so a caller that
		 * edits the returned array cannot change this shared one.
		 */
		private static final int[] modes = { LIST_MODE, WATERFALL_MODE };

		/**
		 * Returns {1, 2} unless the proxy supplies its own array. Each call allocates a fresh
		 * copy, so callers may keep or change the result freely.
		 */
		public static int[] values() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4261, new Class[0], int[].class);
			if (result.isSupported) {
				return (int[]) result.result;
			}
			return modes.clone();
		}

		/**
		 * The class only carries constants; nothing in this file creates an instance.
		 */
		protected DisplayMode() {
		}
	
        /**
         * Same value as LIST_MODE. The switch statements in postListTask and loadMore use this
         * name and WATERFALL as case labels, so the two pairs must stay equal.
         */
        public static final int LIST = 1;

        public static final int WATERFALL = 2;
}

    /**
     * Handed to every PatchProxy.proxy call on this activity together with a per-method id; when
     * the proxy reports a call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Rank buttons of the first header (head1, shown above the ListView) and of the second header
	 * (head2, above the waterfall). initViews also stores each one in an alias field such as
	 * scoreSortButton1 or priceAscButton2, so both names reach the same view.
	 */
	RadioButton head1RankScore;
	RadioButton head2RankScore;
	RadioButton head1RankPriceUp;
	RadioButton head2RankPriceUp;
	RadioButton head1RankPriceDown;
	RadioButton head2RankPriceDown;
	RadioButton head1RankTime;
	RadioButton head2RankTime;
	RadioButton head1RankReview;
	RadioButton head2RankReview;
	RadioButton head1RankDate;
	RadioButton head2RankDate;
	/**
	 * Shown by loadNoResultHint, together with errorLayout, when a no-result request cannot be
	 * sent and a full empty state is wanted.
	 */
	LinearLayout emptyLayout;
	LinearLayout errorLayout;
    // 线性和田字切换布局
    LinearLayout headView1;
	/**
	 * Second product header, inflated from the same layout as headView1 and added to the
	 * StaggeredGridView; headerLayout2 refers to the same view. Because both headers share one
	 * layout, lookups by id must go through the right header.
	 */
	LinearLayout bottomSuggestPanel;
	/**
	 * Header of the shop list, inflated from its own layout and added to shopListView in
	 * initViews.
	 */
	LinearLayout headView3;
	LinearLayout headerPanelSecond;
	LinearLayout productListLayout2;
	LinearLayout bottomHeaderPanel;
	/**
	 * Plain or two-per-row product list. Its first header is headView1, and it also gets the
	 * load-more footer while those modes load.
	 */
	ListView productListView;
	/**
	 * List used while isCategoryMode is set; it has headView3 as header and a ShopListAdapter over
	 * shopInfoList.
	 */
	ListView shopListView;
	/**
	 * Waterfall product grid, headed by bottomSuggestPanel.
	 */
	StaggeredGridView staggeredGridView;
	/**
	 * Footer inflated from the "more" layout in initViews. loadMore adds it to the active list
	 * only when that list has no footer yet, so repeated calls do not stack footers.
	 */
	View footerView;
	/**
	 * Progress view inside footerView; initViews2 hides it and loadMore shows it while a page
	 * loads.
	 */
	View loadMoreView;
	/**
	 * Button inside footerView; its text switches between actionText and loadMoreText.
	 */
	Button loadMoreButton;
    /**
     * Created in initViews with pageName; syncAdapterParams pushes the request parameters into it.
     */
    ProductListAdapter productAdapter;
    /**
     * Adapter of the category suggestion grids in both headers; bindHeaderData creates it on first
     * use and afterwards only replaces its data.
     */
    TopItemAdapter suggestAdapter;
	TopItemAdapter shopAdapter;
	/**
	 * Set by updateChangeFlags when categoryId differs from the id of the previous request;
	 * hasChanges reports it together with changed.
	 */
	private boolean categoryChanged;
	private RelativeLayout popupContainer;
	private RelativeLayout footerLayoutFirst;
	private RelativeLayout footerLayoutSecond;
	private RelativeLayout footerLayoutThird;
	/**
	 * Result/shop switch on the floating bar; setFooterVisible shows or hides it together with the
	 * three header copies.
	 */
	RelativeLayout floatShopChangeLayout;
    // 搜索列表中的“结果”、“店铺”文字，依次为列表、瀑布流、店铺列表的header
    private TextView head1ResultTab;
	private TextView head1ShopTab;
	private TextView head2ResultTab;
	private TextView head2ShopTab;
	private TextView head3ResultTab;
	private TextView head3ShopTab;
	private TextView floatResultTab;
	private TextView floatShopTab;
	private RelativeLayout head1ResultTabLayout;
	/**
	 * Read from the "searchData" intent extra in initViews. It supplies the search hint and is
	 * forwarded by startSearch when present.
	 */
	private EntryView.IndexSearchView searchData;
	/**
	 * Cleared by onNewIntent; requestProductPage reads adapterItemCount only while this is
	 * non-null and grid display is off.
	 */
	SearchResultAdapter listAdapter;
	/**
	 * Checked for null by requestProductPage in the case 1 grid style before it reports
	 * listItemCount as the number of items already shown.
	 */
	CategorySearchAdapter categoryAdapter;
	/**
	 * Waterfall adapter rebuilt by the go-top click; resetProductList and onNewIntent drop it.
	 */
	ProductAdapter2 gridAdapter;
	ShopListAdapter searchRequestAdapter;
	/**
	 * Request for the current product page, built anew by each requestProductPage. bindHeaderData,
	 * switchGridMode, updatePromoViews, the legacy share path and coupon event 6 all read it, so
	 * they must not run before the first page request has been made.
	 */
	ProductListRequest2 categoryDataSource;
	/**
	 * Request built by requestFirstPage, which reloadList calls in category mode.
	 */
	ProductListRequest2 firstPageRequest;
	/**
	 * No-result or few-results request sent by loadNoResultHint.
	 */
	SearchResultRequest noResultRequest;
	/**
	 * Item counts that resetFilterState sets to 0 and requestProductPage copies into
	 * resultSetAllCount.
	 */
	int listItemCount;
	int adapterItemCount;
	/**
	 * resetProductList shows the related-word zones and lines only when this list has entries.
	 */
	List<String> brandNames;
	LinearLayout filterLayout;
	LinearLayout filterSecondLayout;
	View bottomBarFirst;
	View bottomBarSecond;
	GridView head1ZhaoGrid;
	GridView head2ZhaoGrid;
	GridView categoryGridOne;
	GridView categoryGridTwo;
    /**
     * 品牌popup的品牌列表grid
     */
    GridView brandsPopupGrid;
	/**
	 * True when the keyword of the latest request differs from the one before. updateChangeFlags
	 * sets it; bindListHead and buildWordList read it.
	 */
	public boolean changed;
	/**
	 * 优惠券
	 */
	private CouponWidget couponWidget;
	/**
	 * Lets buildWordList append categoryName; loadByCid and buildWordList clear it in some cases.
	 */
	boolean filterApplied;
	SearchKeyWidget searchKeyWidget;
	private ShareIconView titleShareButton;
	/**
	 * 分享
	 */
	SharePopupWindow shareDialog;
	/**
	 * Told of the share content once the share request has filled it in (ShareResultListener).
	 */
	ShareRequest.ShareCallback shareListener;
	/**
	 * The product list response last shown (ShopInfoResultHandler).
	 */
	org.json.JSONObject responseInfo;
	private ShareIconView categoryShareButton;
	TextView showPageText;
	/**
	 * False only when searchType is exactly "list_category"; any other action, including null,
	 * counts as search.
	 */
	boolean isSearchMode;
	private RelativeLayout head1ShopTabLayout;
	private RelativeLayout head2ResultTabLayout;
	private RelativeLayout head2ShopTabLayout;
	private RelativeLayout head3ResultTabLayout;
	private RelativeLayout head3ShopTabLayout;
	private RelativeLayout floatResultTabLayout;
	private RelativeLayout floatShopTabLayout;
	View popupBackground;
	/**
	 * Full-screen focusable popup around the footprint view, built in onCreate. The back key,
	 * onRefresh and taps on the popup background close it.
	 */
	PopupWindow filterPopup;
	/**
	 * Browsing history loaded in onCreate and again in each onResume.
	 */
	List<BaseProductInfo> footPrintList;
	/** 足迹适配器 */
	FootPrintAdapter footPrintAdapter;
	private AlphaAnimation alphaInAnimation;
	/**
	 * 200 ms slides of backToTopLayout between 48 dp below and its resting place;
	 * toggleFloatingBar plays them only on a state change.
	 */
	TranslateAnimation showAnimation;
	TranslateAnimation hideAnimation;
	private GridView footPrintGrid;
	RelativeLayout footPrintEmptyLayout;
	private View footPrintPopupView;
	/**
	 * Arrow drawables whose bounds onCreate sets to their minimum size, as setCompoundDrawables
	 * needs explicit bounds.
	 */
	Drawable arrowUpDrawable;
	Drawable arrowDownDrawable;
	/**
	 * "No more data" footer for the waterfall; onNewIntent removes it when noMoreDataShown is set.
	 */
	View noMoreDataView;
	TextView head2ShopDes;
	TextView ddShopNameTwo;
	TextView ddShopPromotionTwo;
	ImageView head1ShopLogo;
	ImageView ddShopLogoOne;
	ImageView head2ShopLogo;
	ImageView ddShopLogoTwo;
	TextView goTopText;
	TextView goFootprintText;
	/***小购物车*****/
	SmallCartView smallCartView;
	LinearLayout bottomLayoutTop;
	LinearLayout backToTopLayout;
	/**
	 * Query from the "query" extra in search mode; searchByKeyword prefers it over keyword.
	 */
	String searchQuery;
	View goTopView;
	View searchContainer;
	int lastPosition;
	ImageView head1RankSpaceIndicator;
	ImageView head2RankSpaceIndicator;
	ImageView floatRankSpaceIndicator;
	Banner head1Banner;
	Banner bottomBanner;
	ImagePagerAdapter topBannerAdapter;
	ImagePagerAdapter bottomBannerAdapter;
	LayoutInflater layoutInflater;
	/**
	 * Rank buttons of the floating bar, mirrored with the two headers by onRankChecked and
	 * checkSortRadios.
	 */
	RadioButton floatRankSales;
	RadioButton floatRankScore;
	RadioButton floatRankTime;
	/**
	 * Floating publish-date button; initViews also stores it as publishDateSortButton3 and
	 * sortRadioEight.
	 */
	RadioButton dateTabButton;
	RadioButton floatRankPriceUp;
	RadioButton floatRankPriceDown;
	RadioButton floatRankReview;
	RadioButton dateRadioTwo;
	private RadioButton floatFilterButton;
    // 一级店铺信息
    RelativeLayout head1ShopContainer;
	RelativeLayout ddShopInfoPanelOne;
    // 二级店铺信息
    RelativeLayout head2ShopContainer;
	RelativeLayout ddShopInfoPanelTwo;
	TextView head1ShopStatus;
	TextView head1ShopDes;
	TextView ddShopNameOne;
	TextView ddShopPromotionOne;
	TextView head2ShopStatus;
	TextView head1BreadExpand;
	TextView head2BreadExpand;
	TextView categoryNameBottomText;
	LinearLayout categoryArrowLeft;
	LinearLayout categoryArrowRight;
	ImageView categoryIconLeft;
	ImageView categoryIconRight;
	/**顶部面包屑导航*/
	BreadFlowLayoutNew breadFlowTop;
	/**底部面包屑导航*/
	BreadFlowLayoutNew breadFlowBottom;
	/**
	 * Root, parent and selected categories read by updateBreadCategories, which dereferences all
	 * three and their names.
	 */
	CategoryInfo currentCategory;
	CategoryInfo parentCategory;
	/**选中分类目录*/
	CategoryInfo selectedCategory;
	SearchFilterRequest filterRequest;
	private View placeholderView1;
	private View placeholderView2;
	private View categoryNewContainer;
	private View placeholderView4;
	RelativeLayout head1FestivalLayout;
	Animation headerOutAnimation;
	Animation headerInAnimation;
	private int paddingSmall;
	private int paddingLarge;
	RecyclerView productRecycler;
	/**
	 * 搜索结果适配器
	 */
	CategorySearchResultAdapter searchResultAdapter;

    // The plain list's adapter, used while neither the grid nor the waterfall is shown
    SearchResultAdapter listResultAdapter;
	private TextView filterTitleText;
	private TextView categoryTitleText;
	private ImageView filterArrowImage;
	private ImageView categoryArrowImage;
	LinearLayout breadContainerTop;
	LinearLayout breadContainerBottom;
    // 线性bar
    RelativeLayout filterBarOne;
    // 田字bar
    RelativeLayout filterBarTwo;
	RelativeLayout filterBarThree;
	RelativeLayout filterBarFour;
	TextView allNameTop;
	TextView allNameBottom;
	TextView categoryNameTop;
	// 从哪种搜索过来
	String filterFrom;
	FrameLayout categoryContainer;
	FrameLayout head1LessTipFrame;
	/**
	 * Presenter created anew by each initViews call. It receives lifecycle calls, activity
	 * results, head data and coupon actions from this screen.
	 */
	ProductListPresenter categoryProvider;
	/**
	 * Sent as "passBack" to the filter page and as passback on the request when non-empty.
	 */
	String extraId;
	/**
	 * Sent as "is_pub" to the filter page when non-empty, and always as isPub on the product
	 * request.
	 */
	String extraKey;
	ShopBannerWidget shopBannerWidget;
	int scrollOffset;
	/**
	 * Product navigator set up at the end of onCreate; result codes 103 and 106 use it to open a
	 * product page.
	 */
	ProductNavigator productActions;
	RelativeLayout head2FestivalLayout;
	RelativeLayout nullFestivalLayout;
	RelativeLayout festivalTextLayout;
	LinearLayout head1FestivalList;
	LinearLayout head2FestivalList;
	LinearLayout head1FestivalSearch;
	LinearLayout head2FestivalSearch;
	LinearLayout head1FestivalCategory;
	LinearLayout head2FestivalCategory;
	TextView goToFestivalText;
    // 专题模块文字
    TextView head1FestivalText;
	TextView head2FestivalText;
	// 店铺聚合分类浮动信息
	CategoryFloatInfoList categoryFloatInfo;
    /**
     * 推荐热词
     */
    BaseProductInfo.RecommendWord recommendWord;
	/**
	 * Set to this activity by initViews.
	 */
	Context context;
	/**
	 * Filter row of the second header; showScreenFilters rebuilds it together with the first
	 * header's row and the floating row.
	 */
	FlowLayout filterFlowLayout;
	FlowLayout popupFlowLayout;
	FlowLayout selectedFlowLayout;
	FrameLayout contentFrame;
	private FrameLayout headerFrame;
	private FrameLayout footerFrame;
	private FrameLayout popupFrame;
	/**快速排序浮层*/
	QuickSortPopupWindow quickSortPopup;
	LinearLayout floatRankLayout;
	/**
	 * Sort group of the first header; onRankChecked detaches and reattaches its listener around
	 * each sync.
	 */
	RadioGroup sortGroup;
	/**
	 * Sort group of the second header (also sortGroupTwo and sortGroup2).
	 */
	RadioGroup head2RankGroup;
	/**
	 * Sort group of the floating bar (also sortGroupThree).
	 */
	RadioGroup floatRankGroup;
	private RadioGroup head3RankGroup;
	/**
	 * Default sort buttons: initViews makes allSortButton the second header's, allPriceButton the
	 * floating bar's and allTagButton the first header's, despite the names.
	 */
	CenterDrawableRadioButton allSortButton;
	CenterDrawableRadioButton allPriceButton;
	CenterDrawableRadioButton allTagButton;
	/**
	 * Floating category button; its clicks go to categoryClickListener.
	 */
	CenterDrawableRadioButton floatCategoryButton;
	RadioButton head1RankSales;
	RadioButton head2RankSales;
	/**
	 * Set to 100 by the constructor and copied into mBaseValue, fixedCount, maxCount, pageSize and
	 * VIEW_HOLDER.
	 */
	private final int baseValue;
	/**店铺列表信息*/
	ArrayList<SearchResultShopInfo> shopInfoList;
	List<BaseProductInfo> pendingProducts;
	/**
	 * Products the go-top click gives to the rebuilt waterfall adapter.
	 */
	List<BaseProductInfo> loadedProducts;
	/**
	 * Products shown by the plain list adapter that switchGridMode builds; starts with capacity
	 * 30.
	 */
	List<BaseProductInfo> listProducts;
	/**
	 * Zeroed by loadByCid.
	 */
	int pageNumber;
	/**
	 * Zeroed by reloadList.
	 */
	int pageOffset;
	/**搜索类型*/
	String searchType;
	String categoryId;
	private String previousCategoryId;
	/**
	 * Current sort key such as "default_0", "sales_1" or "price_0"; onCreate and onNewIntent fall
	 * back to "default_0" when the extra is empty.
	 */
	String sortType;
	/**
	 * Price sort chosen last, kept beside sortType; the filter page result also writes it.
	 */
	String pendingSortType;
	/**
	 * 1 when isEligibleForStockFilter allowed it on the last loadByCid, otherwise 0. It is sent as
	 * loadAd on every request, and reloadList reuses it without recomputing.
	 */
	private int stockOnlyFlag;
	/**
	 * Both flags are forced to false in onCreate, so abTestFlag and abVersionFull start as
	 * "#ab_version=B" and no is_stock entry is added there.
	 */
	private boolean abVersionA;
	boolean hasFilterState;
	boolean isFirstLoad2;
	boolean hasStickyHeader;
	/** 当前是否展示的是邻家好货推荐 */
	boolean showingNearby;
	/**
	 * Rows for the recommendation RecyclerView built by showYouLikeResult; youLikeProducts holds
	 * the same rows as BaseProductInfo objects.
	 */
	List<CategorySearchResultModel> searchResultModels;
	List<BaseProductInfo> youLikeProducts;
	/**
	 * Request id of the last no-result request, sent in the recommendation tracking strings.
	 */
	String requestId;
	boolean correctionShown;
	private String originalQuery;
	String correctedQuery;
	private boolean correctionApplied;
	/***显示模式*/
	int displayMode;
	/**
	 * Set to true by resetFilterState at the start of each new paging run.
	 */
	boolean hasMorePages;
	boolean isFirstLoad;
	boolean footerAdded;
	/**
	 * Starts true, so the first load follows the grid branches keyed by displayMode;
	 * switchGridMode overwrites it.
	 */
	boolean isGridDisplay;
	/**
	 * Makes only the first requestProductPage call setFinishEnable(true); the flag is cleared
	 * right after.
	 */
	private boolean finishOnLoad;
	boolean hasLoaded;
	/**页码*/
	int pageIndex;
	/**
	 * Page sent by reloadList; resetFilterState and errorLayoutOnClick put it back to 1 in
	 * category mode.
	 */
	int listPageIndex;
	/**
	 * -1 until set elsewhere; sent as the page of the few-results request.
	 */
	int lessResultCount;
	int scrollDepth;
	/**
	 * -1 until set elsewhere; sent to the filter page as "totalNumber" and written into the legacy
	 * share text.
	 */
	int resultCount;
	boolean topBarShown;
	boolean hasUnreadFlag;
	String actionText;
	String loadMoreText;
	/** 筛选项 */
	public SelectFilter selectFilter;
	/**关键词*/
	String keyword;
	private String previousKeyword;
	String publisher;
	private String promotionId;
	String categoryName;
	boolean showBackToTop;
	boolean isProductAuthorMore;
	/**
	 * 最大页数
	 */
	public int maxPageNo;
	/**
	 * True only after the filter page returned a CID while in search mode; it blocks the
	 * stock-only flag for plain requests.
	 */
	private boolean hasCategoryId;
	boolean isPubTemplate;
	boolean wasScrolled;
	/**
	 * Reset to -1 by showYouLikeResult.
	 */
	int selectedPosition;
	/**
	 * Recommendation row whose right-hand item trackNoResult reports; showYouLikeResult clears it.
	 */
	CategorySearchResultModel searchResultModel;
	/**
	 * 无结果推荐列表是否已展示
	 */
	boolean resultShown;
	private boolean isDirty;
	/**
	 * Product the login result (request code 106) opens once the user is logged in.
	 */
	String productIdToAdd;
	/**
	 * 分类目录层级
	 */
	ArrayList<CategoryInfo> categoryList;
	ArrayList<CategoryInfo> categoryListSecond;
	boolean hasSearchResult;
	boolean firstLoad;
	String abTestFlag;
	String abVersionFull;
	boolean isDdShop;
	/**
	 * Read from "isNeedADV" (default true); isEligibleForStockFilter requires it.
	 */
	private boolean needAdv;
	/**
	 * True when the "promotion_id" extra was non-empty; the entry is then re-added whenever the
	 * filter maps are cleared.
	 */
	boolean hasPromotion;
	boolean isRecommendVisible;
	String promoText;
	String promoTitle;
	boolean isNoResult;
	/**
	 * While true, loadMore does nothing; loadMore sets it before sending the request.
	 */
	boolean isLoadingMore;
	boolean noResults;
	/** 是否显示结果/店铺切换（接口support_shop_tmp） */
	boolean shopInfoVisible;
	/** 头部动画状态：0 显示 */
	int animationState;
	/** 筛选区展开时隐藏底部切换栏和浮动排序栏 */
	boolean filterVisible;
	/** 头部进入/退出动画已开始 */
	boolean headerInShown;
	boolean headerOutShown;
	/** 面包屑分类是否已展开 */
	boolean expanded;
	/**
	 * Filled from the "cid" and "cid_name" extras, updated by prepareCategoryFloatList and
	 * replaced by result code 108; its ci must be non-null wherever key or name is written.
	 */
	boolean hasFloatCategory;
	CategoryFloatItem categoryFloatItem;
	/**
	 * Handler created when the activity is constructed; onResume posts the popup update through it
	 * after 200 ms.
	 */
	private Handler uiHandler;
	/**
	 * Raw "filter_conditions" extra that parseFilterConditions splits into the filter map.
	 */
	private String filterConditions;
	/**
	 * Set true when a no-result request is sent and false by loadByCid, so at most one such
	 * request goes out per loadByCid call.
	 */
	boolean isPaused;
	Handler listHandler;
	/**
	 * Cleared of all callbacks and messages in onDestroy.
	 */
	Handler delayHandler;
	/**
	 * The constructor makes this and expandableFilters one list object, so the list
	 * showScreenFilters refills is what openFilterPage sends as "screen".
	 */
	ArrayList<ScreenObject> screenObjects;
	private View.OnClickListener popupClickListener;
	private View.OnClickListener filterClickListener;
	private View.OnClickListener tagClickListener;
	private View.OnClickListener tabClickListener;
	private View.OnTouchListener listTouchListener;
	/**移动速度测量工具*/
	VelocityTracker velocityTracker;
	boolean isTopVisible;
	boolean hasCategoryTab;
	private Animation.AnimationListener headerInListener;
	private Animation.AnimationListener headerOutListener;
	/***小购物车回调*/
	SmallCartView.CartChangeListener cartListener;
	private View.OnClickListener categoryClickListener;
	private View.OnClickListener filterClickListener2;
	private View.OnClickListener rankClickListener;
	/**
	 * The constructor makes this and rankCheckedChangeListener the same ViewModeRadioListener
	 * object.
	 */
	RadioGroup.OnCheckedChangeListener checkedChangeListener;
	private boolean hasPendingLoad;
	/**
	 * One scroll listener shared by all three lists, set in initViews2.
	 */
	private AbsListView.OnScrollListener scrollListener;
	int lastFirstVisible;
	int lastVisibleCount;
	private View.OnClickListener shopClickListener;
	private View.OnClickListener ddShopClickListener;
	/**
	 * RecyclerView scroll listener that showYouLikeResult attaches to the recommendation list.
	 */
	RecyclerView.OnScrollListener scrollListener2;
	private View.OnClickListener favoriteClickListener;
    private ProductNavigator.ProductCallback productListListener;
    /** 对商品操作的监听器 */
    ProductNavigator.InnovationCallback dataCallback;
	private View.OnClickListener festivalClickListener;
	View.OnClickListener optionClickListener;
	private View.OnClickListener panelClickListener;
	private View.OnClickListener entryClickListener;

	/**
	 * Fills every field with its start value. Several listeners and handlers receive this activity
	 * while it is still being constructed, so they must not touch views before onCreate.
	 */
	public NewProductListActivity() {
		baseValue = 100;
		// The same constant under the names the merged pieces use.
		mBaseValue = baseValue;
		fixedCount = baseValue;
		maxCount = baseValue;
		pageSize = baseValue;
		VIEW_HOLDER = baseValue;
		shopInfoList = new ArrayList<>();
		pendingProducts = new ArrayList<>();
		loadedProducts = new ArrayList<>();
		// Initial capacity of 30 only sizes the backing array; the list starts empty.
		listProducts = new ArrayList<>(30);
		pageNumber = 0;
		pageOffset = 0;
		searchType = "";
		categoryId = "";
		previousCategoryId = "";
		sortType = "";
		pendingSortType = "";
		stockOnlyFlag = 0;
		abVersionA = false;
		hasFilterState = false;
		isFirstLoad2 = false;
		hasStickyHeader = false;
		showingNearby = false;
		searchResultModels = new ArrayList<>();
		youLikeProducts = new ArrayList<>();
		requestId = "";
		correctionShown = false;
		originalQuery = "";
		correctedQuery = "";
		correctionApplied = false;
		displayMode = DisplayMode.LIST_MODE;
		hasMorePages = false;
		isFirstLoad = true;
		footerAdded = false;
		// Grid display starts on, so the first load takes the grid branches keyed by displayMode.
		isGridDisplay = true;
		finishOnLoad = true;
		hasLoaded = false;
		pageIndex = 1;
		listPageIndex = 1;
		// -1 marks these counts as not yet known.
		lessResultCount = -1;
		scrollDepth = -1;
		resultCount = -1;
		topBarShown = false;
		hasUnreadFlag = false;
		actionText = "";
		loadMoreText = "";
		selectFilter = new SelectFilter();
		keyword = "";
		previousKeyword = "";
		publisher = "";
		promotionId = "";
		categoryName = "";
		showBackToTop = true;
		isProductAuthorMore = false;
		// Cap on pageIndex for the stock-only flag in isEligibleForStockFilter.
		maxPageNo = 6;
		hasCategoryId = false;
		isPubTemplate = false;
		wasScrolled = false;
		selectedPosition = -1;
		searchResultModel = null;
		resultShown = false;
		isDirty = false;
		productIdToAdd = "";
		categoryList = new ArrayList<>();
		categoryListSecond = new ArrayList<>();
		hasSearchResult = false;
		firstLoad = true;
		abTestFlag = "";
		abVersionFull = "";
		isDdShop = false;
		needAdv = true;
		hasPromotion = false;
		isRecommendVisible = true;
		promoText = "";
		promoTitle = "";
		isNoResult = false;
		isLoadingMore = false;
		noResults = false;
		hasFloatCategory = false;
		categoryFloatItem = new CategoryFloatItem();
		// A Handler built without a Looper binds to the thread that constructs the activity.
		uiHandler = new Handler();
		filterConditions = "";
		isPaused = false;
		listHandler = new NewProductListHandler(this);
		delayHandler = new ProductListMessageHandler(this);
		// One list shared by two fields; clearing or filling either one changes both.
		expandableFilters = screenObjects = new ArrayList<>();
		popupClickListener = new FootPrintCloseClickListener(this);
		filterClickListener = new FilterItemClickListener(this);
		tagClickListener = new ScreenItemClickListener(this);
		tabClickListener = new NewProductListTabClickListener(this);
		listTouchListener = new ListTouchListener(this);
		velocityTracker = null;
		isTopVisible = false;
		hasCategoryTab = false;
		headerInListener = new FilterAnimationListener(this);
		headerOutListener = new ProductListAnimationListener(this);
		cartListener = new ProductListCartListener(this);
		categoryClickListener = new CategoryFloatClickListener(this);
		filterClickListener2 = new ProductListTrackClickListener(this);
		rankClickListener = new ViewModeClickListener(this);
		// Chained assignment: both listener fields hold the same object, which onRankChecked and
		// resetSortButtons reattach.
		rankCheckedChangeListener = checkedChangeListener = new ViewModeRadioListener(this);
		hasPendingLoad = false;
		scrollListener = new ProductListScrollListener(this);
		lastFirstVisible = 0;
		lastVisibleCount = 0;
		shopClickListener = new ShopFilterClickListener(this);
		ddShopClickListener = new DDShopClickListener(this);
		scrollListener2 = new NewProductListActivity$42(this);
		favoriteClickListener = new FavoriteCheckListener(this);
		productListListener = new WishResultAdapter(this);
		dataCallback = new WishStatusAdapter(this);
		festivalClickListener = new PromotionToggleListener(this);
		// Both bread-crumb listener fields hold one CategoryTabClickListener.
		breadItemClickListener = breadClickListener = new CategoryTabClickListener(this);
		breadExpandClickListener = new ExpandToggleListener(this);
		backClickListener = new BackClickListener(this);
	}

	/**
	 * Clears firstLoad and returns false in every case.
	 */
	static boolean clearFirstLoad(NewProductListActivity activity) {
		activity.firstLoad = false;
		return false;
	}

	/**
	 * 将选中的分类移到分类列表最前面
	 */
	static void moveSelectedCategoryToFront(NewProductListActivity activity) {
		if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4096, new Class[0], void.class).isSupported) {
			int index;
			int found;
			// Without a selected category or with an empty selected name, found stays 0 and the
			// list is left as it is.
			if (activity.selectedCategory != null && !TextUtils.isEmpty(activity.selectedCategory.name)) {
				Iterator<CategoryInfo> iterator = activity.categoryList.iterator();
				index = 0;
				while (true) {
					if (!iterator.hasNext()) {
						found = 0;
						break;
					}
					// First match by name wins, and each list entry must have a non-null name or
					// this comparison throws.
					if (iterator.next().name.equals(activity.selectedCategory.name)) {
						found = 1;
						break;
					}
					index++;
				}
			} else {
				found = 0;
				index = 0;
			}
			// Moves the match to index 0 and keeps the others in order; with [A, B, C] and C
			// selected, index 2 is taken out and the list becomes [C, A, B].
			if (found != 0) {
				CategoryInfo info = activity.categoryList.get(index);
				activity.categoryList.remove(index);
				activity.categoryList.add(0, info);
			}
		}
	}

	/**
	 * Clears resultShown and returns false in every case.
	 */
	static boolean clearResultShown(NewProductListActivity activity) {
		activity.resultShown = false;
		return false;
	}

	/**
	 * Feeds each touch event to a VelocityTracker that is obtained on first use; getYVelocity
	 * reads the same tracker.
	 */
	static void trackMotion(NewProductListActivity activity, MotionEvent event) {
		if (!PatchProxy.proxy(new Object[]{event}, activity, changeQuickRedirect, false, 4121, new Class[]{MotionEvent.class}, void.class).isSupported) {
			if (activity.velocityTracker == null) {
				activity.velocityTracker = VelocityTracker.obtain();
			}
			activity.velocityTracker.addMovement(event);
		}
	}

	/**
	 * Sets the image only when the view is non-null, so a header whose indicator is missing is
	 * skipped quietly.
	 */
	static void setImageResourceSafely(NewProductListActivity activity, ImageView view, int resId) {
		if (!PatchProxy.proxy(new Object[]{view, resId}, activity, changeQuickRedirect, false, 4193, new Class[]{ImageView.class, int.class},
				void.class).isSupported && view != null) {
			view.setImageResource(resId);
		}
	}

	/**
	 * Passes straight to setArrowDrawable: true gives the down arrow, false the up arrow.
	 */
	static void updateTextSelected(NewProductListActivity activity, TextView view, boolean selected) {
		activity.setArrowDrawable(view, selected);
	}

	/**
	 * 无搜索结果时展示"猜你喜欢"或"邻家好货"推荐列表
	 */
	static void showYouLikeResult(NewProductListActivity activity, SearchResultRequest request, boolean showNearby) {
		Object[] args = new Object[2];
		int i = 0;
		args[0] = request;
		// The boolean goes to the proxy as a byte, 1 for true and 0 for false, the same way every
		// boolean argument is passed in this class.
		args[1] = showNearby ? (byte) 1 : (byte) 0;
		if (!PatchProxy.proxy(args, activity, changeQuickRedirect, false, 4165, new Class[]{SearchResultRequest.class, boolean.class},
				void.class).isSupported && request != null) {
			// Clears the old selection, rows and products, and detaches the adapter before
			// anything new is built, so rows from an earlier call never mix with this one.
			activity.selectedPosition = -1;
			activity.searchResultModel = null;
			if (activity.searchResultModels != null && activity.searchResultModels.size() > 0) {
				activity.searchResultModels.clear();
			}
			if (activity.youLikeProducts != null && activity.youLikeProducts.size() > 0) {
				activity.youLikeProducts.clear();
			}
			activity.productRecycler.setAdapter(null);
			// A header row of model type 7 leads the list only for the guess-you-like view.
			if (!showNearby) {
				CategorySearchResultModel model = new CategorySearchResultModel();
				model.model_type = 7;
				activity.searchResultModels.add(model);
			}
			if (request != null) {
				activity.requestId = request.heartRequestId;
				// The title row of type 5 is added only if either source list has items; its text
				// differs between the nearby and the guess-you-like case, and only the nearby case
				// also adds a title product.
				if (request.guessFavList != null && request.guessFavList.size() > 0
						|| request.neighborList != null && request.neighborList.size() > 0) {
					activity.showingNearby = showNearby;
					if (showNearby) {
						BaseProductInfo info = new BaseProductInfo();
						info.model_type = 5;
						info.youLikeTitle = "\u90bb\u5bb6\u597d\u8d27";
						activity.youLikeProducts.add(info);
						CategorySearchResultModel model = new CategorySearchResultModel();
						model.model_type = 5;
						model.youLikeTitle = "\u90bb\u5bb6\u597d\u8d27";
						activity.searchResultModels.add(model);
					} else {
						CategorySearchResultModel model = new CategorySearchResultModel();
						model.model_type = 5;
						model.youLikeTitle = "\u6839\u636e\u60a8\u7684\u504f\u597d\u731c\u60a8\u53ef\u80fd\u559c\u6b22";
						activity.searchResultModels.add(model);
					}
				} else {
					activity.showingNearby = false;
				}
				// 每行左右两个商品
				if (showNearby) {
					if (request.neighborList != null && request.neighborList.size() > 0) {
						int size = request.neighborList.size();
						// Builds rows of two: row i takes items 2i and 2i+1. With 5 items size / 2
						// is 2 rows, using items 0 to 3, and item 4 is placed in no row.
						for (; i < size / 2; i++) {
							CategorySearchResultModel model = new CategorySearchResultModel();
							model.model_type = 6;
							List<CategorySearchYouLike> leftSource = request.neighborList;
							int leftIndex = i << 1;
							CategorySearchYouLike left = leftSource.get(leftIndex);
							// The index is written back onto the source item before it is copied,
							// so the row, the product and the request list all carry the same
							// position.
							left.position = leftIndex;
							copyYouLike(model.mCSYouLikeLeft, left);
							List<CategorySearchYouLike> rightSource = request.neighborList;
							int rightIndex = leftIndex + 1;
							CategorySearchYouLike right = rightSource.get(rightIndex);
							right.position = rightIndex;
							copyYouLike(model.mCSYouLikeRight, right);
							activity.searchResultModels.add(model);
							// A parallel BaseProductInfo row keeps youLikeProducts the same length
							// as the model rows after the title.
							BaseProductInfo info = new BaseProductInfo();
							info.model_type = 6;
							copyYouLike(info.mCSYouLikeLeft, left);
							copyYouLike(info.mCSYouLikeRight, right);
							activity.youLikeProducts.add(info);
						}
					}
				} else if (request.guessFavList != null && request.guessFavList.size() > 0) {
					int size = request.guessFavList.size();
					for (; i < size / 2; i++) {
						CategorySearchResultModel model = new CategorySearchResultModel();
						model.model_type = 6;
						List<CategorySearchYouLike> leftSource = request.guessFavList;
						int leftIndex = i << 1;
						CategorySearchYouLike left = leftSource.get(leftIndex);
						left.position = leftIndex;
						copyYouLike(model.mCSYouLikeLeft, left);
						List<CategorySearchYouLike> rightSource = request.guessFavList;
						int rightIndex = leftIndex + 1;
						CategorySearchYouLike right = rightSource.get(rightIndex);
						right.position = rightIndex;
						copyYouLike(model.mCSYouLikeRight, right);
						activity.searchResultModels.add(model);
						BaseProductInfo info = new BaseProductInfo();
						info.model_type = 6;
						copyYouLike(info.mCSYouLikeLeft, left);
						copyYouLike(info.mCSYouLikeRight, right);
						activity.youLikeProducts.add(info);
					}
				}
			}
			// Only the guess-you-like case builds and installs an adapter here; with showNearby
			// the rows are prepared and the recycler keeps no adapter in this method.
			if (!showNearby) {
				// 1038 for "all_search" and 1083 otherwise, the same pair passed to setPageId for
				// search and category pages.
				int pageId = "all_search".equals(activity.searchType) ? 1038 : 1083;
				CategorySearchResultAdapter adapter;
				adapter = new CategorySearchResultAdapter(activity, activity.isSearchMode ? activity.keyword : activity.categoryId,
						activity.requestId, pageId, activity.searchType);
				activity.searchResultAdapter = adapter;
				activity.searchResultAdapter.setData(activity.searchResultModels);
				LinearLayoutManager manager = new LinearLayoutManager(activity);
				manager.setOrientation(LinearLayoutManager.VERTICAL);
				activity.productRecycler.setLayoutManager(manager);
				// Removing first keeps the listener attached only once across repeated calls.
				activity.productRecycler.removeOnScrollListener(activity.scrollListener2);
				activity.productRecycler.addOnScrollListener(activity.scrollListener2);
				activity.productRecycler.setAdapter(activity.searchResultAdapter);
				activity.resultShown = true;
				// Logs the impression with the keyword as search key for "all_search" and with
				// categoryId otherwise; the search branch returns early so only one event is sent.
				if ("all_search".equals(activity.searchType)) {
					String extra = "requestid=" + activity.requestId + "#model_name=mb_search_no_result#search_key=" + activity.keyword;
					AppLogger.trackEvent(activity.context, 1038, 6403, "", activity.keyword, 0, extra);
					return;
				}
				String extra = "requestid=" + activity.requestId + "#model_name=mb_catesearch_no_result#search_key=" + activity.categoryId;
				AppLogger.trackEvent(activity.context, 1083, 6403, "", activity.categoryId, 0, extra);
			}
		}
	}

    LinearLayout contentLayout;

    /**
     * When set, updateBreadCategories hides the bread-crumb areas and updatePromoViews shows the
     * folded promo layouts.
     */
    boolean isHeadFolded;

    LayoutInflater inflater;

    /**
     * Same view as floatRankSales; resetSortButtons checks it with the two header sales buttons
     * when a category list has no sort type.
     */
    RadioButton categorySortButtonThree;

    TextView rootCategoryTextTwo;

    LinearLayout rootCategoryLayoutOne;

    LinearLayout rootCategoryLayoutTwo;

    ImageView rootCategoryArrowOne;

    ImageView rootCategoryArrowTwo;

    BreadFlowLayoutNew breadFlowOne;

    BreadFlowLayoutNew breadFlowTwo;

    RelativeLayout promoLayoutOne;

    LinearLayout breadContainerOne;

    LinearLayout breadContainerTwo;

    RelativeLayout breadTopLayoutOne;

    RelativeLayout breadTopLayoutTwo;

    RelativeLayout breadBottomLayoutOne;

    RelativeLayout breadBottomLayoutTwo;

    TextView parentCategoryTextOne;

    TextView parentCategoryTextTwo;

    TextView rootCategoryTextOne;

    /**
     * Cleared by switchCategory together with recommendWord.
     */
    String recommendKeyword;

    /**
     * Same frame as lessTipFrame; showSearchLessTip fills it once while it is GONE.
     */
    FrameLayout searchLessTipContainer;

 // 分类管理
    RelativeLayout promoLayoutTwo;

    LinearLayout promoWordLayoutOne;

    LinearLayout promoWordLayoutTwo;

    LinearLayout promoFoldedLayoutOne;

    LinearLayout promoFoldedLayoutTwo;

    LinearLayout promoUnfoldedLayoutOne;

    LinearLayout promoUnfoldedLayoutTwo;

    TextView promoWordTextOne;

    TextView promoWordTextTwo;

    /**
     * Quick-sort popup built anew on each show by toggleQuickSortPopup.
     */
    QuickSortPopupWindow quickSortPopupWindow;

    LinearLayout rankLayout;

    /**
     * Aliases for sortGroup, head2RankGroup and floatRankGroup; resetSortButtons works through
     * these names.
     */
    RadioGroup sortGroupOne;

    RadioGroup sortGroupTwo;

    RadioGroup sortGroupThree;

    /**
     * Aliases for the default buttons of header 1, header 2 and the floating bar, checked by
     * resetSortButtons for searches without a sort type.
     */
    CenterDrawableRadioButton searchSortButtonOne;

    CenterDrawableRadioButton searchSortButtonTwo;

    CenterDrawableRadioButton searchSortButtonThree;

    RadioButton categorySortButtonOne;

    RadioButton categorySortButtonTwo;

    private final int mBaseValue;

    String pageType;

    /**
     * Picks the folded or unfolded promo layouts in updatePromoViews; without it the promo word
     * row shows.
     */
    boolean promoSelected;

    /**
     * Switches the whole promo area on or off in updatePromoViews.
     */
    boolean showPromo;

    /**
     * Last highlighted promo word shown; kept when a later response has none.
     */
    String promoWord;

    /**
     * Same object as breadClickListener; updateBreadCategories gives it to each bread-crumb item.
     */
    View.OnClickListener breadItemClickListener;


    /**
     * Tag that addScreenItem puts on each expandable filter cell, so the click listener can reach
     * the cell's background, label and filter object.
     */
    final class ItemHolder {
        ImageView filterBg;
        TextView label;
        ScreenObject screenObject;

        ItemHolder() {}
    }


    /**
     * 搜索结果较少时显示提示
     */
    void showSearchLessTip(SearchTipInfo tip) {
        // Null tips are ignored, and a tip is shown only while the container is GONE, so a second
        // tip is dropped until the container is hidden again.
        if (!PatchProxy.proxy(new Object[]{tip}, this, changeQuickRedirect, false, 4094,
                new Class[]{SearchTipInfo.class}, void.class).isSupported && tip != null
                && searchLessTipContainer.getVisibility() == View.GONE) {
            searchLessTipContainer.removeAllViews();
            searchLessTipContainer.setVisibility(View.VISIBLE);
            // Each call builds a fresh widget after clearing the container, so only one tip view
            // is ever inside it.
            SearchLessTipWidget widget = new SearchLessTipWidget(mContext);
            widget.bindTip(tip);
            searchLessTipContainer.addView(widget);
        }
    }


    /**
     * Forwards the head data to the presenter together with changed, so it can tell whether the
     * keyword moved since the previous request.
     */
    private void bindListHead(ListHeadData headData) {
        if (!PatchProxy.proxy(new Object[]{headData}, this, changeQuickRedirect, false, 4091,
                new Class[]{ListHeadData.class}, void.class).isSupported) {
            categoryProvider.bindHeadData(headData, changed);
        }
    }


    /**
     * 切换分类并重新加载
     */
    void switchCategory(String name, String categoryId, String trackInfo) {
        if (!PatchProxy.proxy(new Object[]{name, categoryId, trackInfo}, this, changeQuickRedirect, false, 4192,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            // Filter state is reset before the new category is stored and before the reload
            // below.
            resetFilterState();
            // Logs the switch with the caller's tracking text before any state changes.
            AppLogger.onEvent(context, getPageID(), 7601, "", "", 0, trackInfo);
            this.categoryName = name;
            // Dropping the recommend word means buildWordList no longer adds it and
            // requestProductPage sends hasUsedRecommend "0".
            recommendWord = null;
            recommendKeyword = null;
            // In category mode the id is stored here and reloadList sends it; otherwise loadByCid
            // stores the id itself before requesting.
            if (isCategoryMode) {
                this.categoryId = categoryId;
                reloadList();
            } else {
                loadByCid(categoryId);
            }
        }
    }


    /**
     * 更新面包屑（两套头部同步）
     */
    void updateBreadCategories(ArrayList<CategoryInfo> list, int maxLines) {
        // Every view exists twice (One and Two), and each change below is applied to both so the
        // two heads stay alike. currentCategory, parentCategory and selectedCategory must be non-null
        // here.
        if (!PatchProxy.proxy(new Object[]{list, maxLines}, this, changeQuickRedirect, false, 4191, new Class[]{ArrayList.class, int.class},
                void.class).isSupported) {
            if (!TextUtils.isEmpty(currentCategory.name)) {
                rootCategoryTextOne.setTag(currentCategory);
                rootCategoryTextOne.setText(currentCategory.name);
                rootCategoryTextTwo.setTag(currentCategory);
                rootCategoryTextTwo.setText(currentCategory.name);
                rootCategoryTextOne.setVisibility(View.VISIBLE);
                rootCategoryTextTwo.setVisibility(View.VISIBLE);
                rootCategoryLayoutOne.setVisibility(View.VISIBLE);
                rootCategoryLayoutTwo.setVisibility(View.VISIBLE);
                rootCategoryArrowOne.setVisibility(View.VISIBLE);
                rootCategoryArrowTwo.setVisibility(View.VISIBLE);
            } else {
                rootCategoryTextOne.setVisibility(View.GONE);
                rootCategoryTextTwo.setVisibility(View.GONE);
                rootCategoryArrowOne.setVisibility(View.GONE);
                rootCategoryArrowTwo.setVisibility(View.GONE);
                rootCategoryLayoutOne.setVisibility(View.GONE);
                rootCategoryLayoutTwo.setVisibility(View.GONE);
            }
            // The parent text in both heads is reset to plain black, transparent background, zero
            // margins and clickable, undoing any earlier styling.
            if (!TextUtils.isEmpty(parentCategory.name)) {
                parentCategoryTextOne.setVisibility(View.VISIBLE);
                parentCategoryTextOne.setTag(parentCategory);
                parentCategoryTextOne.setText(parentCategory.name);
                parentCategoryTextTwo.setVisibility(View.VISIBLE);
                parentCategoryTextTwo.setTag(parentCategory);
                parentCategoryTextTwo.setText(parentCategory.name);
                parentCategoryTextOne.setTextColor(getResources()
                        .getColor(com.dangdang.buy2.R.color.category_bread_item_text_black));
                parentCategoryTextOne.setBackgroundDrawable(getResources()
                        .getDrawable(com.dangdang.buy2.R.drawable.transparent));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentCategoryTextOne.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                parentCategoryTextOne.setLayoutParams(layoutParams);
                parentCategoryTextOne.setClickable(true);
                parentCategoryTextTwo.setTextColor(getResources()
                        .getColor(com.dangdang.buy2.R.color.category_bread_item_text_black));
                parentCategoryTextTwo.setBackgroundDrawable(getResources()
                        .getDrawable(com.dangdang.buy2.R.drawable.transparent));
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) parentCategoryTextTwo.getLayoutParams();
                layoutParams1.setMargins(0, 0, 0, 0);
                parentCategoryTextTwo.setLayoutParams(layoutParams1);
                parentCategoryTextTwo.setClickable(true);
            } else {
                parentCategoryTextOne.setVisibility(View.GONE);
                parentCategoryTextTwo.setVisibility(View.GONE);
            }
            // Both containers are emptied first, so repeated calls replace the bread crumbs
            // instead of stacking them.
            breadContainerOne.removeAllViews();
            breadContainerTwo.removeAllViews();
            // A null or empty list hides all bread-crumb areas in both heads and builds no flow
            // layouts.
            if (list != null && list.size() > 0) {
                // Fresh flow layouts are made on each call and limited to maxLines rows of items.
                breadFlowOne = new BreadFlowLayoutNew(this);
                breadFlowTwo = new BreadFlowLayoutNew(this);
                breadFlowOne.setMaxLines(maxLines);
                breadFlowTwo.setMaxLines(maxLines);
                // Items are inflated with a null parent, so the item layout's own layout params
                // are not kept and explicit WRAP_CONTENT params are given when adding.
                View view = inflater.inflate(com.dangdang.buy2.R.layout.category_bread_item, null);
                View view1 = inflater.inflate(com.dangdang.buy2.R.layout.category_bread_item, null);
                TextView allText = (TextView) view.findViewById(com.dangdang.buy2.R.id.tv_category_bread_item);
                TextView allText1 = (TextView) view1.findViewById(com.dangdang.buy2.R.id.tv_category_bread_item);
                // “全部”项
                allText.setVisibility(View.VISIBLE);
                allText.setTag(parentCategory);
                allText.setText("\u5168\u90e8");
                allText1.setVisibility(View.VISIBLE);
                allText1.setTag(parentCategory);
                allText1.setText("\u5168\u90e8");
                // The leading item is tagged with parentCategory and shown in red when the parent
                // is the selected category; parentCategory.isEnd records that choice.
                if (parentCategory.name.equals(selectedCategory.name)) {
                    allText.setTextColor(getResources().getColor(com.dangdang.buy2.R.color.white));
                    allText1.setTextColor(getResources().getColor(com.dangdang.buy2.R.color.white));
                    allText.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_red);
                    allText1.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_red);
                    parentCategory.isEnd = true;
                } else {
                    allText.setTextColor(getResources()
                            .getColor(com.dangdang.buy2.R.color.category_bread_item_text_black));
                    allText1.setTextColor(getResources()
                            .getColor(com.dangdang.buy2.R.color.category_bread_item_text_black));
                    allText.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_white);
                    allText1.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_white);
                    parentCategory.isEnd = false;
                }
                allText.setOnClickListener(breadItemClickListener);
                allText1.setOnClickListener(breadItemClickListener);
                breadFlowOne.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                breadFlowTwo.addView(view1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // One item per category in both heads; the selected one is drawn red and marked
                // isEnd, the others only get isEnd false and keep the layout's default style.
                for (CategoryInfo info : list) {
                    View itemView = inflater.inflate(com.dangdang.buy2.R.layout.category_bread_item, null);
                    View itemView1 = inflater.inflate(com.dangdang.buy2.R.layout.category_bread_item, null);
                    TextView itemText = (TextView) itemView.findViewById(com.dangdang.buy2.R.id.tv_category_bread_item);
                    TextView itemText1 = (TextView) itemView1.findViewById(com.dangdang.buy2.R.id.tv_category_bread_item);
                    // Entries without a name keep their slot as an invisible view with no tag or
                    // click listener.
                    if (TextUtils.isEmpty(info.name)) {
                        itemText.setVisibility(View.INVISIBLE);
                        itemText1.setVisibility(View.INVISIBLE);
                    } else {
                        itemText.setVisibility(View.VISIBLE);
                        itemText.setText(info.name);
                        itemText1.setVisibility(View.VISIBLE);
                        itemText1.setText(info.name);
                        if (!TextUtils.isEmpty(selectedCategory.name) && info.name.equals(selectedCategory.name)) {
                            itemText.setTextColor(getResources().getColor(com.dangdang.buy2.R.color.white));
                            itemText1.setTextColor(getResources().getColor(com.dangdang.buy2.R.color.white));
                            itemText.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_red);
                            itemText1.setBackgroundResource(com.dangdang.buy2.R.drawable.shape_bread_item_red);
                            info.isEnd = true;
                        } else {
                            info.isEnd = false;
                        }
                        itemText.setTag(info);
                        itemText1.setTag(info);
                        itemText.setOnClickListener(breadItemClickListener);
                        itemText1.setOnClickListener(breadItemClickListener);
                    }
                    breadFlowOne.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    breadFlowTwo.addView(itemView1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                breadContainerOne.addView(breadFlowOne, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                breadContainerTwo.addView(breadFlowTwo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A folded head keeps the freshly built bread crumbs hidden, so they show once it
                // unfolds.
                if (!isHeadFolded) {
                    breadContainerOne.setVisibility(View.VISIBLE);
                    breadContainerTwo.setVisibility(View.VISIBLE);
                    breadBottomLayoutOne.setVisibility(View.VISIBLE);
                    breadBottomLayoutTwo.setVisibility(View.VISIBLE);
                    breadTopLayoutOne.setVisibility(View.VISIBLE);
                    breadTopLayoutTwo.setVisibility(View.VISIBLE);
                } else {
                    breadContainerOne.setVisibility(View.GONE);
                    breadContainerTwo.setVisibility(View.GONE);
                    breadBottomLayoutOne.setVisibility(View.GONE);
                    breadBottomLayoutTwo.setVisibility(View.GONE);
                    breadTopLayoutOne.setVisibility(View.GONE);
                    breadTopLayoutTwo.setVisibility(View.GONE);
                }
            } else {
                breadContainerOne.setVisibility(View.GONE);
                breadContainerTwo.setVisibility(View.GONE);
                breadBottomLayoutOne.setVisibility(View.GONE);
                breadBottomLayoutTwo.setVisibility(View.GONE);
                breadTopLayoutOne.setVisibility(View.GONE);
                breadTopLayoutTwo.setVisibility(View.GONE);
            }
            // The posted tasks run after the current layout pass, when the flow layouts have been
            // measured.
            if (breadFlowOne != null && breadFlowOne.getVisibility() == View.VISIBLE) {
                breadFlowOne.post(new FirstFoldVisibilityTask(this));
            }
            if (breadFlowTwo != null && breadFlowTwo.getVisibility() == View.VISIBLE) {
                breadFlowTwo.post(new SecondFoldVisibilityTask(this));
            }
        }
    }


    /**
     * 显示或关闭快速排序弹窗
     */
    void toggleQuickSortPopup(boolean show, ScreenObject object, View anchor) {
        if (!PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0, object, anchor}, this, changeQuickRedirect, false, 4111,
                new Class[]{boolean.class, ScreenObject.class, View.class}, void.class).isSupported && object != null) {
            if (show) {
                AppLogger.onEvent(context, getPageID(), 6426, "", "", 0, "tab=" + object.name);
                // Each show builds a new popup from the current selectFilter, so the popup
                // reflects the filter as it is now.
                quickSortPopupWindow = new QuickSortPopupWindow(mContext, object, selectFilter);
                // If this nested proxy call is supported, the popup is shown without the dismiss
                // listener and dismiss callback.
                if (!PatchProxy.proxy(new Object[]{anchor, object}, this, changeQuickRedirect, false, 4112,
                        new Class[]{View.class, ScreenObject.class}, void.class).isSupported) {
                    quickSortPopupWindow.setOnDismissListener(new FilterPopupDismissListener(this, anchor, object));
                    quickSortPopupWindow.setDismissCallback(new QuickSortListener(this));
                }
                quickSortPopupWindow.showAsDropDown(anchor, 0, 0);
                return;
            }
            // Hiding dismisses the last popup built, if any; the field keeps pointing at it
            // afterwards.
            if (quickSortPopupWindow != null) {
                quickSortPopupWindow.dismiss();
            }
        }
    }


    /**
     * 恢复排序按钮的选中状态，期间不触发选中监听
     */
    void resetSortButtons() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4142, new Class[0], void.class).isSupported) {
            // Listeners are detached so the setChecked calls below do not fire a sort change and a
            // reload.
            sortGroupOne.setOnCheckedChangeListener(null);
            sortGroupTwo.setOnCheckedChangeListener(null);
            sortGroupThree.setOnCheckedChangeListener(null);
            // Without a sort type, a category list falls back to the sales buttons
            // (categorySortButtonOne is head1RankSales) and a search to the default buttons.
            if ("list_category".equals(searchType)) {
                if (!TextUtils.isEmpty(sortType)) {
                    checkSortRadios(sortType);
                } else {
                    categorySortButtonOne.setChecked(true);
                    categorySortButtonTwo.setChecked(true);
                    categorySortButtonThree.setChecked(true);
                }
            } else if ("all_search".equals(searchType)) {
                if (!TextUtils.isEmpty(sortType)) {
                    checkSortRadios(sortType);
                } else {
                    searchSortButtonOne.setChecked(true);
                    searchSortButtonTwo.setChecked(true);
                    searchSortButtonThree.setChecked(true);
                }
            }
            // All three groups get the same shared listener back.
            sortGroupOne.setOnCheckedChangeListener(checkedChangeListener);
            sortGroupTwo.setOnCheckedChangeListener(checkedChangeListener);
            sortGroupThree.setOnCheckedChangeListener(checkedChangeListener);
        }
    }


    /**
     * 更新优惠区域的显示
     */
    void updatePromoViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4190, new Class[0], void.class).isSupported) {
            // Three layouts per head: folded, unfolded and promo word; exactly one of them is
            // visible whenever the promo area shows.
            if (showPromo) {
                promoLayoutTwo.setVisibility(View.VISIBLE);
                promoLayoutOne.setVisibility(View.VISIBLE);
                // A selected promo shows the folded layout when the head is folded and the
                // unfolded one otherwise.
                if (promoSelected) {
                    if (isHeadFolded) {
                        promoFoldedLayoutTwo.setVisibility(View.VISIBLE);
                        promoFoldedLayoutOne.setVisibility(View.VISIBLE);
                        promoUnfoldedLayoutOne.setVisibility(View.GONE);
                        promoUnfoldedLayoutTwo.setVisibility(View.GONE);
                        promoWordLayoutOne.setVisibility(View.GONE);
                        promoWordLayoutTwo.setVisibility(View.GONE);
                        return;
                    }
                    promoFoldedLayoutOne.setVisibility(View.GONE);
                    promoFoldedLayoutTwo.setVisibility(View.GONE);
                    promoUnfoldedLayoutTwo.setVisibility(View.VISIBLE);
                    promoUnfoldedLayoutOne.setVisibility(View.VISIBLE);
                    promoWordLayoutOne.setVisibility(View.GONE);
                    promoWordLayoutTwo.setVisibility(View.GONE);
                    return;
                }
                // Unselected promo: only the word row shows, filled from the response below.
                promoFoldedLayoutOne.setVisibility(View.GONE);
                promoFoldedLayoutTwo.setVisibility(View.GONE);
                promoUnfoldedLayoutOne.setVisibility(View.GONE);
                promoUnfoldedLayoutTwo.setVisibility(View.GONE);
                promoWordLayoutTwo.setVisibility(View.VISIBLE);
                promoWordLayoutOne.setVisibility(View.VISIBLE);
                // categoryDataSource.promo must be non-null on this path. promoWord changes only
                // when the highlight is non-empty; otherwise the whole promo area is hidden and
                // the old promoWord is kept.
                if (!TextUtils.isEmpty(categoryDataSource.promo.promo_word_highlight)) {
                    promoWordTextOne.setText(categoryDataSource.promo.promo_word_highlight);
                    promoWordTextTwo.setText(categoryDataSource.promo.promo_word_highlight);
                    promoWord = categoryDataSource.promo.promo_word_highlight;
                    return;
                }
                promoLayoutOne.setVisibility(View.GONE);
                promoLayoutTwo.setVisibility(View.GONE);
                return;
            }
            promoLayoutOne.setVisibility(View.GONE);
            promoLayoutTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Aliases that initViews gives to the head1 and head2 rank buttons; updateSortButtons changes
     * visibility through these names.
     */
    RadioButton scoreSortButton1;

    RadioButton scoreSortButton2;

    RadioButton priceAscButton1;

    RadioButton priceAscButton2;

    RadioButton priceDescButton1;

    RadioButton priceDescButton2;

    RadioButton timeSortButton1;

    RadioButton timeSortButton2;

    RadioButton publishDateSortButton1;

    RadioButton publishDateSortButton2;

    RadioButton reviewSortButton1;

    RadioButton reviewSortButton2;

    /**
     * Same views as headView1 and bottomSuggestPanel; bindHeaderData finds its zones inside them.
     */
    LinearLayout headerLayout1;

    LinearLayout headerLayout2;

    /**
     * Product-list and rank bars of both heads, made visible at the end of bindHeaderData.
     */
    LinearLayout topBarLayout1;

    LinearLayout topBarLayout2;

    LinearLayout sortBarLayout1;

    LinearLayout sortBarLayout2;

    ListView alternateListView;

    StaggeredGridView waterfallView;

    View footerLoadingView;

    Button footerButton;

    /**
     * Adapters for the related-word grids (one shared by both heads) and for the hot-brand grid.
     */
    TopItemAdapter relatedAdapter;

    TopItemAdapter recommendAdapter;

    SearchResultAdapter searchAdapter;

    ProductListRequest dataSource;

    /**
     * Related search words from the current response, handed to relatedAdapter.
     */
    List<String> relatedWords;

    LinearLayout relatedZone1;

    LinearLayout relatedZone2;

    View relatedLine1;

    View relatedLine2;

    GridView relatedGrid1;

    GridView relatedGrid2;

    GridView suggestGrid1;

    GridView suggestGrid2;

    /**
     * Hot-brand grid; bindHeaderData skips it while it is null.
     */
    GridView recommendGrid;

    boolean isSearch;

    TextView shopPromotion2;

    TextView ddShopName2;

    TextView ddShopPromotion2;

    ImageView shopLogo1;

    ImageView ddShopLogo1;

    ImageView shopLogo2;

    ImageView ddShopLogo2;

    /**
     * Shown or hidden by updateTipLayoutVisibility according to showTipLayout.
     */
    LinearLayout tipLayout;

    /**
     * Fallback keyword in updateSearchHint; when used it is copied into keyword.
     */
    String originalKeyword;

    Banner banner1;

    Banner banner2;

    ImagePagerAdapter bannerAdapter1;

    ImagePagerAdapter bannerAdapter2;

    RadioButton salesSortButton3;

    RadioButton scoreSortButton3;

    RadioButton priceAscButton3;

    RadioButton priceDescButton3;

    RadioButton timeSortButton3;

    RadioButton publishDateSortButton3;

    RadioButton reviewSortButton3;

    RelativeLayout shopPanel1;

    RelativeLayout ddShopPanel1;

    RelativeLayout shopPanel2;

    RelativeLayout ddShopPanel2;

    TextView shopName1;

    TextView shopPromotion1;

    TextView ddShopName1;

    TextView ddShopPromotion1;

    TextView shopName2;

    String passBack;

    String isPub;

    CategoryFloatInfoList categoryInfoList;

    FlowLayout flowLayout;

    CenterDrawableRadioButton defaultSortButton1;

    CenterDrawableRadioButton defaultSortButton2;

    CenterDrawableRadioButton defaultSortButton3;

    RadioButton salesSortButton1;

    RadioButton salesSortButton2;

    private final int maxCount;

    String action;

    String cid;

    /**
     * Cleared by updateSortButtons when it names the price direction that is not shown.
     */
    String savedSortType;

    boolean useAlternateList;

    boolean headerStateFlag;

    String searchSource;

    boolean isRequestPending;

    /**
     * Cleared by loadMore before each page request.
     */
    boolean hasLoadMoreError;

    boolean isModeSwitchEnabled;

    /**
     * Makes the next onResume reset paging and reload once; result code 104 and markNeedsRefresh
     * set it.
     */
    boolean needsRefresh;

    int totalNumber;

    /**
     * Set by loadMore and cleared by clearLoadMoreTriggered.
     */
    boolean isLoadMoreTriggered;

    String loadingText;

    /**
     * Last keyword fallback in updateSearchHint, after keyword and originalKeyword.
     */
    String hintKeyword;

    /**
     * Title shown as the search word for category lists.
     */
    String categoryTitle;

    boolean showTipLayout;

    /**
     * When set, syncAdapterParams switches productAdapter to its alternate tracking.
     */
    boolean adapterOption;

    /**
     * Selects publish-date sort buttons for book categories and time sort buttons for others in
     * updateSortButtons.
     */
    boolean isBookCategory;

    /**
     * Extra string passed to the header grid adapters and to the filter page.
     */
    String abString;

    /**
     * While set, postListTask posts nothing.
     */
    boolean listPostDisabled;

    ProductNavigator.ProductCallback actionCallback;


    /**
     * Fills the list header from categoryDataSource: related words, category suggestions, carousel
     * banners, recommended words and the shop panel. It then shows the header, top bar and sort
     * bar. Visibility 0 is View.VISIBLE and 8 is View.GONE. Does nothing when a patch handles the
     * call.
     */
    static void bindHeaderData(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4114, new Class[0], void.class).isSupported) {
            LinearLayout layout = (LinearLayout) activity.headerLayout1.findViewById(com.dangdang.buy2.R.id.search_category_suggest_zone);
            LinearLayout layout1 = (LinearLayout) activity.headerLayout2.findViewById(com.dangdang.buy2.R.id.search_category_suggest_zone);
            // The related-word block needs at least one word; in waterfall mode the zones stay
            // hidden even when words exist.
            if (activity.categoryDataSource.getSearchRelateKeywords().size() != 0 && (activity.relatedZone1 != null || activity.relatedZone2 != null)) {
                if (activity.isGridDisplay && activity.displayMode == DisplayMode.WATERFALL) {
                    activity.relatedZone1.setVisibility(View.GONE);
                    activity.relatedZone2.setVisibility(View.GONE);
                    activity.relatedLine1.setVisibility(View.GONE);
                    activity.relatedLine2.setVisibility(View.GONE);
                } else {
                    activity.relatedZone1.setVisibility(View.VISIBLE);
                    activity.relatedZone2.setVisibility(View.VISIBLE);
                    activity.relatedLine1.setVisibility(View.VISIBLE);
                    activity.relatedLine2.setVisibility(View.VISIBLE);
                }
                activity.relatedWords = activity.categoryDataSource.getSearchRelateKeywords();
                // One adapter serves both grids. The first call creates it; later calls replace
                // its data and set it again with invalidateViews so the grids redraw.
                if (activity.relatedAdapter == null) {
                    activity.relatedAdapter = new TopItemAdapter(activity, activity.relatedWords, 1, activity.isSearchMode, activity.abString);
                    activity.relatedGrid1.setAdapter(activity.relatedAdapter);
                    activity.relatedGrid2.setAdapter(activity.relatedAdapter);
                } else {
                    activity.relatedAdapter.setData(activity.relatedWords);
                    activity.relatedGrid1.setAdapter(activity.relatedAdapter);
                    activity.relatedGrid1.invalidateViews();
                    activity.relatedGrid2.setAdapter(activity.relatedAdapter);
                    activity.relatedGrid2.invalidateViews();
                }
            } else {
                activity.relatedZone1.setVisibility(View.GONE);
                activity.relatedZone2.setVisibility(View.GONE);
                activity.relatedLine1.setVisibility(View.GONE);
                activity.relatedLine2.setVisibility(View.GONE);
            }
            if (activity.categoryDataSource.getSearchRelateCategories().size() != 0 && (layout != null || layout1 != null)) {
                layout.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                activity.headerLayout1.findViewById(com.dangdang.buy2.R.id.line_suggest).setVisibility(View.VISIBLE);
                activity.headerLayout2.findViewById(com.dangdang.buy2.R.id.line_suggest).setVisibility(View.VISIBLE);
                // The suggestion adapter is created once; later calls only replace its data and do
                // not reassign or invalidate the grids.
                if (activity.suggestAdapter == null) {
                    activity.suggestAdapter = new TopItemAdapter(activity, activity.categoryDataSource.getSearchRelateCategories(), 2, activity.isSearchMode, activity.abString);
                    activity.suggestGrid1.setAdapter(activity.suggestAdapter);
                    activity.suggestGrid2.setAdapter(activity.suggestAdapter);
                } else {
                    activity.suggestAdapter.setData(activity.categoryDataSource.getSearchRelateCategories());
                }
            } else {
                layout.setVisibility(View.GONE);
                layout1.setVisibility(View.GONE);
            }
            if (!activity.categoryDataSource.carouselImages.isEmpty()) {
                // Banner height is 0.3125 of the screen width; a 1080 px wide screen gives 337.5,
                // truncated to 337 px.
                int height = (int) (CommonUtils.getScreenWidth(activity.context) * 0.3125F);
                // Both banners page every 3000 ms when auto scroll is on.
                activity.head1Banner.setScrollInterval(3000L);
                activity.head1Banner.setPagerHeight(height);
                activity.bottomBanner.setScrollInterval(3000L);
                activity.bottomBanner.setPagerHeight(height);
                List<CarouseImageInfo> carouselImages = activity.categoryDataSource.carouselImages;
                if (carouselImages != null && !carouselImages.isEmpty()) {
                    EntryView.EntryViewImageScroll scroll = new EntryView.EntryViewImageScroll();
                    ArrayList<EntryView.EntryViewImage> list = new ArrayList<>();
                    // Each carousel image becomes an entry with its image, link and ad show and
                    // click addresses.
                    for (CarouseImageInfo info : carouselImages) {
                        EntryView.EntryViewImage image = new EntryView.EntryViewImage();
                        image.imageUrl = info.img;
                        image.linkUrl = info.link;
                        image.adShowUrl = info.adShowUrl;
                        image.adClickUrl = info.adClickUrl;
                        list.add(image);
                    }
                    scroll.addAll(list);
                    // Report the ad impression of the first image once.
                    CarouseImageInfo info = carouselImages.get(0);
                    // The first image's impression is sent only when it has a show address and
                    // hasReportAd is still false; CarouselAdLoadListener receives that image.
                    if (!CommonUtils.isEmpty(info.adShowUrl) && !info.hasReportAd) {
                        com.android.volley.toolbox.PostStringRequest reportRequest = new com.android.volley.toolbox.PostStringRequest(info.adShowUrl,
                                new CarouselAdLoadListener(activity, info));
                        com.android.volley.toolbox.RequestQueueHolder.send(activity.mContext, reportRequest);
                    }
                    // Fresh pager adapters are made on every bind, and both banners share one
                    // entry list.
                    activity.topBannerAdapter = new ImagePagerAdapter(activity.context);
                    activity.head1Banner.setAdapter(activity.topBannerAdapter);
                    activity.head1Banner.setPositionListener(new BannerPageChangeListener(activity, carouselImages));
                    activity.head1Banner.setEntry(scroll);
                    // A single image does not auto scroll; two or more do. An empty list does not
                    // reach here.
                    if (list.size() == 1) {
                        activity.head1Banner.setAutoScroll(false);
                    } else if (list.size() > 1) {
                        activity.head1Banner.setAutoScroll(true);
                    }
                    activity.head1Banner.updateData();
                    activity.topBannerAdapter.setOnImageClickListener(new CarouselLinkClickListener(activity));
                    activity.bottomBannerAdapter = new ImagePagerAdapter(activity.context);
                    activity.bottomBanner.setAdapter(activity.bottomBannerAdapter);
                    activity.bottomBanner.setEntry(scroll);
                    if (list.size() == 1) {
                        activity.bottomBanner.setAutoScroll(false);
                    } else if (list.size() > 1) {
                        activity.bottomBanner.setAutoScroll(true);
                    }
                    activity.bottomBanner.updateData();
                    activity.bottomBannerAdapter.setOnImageClickListener(new CarouselTrackClickListener(activity));
                }
                activity.head1Banner.setVisibility(View.VISIBLE);
                activity.bottomBanner.setVisibility(View.VISIBLE);
            } else {
                activity.head1Banner.setVisibility(View.GONE);
                activity.bottomBanner.setVisibility(View.GONE);
            }
            if (activity.recommendGrid != null) {
                if (activity.recommendAdapter == null) {
                    activity.recommendAdapter = new TopItemAdapter(activity, activity.categoryDataSource.getHotBrands(), 4, activity.isSearchMode, activity.abString);
                    activity.recommendGrid.setAdapter(activity.recommendAdapter);
                } else {
                    activity.recommendAdapter.setData(activity.categoryDataSource.getHotBrands());
                }
                // The brand click listener is set again on every bind.
                activity.recommendGrid.setOnItemClickListener(new NewProductListBrandClickListener(activity));
            }
            Shop shop = activity.categoryDataSource.getShop();
            DDShopInfo ddShopInfo = activity.categoryDataSource.ddShopInfo;
            // A shop takes precedence over ddShopInfo. isDdShop is true only when there is no shop
            // and ddShopInfo is present. Showing one kind hides the other kind's panels, and all
            // panels are hidden when neither is present.
            if (shop != null) {
                activity.ddShopPanel1.setVisibility(View.GONE);
                activity.ddShopPanel2.setVisibility(View.GONE);
                activity.shopPanel1.setVisibility(View.VISIBLE);
                activity.shopPanel2.setVisibility(View.VISIBLE);
                activity.shopName1.setText(shop.shop_name);
                activity.shopPromotion1.setText(shop.promotion);
                activity.shopName2.setText(shop.shop_name);
                activity.shopPromotion2.setText(shop.promotion);
                ImageLoader.getInstance().loadImage(activity, shop.img_url, activity.shopLogo1);
                ImageLoader.getInstance().loadImage(activity, shop.img_url, activity.shopLogo2);
                activity.shopPanel1.setTag(shop);
                activity.shopPanel2.setTag(shop);
                activity.isDdShop = false;
            } else if (ddShopInfo != null) {
                activity.shopPanel1.setVisibility(View.GONE);
                activity.shopPanel2.setVisibility(View.GONE);
                activity.ddShopPanel1.setVisibility(View.VISIBLE);
                activity.ddShopPanel2.setVisibility(View.VISIBLE);
                activity.ddShopName1.setText(ddShopInfo.dd_shop_name);
                activity.ddShopPromotion1.setText(ddShopInfo.promotion);
                activity.ddShopName2.setText(ddShopInfo.dd_shop_name);
                activity.ddShopPromotion2.setText(ddShopInfo.promotion);
                ImageLoader.getInstance().loadImage(activity, ddShopInfo.dd_shop_logo_url, activity.ddShopLogo1);
                ImageLoader.getInstance().loadImage(activity, ddShopInfo.dd_shop_logo_url, activity.ddShopLogo2);
                activity.ddShopPanel1.setTag(ddShopInfo);
                activity.ddShopPanel2.setTag(ddShopInfo);
                activity.isDdShop = true;
            } else {
                activity.shopPanel1.setVisibility(View.GONE);
                activity.ddShopPanel1.setVisibility(View.GONE);
                activity.shopPanel2.setVisibility(View.GONE);
                activity.ddShopPanel2.setVisibility(View.GONE);
                activity.isDdShop = false;
            }
            // The result/shop switch follows shopInfoVisible before the header, top bar and sort
            // bar are made visible.
            activity.setFooterVisible(activity.shopInfoVisible);
            activity.headerLayout1.setVisibility(View.VISIBLE);
            activity.headerLayout2.setVisibility(View.VISIBLE);
            activity.topBarLayout1.setVisibility(View.VISIBLE);
            activity.topBarLayout2.setVisibility(View.VISIBLE);
            activity.sortBarLayout1.setVisibility(View.VISIBLE);
            activity.sortBarLayout2.setVisibility(View.VISIBLE);
        }
    }


    static void postListTask(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4162, new Class[0], void.class).isSupported
                && !activity.listPostDisabled) {
            // In grid display only the LIST display mode posts SecondaryLoadMoreChecker and the
            // waterfall posts nothing; outside grid display LoadMoreChecker is posted. Posting
            // runs the checker after the current layout pass.
            if (activity.isGridDisplay) {
                switch (activity.displayMode) {
                    case DisplayMode.LIST:
                        {
                            activity.productListView.post(new SecondaryLoadMoreChecker(activity));
                            break;
                        }
                    default:
                        break;
                }
                return;
            }
            activity.productListView.post(new LoadMoreChecker(activity));
        }
    }


    /**
     * Clears isRequestPending and returns false in every case.
     */
    static boolean resetRequestPending(NewProductListActivity activity) {
        activity.isRequestPending = false;
        return false;
    }


    /**
     * Clears isLoadMoreTriggered and returns false in every case.
     */
    static boolean clearLoadMoreTriggered(NewProductListActivity activity) {
        activity.isLoadMoreTriggered = false;
        return false;
    }


    /**
     * Copies the request parameters to productAdapter. searchType is always copied, even when
     * empty. categoryId and keyword are copied only when non-empty, so earlier values stay. The
     * alternate tracking is only ever switched on here, never off.
     */
    static void syncAdapterParams(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4137, new Class[0], void.class).isSupported) {
            activity.productAdapter.setListSource(activity.searchType);
            if (!TextUtils.isEmpty(activity.categoryId)) {
                activity.productAdapter.setCategoryId(activity.categoryId);
            }
            if (!TextUtils.isEmpty(activity.keyword)) {
                activity.productAdapter.setKeyword(activity.keyword);
            }
            if (activity.adapterOption) {
                activity.productAdapter.enableAltTrack();
            }
        }
    }


    static void updateSearchHint(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4089, new Class[0], void.class).isSupported) {
            // Category lists show the category title words when searchType is "list_category" and
            // a title exists; otherwise only the default hint string.
            if (!activity.isSearchMode) {
                if ("list_category".equals(activity.searchType) && !TextUtils.isEmpty(activity.categoryTitle)) {
                    activity.searchKeyWidget.setKeywords(activity.buildWordList(activity.categoryTitle)).setCount(activity.searchSource);
                    return;
                }
                activity.searchKeyWidget.setHint(activity.getResources().getString(com.dangdang.buy2.R.string.index_search_tip_hint));
                return;
            }
            // Search uses keyword, then originalKeyword, then hintKeyword; a fallback that is used
            // is also written back into keyword. With none of them the widget keeps its old
            // content.
            if ("all_search".equals(activity.searchType)) {
                if (!TextUtils.isEmpty(activity.keyword)) {
                    activity.searchKeyWidget.setKeywords(activity.buildWordList(activity.keyword)).setCount(activity.searchSource);
                    return;
                }
                if (!TextUtils.isEmpty(activity.originalKeyword)) {
                    activity.searchKeyWidget.setKeywords(activity.buildWordList(activity.originalKeyword)).setCount(activity.searchSource);
                    activity.keyword = activity.originalKeyword;
                    return;
                }
                if (!TextUtils.isEmpty(activity.hintKeyword)) {
                    activity.searchKeyWidget.setKeywords(activity.buildWordList(activity.hintKeyword)).setCount(activity.searchSource);
                    activity.keyword = activity.hintKeyword;
                    return;
                }
            } else if (!TextUtils.isEmpty(activity.categoryTitle)) {
                activity.searchKeyWidget.setKeywords(activity.buildWordList(activity.categoryTitle)).setCount(activity.searchSource);
            }
        }
    }


    static void updateSortButtons(NewProductListActivity activity, List list) {
        if (!PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 4153, new Class[]{List.class}, void.class).isSupported) {
            // A null list is replaced by a local one, so the caller never sees the filled list in
            // that case.
            if (list == null) {
                list = new ArrayList<>();
            }
            // The sort options are fixed; the given list is refilled with them.
            list.clear();
            list.add("default_0");
            list.add("sales_1");
            list.add("score_1");
            list.add("time_1");
            list.add("publishdate_0");
            list.add("price_0");
            // The first three checks always find their entries; "review_1" is not added above, so
            // the review buttons end up GONE.
            boolean hasDefault = list.contains("default_0");
            activity.defaultSortButton1.setVisibility(hasDefault ? View.VISIBLE : View.GONE);
            activity.defaultSortButton2.setVisibility(hasDefault ? View.VISIBLE : View.GONE);
            activity.defaultSortButton3.setVisibility(hasDefault ? View.VISIBLE : View.GONE);
            boolean hasSales = list.contains("sales_1");
            activity.salesSortButton1.setVisibility(hasSales ? View.VISIBLE : View.GONE);
            activity.salesSortButton2.setVisibility(hasSales ? View.VISIBLE : View.GONE);
            activity.salesSortButton3.setVisibility(hasSales ? View.VISIBLE : View.GONE);
            boolean hasScore = list.contains("score_1");
            activity.scoreSortButton1.setVisibility(hasScore ? View.VISIBLE : View.GONE);
            activity.scoreSortButton2.setVisibility(hasScore ? View.VISIBLE : View.GONE);
            activity.scoreSortButton3.setVisibility(hasScore ? View.VISIBLE : View.GONE);
            // Book categories show publish-date sort and hide time sort; other categories do the
            // reverse.
            activity.publishDateSortButton1.setVisibility(activity.isBookCategory ? View.VISIBLE : View.GONE);
            activity.publishDateSortButton2.setVisibility(activity.isBookCategory ? View.VISIBLE : View.GONE);
            activity.publishDateSortButton3.setVisibility(activity.isBookCategory ? View.VISIBLE : View.GONE);
            activity.timeSortButton1.setVisibility(!activity.isBookCategory ? View.VISIBLE : View.GONE);
            activity.timeSortButton2.setVisibility(!activity.isBookCategory ? View.VISIBLE : View.GONE);
            activity.timeSortButton3.setVisibility(!activity.isBookCategory ? View.VISIBLE : View.GONE);
            boolean hasReview = list.contains("review_1");
            activity.reviewSortButton1.setVisibility(hasReview ? View.VISIBLE : View.GONE);
            activity.reviewSortButton2.setVisibility(hasReview ? View.VISIBLE : View.GONE);
            activity.reviewSortButton3.setVisibility(hasReview ? View.VISIBLE : View.GONE);
            // Price buttons are left alone while a price sort is active, so the direction set by
            // onRankChecked stays.
            if (!activity.sortType.equals("price_0") && !activity.sortType.equals("price_1")) {
                // The fixed list carries "price_0" only, so the ascending buttons show, the
                // descending ones hide, and a saved "price_1" is cleared; the "price_1" checks
                // that follow find nothing.
                if (list.contains("price_0")) {
                    activity.priceAscButton1.setVisibility(View.VISIBLE);
                    activity.priceAscButton2.setVisibility(View.VISIBLE);
                    activity.priceDescButton1.setVisibility(View.GONE);
                    activity.priceDescButton2.setVisibility(View.GONE);
                    if (activity.savedSortType.equals("price_1")) {
                        activity.savedSortType = "";
                    }
                }
                if (list.contains("price_1")) {
                    activity.priceDescButton1.setVisibility(View.VISIBLE);
                    activity.priceDescButton2.setVisibility(View.VISIBLE);
                    activity.priceAscButton1.setVisibility(View.GONE);
                    activity.priceAscButton2.setVisibility(View.GONE);
                    if (activity.savedSortType.equals("price_0")) {
                        activity.savedSortType = "";
                    }
                }
                if (list.contains("price_0")) {
                    activity.priceAscButton3.setVisibility(View.VISIBLE);
                    activity.priceDescButton3.setVisibility(View.GONE);
                    if (activity.savedSortType.equals("price_1")) {
                        activity.savedSortType = "";
                    }
                }
                if (list.contains("price_1")) {
                    activity.priceDescButton3.setVisibility(View.VISIBLE);
                    activity.priceAscButton3.setVisibility(View.GONE);
                    if (activity.savedSortType.equals("price_0")) {
                        activity.savedSortType = "";
                    }
                }
            }
        }
    }


    static void openFilterPage(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4154, new Class[0], void.class).isSupported) {
            Intent intent = new Intent();
            // Explicit intent to FilterActivity; its class name also travels as "activity_id".
            intent.setClass(activity.context, FilterActivity.class);
            intent.putExtra("activity_id", FilterActivity.class.getName());
            // Page id 1083 for category lists and 1038 otherwise, as in setPageId.
            if ("list_category".equals(activity.searchType)) {
                intent.putExtra("page_id", 1083);
            } else {
                intent.putExtra("page_id", 1038);
            }
            intent.putExtra("action", activity.searchType);
            intent.putExtra("keyword", activity.keyword);
            intent.putExtra("cid", activity.categoryId);
            intent.putExtra("sort_type", activity.sortType);
            intent.putExtra("FILTER", activity.selectFilter);
            // Same list object as expandableFilters, holding the filters last built by
            // showScreenFilters.
            intent.putExtra("screen", activity.screenObjects);
            // The count is sent as text in brackets, for example "(25)", or "(0)" when there is no
            // categoryDataSource.
            if (activity.categoryDataSource == null) {
                intent.putExtra("count", "(0)");
            } else {
                intent.putExtra("count", "(" + activity.categoryDataSource.getTotalCount() + ")");
            }
            intent.putExtra("abString", activity.abString);
            intent.putExtra("totalNumber", activity.resultCount);
            // Runs before categoryFloatInfo and categoryFloatItem are put into the bundle, so
            // whatever it leaves in them is what gets sent.
            activity.prepareCategoryFloatList();
            Bundle bundle = new Bundle();
            bundle.putSerializable("category_info_list", activity.categoryFloatInfo);
            bundle.putSerializable("CFI", activity.categoryFloatItem);
            bundle.putString("pageFrom", "NewProductList");
            if (!activity.isSearchMode) {
                bundle.putBoolean("isFromCategoryResult", true);
            }
            if (activity.categoryDataSource != null) {
                bundle.putString("template", activity.categoryDataSource.getWebTemplate());
            }
            // extraId may be null here; it is stored as is.
            bundle.putString("passBack", activity.extraId);
            if (!CommonUtils.isEmpty(activity.extraKey)) {
                bundle.putString("is_pub", activity.extraKey);
            }
            intent.putExtra("info_bundle", bundle);
            // Request code 100 is the filter result branch of onActivityResult.
            activity.startActivityForResult(intent, 100);
        }
    }


    static void refreshListForced(NewProductListActivity activity) {
        // Asks for the no-result recommendations and, when none can be requested, shows the empty
        // views.
        activity.loadNoResultHint(true);
    }


    static boolean markNeedsRefresh(NewProductListActivity activity) {
        // Sets needsRefresh and returns true in every case.
        activity.needsRefresh = true;
        return true;
    }


    static void loadMore(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4144, new Class[0], void.class).isSupported) {
            // Marked as triggered even when a load is already running.
            activity.isLoadMoreTriggered = true;
            // Only one load at a time: while isLoadingMore is set the call ends here.
            if (!activity.isLoadingMore) {
                // The footer goes to the list that is on screen: the shop list in category mode,
                // else the list or waterfall by displayMode, else the plain list.
                if (activity.isCategoryMode) {
                    if (activity.shopListView.getFooterViewsCount() == 0) {
                        activity.shopListView.addFooterView(activity.footerView);
                    }
                } else if (activity.isGridDisplay) {
                    switch (activity.displayMode) {
                        case DisplayMode.LIST:
                            if (activity.productListView.getFooterViewsCount() == 0) {
                                activity.productListView.addFooterView(activity.footerView);
                            }
                            break;
                        case DisplayMode.WATERFALL:
                            if (activity.staggeredGridView.getFooterViewsCount() == 0) {
                                activity.staggeredGridView.addFooterView(activity.footerView);
                            }
                            break;
                        default:
                            break;
                    }
                } else if (activity.productListView.getFooterViewsCount() == 0) {
                    activity.productListView.addFooterView(activity.footerView);
                }
                // Loading state is set before the request, so a second call made during the
                // request is ignored.
                activity.isLoadingMore = true;
                activity.hasLoadMoreError = false;
                if (activity.loadMoreButton != null) {
                    activity.loadMoreButton.setText(activity.loadMoreText);
                }
                if (activity.loadMoreView != null) {
                    activity.loadMoreView.setVisibility(View.VISIBLE);
                }
                // Neither branch changes pageIndex or listPageIndex; the request uses whatever
                // page those fields hold.
                if (activity.isCategoryMode) {
                    activity.reloadList();
                    return;
                }
                activity.loadByCid(activity.categoryId);
            }
        }
    }


    /**
     * Puts the result and shop tabs back to the result tab (switchTabState with false).
     */
    static void resetBottomBar(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4163, new Class[0], void.class).isSupported) {
            activity.switchTabState(false);
        }
    }


    static void updateTipLayoutVisibility(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4140, new Class[0], void.class).isSupported) {
            // Visibility is changed only when it differs, which avoids needless layout requests.
            if (activity.showTipLayout) {
                if (activity.tipLayout.getVisibility() != View.VISIBLE) {
                    activity.tipLayout.setVisibility(View.VISIBLE);
                    return;
                }
            } else if (activity.tipLayout.getVisibility() != View.GONE) {
                activity.tipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Result/shop switch bar shown by setBarVisible only when barEnabled is also set.
     */
    RelativeLayout barLayout;

    /**
     * Adapter of the case 1 grid style built in switchGridMode from the presenter's display items.
     */
    CategorySearchAdapter categorySearchAdapter;

    /**
     * Waterfall adapter built in switchGridMode from waterfallProducts.
     */
    ProductAdapter2 waterfallAdapter;

    ProductListRequest productListRequest;

    List<String> labelList;

    /**
     * List-only header parts that switchGridMode hides when the waterfall shows.
     */
    LinearLayout listTopLayout;

    LinearLayout listBottomLayout;

    View listTopDivider;

    View listBottomDivider;

    public boolean needRefresh;

    boolean flingHandled;

    LinearLayout floatingBar;

    FrameLayout quickFilterContainer;

    ProductListPresenter listPresenter;

    /**
     * Quick filter widget rebuilt by showQuickFilters for each non-empty list.
     */
    QuickFilterWidget quickFilterWidget;

    /**
     * Filter row of the floating bar (also colorFlow).
     */
    FlowLayout floatingFilterFlowLayout;

    /**
     * Filter row of the first header (also flowLayout).
     */
    FlowLayout headerFilterFlowLayout;

    /**
     * Same frame as contentFrame; showImgFilters fills it.
     */
    FrameLayout imageFilterContainer;

    private FrameLayout contentContainer;

    /**
     * Set to 100 by the constructor, like baseValue.
     */
    private final int pageSize;

    List<BaseProductInfo> waterfallProducts;

    String pageSource;

    boolean alternateListShown;

    boolean barEnabled;

    /**
     * When set, switchGridMode scrolls the new view to the top instead of keeping the position.
     */
    boolean skipPositionRestore;

    int gridStyle;

    boolean listEmpty;

    boolean gridMode;

    /**
     * Page number that toggleFloatingBar compares with 1.
     */
    int currentPage;

    boolean floatingBarShown;

    /**
     * Turns on an extra tracking mode on whichever adapter switchGridMode installs.
     */
    boolean showTags;

    String pageName;

    /**
     * Set when switchGridMode shows the waterfall; switchListVisibility uses it to pick the
     * waterfall over the list.
     */
    boolean waterfallShown;

    /**
     * While set, showScreenFilters hides the filter rows.
     */
    boolean filterHidden;

    /**
     * Filters that have values, rebuilt by showScreenFilters; same list object as screenObjects.
     */
    ArrayList<ScreenObject> expandableFilters;

    SmallCartView.CartChangeListener cartCallback;

    UiHelper.Callback uiCallback;


    /**
     * Two grid styles, 1 and 2, with the same values() pattern as DisplayMode.
     */
    static final class GridStyle {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int TWO_COLUMN;
        public static final int WATERFALL;
        private static final int[] ALL;

        static {
            TWO_COLUMN = 1;
            WATERFALL = 2;
            ALL = new int[]{TWO_COLUMN, WATERFALL};
        }

        /**
         * Returns a fresh copy of {1, 2} unless the proxy answers; it passes the same method id as
         * DisplayMode.values.
         */
        public static int[] values() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4261, new Class[0], int[].class);
            if (result.isSupported) {
                return (int[]) result.result;
            }
            return ALL.clone();
        }

        protected GridStyle() {
        }
    }


    static void toggleFloatingBar(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4141, new Class[0], void.class).isSupported) {
            // Shows the bar once the current page passes 1 and hides it back on page 1. Moving
            // from page 2 to 3 plays nothing, because the flag is already set.
            if (activity.currentPage > 1) {
                if (!activity.floatingBarShown) {
                    activity.floatingBarShown = true;
                    activity.backToTopLayout.startAnimation(activity.showAnimation);
                    return;
                }
            } else if (activity.floatingBarShown) {
                activity.floatingBarShown = false;
                activity.backToTopLayout.startAnimation(activity.hideAnimation);
            }
        }
    }


    static boolean markFlingHandled(NewProductListActivity activity) {
        // Sets flingHandled and returns true in every case.
        activity.flingHandled = true;
        return true;
    }


    static void switchListVisibility(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4117, new Class[0], void.class).isSupported) {
            // Paging is reset before the views change and the request is made.
            activity.resetFilterState();
            // Category mode shows only the shop list and reloads; otherwise the waterfall or the
            // plain list shows, according to waterfallShown, and a product page is loaded.
            if (activity.isCategoryMode) {
                activity.productListView.setVisibility(View.GONE);
                activity.staggeredGridView.setVisibility(View.GONE);
                activity.shopListView.setVisibility(View.VISIBLE);
                activity.reloadList();
            } else {
                activity.shopListView.setVisibility(View.GONE);
                if (activity.waterfallShown) {
                    activity.staggeredGridView.setVisibility(View.VISIBLE);
                    activity.productListView.setVisibility(View.GONE);
                } else {
                    activity.staggeredGridView.setVisibility(View.GONE);
                    activity.productListView.setVisibility(View.VISIBLE);
                }
                activity.loadByCid(activity.categoryId);
            }
            // The tab colors follow the mode that was just shown.
            activity.switchTabState(activity.isCategoryMode);
        }
    }


    static int getYVelocity(NewProductListActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4122, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Without any recorded touch the velocity is 0.
        if (activity.velocityTracker == null) {
            return 0;
        }
        // Units of 1000 ms give pixels per second; the cast truncates toward zero, so -1234.7
        // becomes -1234.
        activity.velocityTracker.computeCurrentVelocity(1000);
        return (int) activity.velocityTracker.getYVelocity();
    }


    static void showScreenFilters(NewProductListActivity activity, List list) {
        Object[] os = new Object[1];
        int i = 0;
        os[0] = list;
        if (!PatchProxy.proxy(os, activity, changeQuickRedirect, false, 4105, new Class[]{List.class}, void.class).isSupported) {
            // All three rows and the expandable list are emptied before anything is added, so
            // stale cells never remain.
            activity.expandableFilters.clear();
            activity.filterFlowLayout.removeAllViews();
            activity.floatingFilterFlowLayout.removeAllViews();
            activity.headerFilterFlowLayout.removeAllViews();
            // A null list or a hidden filter area hides all three filter frames.
            if (list == null || activity.filterHidden) {
                activity.setOverlayVisibility(View.GONE);
                return;
            }
            // Drop filters without a name
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ScreenObject object = (ScreenObject) iterator.next();
                if (object != null && !TextUtils.isEmpty(object.name)) {
                    continue;
                }
                iterator.remove();
            }
            if (list.size() > 0) {
                activity.setOverlayVisibility(View.VISIBLE);
                // At most four filters are shown; a fifth and later ones are ignored.
                int min = Math.min(list.size(), 4);
                FrameLayout.LayoutParams params = null;
                for (; i < min; i++) {
                    ScreenObject object = (ScreenObject) list.get(i);
                    // The width is computed once and the same params object is used for every cell
                    // in all three rows; with a 1080 px screen and 10 px for 5 dp, each cell is
                    // (1080 - 20) / 4 = 265 px wide.
                    if (params == null) {
                        // Screen width minus side margins, shared by four filter cells
                        float f = (CommonUtils.getScreenWidth(activity.mContext)
                                - DisplayUtil.dip2px(activity.mContext, 5.0F) * 2) / 4;
                        params = new FrameLayout.LayoutParams((int) f, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    // Filters with values become expandable cells and join expandableFilters;
                    // filters without values go to addTagView, which draws only type "2" tags.
                    if (object != null && object.value != null && object.value.size() > 0) {
                        activity.expandableFilters.add(object);
                        activity.addScreenItem(activity.headerFilterFlowLayout, object, params);
                        activity.addScreenItem(activity.filterFlowLayout, object, params);
                        activity.addScreenItem(activity.floatingFilterFlowLayout, object, params);
                    } else if (object != null) {
                        activity.addTagView(activity.headerFilterFlowLayout, object, params);
                        activity.addTagView(activity.filterFlowLayout, object, params);
                        activity.addTagView(activity.floatingFilterFlowLayout, object, params);
                    }
                }
                return;
            }
            activity.setOverlayVisibility(View.GONE);
        }
    }


    static void setBarVisible(NewProductListActivity activity, boolean z) {
        if (!PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, activity, changeQuickRedirect, false, 4099,
                new Class[]{boolean.class}, void.class).isSupported) {
            // Showing needs barEnabled as well; hiding always sets GONE.
            int i = View.GONE;
            if (z) {
                activity.barLayout.setVisibility(activity.barEnabled ? View.VISIBLE : i);
            } else {
                activity.barLayout.setVisibility(View.GONE);
            }
            // Tab colors are reapplied for the current mode in both cases.
            activity.switchTabState(activity.isCategoryMode);
        }
    }


    static void showQuickFilters(NewProductListActivity activity, List list) {
        if (!PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 4095, new Class[]{List.class}, void.class).isSupported) {
            // The container is cleared first; a null or empty list leaves it empty.
            activity.quickFilterContainer.removeAllViews();
            if (list != null && list.size() > 0) {
                activity.quickFilterWidget = new QuickFilterWidget(activity.mContext);
                activity.quickFilterWidget.setData(list);
                // Bottom divider line
                View view = new View(activity.mContext);
                // The 0.5 dp line is placed at the bottom edge. It
                // is added after the widget so it draws over the widget's lower edge.
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dip2px(activity.mContext, 0.5F), Gravity.BOTTOM));
                view.setBackgroundColor(Color.parseColor("#dcdcdc"));
                // Widget first and divider second, so the divider draws on top of the widget's
                // lower edge.
                activity.quickFilterContainer.addView(activity.quickFilterWidget);
                activity.quickFilterContainer.addView(view);
            }
        }
    }


    static void showImgFilters(NewProductListActivity activity, List list) {
        // Does nothing while the frame is missing.
        if (!PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 4090, new Class[]{List.class}, void.class).isSupported
                && activity.imageFilterContainer != null) {
            // A null or empty list clears and hides the frame.
            if (list == null || list.size() == 0) {
                activity.imageFilterContainer.removeAllViews();
                ViewUtils.setVisibility(activity.imageFilterContainer, View.GONE);
                return;
            }
            ViewUtils.setVisibility(activity.imageFilterContainer, View.VISIBLE);
            activity.imageFilterContainer.removeAllViews();
            // A new widget per call; its category clicks go to ImageFilterClickListener.
            ImgFilterWidget widget = new ImgFilterWidget(activity.mContext);
            widget.bindCategories(list);
            activity.imageFilterContainer.addView(widget);
            widget.setOnCategoryClickListener(new ImageFilterClickListener(activity));
        }
    }


    /**
     * Shows the shop banners in the header frame. A null or empty list clears and hides it.
     */
    static void showShopBanners(NewProductListActivity activity, List<ShopBanner> list) {
        // Unlike most methods here, this one has no proxy check and always runs its body.
        activity.categoryFrame.removeAllViews();
        if (list == null || list.size() == 0) {
            ViewUtils.setVisibility(activity.categoryFrame, View.GONE);
            return;
        }
        ViewUtils.setVisibility(activity.categoryFrame, View.VISIBLE);
        activity.shopBannerWidget = new ShopBannerWidget(activity.mContext);
        activity.shopBannerWidget.setBanners(list);
        activity.categoryFrame.addView(activity.shopBannerWidget);
    }


    static void startSearch(NewProductListActivity activity, String s1) {
        // The bundle keys "action", "keyword" and "filter_from" are the ones onNewIntent reads,
        // and requestProductPage checks filter_from against the same recommendType value.
        if (!PatchProxy.proxy(new Object[]{s1}, activity, changeQuickRedirect, false, 4130, new Class[]{String.class}, void.class).isSupported) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "all_search");
            bundle.putString("keyword", s1);
            bundle.putString("filter_from", ProductListRequest2.recommendType);
            UrlDispatcher.getInstance().build(activity.mContext, "search://").withBundle(bundle).navigate();
        }
    }


    /**
     * Captures the first visible position before isGridDisplay is overwritten, because the position is
     * read from whichever view the old mode used. It is kept in single-item units so any target
     * view can convert it. For example, row 3 of the two-column list becomes item 6.
     */
    static void switchGridMode(NewProductListActivity activity, boolean gridMode) {
        if (!PatchProxy.proxy(new Object[]{gridMode ? (byte) 1 : (byte) 0}, activity, changeQuickRedirect, false, 4138,
                new Class[]{boolean.class}, void.class).isSupported) {
            // Position of the first visible product, measured in single items
            int intValue;
            // Position restore is skipped when skipPositionRestore is set, and an empty list
            // counts as position 0.
            if (!activity.skipPositionRestore) {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4131, new Class[0],
                        int.class);
                if (result.isSupported) {
                    intValue = (Integer) result.result;
                } else if (activity.listEmpty) {
                    intValue = 0;
                } else if (activity.isGridDisplay) {
                    // displayMode must be 1 or 2 (DisplayMode values), because VALUES is indexed by
                    // displayMode - 1 and any other value is out of range.
                    switch (ModeIndexMap.indexMap[activity.displayMode - 1]) {
                        case 1:
                            // Two products per row
                            intValue = activity.productListView.getFirstVisiblePosition() << 1;
                            break;
                        case 2:
                            intValue = activity.staggeredGridView.getFirstVisiblePosition();
                            // The waterfall counts its header views into the position unless it is
                            // at the very top; first visible 10 with one header gives 11.
                            if (intValue != 0) {
                                intValue += activity.staggeredGridView.getHeaderViewsCount();
                            }
                            break;
                        default:
                            intValue = 0;
                            break;
                    }
                } else {
                    // The plain list already counts single items.
                    intValue = activity.productListView.getFirstVisiblePosition();
                }
            } else {
                intValue = 0;
            }
            // The new mode is stored only after the old position was read.
            activity.isGridDisplay = gridMode;
            if (activity.isGridDisplay) {
                switch (ModeIndexMap.indexMap[activity.displayMode - 1]) {
                    case 1:
                        {
                            // Case 1: the waterfall is hidden and detached, the list shown, and a
                            // new adapter takes the presenter's display items.
                            activity.resetProductList();
                            activity.refreshListSelection();
                            activity.categorySearchAdapter = new CategorySearchAdapter(activity.context, activity.pageName);
                            CategorySearchAdapter categoryAdapter = activity.categorySearchAdapter;
                            List<CategorySearchResultModel> list = activity.categoryProvider.getDisplayItems();
                            if (!PatchProxy.proxy(new Object[]{list}, categoryAdapter, CategorySearchAdapter.changeQuickRedirect, false, 187,
                                    new Class[]{List.class}, void.class).isSupported) {
                                categoryAdapter.models = list;
                                categoryAdapter.notifyDataSetChanged();
                            }
                            // categoryDataSource must exist here; its addCartEnabled decides
                            // whether cart buttons show.
                            activity.categorySearchAdapter.showCartButton = activity.categoryDataSource.addCartEnabled;
                            activity.categorySearchAdapter.setCartListener(new CartAddListenerOne(activity));
                            activity.productListView.setAdapter(activity.categorySearchAdapter);
                            // Converts single items back to rows of two: item 6 gives (6 + 1) / 2
                            // = 3 and item 7 gives 4.
                            activity.productListView.setSelection((intValue + 1) / 2);
                            break;
                        }
                    case 2:
                        // Drops the list adapters so only the waterfall holds product data while
                        // it is shown. The adapter block below therefore must not touch
                        // listResultAdapter or categorySearchAdapter in this style.
                        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4132, new Class[0], void.class).isSupported) {
                            ViewUtils.hide(activity.productListView);
                            activity.productListView.setAdapter(null);
                            activity.listResultAdapter = null;
                            activity.categorySearchAdapter = null;
                        }
                        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4135, new Class[0], void.class).isSupported) {
                            activity.waterfallShown = true;
                            activity.staggeredGridView.setVisibility(View.VISIBLE);
                            activity.listTopLayout.setVisibility(View.GONE);
                            activity.listBottomLayout.setVisibility(View.GONE);
                            activity.listTopDivider.setVisibility(View.GONE);
                            activity.listBottomDivider.setVisibility(View.GONE);
                        }
                        // A new waterfall adapter over waterfallProducts with the label list and
                        // cart setting; the position goes in unchanged.
                        activity.waterfallAdapter = new ProductAdapter2(activity.context, activity.pageName);
                        activity.waterfallAdapter.setProducts(activity.waterfallProducts);
                        activity.waterfallAdapter.setSearchHistory(activity.labelList);
                        activity.waterfallAdapter.cartButtonVisible = activity.categoryDataSource.addCartEnabled;
                        activity.waterfallAdapter.setCartListener(new CartAddListenerTwo(activity));
                        activity.staggeredGridView.setAdapter(activity.waterfallAdapter);
                        activity.staggeredGridView.setSelection(intValue);
                        break;
                    default:
                        break;
                }
            } else {
                // Grid display off: the list shows a new SearchResultAdapter over listProducts and
                // jumps to the same single-item position.
                activity.resetProductList();
                activity.refreshListSelection();
                activity.listResultAdapter = new SearchResultAdapter(activity.context, activity.pageName);
                SearchResultAdapter listAdapter = activity.listResultAdapter;
                List<BaseProductInfo> products = activity.listProducts;
                if (!PatchProxy.proxy(new Object[]{products}, listAdapter, SearchResultAdapter.patchRedirect, false, 1042,
                        new Class[]{List.class}, void.class).isSupported) {
                    listAdapter.products = products;
                    listAdapter.notifyDataSetChanged();
                }
                activity.listResultAdapter.setShowAddCart(activity.categoryDataSource.addCartEnabled);
                activity.listResultAdapter.setCartOperator(new CartAddListenerThree(activity));
                activity.productListView.setAdapter(activity.listResultAdapter);
                activity.productListView.setSelection(intValue);
            }
            // Copies source, keyword and category id into the adapter just installed; empty
            // keyword or id leave the adapter's earlier values.
            if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4136, new Class[0], void.class).isSupported) {
                if (activity.isGridDisplay) {
                    switch (ModeIndexMap.indexMap[activity.displayMode - 1]) {
                        case 1:
                            activity.categorySearchAdapter.setSource(activity.searchType);
                            if (!TextUtils.isEmpty(activity.keyword)) {
                                activity.categorySearchAdapter.setKeyword(activity.keyword);
                            }
                            if (!TextUtils.isEmpty(activity.categoryId)) {
                                activity.categorySearchAdapter.setCategoryId(activity.categoryId);
                            }
                            if (activity.showTags) {
                                activity.categorySearchAdapter.resetTrack();
                                return;
                            }
                            break;
                        case 2:
                            activity.waterfallAdapter.setPageSource(activity.searchType);
                            if (!TextUtils.isEmpty(activity.keyword)) {
                                activity.waterfallAdapter.setKeyword(activity.keyword);
                            }
                            if (!TextUtils.isEmpty(activity.categoryId)) {
                                activity.waterfallAdapter.setCategoryId(activity.categoryId);
                            }
                            if (activity.showTags) {
                                activity.waterfallAdapter.enableDiscardParams();
                            }
                            break;
                        default:
                            break;
                    }
                    return;
                }
                activity.listResultAdapter.setAction(activity.searchType);
                if (!TextUtils.isEmpty(activity.keyword)) {
                    activity.listResultAdapter.setKeyword(activity.keyword);
                }
                if (!TextUtils.isEmpty(activity.categoryId)) {
                    activity.listResultAdapter.setCategoryId(activity.categoryId);
                }
                if (activity.showTags) {
                    activity.listResultAdapter.enableRecentMode();
                }
            }
        }
    }

	/**
	 * Filter frame of the floating bar, hidden together with the two header frames by
	 * setOverlayVisibility.
	 */
	private FrameLayout filterContainer;

	LinearLayout headerLayout;

	/**
	 * Group listener shared by all three sort groups; onRankChecked detaches it while syncing and
	 * puts it back before reloading.
	 */
	RadioGroup.OnCheckedChangeListener rankCheckedChangeListener;

	ProductNavigator.ProductCallback productActionCallback;


	/**
	 * Handles a sort tap from any of the three groups: it sets sortType, mirrors the checked state
	 * or price arrows to the other groups, logs the tab, resets paging and reloads.
	 */
	void onRankChecked(int checkedId) {
		if (PatchProxy.proxy(new Object[]{checkedId}, this, changeQuickRedirect, false, 4139, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Detach the listener so that syncing the other rank groups does not re-enter this handler
		sortGroup.setOnCheckedChangeListener(null);
		String tabName = null;
		head2RankGroup.setOnCheckedChangeListener(null);
		floatRankGroup.setOnCheckedChangeListener(null);
		// Both headers come from one layout, so a tap in either header reports this same id; the
		// floating default follows the first header's default.
		if (checkedId == R.id.productlist_rank_default) {
			sortType = "default_0";
			allPriceButton.setChecked(allTagButton.isChecked());
			tabName = getString(R.string.productlist_rank_default);
		} else if (checkedId == R.id.productlist_rank_default_float) {
			sortType = "default_0";
			allTagButton.setChecked(allPriceButton.isChecked());
			allSortButton.setChecked(allPriceButton.isChecked());
			tabName = getString(R.string.productlist_rank_default);
		} else if (checkedId == R.id.rl_rank_default) {
			sortType = "default_0";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_default);
		} else if (checkedId == R.id.productlist_rank_new_default_float) {
			sortType = "default_0";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_default);
		} else if (checkedId == R.id.productlist_rank_sales) {
			sortType = "sales_1";
			floatRankSales.setChecked(head1RankSales.isChecked());
			tabName = getString(R.string.productlist_rank_sales);
		} else if (checkedId == R.id.productlist_rank_sales_float) {
			sortType = "sales_1";
			head1RankSales.setChecked(floatRankSales.isChecked());
			head2RankSales.setChecked(floatRankSales.isChecked());
			tabName = getString(R.string.productlist_rank_sales);
		} else if (checkedId == R.id.productlist_rank_score) {
			sortType = "score_1";
			floatRankScore.setChecked(head1RankScore.isChecked());
			tabName = getString(R.string.productlist_rank_score);
		} else if (checkedId == R.id.productlist_rank_score_float) {
			sortType = "score_1";
			head1RankScore.setChecked(floatRankScore.isChecked());
			head2RankScore.setChecked(floatRankScore.isChecked());
			tabName = getString(R.string.productlist_rank_score);
		} else if (checkedId == R.id.rl_rank_score) {
			sortType = "score_1";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_score);
		} else if (checkedId == R.id.productlist_rank_price_up) {
			sortType = "price_0";
			pendingSortType = "price_0";
			head1RankPriceUp.setVisibility(View.GONE);
			head2RankPriceUp.setVisibility(View.GONE);
			floatRankPriceUp.setVisibility(View.GONE);
			head1RankPriceDown.setVisibility(View.VISIBLE);
			head1RankPriceDown.setChecked(true);
			head1RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			head1RankPriceDown.setTextColor(Color.RED);
			head2RankPriceDown.setVisibility(View.VISIBLE);
			head2RankPriceDown.setChecked(true);
			head2RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			head2RankPriceDown.setTextColor(Color.RED);
			floatRankPriceDown.setVisibility(View.VISIBLE);
			floatRankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			floatRankPriceDown.setTextColor(Color.RED);
			tabName = getString(R.string.productlist_rank_price);
		} else if (checkedId == R.id.productlist_rank_price_down) {
			sortType = "price_1";
			pendingSortType = "price_1";
			head1RankPriceUp.setVisibility(View.VISIBLE);
			head1RankPriceUp.setChecked(true);
			head1RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			head1RankPriceUp.setTextColor(Color.RED);
			head2RankPriceUp.setVisibility(View.VISIBLE);
			head2RankPriceUp.setChecked(true);
			head2RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			head2RankPriceUp.setTextColor(Color.RED);
			head1RankPriceDown.setVisibility(View.GONE);
			head2RankPriceDown.setVisibility(View.GONE);
			floatRankPriceUp.setVisibility(View.VISIBLE);
			floatRankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			floatRankPriceUp.setTextColor(Color.RED);
			floatRankPriceDown.setVisibility(View.GONE);
			tabName = getString(R.string.productlist_rank_price);
		} else if (checkedId == R.id.productlist_rank_price_up_float) {
			sortType = "price_0";
			pendingSortType = "price_0";
			floatRankPriceDown.setVisibility(View.VISIBLE);
			floatRankPriceDown.setChecked(true);
			floatRankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			floatRankPriceDown.setTextColor(Color.RED);
			floatRankPriceUp.setVisibility(View.GONE);
			head1RankPriceDown.setVisibility(View.VISIBLE);
			head1RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			head1RankPriceDown.setTextColor(Color.RED);
			head2RankPriceDown.setVisibility(View.VISIBLE);
			head2RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			head2RankPriceDown.setTextColor(Color.RED);
			head1RankPriceUp.setVisibility(View.GONE);
			head2RankPriceUp.setVisibility(View.GONE);
			tabName = getString(R.string.productlist_rank_price);
		} else if (checkedId == R.id.productlist_rank_price_down_float) {
			sortType = "price_1";
			pendingSortType = "price_1";
			floatRankPriceUp.setVisibility(View.VISIBLE);
			floatRankPriceUp.setChecked(true);
			floatRankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			floatRankPriceUp.setTextColor(Color.RED);
			floatRankPriceDown.setVisibility(View.GONE);
			head1RankPriceUp.setVisibility(View.VISIBLE);
			head1RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			head1RankPriceUp.setTextColor(Color.RED);
			head2RankPriceUp.setVisibility(View.VISIBLE);
			head2RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			head2RankPriceUp.setTextColor(Color.RED);
			head1RankPriceDown.setVisibility(View.GONE);
			head2RankPriceDown.setVisibility(View.GONE);
			tabName = getString(R.string.productlist_rank_price);
		} else if (checkedId == R.id.productlist_rank_time) {
			sortType = "time_1";
			floatRankTime.setChecked(head1RankTime.isChecked());
			tabName = getString(R.string.productlist_rank_time);
		} else if (checkedId == R.id.productlist_rank_time_float) {
			sortType = "time_1";
			head1RankTime.setChecked(floatRankTime.isChecked());
			head2RankTime.setChecked(floatRankTime.isChecked());
			tabName = getString(R.string.productlist_rank_time);
		} else if (checkedId == R.id.rl_rank_time) {
			sortType = "time_1";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_time);
		} else if (checkedId == R.id.productlist_rank_publish_time) {
			sortType = "publishdate_0";
			dateTabButton.setChecked(dateRadioOne.isChecked());
			tabName = getString(R.string.productlist_rank_publish_time);
		} else if (checkedId == R.id.productlist_rank_publish_time_float) {
			sortType = "publishdate_0";
			dateRadioOne.setChecked(dateTabButton.isChecked());
			dateRadioTwo.setChecked(dateTabButton.isChecked());
			tabName = getString(R.string.productlist_rank_publish_time);
		} else if (checkedId == R.id.rl_rank_publish_time) {
			sortType = "publishdate_0";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_publish_time);
		} else if (checkedId == R.id.productlist_rank_review) {
			// check() on a group would fire its listener, but all listeners are detached, so
			// syncing the review button causes no second call.
			sortType = "review_1";
			if (!floatRankReview.isChecked()) {
				floatRankGroup.check(R.id.productlist_rank_review_float);
			}
			tabName = getString(R.string.productlist_rank_review);
		} else if (checkedId == R.id.productlist_rank_review_float) {
			sortType = "review_1";
			if (!head1RankReview.isChecked()) {
				sortGroup.check(R.id.productlist_rank_review);
				head2RankGroup.check(R.id.productlist_rank_review);
			}
			tabName = getString(R.string.productlist_rank_review);
		}
		// Listeners come back only after every mirror update above, so none of those updates
		// re-entered this method.
		sortGroup.setOnCheckedChangeListener(rankCheckedChangeListener);
		head2RankGroup.setOnCheckedChangeListener(rankCheckedChangeListener);
		floatRankGroup.setOnCheckedChangeListener(rankCheckedChangeListener);
		// Search logs under page id 1038 with an empty category, category lists under 1083 with
		// the category id; tabName stays null for any id not listed above.
		if ("all_search".equals(searchType)) {
			AppLogger.sendEvent(context, 1038, 5116, "", "", 0, "tab=" + tabName + abTestFlag);
			setPageId(1038);
		} else {
			AppLogger.sendEvent(context, 1083, 5116, "" + categoryId, "", 0, "tab=" + tabName + abTestFlag);
			setPageId(1083);
		}
		// Paging restarts before the reload, so the new sort starts at page 1.
		resetFilterState();
		if (isCategoryMode) {
			reloadList();
			return;
		}
		loadByCid(categoryId);
	}


	void updateTemplateType(String templateType) {
		if (PatchProxy.proxy(new Object[]{templateType}, this, changeQuickRedirect, false, 4147, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only an exact "PUB_TEMPLATE" sets the flag; templateType must be non-null.
		if (templateType.equals("PUB_TEMPLATE")) {
			isPubTemplate = true;
		} else {
			isPubTemplate = false;
		}
	}


	void openShop(String shopId) {
		if (PatchProxy.proxy(new Object[]{shopId}, this, changeQuickRedirect, false, 4127, new Class[]{String.class}, Void.TYPE).isSupported
				|| TextUtils.isEmpty(shopId)) {
			return;
		}
		// The route follows isDdShop, which bindHeaderData set from the header data. Both routes
		// use the same tracking text and page id 1038.
		if (isDdShop) {
			UrlDispatcher.getInstance().open(context, "ddshop://id=" + shopId)
					.start(abTestFlag + "#floor=\u5e97\u94fa\u5165\u53e3\u6761", "0", 1038);
			return;
		}
		UrlDispatcher.getInstance().open(context, "shop://id=" + shopId)
				.start(abTestFlag + "#floor=\u5e97\u94fa\u5165\u53e3\u6761", "0", 1038);
	}


	@Override
	public final void onReset() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4086, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		String tag = "color_size_fragment";
		// Skipped while the activity is finishing.
		if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 4088, new Class[]{String.class}, Void.TYPE).isSupported || isFinishing()) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The animations are set before the remove so the removal plays them.
		transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null) {
			transaction.remove(fragment).commitAllowingStateLoss();
		}
		// Pops one back stack entry when there is one; any error is printed and swallowed.
		try {
			if (getSupportFragmentManager().getBackStackEntryCount() > 0)
				getSupportFragmentManager().popBackStackImmediate();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	@Override
	public final void onSelect(ColorSizeEntity.CSProduct product, int quantity, Object object) {
		if (PatchProxy.proxy(new Object[]{product, quantity, object}, this, changeQuickRedirect, false, 4087, new Class[]{ColorSizeEntity.CSProduct.class,
				int.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null product or a quantity of 0 adds nothing to the cart.
		if (product == null || quantity == 0) {
			return;
		}
		// The quantity is passed as text, so 2 becomes "2".
		smallCartView.addProductWithSku(product.itemid, String.valueOf(quantity));
	}


	private void setCouponVisible(boolean flag) {
		if (PatchProxy.proxy(new Object[]{flag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4092, new Class[]{Boolean.TYPE}, Void.TYPE)
				.isSupported) {
			return;
		}
		RelativeLayout.LayoutParams buttomRl = (RelativeLayout.LayoutParams) bottomLayoutTop.getLayoutParams();
		RelativeLayout.LayoutParams backToTopRl = (RelativeLayout.LayoutParams) backToTopLayout.getLayoutParams();
		// Acts only when the visibility really changes. Showing the coupon removes bottom
		// alignment (rule value 0) from the shortcut and back-to-top bars with a 0 dp margin;
		// hiding aligns them to the bottom again, the back-to-top bar 30 dp above it.
		if (flag) {
			if (couponWidget.getVisibility() == View.GONE) {
				couponWidget.setVisibility(View.VISIBLE);
				buttomRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				backToTopRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				backToTopRl.setMargins(0, 0, 0, DimensionUtil.dipToPx(mContext, 0.0F));
			}
		} else {
			if (couponWidget.getVisibility() == View.VISIBLE) {
				couponWidget.setVisibility(View.GONE);
				buttomRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				backToTopRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				backToTopRl.setMargins(0, 0, 0, DimensionUtil.dipToPx(mContext, 30.0F));
			}
		}
	}


	private void updateChangeFlags() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4093, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Compares against the values of the previous request and then stores the current ones.
		// Keywords "pen" then "book" give changed true; a second request with "book" gives false.
		// TextUtils.equals treats two nulls as equal.
		if (TextUtils.equals(this.previousKeyword, this.keyword)) {
			this.changed = false;
		} else {
			this.changed = true;
		}
		this.previousKeyword = this.keyword;
		if (TextUtils.equals(this.previousCategoryId, this.categoryId)) {
			this.categoryChanged = false;
		} else {
			this.categoryChanged = true;
		}
		this.previousCategoryId = this.categoryId;
	}


	public final boolean hasChanges() {
		// True when either the keyword or the category changed on the latest request.
		return this.changed || this.categoryChanged;
	}


	@Override
	public final void onRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4097, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A refresh only closes the footprint popup.
		dismissPopupWindow();
	}


	final void dismissPopupWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4098, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Nothing is touched while the activity is finishing.
		if (isFinishing()) {
			return;
		}
		// Closing the popup also hides its dimmed container.
		if (filterPopup != null && filterPopup.isShowing()) {
			filterPopup.dismiss();
			popupContainer.setVisibility(View.GONE);
		}
	}


	List<String> buildWordList(String bestSellerText) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bestSellerText}, this, changeQuickRedirect, false, 4100, new Class[]{String.class}, List.class);
		if (proxyResult.isSupported) {
			return (List<String>) proxyResult.result;
		}
		// Result order: the given word, then the recommend word's show_name, then categoryName
		// when a filter was applied. With a recommend word "case" and filterApplied, ("phone")
		// gives ["phone", "case", categoryName].
		List<String> entries = new ArrayList<String>();
		entries.add(bestSellerText);
		if (this.recommendWord != null && !TextUtils.isEmpty(this.recommendWord.show_name)) {
			entries.add(this.recommendWord.show_name);
		}
		if (this.filterApplied && !CommonUtils.isEmptyString(this.categoryName)) {
			entries.add(this.categoryName);
		}
		// filterApplied is cleared after use when the keyword changed or there is no category
		// name, so the category name stops being added.
		if (this.changed || CommonUtils.isEmptyString(this.categoryName)) {
			this.filterApplied = false;
		}
		return entries;
	}


	void setArrowDrawable(TextView textView, boolean flag) {
		if (PatchProxy.proxy(new Object[]{textView, flag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4106, new Class[]{TextView.class, boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		Drawable arrow;
		// true gives the down arrow, false the up arrow, each with 5 dp padding.
		if (flag) {
			arrow = this.getResources().getDrawable(R.drawable.xxh_screen_arrow_down);
			// setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set
			// to the minimum size first; without them the arrow would not be sized.
			arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
			textView.setCompoundDrawablePadding(DimensionUtil.dipToPx(mContext, 5.0F));
			textView.setCompoundDrawables(null, null, arrow, null);
		} else {
			arrow = this.getResources().getDrawable(R.drawable.quick_arrow_up);
			arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
			textView.setCompoundDrawablePadding(DimensionUtil.dipToPx(mContext, 5.0F));
			textView.setCompoundDrawables(null, null, arrow, null);
		}
	}


	private void setOverlayVisibility(int visibility) {
		if (PatchProxy.proxy(new Object[]{visibility}, this, changeQuickRedirect, false, 4107, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Despite their names, errorFrame and emptyContainer are the filter frames of the two
		// headers, and filterContainer is the floating bar's.
		errorFrame.setVisibility(visibility);
		emptyContainer.setVisibility(visibility);
		filterContainer.setVisibility(visibility);
	}

    PopupWindow footPrintPopupWindow;

    private AlphaAnimation fadeInAnimation;

    TranslateAnimation slideInAnimation;

    TranslateAnimation slideOutAnimation;

    private GridView footPrintGridView;

    RelativeLayout noDataLayout;

    private View newSearchContainer;

    private View shopTitleLayout;

    private final int fixedCount;

    /**
     * Value of the "refer_page" extra, passed as referPage on every product request.
     */
    private String referPage;


    private void addTagView(FlowLayout flowLayout2, ScreenObject screenObject, FrameLayout.LayoutParams layoutParams) {
        if (PatchProxy.proxy(new Object[]{flowLayout2, screenObject, layoutParams}, this, changeQuickRedirect, false, 4109,
                new Class[]{FlowLayout.class, ScreenObject.class, FrameLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null filters add nothing.
        if (screenObject == null) {
            return;
        }
        // The given layoutParams are not used here. Width is a quarter of the screen minus side
        // margins, less its own margins; with 1080 px and 15 px for 5 dp: (1080 - 30) / 4 - 30 =
        // 262 - 30 = 232 px, and the height is 30 dp.
        int dipToPx = DimensionUtil.dipToPx(mContext, 5f);
        int width = (CommonUtils.getScreenWidth(mContext) - (dipToPx * 2)) / 4 - (dipToPx * 2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, DimensionUtil.dipToPx(mContext, 30f));
        params.setMargins(dipToPx, dipToPx, dipToPx, dipToPx);

        // Only type "2" filters get a tag view; any other type adds nothing to the row.
        if (TextUtils.equals(screenObject.type, "2")) {
            TextView valueView = new TextView(mContext);
            valueView.setText(screenObject.name);
            // Styled as selected when selectFilter already holds this filter's id.
            FilterItemStyler.applyItemStyle(valueView, FilterUtils.isFilterSelected(selectFilter, screenObject.id));
            valueView.setTag(screenObject);
            valueView.setOnClickListener(tagClickListener);
            flowLayout2.addView(valueView, params);
        }
    }


    final void addScreenItem(FlowLayout root, ScreenObject screenObject, FrameLayout.LayoutParams layoutParams) {
        if (PatchProxy.proxy(new Object[]{root, screenObject, layoutParams}, this, changeQuickRedirect, false, 4110,
                new Class[]{FlowLayout.class, ScreenObject.class, FrameLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // The name must be non-null below; showScreenFilters drops nameless filters before
        // calling.
        if (screenObject == null || layoutParams == null) {
            return;
        }
        final View view = layoutInflater.inflate(R.layout.product_screen_item, null);
        TextView textView = (TextView) view.findViewById(R.id.cdcb_filter);
        ImageView iv_filter_bg = (ImageView) view.findViewById(R.id.iv_filter_bg);
        boolean isSelect = false;
        // Brand cells show the selected brand names instead of the filter name.
        if (screenObject.name.equals("品牌")) {
            // selected brand names, joined with "/"
            PatchProxyResult brandResult = PatchProxy.proxy(new Object[]{screenObject}, this, changeQuickRedirect, false, 4180,
                    new Class[]{ScreenObject.class}, String.class);
            String brandStr;
            if (brandResult.isSupported) {
                brandStr = (String) brandResult.result;
            } else if (!hasBrandFilter()) {
                brandStr = null;
            } else if (!TextUtils.isEmpty((CharSequence) selectFilter.getFilter_text().get("brandid"))) {
                brandStr = selectFilter.getFilter_text().get("brandid");
            } else {
                // Names are rebuilt from ids in the order of screenObject.value. With "12,40"
                // selected and values 12 named A and 40 named B the text is "A/B"; the trailing
                // slash is cut off.
                StringBuilder brandName = new StringBuilder();
                if (hasBrandFilter()) {
                    List<String> brandIds = Arrays.asList(selectFilter.getFilter().get("brandid").split(","));
                    if (brandIds.size() > 0) {
                        for (ScreenItemObject screenItemObject : screenObject.value) {
                            if (brandIds.contains(screenItemObject.id)) {
                                brandName.append(screenItemObject.name).append("/");
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(brandName)) {
                    brandStr = brandName.substring(0, brandName.length() - 1);
                } else {
                    brandStr = brandName.toString();
                }
            }
            if (!TextUtils.isEmpty(brandStr)) {
                isSelect = true;
                textView.setText(brandStr);
                textView.setTextColor(Color.parseColor("#e53e30"));
                iv_filter_bg.setBackgroundResource(R.drawable.shape_quick_item_selected);
                textView.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // Other filters use their attribute selection from buildAttrLabel when the filter has
            // an id.
            if (!TextUtils.isEmpty(screenObject.id)) {
                String attrStr = buildAttrLabel(screenObject);
                if (!TextUtils.isEmpty(attrStr)) {
                    isSelect = true;
                    textView.setText(attrStr);
                    textView.setTextColor(Color.parseColor("#e53e30"));
                    iv_filter_bg.setBackgroundResource(R.drawable.shape_quick_item_selected);
                    textView.setCompoundDrawables(null, null, null, null);
                }
            }
        }

        // Unselected cells show the filter name on the normal background with the down arrow.
        if (!isSelect) {
            textView.setText(screenObject.name);
            iv_filter_bg.setBackgroundResource(R.drawable.shape_filter_item_normal);
            setArrowDrawable(textView, true);
        }

        // The holder is tagged only when this nested proxy call is not supported; otherwise the
        // cell has no tag.
        if (!PatchProxy.proxy(new Object[]{view, iv_filter_bg, screenObject, textView}, this, changeQuickRedirect, false, 4108,
                new Class[]{View.class, ImageView.class, ScreenObject.class, TextView.class}, Void.TYPE).isSupported) {
            ItemHolder holder = new ItemHolder();
            holder.filterBg = iv_filter_bg;
            holder.screenObject = screenObject;
            holder.label = textView;
            view.setTag(holder);
        }
        view.setOnClickListener(filterClickListener);

        // The shared params object from showScreenFilters is used for every cell.
        root.addView(view, layoutParams);
    }


    synchronized void appendProducts(List<BaseProductInfo> originList, List<BaseProductInfo> newList) {
        // Appends originList to the end of newList; the target is the second argument. A null or
        // empty origin leaves newList unchanged, otherwise newList must be non-null.
        if (PatchProxy.proxy(new Object[]{originList, newList}, this, changeQuickRedirect, false, 4113,
                new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (originList != null && originList.size() > 0) {
            newList.addAll(originList);
        }
    }


    void setFooterVisible(boolean isshowShop) {
        if (PatchProxy.proxy(new Object[]{new Byte(isshowShop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4115, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The same flag drives the result/shop switch in all three headers and on the floating
        // bar.
        footerLayoutFirst.setVisibility(isshowShop ? View.VISIBLE : View.GONE);
        footerLayoutSecond.setVisibility(isshowShop ? View.VISIBLE : View.GONE);
        footerLayoutThird.setVisibility(isshowShop ? View.VISIBLE : View.GONE);
        floatShopChangeLayout.setVisibility(isshowShop ? View.VISIBLE : View.GONE);
    }


    void initShopAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call creates a new adapter over the same shopInfoList object and sets it on the
        // shop list.
        searchRequestAdapter = new ShopListAdapter(this);
        searchRequestAdapter.setShops(shopInfoList);
        shopListView.setAdapter(searchRequestAdapter);
    }


    private void setTabBackground(RelativeLayout view, boolean onlySelect, boolean left) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(onlySelect ? (byte) 1 : (byte) 0), new Byte(left ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4118,
                new Class[]{RelativeLayout.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Left tabs use the left shape and right tabs the right shape; a true flag gives the red
        // variant, false the white one.
        if (left) {
            view.setBackgroundResource(onlySelect ? R.drawable.shape_result_shop_left_red : R.drawable.shape_result_shop_left_white);
        } else {
            view.setBackgroundResource(onlySelect ? R.drawable.shape_result_shop_right_red : R.drawable.shape_result_shop_right_white);
        }
    }


    private void setTabTextColor(TextView view, boolean onlySelect) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(onlySelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4119,
                new Class[]{TextView.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A true flag gives the new_gray color and false gives new_base_red.
        view.setTextColor(getResources().getColor(onlySelect ? R.color.new_gray : R.color.new_base_red));
    }


    void switchTabState(boolean onlySelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(onlySelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4120,
                new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // switchTabState(false) gives every result tab the red shape with new_gray text and every
        // shop tab the white shape with new_base_red text; true swaps the two, in all four copies.
        setTabBackground(head1ResultTabLayout, !onlySelect, true);
        setTabBackground(head1ShopTabLayout, onlySelect, false);
        setTabBackground(head2ResultTabLayout, !onlySelect, true);
        setTabBackground(head2ShopTabLayout, onlySelect, false);
        setTabBackground(head3ResultTabLayout, !onlySelect, true);
        setTabBackground(head3ShopTabLayout, onlySelect, false);
        setTabBackground(floatResultTabLayout, !onlySelect, true);
        setTabBackground(floatShopTabLayout, onlySelect, false);

        setTabTextColor(head1ResultTab, !onlySelect);
        setTabTextColor(head1ShopTab, onlySelect);
        setTabTextColor(head2ResultTab, !onlySelect);
        setTabTextColor(head2ShopTab, onlySelect);
        setTabTextColor(head3ResultTab, !onlySelect);
        setTabTextColor(head3ShopTab, onlySelect);
        setTabTextColor(floatResultTab, !onlySelect);
        setTabTextColor(floatShopTab, onlySelect);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the proxy check, and the proxy path ends it too, so both paths are
        // bracketed.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4123, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dd_productlist);
        setGetDuration(false);
        setAutoIndexShow(false);

        paddingSmall = getResources().getDimensionPixelSize(R.dimen.dd_dimen_10px);
        paddingLarge = getResources().getDimensionPixelSize(R.dimen.dd_dimen_15px);
        // The window's decor view gets a transparent background.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        goTopView = findViewById(R.id.normal_title_layout);

        footPrintList = BrowseHistoryStore.loadBrowseHistory(this);
        // Both flags are forced to false before they are read, so abTestFlag is "#ab_version=B"
        // and abVersionFull is "#ab_version=B" as well.
        abVersionA = false;
        hasFilterState = false;
        arrowUpDrawable = getResources().getDrawable(R.drawable.bread_arrow_up);
        arrowDownDrawable = getResources().getDrawable(R.drawable.bread_arrow_down);
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        abTestFlag = abVersionA ? "#ab_version=A" : "#ab_version=B";
        if (hasFilterState) {
            abVersionFull = abVersionA ? "#ab_version=A-C" : "#ab_version=B-C";
        } else {
            abVersionFull = abVersionA ? "#ab_version=A" : "#ab_version=B";
        }

        goTopText = (TextView) findViewById(R.id.go_top);
        goFootprintText = (TextView) findViewById(R.id.go_footprint);

        smallCartView = (SmallCartView) findViewById(R.id.small_cart);
        smallCartView.setCartChangeListener(cartListener);
        popupContainer = (RelativeLayout) findViewById(R.id.rl_foot_print_bg);
        popupBackground = findViewById(R.id.v_popupwindow);
        popupBackground.setOnClickListener(popupClickListener);

        bottomLayoutTop = (LinearLayout) findViewById(R.id.short_cut_container);
        backToTopLayout = (LinearLayout) findViewById(R.id.show_page_container);
        showPageText = (TextView) findViewById(R.id.tv_show_page);

        goTopText.setOnClickListener(this);
        goFootprintText.setOnClickListener(this);
        popupContainer.setOnClickListener(this);
        // Header slide animations; their listeners are the ones the constructor created.
        headerOutAnimation = AnimationUtils.loadAnimation(this, R.anim.search_header_top_out);
        headerInAnimation = AnimationUtils.loadAnimation(this, R.anim.search_header_top_in);
        headerOutAnimation.setAnimationListener(headerOutListener);
        headerInAnimation.setAnimationListener(headerInListener);

        searchContainer = findViewById(R.id.search_container);
        newSearchContainer = findViewById(R.id.search_container_new_search);
        categoryNewContainer = findViewById(R.id.search_container_new_category);
        shopTitleLayout = findViewById(R.id.shop_title_layout);

        productRecycler = (RecyclerView) findViewById(R.id.recyclerview_you_like);

        titleShareButton = (ShareIconView) findViewById(R.id.title_share_btn);
        titleShareButton.setOnClickListener(this);

        categoryShareButton = (ShareIconView) findViewById(R.id.title_share_btn_category);
        categoryShareButton.setOnClickListener(this);

        // foot print popup window
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4101, new Class[0], Void.TYPE).isSupported) {
            footPrintPopupView = LayoutInflater.from(this).inflate(R.layout.foot_print_popup_window_layout, null);
            ((TextView) footPrintPopupView.findViewById(R.id.tv_close)).setOnClickListener(popupClickListener);
            footPrintEmptyLayout = (RelativeLayout) footPrintPopupView.findViewById(R.id.rl_no_data);
            footPrintGrid = (GridView) footPrintPopupView.findViewById(R.id.gv_foot_print);
            footPrintAdapter = new FootPrintAdapter(this);
            footPrintAdapter.setListener(this);
            footPrintAdapter.setProducts(footPrintList);
            footPrintGrid.setAdapter(footPrintAdapter);
            // The empty note shows when the history is null or empty.
            if (footPrintList != null && footPrintList.size() != 0) {
                footPrintEmptyLayout.setVisibility(View.GONE);
            } else {
                footPrintEmptyLayout.setVisibility(View.VISIBLE);
            }
            // Full-screen and focusable, so the popup takes the touches while it is open.
            filterPopup = new PopupWindow(footPrintPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            filterPopup.setAnimationStyle(R.style.foot_print_pop_anim);
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4102, new Class[0], Void.TYPE).isSupported) {
            // Fades in from 0.01 to full opacity over 200 ms.
            alphaInAnimation = new AlphaAnimation(0.01F, 1.0F);
            alphaInAnimation.setDuration(200L);
            alphaInAnimation.setAnimationListener(new PopupAnimationEndListener(this));
        }
        // vertical slide by 48 between hidden and shown position
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4103, new Class[0], Void.TYPE).isSupported) {
            int slideDistance = CommonUtils.dpToPx(this, 48);
            float distance;
            // The show animation slides from 48 dp below to the resting place; the hide animation
            // does the reverse, each over 200 ms.
            showAnimation = new TranslateAnimation(0.0F, 0.0F, distance = slideDistance, 0.0F);
            showAnimation.setDuration(200L);
            showAnimation.setAnimationListener(new ShowViewAnimationListener(this));
            hideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, distance);
            hideAnimation.setDuration(200L);
            hideAnimation.setAnimationListener(new HideViewAnimationListener(this));
        }

        Bundle res = getIntent().getExtras();
        if (res != null) {
            // Any exception while reading extras is printed and skipped, leaving the fields set up
            // to that point.
            try {
                isProductAuthorMore = res.getBoolean("is_prouduct_author_more", false);
                searchType = res.getString("action");
                referPage = res.getString("refer_page");
                // Search gets page id 1038 and the "query" extra; any other action counts as a
                // category list with page 1083 and the "category_name" extra. A missing cid
                // becomes "".
                if ("all_search".equals(searchType)) {
                    searchQuery = res.getString("query");

                    setPageId(1038);

                    categoryId = res.getString("cid");
                    if (TextUtils.isEmpty(categoryId)) {
                        categoryId = "";
                    }
                } else {
                    categoryName = res.getString("category_name");
                    setPageId(1083);

                    categoryId = res.getString("cid");
                    if (TextUtils.isEmpty(categoryId)) {
                        categoryId = "";
                    }
                }
                // categoryFloatItem.ci must be non-null; the constructor's CategoryFloatItem
                // provides it.
                categoryFloatItem.catname = res.getString("cid_name");
                categoryFloatItem.ci.key = res.getString("cid");
                categoryFloatItem.ci.name = res.getString("cid_name");
                keyword = res.getString("keyword");
                promotionId = res.getString("promotion_id");
                if (!TextUtils.isEmpty(promotionId)) {
                    selectFilter.getFilter().put("promotion_id", promotionId);
                    selectFilter.getFilter_text().put("promotion_id", promotionId);
                    hasPromotion = true;
                } else {
                    hasPromotion = false;
                }
                needAdv = res.getBoolean("isNeedADV", true);
                publisher = res.getString("publisher");
                sortType = res.getString("sort_type");
                // An empty sort extra falls back to "default_0".
                if (TextUtils.isEmpty(sortType)) {
                    sortType = "default_0";
                }
                // This runs after promotion_id was written. A FILTER extra replaces selectFilter,
                // and without one both maps are cleared and promotion_id is put back. With a
                // FILTER extra the maps hold promotion_id only if that extra carried it, while
                // hasPromotion keeps the value set above.
                if (res.getSerializable("FILTER") != null) {
                    selectFilter = (SelectFilter) res.getSerializable("FILTER");
                } else {
                    selectFilter.getFilter().clear();
                    selectFilter.getFilter_text().clear();
                    if (hasPromotion) {
                        selectFilter.getFilter().put("promotion_id", promotionId);
                        selectFilter.getFilter_text().put("promotion_id", promotionId);
                    }
                }
                // hasFilterState was just set false above, so onCreate never adds is_stock here.
                if (hasFilterState) {
                    selectFilter.getFilter().put("is_stock", "1");
                    selectFilter.getFilter_text().put("is_stock", "1");
                }
                filterConditions = res.getString("filter_conditions");
                // Runs after the FILTER extra, so condition values are put into whatever filter is
                // now in place and override its matching keys.
                parseFilterConditions(filterConditions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // initViews finds and inflates the views; initViews2 needs them, wires scroll listeners
        // and sends the first request, so this order must stay.
        initViews();

        initViews2();

        // The product navigator is set up after the first request has been sent.
        productActions = new ProductNavigator();
        productActions.setProductCallback(productListListener);
        productActions.setInnovationCallback(this.dataCallback);

        NBSAppInstrumentation.activityCreateEndIns();
    }

	/**
	 * Same view as filterFlowLayout, the second header's filter row.
	 */
	FlowLayout flowLayout2;

	// 是否已在瀑布流底部添加了"没有更多"视图
	boolean noMoreDataShown;


	@Override
	public void onNewIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 4124, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onNewIntent(intent);
		// Query-related fields are cleared before the new extras are read, so missing extras do
		// not keep old values.
		this.categoryName = "";
		this.categoryId = "";
		this.searchQuery = "";
		this.recommendWord = null;
		this.filterFrom = null;
		this.hasStickyHeader = false;
		this.isFirstLoad = true;
		// The "no more" footer is removed only if the waterfall still has a footer.
		if (this.noMoreDataShown) {
			if (this.staggeredGridView.getFooterViewsCount() > 0) {
				this.staggeredGridView.removeFooterView(this.noMoreDataView);
			}
			this.noMoreDataShown = false;
		}
		Bundle extras = intent.getExtras();
		if (extras != null) {
			try {
				this.isProductAuthorMore = extras.getBoolean("is_prouduct_author_more", false);
				this.searchType = extras.getString("action");
				this.referPage = extras.getString("refer_page");
				// A recommend word arriving with the intent is turned into a filter entry below.
				this.recommendWord = (BaseProductInfo.RecommendWord) extras.getSerializable("recommendword");
				this.filterFrom = extras.getString("filter_from");
				if ("all_search".equals(this.searchType)) {
					this.searchQuery = extras.getString("query");
					setPageId(1038);
					this.categoryId = extras.getString("cid");
					if (TextUtils.isEmpty(this.categoryId)) {
						this.categoryId = "";
					}
				} else {
					this.categoryName = extras.getString("category_name");
					setPageId(1083);
					this.categoryId = extras.getString("cid");
					if (TextUtils.isEmpty(this.categoryId)) {
						this.categoryId = "";
					}
				}
				this.categoryFloatItem.catname = extras.getString("cid_name");
				this.categoryFloatItem.ci.key = extras.getString("cid");
				this.categoryFloatItem.ci.name = extras.getString("cid_name");
				this.keyword = extras.getString("keyword");
				this.promotionId = extras.getString("promotion_id");
				if (!TextUtils.isEmpty(this.promotionId)) {
					this.selectFilter.getFilter().put("promotion_id", this.promotionId);
					this.selectFilter.getFilter_text().put("promotion_id", this.promotionId);
					this.hasPromotion = true;
				} else {
					this.hasPromotion = false;
				}
				this.needAdv = extras.getBoolean("isNeedADV", true);
				this.publisher = extras.getString("publisher");
				this.sortType = extras.getString("sort_type");
				if (TextUtils.isEmpty(this.sortType)) {
					this.sortType = "default_0";
				}
				if (extras.getSerializable("FILTER") != null) {
					this.selectFilter = (SelectFilter) extras.getSerializable("FILTER");
				} else {
					this.selectFilter.getFilter().clear();
					this.selectFilter.getFilter_text().clear();
					if (this.hasPromotion) {
						this.selectFilter.getFilter().put("promotion_id", this.promotionId);
						this.selectFilter.getFilter_text().put("promotion_id", this.promotionId);
					}
				}
				// pos_type must be non-null. A brand word adds its brand id and name. An attribute
				// word with main 7 and sub 3 adds key "att[]_7" with value "7:3" and the attribute
				// name as text.
				if (this.recommendWord != null) {
					if (this.recommendWord.pos_type.equals("brand") && !TextUtils.isEmpty(this.recommendWord.brand_id)) {
						String brandId = this.recommendWord.brand_id;
						String brandName = this.recommendWord.brand_name;
						if (!PatchProxy.proxy(new Object[]{brandId, brandName}, this, changeQuickRedirect, false, 4178, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
							putFilterValue("brandid", brandId);
							putFilterText("brandid", brandName);
						}
					} else if (this.recommendWord.pos_type.equals("attrib") && !TextUtils.isEmpty(this.recommendWord.main_attrib_id) && !TextUtils.isEmpty(this.recommendWord.sub_attrib_id)) {
						String mainAttribId = this.recommendWord.main_attrib_id;
						String subAttribId = this.recommendWord.sub_attrib_id;
						String attribName = this.recommendWord.attrib_name;
						if (!PatchProxy.proxy(new Object[]{mainAttribId, subAttribId, attribName}, this, changeQuickRedirect, false, 4185, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
							putFilterValue("att[]_" + mainAttribId, mainAttribId + ":" + subAttribId);
							putFilterText("att[]_" + mainAttribId, attribName);
						}
					}
				}
				if (this.hasFilterState) {
					this.selectFilter.getFilter().put("is_stock", "1");
					this.selectFilter.getFilter_text().put("is_stock", "1");
				}
				this.filterConditions = extras.getString("filter_conditions");
				parseFilterConditions(this.filterConditions);
			} catch (Exception e3) {
				e3.printStackTrace();
			}
		}
		// hasCategoryId always restarts false for a new intent.
		this.hasCategoryId = false;
		if ("list_category".equals(this.searchType)) {
			this.isSearchMode = false;
		} else {
			this.isSearchMode = true;
		}
		// Sort buttons follow the new sortType, which was set to at least "default_0" when extras
		// were present.
		if ("list_category".equals(this.searchType)) {
			if (!TextUtils.isEmpty(this.sortType)) {
				checkSortRadios(this.sortType);
			} else {
				this.head1RankSales.setChecked(true);
				this.head2RankSales.setChecked(true);
				this.floatRankSales.setChecked(true);
			}
		} else if ("all_search".equals(this.searchType)) {
			if (!TextUtils.isEmpty(this.sortType)) {
				checkSortRadios(this.sortType);
			} else {
				this.allSortButton.setChecked(true);
				this.allPriceButton.setChecked(true);
				this.allTagButton.setChecked(true);
			}
		}
		// Headers are taken off the three lists before initViews inflates new headers and adds
		// them again.
		if (this.headView1 != null && this.productListView.getHeaderViewsCount() > 0) {
			this.productListView.removeHeaderView(this.headView1);
		}
		if (this.bottomSuggestPanel != null && this.staggeredGridView.getHeaderViewsCount() > 0) {
			this.staggeredGridView.removeHeaderView(this.bottomSuggestPanel);
		}
		if (this.headView3 != null && this.shopListView.getHeaderViewsCount() > 0) {
			this.shopListView.removeHeaderView(this.headView3);
		}
		// All three lists are hidden and detached until the data for the new
		// intent decides which one to show.
		this.productListView.setVisibility(View.GONE);
		this.productListView.setAdapter(null);
		this.listAdapter = null;
		this.categoryAdapter = null;
		this.staggeredGridView.setVisibility(View.GONE);
		this.staggeredGridView.setAdapter(null);
		this.gridAdapter = null;
		this.shopListView.setVisibility(View.GONE);
		this.shopListView.setAdapter(null);
		this.searchRequestAdapter = null;
		// Same order as onCreate: views first, then the first request.
		initViews();
		initViews2();
	}


	private void parseFilterConditions(String filterConditions) {
		// A null or empty string adds nothing.
		if (PatchProxy.proxy(new Object[]{filterConditions}, this, changeQuickRedirect, false, 4125, new Class[]{String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(filterConditions)) {
			return;
		}
		// Pairs are split at "&" and each pair at "=", taking the part after the first "=".
		// "lowp=10&highp=50" gives lowp 10 and highp 50; "k=a=b" gives "a".
		String[] conditionArray = filterConditions.split("&");
		if (conditionArray != null && conditionArray.length > 0) {
			for (int i = 0; i < conditionArray.length; i++) {
				if (!PatchProxy.proxy(new Object[]{conditionArray[i]}, this, changeQuickRedirect, false, 4126, new Class[]{String.class}, Void.TYPE).isSupported && conditionArray[i].contains("=")) {
					String[] keyValueArray = conditionArray[i].split("=");
					if (keyValueArray != null && keyValueArray.length > 1) {
						String key = keyValueArray[0];
						String value = keyValueArray[1];
						// Empty values are skipped, and only the listed keys reach the filter map;
						// other keys are ignored and nothing goes to the text map.
						if (!TextUtils.isEmpty(value)) {
							if (key.equals("lowp")) {
								this.selectFilter.getFilter().put("lowp", value);
							} else if (key.equals("highp")) {
								this.selectFilter.getFilter().put("highp", value);
							} else if (key.contains("att[]")) {
								this.selectFilter.getFilter().put(key, value);
							} else if (key.equals("is_dangdangsale")) {
								this.selectFilter.getFilter().put("is_dangdangsale", value);
							} else if (key.equals("gift_card")) {
								this.selectFilter.getFilter().put("gift_card", value);
							} else if (key.equals("is_outlets")) {
								this.selectFilter.getFilter().put("is_outlets", value);
							} else if (key.equals("is_presale")) {
								this.selectFilter.getFilter().put("is_presale", value);
							} else if (key.equals("is_overseas")) {
								this.selectFilter.getFilter().put("is_overseas", value);
							} else if (key.equals("is_promo")) {
								this.selectFilter.getFilter().put("is_promo", value);
							} else if (key.equals("is_stock")) {
								this.selectFilter.getFilter().put("is_stock", value);
							} else if (key.equals("mobile_exclusive")) {
								this.selectFilter.getFilter().put("mobile_exclusive", value);
							} else if (key.equals("brandid")) {
								this.selectFilter.getFilter().put("brandid", value);
							} else if (key.equals("city")) {
								this.selectFilter.getFilter().put("city", value);
							} else if (key.equals("is_special_sale")) {
								this.selectFilter.getFilter().put("is_special_sale", value);
							} else if (key.equals("is_shop_product")) {
								this.selectFilter.getFilter().put("is_shop_product", value);
							}
						}
					}
				}
			}
		}
	}


	final void prepareCategoryFloatList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4128, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// hasChild means the current response lists child categories.
		boolean hasChild = this.categoryDataSource != null && this.categoryDataSource.getCategories() != null && this.categoryDataSource.getCategories().size() > 0;
		this.categoryFloatInfo = new CategoryFloatInfoList();
		// With children the list and current category are copied; without them a stand-alone
		// CategoryInfo carries only the key, stored in currCategoryInfo rather than
		// currentCategory.
		if (hasChild) {
			CategoryInfo currCategoryInfo = this.categoryDataSource.getCurrentCategory();
			List<CategoryInfo> cateList = this.categoryDataSource.getCategories();
			this.categoryFloatInfo.currentCategory = currCategoryInfo;
			this.categoryFloatInfo.categoryInfoList = cateList;
			// In both branches categoryFloatItem follows the response's current category when
			// there is one, else it keeps its earlier value.
			if (currCategoryInfo != null) {
				this.categoryFloatItem.catname = currCategoryInfo.name;
				this.categoryFloatItem.ci = currCategoryInfo;
			}
		} else {
			CategoryInfo currentCategoryInfo = new CategoryInfo();
			currentCategoryInfo.key = this.categoryId;
			this.categoryFloatInfo.currCategoryInfo = currentCategoryInfo;
			if (this.categoryDataSource != null) {
				CategoryInfo currCategoryInfo2 = this.categoryDataSource.getCurrentCategory();
				if (currCategoryInfo2 != null) {
					this.categoryFloatItem.catname = currCategoryInfo2.name;
					this.categoryFloatItem.ci = currCategoryInfo2;
				}
			}
		}
		// The id, keyword and child flag are always set, whether or not a response exists.
		this.categoryFloatInfo.cid = this.categoryId;
		this.categoryFloatInfo.mKeyWord = this.keyword;
		this.categoryFloatInfo.isHasChild = hasChild;
	}

    RadioButton dateRadioOne;

    LinearLayout productListLayout1;

    GridView categoryGrid1;

    GridView categoryGrid2;

    /**
     * Floating publish-date button, the same view as dateTabButton.
     */
    RadioButton sortRadioEight;

    /**
     * Floating filter button; its click goes to filterClickListener2.
     */
    private RadioButton sortRadioEight2;

    TextView categoryNameBottom;

    // 线性的展开
    TextView breadExpandTop;

    // 田字展开
    TextView breadExpandBottom;

    LinearLayout leftImageLayout;

    LinearLayout rightImageView;

    ImageView categoryImageArrow;

    ImageView iconRightIcon;

    // 筛选标题
    private TextView titleFilterText;

    // 品类标题
    private TextView titleCategoryText;

    private ImageView backSearchButton;

    private ImageView backCategoryButton;

    TextView tvCbCurrent;

    TextView tvCbCurrent2;

    TextView tvCbParent;

    /**
     * Header frame that showShopBanners fills with the shop banner widget.
     */
    FrameLayout categoryFrame;

    FrameLayout lessTipFrame;

    FlowLayout colorFlow;

    /**
     * First header's filter frame, hidden by setOverlayVisibility.
     */
    private FrameLayout errorFrame;

    /**
     * Second header's filter frame, hidden by setOverlayVisibility.
     */
    private FrameLayout emptyContainer;

    RadioGroup sortGroup2;

    private RadioGroup sortGroup3;

    CenterDrawableRadioButton sortRadioOne;

    CenterDrawableRadioButton sortRadioTwo;

    CenterDrawableRadioButton sortRadioThree;

    private final int VIEW_HOLDER;

    View.OnClickListener breadClickListener;

    private View.OnClickListener breadExpandClickListener;

    private View.OnClickListener backClickListener;



    private void initViews() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4129, new Class[0], Void.TYPE).isSupported) return;
        // Search mode holds for every action except "list_category".
        if ("list_category".equals(searchType)) {
            isSearchMode = false;
        } else {
            isSearchMode = true;
        }
        context = this;
        // Each call, including the one from onNewIntent, makes a new presenter.
        categoryProvider = new ProductListPresenterImpl(mContext);
        actionText = getString(R.string.str_see_more);
        loadMoreText = getString(R.string.str_loading);
        // One system inflater stored under both field names.
        inflater = layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Any placeholder still unset is skipped; an error here is printed and ignored.
        try{
            if (placeholderView1 != null) {
                placeholderView1.setVisibility(View.GONE);
            }

            if (placeholderView2 != null) {
                placeholderView2.setVisibility(View.GONE);
            }

            if (categoryNewContainer != null) {
                categoryNewContainer.setVisibility(View.GONE);
            }

            if (placeholderView4 != null) {
                placeholderView4.setVisibility(View.GONE);
            }

        }catch (Throwable t){
            t.printStackTrace();
        }


        // 搜索列表
        if(isSearchMode) {
            // Search pages use the search title bar, its filter and category texts and the search
            // key widget; category pages use the category bar and widget.
            searchContainer = findViewById(R.id.search_container_new_search);
            titleFilterText = (TextView)findViewById(R.id.tv_title_filter_search);
            titleCategoryText = (TextView)findViewById(R.id.tv_title_category);
            titleCategoryText.setOnClickListener(categoryClickListener);
            backSearchButton = (ImageView) findViewById(R.id.normal_title_back_search);
            backSearchButton.setOnClickListener(backClickListener);
            searchKeyWidget = (SearchKeyWidget)findViewById(R.id.search_key_layout);
        } else {
            searchContainer = findViewById(R.id.search_container_new_category);
            titleFilterText = (TextView)findViewById(R.id.tv_title_filter_category);
            backCategoryButton = (ImageView) findViewById(R.id.normal_title_back_category);
            backCategoryButton.setOnClickListener(backClickListener);
            searchKeyWidget = (SearchKeyWidget)findViewById(R.id.category_key_layout);
        }
        searchKeyWidget.setKeyListener(new SearchKeyListener(this));
        couponWidget = (CouponWidget)findViewById(R.id.cw_product_list_coupon);

        // Only the container picked above is made visible.
        searchContainer.setVisibility(View.VISIBLE);

        // Three headers: the first for the list, the second for the waterfall, the third for the
        // shop list. The first two share one layout, so each lookup below names its header.
        headerLayout1 = headView1 = (LinearLayout) layoutInflater.inflate(R.layout.product_head_view_fragment, null);
        headerLayout2 = bottomSuggestPanel = (LinearLayout) layoutInflater.inflate(R.layout.product_head_view_fragment, null);
        headView3 = (LinearLayout) layoutInflater.inflate(R.layout.product_head_view_shoplist, null);

        head1ResultTab = (TextView) headView1.findViewById(R.id.tv_result_tab);
        head1ShopTab = (TextView) headView1.findViewById(R.id.tv_shop_tab);
        head2ResultTab = (TextView) bottomSuggestPanel.findViewById(R.id.tv_result_tab);
        head2ShopTab = (TextView) bottomSuggestPanel.findViewById(R.id.tv_shop_tab);
        head3ResultTab = (TextView) headView3.findViewById(R.id.tv_result_tab);
        head3ShopTab = (TextView) headView3.findViewById(R.id.tv_shop_tab);

        footerLayoutFirst = (RelativeLayout) headView1.findViewById(R.id.rl_result_shop_change);
        footerLayoutSecond = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_result_shop_change);
        footerLayoutThird = (RelativeLayout) headView3.findViewById(R.id.rl_result_shop_change);



        head1ResultTabLayout = (RelativeLayout) headView1.findViewById(R.id.rl_result_tab);
        head1ShopTabLayout = (RelativeLayout) headView1.findViewById(R.id.rl_shop_tab);

        head2ResultTabLayout = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_result_tab);
        head2ShopTabLayout = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_shop_tab);

        head3ResultTabLayout = (RelativeLayout) headView3.findViewById(R.id.rl_result_tab);
        head3ShopTabLayout = (RelativeLayout) headView3.findViewById(R.id.rl_shop_tab);

        // One listener serves every result and shop tab; it tells them apart by the view clicked.
        head1ResultTabLayout.setOnClickListener(tabClickListener);
        head1ShopTabLayout.setOnClickListener(tabClickListener);
        head2ResultTabLayout.setOnClickListener(tabClickListener);
        head2ShopTabLayout.setOnClickListener(tabClickListener);
        head3ResultTabLayout.setOnClickListener(tabClickListener);
        head3ShopTabLayout.setOnClickListener(tabClickListener);


        topBarLayout1 = productListLayout1 = (LinearLayout) headView1.findViewById(R.id.productlist_layout);
        topBarLayout2 = productListLayout2 = (LinearLayout) bottomSuggestPanel.findViewById(R.id.productlist_layout);
        sortBarLayout1 = (LinearLayout) headView1.findViewById(R.id.ll_productlist_rank);
        sortBarLayout2 = (LinearLayout) bottomSuggestPanel.findViewById(R.id.ll_productlist_rank);
        bottomHeaderPanel = (LinearLayout) headView3.findViewById(R.id.productlist_layout);



        banner1 = head1Banner = (Banner) headView1.findViewById(R.id.banner_head);
        banner2 = bottomBanner = (Banner) bottomSuggestPanel.findViewById(R.id.banner_head);


        emptyLayout = (LinearLayout)findViewById(R.id.productlist_tip_new_pro);
        errorLayout = (LinearLayout)findViewById(R.id.ll_null_result);
        goToFestivalText = (TextView)findViewById(R.id.tv_go_to_child_festival);
        festivalTextLayout = (RelativeLayout)findViewById(R.id.rl_child_festival_text);
        nullFestivalLayout = (RelativeLayout)findViewById(R.id.rl_null_to_festival);

        // Each view is stored in several fields at once; the later methods use different names for
        // the same views.
        sortGroupOne = sortGroup = (RadioGroup) headView1.findViewById(R.id.productlist_rank);

        headerFilterFlowLayout = flowLayout = (FlowLayout) headView1.findViewById(R.id.screenlist_rank);

        errorFrame = (FrameLayout) headView1.findViewById(R.id.ll_screenlist_rank);
        emptyContainer = (FrameLayout) bottomSuggestPanel.findViewById(R.id.ll_screenlist_rank);

        filterFlowLayout = flowLayout2 = (FlowLayout) bottomSuggestPanel.findViewById(R.id.screenlist_rank);

        sortGroupTwo = head2RankGroup = sortGroup2 = (RadioGroup) bottomSuggestPanel.findViewById(R.id.productlist_rank);

        sortGroup3 = (RadioGroup) headView3.findViewById(R.id.productlist_rank);



        promoLayoutOne = head1FestivalLayout = (RelativeLayout) headView1.findViewById(R.id.rl_child_festival);
        promoWordTextOne = head1FestivalText = (TextView) headView1.findViewById(R.id.tv_child_festival);
        head1FestivalList = (LinearLayout) headView1.findViewById(R.id.ll_child_festival);
        head1FestivalSearch = (LinearLayout) headView1.findViewById(R.id.ll_child_festival_search);
        head1FestivalCategory = (LinearLayout) headView1.findViewById(R.id.ll_child_festival_category);

        promoLayoutTwo = head2FestivalLayout = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_child_festival);
        promoWordTextTwo = head2FestivalText = (TextView) bottomSuggestPanel.findViewById(R.id.tv_child_festival);
        head2FestivalList = (LinearLayout) bottomSuggestPanel.findViewById(R.id.ll_child_festival);
        head2FestivalSearch = (LinearLayout) bottomSuggestPanel.findViewById(R.id.ll_child_festival_search);
        head2FestivalCategory = (LinearLayout) bottomSuggestPanel.findViewById(R.id.ll_child_festival_category);

        imageFilterContainer = contentFrame = (FrameLayout) headView1.findViewById(R.id.fl_filter_category_img);
        quickFilterContainer = (FrameLayout) headView1.findViewById(R.id.fl_quick_filter);

        // Bread-crumb views of the first header; the ones of the second follow below with the same
        // ids.
        breadBottomLayoutOne = filterBarThree = (RelativeLayout) headView1.findViewById(R.id.rl_category_bread_container);
        breadContainerOne = breadContainerTop = (LinearLayout) headView1.findViewById(R.id.category_bread_container);
        breadTopLayoutOne = filterBarOne = (RelativeLayout) headView1.findViewById(R.id.rl_category_bread_parent_container);
        head1BreadExpand = breadExpandTop = (TextView) headView1.findViewById(R.id.tv_bread_expand_new);
        rootCategoryLayoutOne = leftImageLayout = (LinearLayout) headView1.findViewById(R.id.ll_bread_parent);
        rootCategoryTextOne = tvCbParent = (TextView) headView1.findViewById(R.id.tv_cb_parent);
        parentCategoryTextOne = tvCbCurrent = (TextView) headView1.findViewById(R.id.tv_cb_current);
        rootCategoryArrowOne = categoryImageArrow = (ImageView) headView1.findViewById(R.id.iv_bread_parent_arrow);

        tvCbParent.setOnClickListener(breadClickListener);
        tvCbCurrent.setOnClickListener(breadClickListener);

        breadBottomLayoutTwo = filterBarFour = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_category_bread_container);
        breadContainerTwo = breadContainerBottom = (LinearLayout) bottomSuggestPanel.findViewById(R.id.category_bread_container);
        breadTopLayoutTwo = filterBarTwo = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.rl_category_bread_parent_container);
        head2BreadExpand = breadExpandBottom = (TextView) bottomSuggestPanel.findViewById(R.id.tv_bread_expand_new);
        rootCategoryLayoutTwo = rightImageView = (LinearLayout) bottomSuggestPanel.findViewById(R.id.ll_bread_parent);
        rootCategoryTextTwo = categoryNameBottom = (TextView) bottomSuggestPanel.findViewById(R.id.tv_cb_parent);
        parentCategoryTextTwo = tvCbCurrent2 = (TextView) bottomSuggestPanel.findViewById(R.id.tv_cb_current);
        rootCategoryArrowTwo = iconRightIcon = (ImageView) bottomSuggestPanel.findViewById(R.id.iv_bread_parent_arrow);

        categoryNameBottom.setOnClickListener(breadClickListener);
        tvCbCurrent2.setOnClickListener(breadClickListener);

        breadExpandTop.setOnClickListener(breadExpandClickListener);
        breadExpandBottom.setOnClickListener(breadExpandClickListener);

        // Category pages show the bread-crumb rows of both heads while their outer containers stay
        // hidden; search pages hide all of them.
        if (!isSearchMode) {
            breadContainerTop.setVisibility(View.VISIBLE);
            breadContainerBottom.setVisibility(View.VISIBLE);
            filterBarOne.setVisibility(View.VISIBLE);
            filterBarTwo.setVisibility(View.VISIBLE);
            filterBarThree.setVisibility(View.GONE);
            filterBarFour.setVisibility(View.GONE);
        } else {
            breadContainerTop.setVisibility(View.GONE);
            breadContainerBottom.setVisibility(View.GONE);
            filterBarOne.setVisibility(View.GONE);
            filterBarTwo.setVisibility(View.GONE);
            filterBarThree.setVisibility(View.GONE);
            filterBarFour.setVisibility(View.GONE);
        }

        categoryFrame = (FrameLayout) headView1.findViewById(R.id.product_header_frame);
        searchLessTipContainer = lessTipFrame = (FrameLayout) headView1.findViewById(R.id.fl_less_tip);

        // Chained assignment: four field names for the first header's default sort button.
        allTagButton = defaultSortButton1 = searchSortButtonOne = sortRadioOne = (CenterDrawableRadioButton) headView1.findViewById(R.id.productlist_rank_default);
        categorySortButtonOne = salesSortButton1 = head1RankSales = (RadioButton) headView1.findViewById(R.id.productlist_rank_sales);
        scoreSortButton1 = head1RankScore = (RadioButton) headView1.findViewById(R.id.productlist_rank_score);
        priceAscButton1 = head1RankPriceUp = (RadioButton) headView1.findViewById(R.id.productlist_rank_price_up);
        priceDescButton1 = head1RankPriceDown = (RadioButton) headView1.findViewById(R.id.productlist_rank_price_down);
        timeSortButton1 = head1RankTime = (RadioButton) headView1.findViewById(R.id.productlist_rank_time);
        publishDateSortButton1 = dateRadioOne = (RadioButton) headView1.findViewById(R.id.productlist_rank_publish_time);
        reviewSortButton1 = head1RankReview = (RadioButton) headView1.findViewById(R.id.productlist_rank_review);
        head1RankSpaceIndicator = (ImageView) headView1.findViewById(R.id.type_indicator_rank_space);

        allSortButton = defaultSortButton2 = searchSortButtonTwo = sortRadioTwo = (CenterDrawableRadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_default);
        categorySortButtonTwo = salesSortButton2 = head2RankSales = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_sales);
        scoreSortButton2 = head2RankScore = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_score);
        priceAscButton2 = head2RankPriceUp = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_price_up);
        priceDescButton2 = head2RankPriceDown = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_price_down);
        timeSortButton2 = head2RankTime = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_time);
        publishDateSortButton2 = dateRadioTwo = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_publish_time);
        reviewSortButton2 = head2RankReview = (RadioButton) bottomSuggestPanel.findViewById(R.id.productlist_rank_review);
        head2RankSpaceIndicator = (ImageView) bottomSuggestPanel.findViewById(R.id.type_indicator_rank_space);



        titleFilterText.setOnClickListener(filterClickListener2);

        relatedZone1 = filterLayout = (LinearLayout) headView1.findViewById(R.id.search_category_zhao_zone);
        relatedZone2 = filterSecondLayout = (LinearLayout) bottomSuggestPanel.findViewById(R.id.search_category_zhao_zone);

        relatedLine1 = bottomBarFirst = headView1.findViewById(R.id.line_zhao);
        relatedLine2 = bottomBarSecond = bottomSuggestPanel.findViewById(R.id.line_zhao);


        // Floating bar views come from the activity layout, not from a header.
        floatShopChangeLayout = (RelativeLayout) findViewById(R.id.rl_result_shop_change_float);

        floatResultTabLayout = (RelativeLayout) findViewById(R.id.rl_result_tab_float);
        floatShopTabLayout = (RelativeLayout) findViewById(R.id.rl_shop_tab_float);

        floatResultTabLayout.setOnClickListener(tabClickListener);
        floatShopTabLayout.setOnClickListener(tabClickListener);

        floatResultTab = (TextView) findViewById(R.id.tv_result_tab_float);
        floatShopTab = (TextView)findViewById(R.id.tv_shop_tab_float);
        // 筛选和排序的float区域
        floatRankLayout = (LinearLayout) findViewById(R.id.ll_productlist_rank_float);
        filterContainer = (FrameLayout)findViewById(R.id.ll_screenlist_rank);
        floatingFilterFlowLayout = colorFlow = (FlowLayout) findViewById(R.id.screenlist_rank);
        sortGroupThree = floatRankGroup = (RadioGroup) findViewById(R.id.productlist_rank_float);
        allPriceButton = defaultSortButton3 = searchSortButtonThree = sortRadioThree = (CenterDrawableRadioButton)findViewById(R.id.productlist_rank_new_default_float);
        categorySortButtonThree = salesSortButton3 = floatRankSales = (RadioButton)findViewById(R.id.productlist_rank_sales_float);
        scoreSortButton3 = floatRankScore = (RadioButton)findViewById(R.id.productlist_rank_score_float);
        priceAscButton3 = floatRankPriceUp = (RadioButton)findViewById(R.id.productlist_rank_price_up_float);
        priceDescButton3 = floatRankPriceDown = (RadioButton)findViewById(R.id.productlist_rank_price_down_float);
        timeSortButton3 = floatRankTime = (RadioButton)findViewById(R.id.productlist_rank_time_float);
        publishDateSortButton3 = dateTabButton = sortRadioEight = (RadioButton)findViewById(R.id.productlist_rank_publish_time_float);
        reviewSortButton3 = floatRankReview = (RadioButton)findViewById(R.id.productlist_rank_review_float);
        floatRankSpaceIndicator = (ImageView)findViewById(R.id.type_indicator_rank_space_float);

        floatCategoryButton = (CenterDrawableRadioButton)findViewById(R.id.productlist_category_float);
        sortRadioEight2 = (RadioButton)findViewById(R.id.productlist_filter_float);
        floatCategoryButton.setOnClickListener(categoryClickListener);
        sortRadioEight2.setOnClickListener(filterClickListener2);
        /**
         * 添加headview
         */
        productListView = (ListView)findViewById(R.id.list_product);
        // Each list gets its header before any adapter is set.
        productListView.addHeaderView(headView1);

        staggeredGridView = (StaggeredGridView)findViewById(R.id.waterfall_product);
        staggeredGridView.addHeaderView(bottomSuggestPanel);

        shopListView = (ListView) findViewById(R.id.list_product_shop);
        productAdapter = new ProductListAdapter(this, pageName);
        shopListView.addHeaderView(headView3);
        // The shop list gets its adapter now, while the product lists get theirs later in
        // switchGridMode.
        initShopAdapter();

        // Load-more and no-more footers, added to a list only when needed.
        footerView = layoutInflater.inflate(R.layout.more, null);
        noMoreDataView = layoutInflater.inflate(R.layout.category_search_result_no_more_data, null);
        loadMoreButton = (Button) footerView.findViewById(R.id.list_btn_more);

        relatedGrid1 = head1ZhaoGrid = (GridView) headView1.findViewById(R.id.search_category_zhao);
        relatedGrid2 = head2ZhaoGrid = (GridView) bottomSuggestPanel.findViewById(R.id.search_category_zhao);

        suggestGrid1 = categoryGrid1 = (GridView) headView1.findViewById(R.id.search_category_suggest);
        suggestGrid2 = categoryGrid2 = (GridView) bottomSuggestPanel.findViewById(R.id.search_category_suggest);
        /**
         * 搜索品牌
         */
        brandsPopupGrid = (GridView) LayoutInflater.from(this).inflate(R.layout.popup_brands,null);

        // 店铺信息

        shopPanel1 = head1ShopContainer = (RelativeLayout) headView1.findViewById(R.id.shop_container);
        shopName1 = head1ShopStatus = (TextView)head1ShopContainer.findViewById(R.id.tv_shop_status);
        shopPromotion1 = head1ShopDes = (TextView)head1ShopContainer.findViewById(R.id.shop_des);
        shopLogo1 = head1ShopLogo = (ImageView)head1ShopContainer.findViewById(R.id.shop_logo);
        head1ShopContainer.setOnClickListener(shopClickListener);

        shopPanel2 = head2ShopContainer = (RelativeLayout) bottomSuggestPanel.findViewById(R.id.shop_container);
        shopName2 = head2ShopStatus = (TextView)head2ShopContainer.findViewById(R.id.tv_shop_status);
        shopPromotion2 = head2ShopDes = (TextView)head2ShopContainer.findViewById(R.id.shop_des);
        shopLogo2 = head2ShopLogo = (ImageView)head2ShopContainer.findViewById(R.id.shop_logo);
        head2ShopContainer.setOnClickListener(shopClickListener);

        ddShopPanel1 = ddShopInfoPanelOne = (RelativeLayout)headView1.findViewById(R.id.ddshop_container);
        ddShopName1 = ddShopNameOne = (TextView)ddShopInfoPanelOne.findViewById(R.id.ddshop_name);
        ddShopPromotion1 = ddShopPromotionOne = (TextView)ddShopInfoPanelOne.findViewById(R.id.ddshop_des);
        ddShopLogo1 = ddShopLogoOne = (ImageView)ddShopInfoPanelOne.findViewById(R.id.ddshop_logo);
        ddShopInfoPanelOne.setOnClickListener(ddShopClickListener);

        ddShopPanel2 = ddShopInfoPanelTwo = (RelativeLayout)bottomSuggestPanel.findViewById(R.id.ddshop_container);
        ddShopName2 = ddShopNameTwo = (TextView)ddShopInfoPanelTwo.findViewById(R.id.ddshop_name);
        ddShopPromotion2 = ddShopPromotionTwo = (TextView)ddShopInfoPanelTwo.findViewById(R.id.ddshop_des);
        ddShopLogo2 = ddShopLogoTwo = (ImageView)ddShopInfoPanelTwo.findViewById(R.id.ddshop_logo);
        ddShopInfoPanelTwo.setOnClickListener(ddShopClickListener);


        if(getIntent() != null) {
            searchData = (EntryView.IndexSearchView) getIntent().getSerializableExtra("searchData");
        }

        if(searchData != null) {
            // An empty key word or "-1" counts as none and shows the default hint.
            if(TextUtils.isEmpty(searchData.key_word) || "-1".equals(searchData.key_word)) {
                searchKeyWidget.setHint(mContext.getString(R.string.index_search_tip_hint));
            } else {
                searchKeyWidget.setHint(searchData.key_word);
            }
        } else {
            searchKeyWidget.setHint(mContext.getString(R.string.index_search_tip_hint));
        }

        // Promo areas of both heads share one click listener, as do the three view-mode indicators
        // that exist.
        head1FestivalLayout.setOnClickListener(festivalClickListener);
        head2FestivalLayout.setOnClickListener(festivalClickListener);
        if(head1RankSpaceIndicator != null) {
            head1RankSpaceIndicator.setOnClickListener(rankClickListener);
        }

        if(head2RankSpaceIndicator != null) {
            head2RankSpaceIndicator.setOnClickListener(rankClickListener);
        }

        if(floatRankSpaceIndicator != null) {
            floatRankSpaceIndicator.setOnClickListener(rankClickListener);
        }

        // One touch listener for all three lists, which feeds the velocity tracking.
        productListView.setOnTouchListener(listTouchListener);
        staggeredGridView.setOnTouchListener(listTouchListener);
        shopListView.setOnTouchListener(listTouchListener);

    }

    boolean isCategoryMode;

    boolean hasAdvertising;

    com.dangdang.utils.ProductNavigator.InnovationCallback productActionListener;


    final void refreshListSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only makes the product list visible.
        com.dangdang.core.utils.ViewUtils.show(productListView);
    }


    /**
     * 重置列表
     */
    final void resetProductList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isNoResult = false;
        // The waterfall is hidden and detached so only the list holds product data.
        staggeredGridView.setVisibility(View.GONE);
        staggeredGridView.setAdapter(null);
        gridAdapter = null;
        // Related zones and their lines show only when brandNames has entries.
        if (brandNames != null && brandNames.size() > 0) {
            filterLayout.setVisibility(View.VISIBLE);
            filterSecondLayout.setVisibility(View.VISIBLE);
            bottomBarFirst.setVisibility(View.VISIBLE);
            bottomBarSecond.setVisibility(View.VISIBLE);
        } else {
            filterLayout.setVisibility(View.GONE);
            filterSecondLayout.setVisibility(View.GONE);
            bottomBarFirst.setVisibility(View.GONE);
            bottomBarSecond.setVisibility(View.GONE);
        }
    }


    private void initViews2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The title starts empty.
        setTitleInfo("");
        // hide the footer view.
        this.loadMoreView = this.footerView.findViewById(R.id.list_progress_more);
        this.loadMoreView.setVisibility(View.GONE);
        this.loadMoreButton.setText(actionText);
        // listener for loading more.
        this.productListView.setOnScrollListener(scrollListener);
        this.staggeredGridView.setOnScrollListener(scrollListener);
        this.shopListView.setOnScrollListener(scrollListener);
        // Paging restarts before the first load, which then goes through reloadList in category
        // mode or loadByCid otherwise.
        resetFilterState();
        listener = new BackClickListener(this);
        if (isCategoryMode) {
            reloadList();
        } else {
            loadByCid(categoryId);
        }
    }


    private void checkSortRadios(String sortType) {
        if (PatchProxy.proxy(new Object[]{sortType}, this, changeQuickRedirect, false, 4145, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checks the matching button in all three groups; "default_0" also resets the three
        // default texts. An unknown sort type checks nothing.
        if (sortType.equals("default_0")) {
            allSortButton.setChecked(true);
            allPriceButton.setChecked(true);
            allTagButton.setChecked(true);
            allSortButton.setText(getResources().getString(R.string.productlist_rank_default));
            allPriceButton.setText(getResources().getString(R.string.productlist_rank_default));
            allTagButton.setText(getResources().getString(R.string.productlist_rank_default));
        } else if (sortType.equals("sales_1")) {
            head1RankSales.setChecked(true);
            head2RankSales.setChecked(true);
            floatRankSales.setChecked(true);
        } else if (sortType.equals("score_1")) {
            head1RankScore.setChecked(true);
            head2RankScore.setChecked(true);
            floatRankScore.setChecked(true);
        } else if (sortType.equals("price_0")) {
            head1RankPriceUp.setChecked(true);
            head2RankPriceUp.setChecked(true);
            floatRankPriceUp.setChecked(true);
        } else if (sortType.equals("price_1")) {
            head1RankPriceDown.setChecked(true);
            head2RankPriceDown.setChecked(true);
            floatRankPriceDown.setChecked(true);
        } else if (sortType.equals("time_1")) {
            head1RankTime.setChecked(true);
            head2RankTime.setChecked(true);
            floatRankTime.setChecked(true);
        } else if (sortType.equals("publishdate_0")) {
            dateRadioOne.setChecked(true);
            dateRadioTwo.setChecked(true);
            dateTabButton.setChecked(true);
        } else if (sortType.equals("review_1")) {
            head1RankReview.setChecked(true);
            head2RankReview.setChecked(true);
            floatRankReview.setChecked(true);
        }
    }


    /**
     * 重置分页状态和价格排序按钮样式
     */
    final void resetFilterState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks a fresh paging run: first-load state, no footer, more pages expected, and both
        // item counts 0.
        isFirstLoad = true;
        footerAdded = false;
        hasMorePages = true;
        hasAdvertising = false;
        listItemCount = adapterItemCount = 0;
        // Category mode only moves listPageIndex back to 1 and leaves the buttons alone.
        if (isCategoryMode) {
            listPageIndex = 1;
        } else {
            pageIndex = 1;
            // Non-price sorts restore the gray text and neutral arrow on all six price buttons;
            // price sorts keep the red styling from onRankChecked.
            if (!(sortType.equals("price_0") || sortType.equals("price_1"))) {
                head1RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                head1RankPriceUp.setTextColor(Color.parseColor("#3c3c3c"));
                head2RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                head2RankPriceUp.setTextColor(Color.parseColor("#3c3c3c"));
                head1RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                head1RankPriceDown.setTextColor(Color.parseColor("#3c3c3c"));
                head2RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                head2RankPriceDown.setTextColor(Color.parseColor("#3c3c3c"));
                floatRankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                floatRankPriceUp.setTextColor(Color.parseColor("#3c3c3c"));
                floatRankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_normal, 0);
                floatRankPriceDown.setTextColor(Color.parseColor("#3c3c3c"));
            }
        }
    }


    private void requestFirstPage(String sType, int pageSize, String cid, String sort, String keyword, String attr_main_id, int hasAD) {
        if (PatchProxy.proxy(new Object[]{sType, Integer.valueOf(pageSize), cid, sort, keyword, attr_main_id, Integer.valueOf(hasAD)}, this, changeQuickRedirect, false, 4148, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The request gets the live filter map of selectFilter.
        firstPageRequest = new ProductListRequest2(this, sType, pageSize, cid, sort, selectFilter.getFilter(), keyword, attr_main_id);
        updateCurrentId(keyword, cid);
        // Change flags are updated on every request, so hasChanges compares this request with the
        // one before.
        updateChangeFlags();
        firstPageRequest.setShowToast(false);
        firstPageRequest.setShowLoading(false);
        // hasAD is the stock-only flag from loadByCid, sent as loadAd; this request also asks for
        // shop info.
        firstPageRequest.loadAd = hasAD;
        firstPageRequest.showShop = true;
        firstPageRequest.referPage = referPage;
        firstPageRequest.asyncRequest(new DelayedPostCallback(this), false);
    }


    private void requestProductPage(String source, int pageSize, String cid, String tags, String keyword, String pub, int mAllCount) {
        if (PatchProxy.proxy(new Object[]{source, Integer.valueOf(pageSize), cid, tags, keyword, pub, Integer.valueOf(mAllCount)}, this, changeQuickRedirect, false, 4149, new Class[]{String.class, Integer.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A new request each time; earlier ones are only reachable through their callbacks.
        categoryDataSource = new ProductListRequest2(this, source, pageSize, cid, tags, selectFilter.getFilter(), keyword, pub);
        if (finishOnLoad) {
            categoryDataSource.setFinishEnable(true);
            finishOnLoad = false;
        }
        updateCurrentId(keyword, cid);
        updateChangeFlags();

        categoryDataSource.setShowToast(false);
        categoryDataSource.setShowLoading(false);
        categoryDataSource.loadAd = mAllCount;
        categoryDataSource.referPage = referPage;
        categoryDataSource.isPub = extraKey;
        // Each source found appends its tag: a keyword, a brand or attribute filter, a category
        // id, and a recommend origin. With keyword "pen", cid "12" and no filters, the keyword and
        // category tags are appended.
        if (!TextUtils.isEmpty(keyword)) {

            categoryDataSource.appendFilterFrom(ProductListRequest2.keywordType);
            categoryDataSource.hasUsedRecommend = "0";
        }
        if (selectFilter.getFilter() != null) {
            if (hasBrandFilter()) {
                categoryDataSource.appendFilterFrom(ProductListRequest2.filterType);
                categoryDataSource.hasUsedRecommend = "0";
            } else {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4182, new Class[0], Boolean.TYPE);
                if (result.isSupported ? ((Boolean) result.result).booleanValue() : selectFilter.isAttrSelected()) {
                    categoryDataSource.appendFilterFrom(ProductListRequest2.filterType);
                    categoryDataSource.hasUsedRecommend = "0";
                }
            }
        }

        if (!TextUtils.isEmpty(cid)) {
            categoryDataSource.appendFilterFrom(ProductListRequest2.categoryType);
            categoryDataSource.hasUsedRecommend = "0";
        }

        if (!TextUtils.isEmpty(filterFrom) && TextUtils.equals(filterFrom, ProductListRequest2.recommendType)) {
            categoryDataSource.appendFilterFrom(ProductListRequest2.recommendType);
        }

        // Whatever the earlier lines wrote, hasUsedRecommend ends as "1" only when a recommend
        // word is set.
        if (recommendWord != null) {
            categoryDataSource.hasUsedRecommend = "1";
        } else {
            categoryDataSource.hasUsedRecommend = "0";
        }

        // Passback is sent only when it is non-empty.
        if (!TextUtils.isEmpty(extraId)) {
            categoryDataSource.passback = extraId;
        }

        // resultSetAllCount tells the server how many items are already shown: listItemCount for
        // case 1, the waterfall adapter's count for case 2 unless hasStickyHeader, and
        // adapterItemCount for the plain list.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4150, new Class[0], Void.TYPE).isSupported) {
            if (isGridDisplay) {
                // displayMode must be at least 1, because it is looked up as
                // ModeIndexMap.indexMap[displayMode - 1]; a value of 0 would index -1 and
                // throw.
                switch (ModeIndexMap.indexMap[displayMode - 1]) {
                    case 1:
                        if (categoryAdapter != null) {
                            categoryDataSource.resultSetAllCount = listItemCount;
                        }
                        break;
                    case 2:
                        if (hasStickyHeader) {
                            break;
                        }
                        if (gridAdapter != null) {
                            categoryDataSource.resultSetAllCount = gridAdapter.getCount();
                        }
                        break;
                }
            } else if (listAdapter != null) {
                categoryDataSource.resultSetAllCount = adapterItemCount;
            }
        }

        // The response is handled by ListLoadCallback.
        categoryDataSource.asyncRequest(new ListLoadCallback(this), false);
    }


    private void updateCurrentId(String keyword, String cid) {
        if (PatchProxy.proxy(new Object[]{keyword, cid}, this, changeQuickRedirect, false, 4151, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both values give "type=old#keyword=pen#cid=12"; only a keyword gives
        // "type=old#keyword=pen"; only a cid gives "type=old#cid=12"; neither gives "type=old#".
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(cid)) {
            String key = !TextUtils.isEmpty(keyword) ? "keyword=" + keyword : "";
            String key2 = !TextUtils.isEmpty(cid) ? "cid=" + cid : "";
            setCurrentId("type=old#" + (!TextUtils.isEmpty(cid) ? key2 : key));
            return;
        }
        setCurrentId("type=old#" + ("keyword=" + keyword + "#cid=" + cid));
    }


    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A retry after an error starts from page 1 but keeps the other paging flags.
        if (isCategoryMode) {
            listPageIndex = 1;
            reloadList();
            return;
        }
        pageIndex = 1;
        loadByCid(categoryId);
    }


    @Override
    public void onClick(View v) {
        // The click is bracketed for instrumentation, and the proxy path also closes the bracket.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4155, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.title_share_btn:
            case R.id.title_share_btn_category:
                DebugLog.logEventDetailed(this, getPageID(), 6304, "share://", "", 0, ShareRequest.getSharePageParam(mContext));
                // With the new share switch the share request fills the content itself; otherwise
                // the text is built from the keyword or category name and resultCount, and
                // categoryDataSource must exist.
                if (AppSwitches.isNewShare()) {
                    ShareContent shareContent = new ShareContent();
                    ShareRequest shareRequest = new ShareRequest(shareContent, mContext);
                    shareRequest.setPersonalized(true).setSourceType(isSearchMode ? "search" : "category");

                    shareRequest.setListener(new ShareDataListener(this));
                    shareRequest.share();
                } else {

                    String keyword = this.isSearchMode ? this.keyword : categoryName;

                    String shareImageUrl = this.categoryDataSource.shareImgUrl;
                    ShareContent shareContent = ShareContent.fromFieldsWithoutImages("你是不是要找\"" + keyword + "\"相关的商品？", shareImageUrl, "这里有" + this.resultCount + "个和\"" + keyword + "\"有关的结果", this.categoryDataSource.shareUrl, getPageID());
                    shareContent.wxMiniPath = this.categoryDataSource.minaShareUrl;
                    shareContent.wxMiniUserName = this.categoryDataSource.minaAppId;
                    shareContent.loadImage(this.mContext, categoryDataSource.shareImgUrl);

                    ShareRequest shareRequest = new ShareRequest(shareContent, mContext);
                    shareRequest.setPersonalized(true).setSourceType(this.isSearchMode ? "search" : "category");

                    this.shareDialog = new com.dangdang.business.share.SharePopupWindow(this, shareContent);
                    shareRequest.setListener(new ShareResultListener(this));
                    shareRequest.share();

                    // Shows the sheet at the bottom of the window.
                    // It only does so when the sheet is not already showing and the activity is
                    // not finishing.
                    if (this.shareDialog != null && !this.shareDialog.isShowing() && !isFinishing()) {
                        this.shareDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.go_footprint:
                DebugLog.logEventDetailed(this.context, getPageID(), 5115, "", "", 0, "");
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4104, new Class[0], Void.TYPE).isSupported) {
                    // Only the dimmed container is shown here, fading in through alphaInAnimation.
                    popupContainer.setVisibility(View.VISIBLE);
                    popupContainer.startAnimation(alphaInAnimation);
                    break;
                }
                break;
            // A tap on the container closes the popup when it is open and hides the container in
            // either case.
            case R.id.rl_foot_print_bg:
                if (this.filterPopup.isShowing()) {
                    this.filterPopup.dismiss();
                    popupContainer.setVisibility(View.GONE);
                } else {
                    popupContainer.setVisibility(View.GONE);
                }
                break;
            // Page 1083 logging for category lists, 1038 otherwise.
            case R.id.go_top:
                if ("list_category".equals(searchType)) {
                    DebugLog.logEventDetailed(this.context, 1083, 5108, "", "", 0, this.abTestFlag);
                } else {
                    DebugLog.logEventDetailed(this.context, 1038, 5108, "", "", 0, this.abTestFlag);
                }
                // The shop list, the list, or the waterfall goes to the top; the waterfall is
                // rebuilt with a new adapter over loadedProducts before selecting 0.
                if (this.isCategoryMode) {
                    shopListView.setSelectionFromTop(0, 0);
                } else if (this.isGridDisplay) {
                    switch (ModeIndexMap.indexMap[this.displayMode - 1]) {
                        case 1:
                            productListView.setSelectionFromTop(0, 0);
                            break;
                        case 2:
                            staggeredGridView.setAdapter(null);
                            this.gridAdapter = null;
                            this.gridAdapter = new ProductAdapter2(this.context, this.abVersionFull);
                            this.gridAdapter.setSearchHistory(this.brandNames);
                            this.gridAdapter.setProducts(this.loadedProducts);
                            this.gridAdapter.cartButtonVisible = this.categoryDataSource.addCartEnabled;
                            this.gridAdapter.setCartListener(new CartProductListener(this));
                            staggeredGridView.setAdapter(gridAdapter);
                            staggeredGridView.setSelection(0);
                            break;
                    }
                } else {
                    productListView.setSelectionFromTop(0, 0);
                }
                // The title bar is made visible again after the jump.
                this.goTopView.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_product_tab_list:
                searchByKeyword(false);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 4156, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other result code goes straight to the category provider
        // and super.
        if (resultCode == Activity.RESULT_OK) {
            // Filter page result: a returned FILTER replaces selectFilter and clearRecommendWord
            // drops the recommend word unless the new filter still holds it.
            if (requestCode == 100) {
                if (data != null && data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    if (extras.getSerializable("FILTER") != null) {
                        this.selectFilter = (SelectFilter) extras.getSerializable("FILTER");
                        clearRecommendWord();
                    }
                    needAdv = extras.getBoolean("isNeedADV", true);
                    // A missing CID clears categoryId; a present one also drops the recommend word
                    // in search mode.
                    if (!TextUtils.isEmpty(extras.getString("CID"))) {
                        this.categoryId = extras.getString("CID");
                        categoryFloatItem.ci.key = this.categoryId;
                        if (this.isSearchMode) {
                            this.recommendWord = null;
                            this.filterFrom = null;
                        }
                    } else {
                        this.categoryId = "";
                        categoryFloatItem.ci.key = this.categoryId;
                    }
                    if (!TextUtils.isEmpty(extras.getString("CIDNAME"))) {
                        categoryFloatItem.catname = extras.getString("CIDNAME");
                        categoryFloatItem.ci.name = extras.getString("CIDNAME");
                    } else {
                        categoryFloatItem.catname = "";
                        categoryFloatItem.ci.name = "";
                    }
                    if (!TextUtils.isEmpty(extras.getString("SORT_TYPE"))) {
                        this.pendingSortType = extras.getString("SORT_TYPE");
                        this.sortType = this.pendingSortType;
                    }
                    // hasCategoryId is true only in search mode with a returned CID.
                    if (!this.isSearchMode || TextUtils.isEmpty(extras.getString("CID"))) {
                        this.hasCategoryId = false;
                    } else {
                        this.hasCategoryId = true;
                    }
                    // Paging restarts and the list reloads with the new filter, category and sort.
                    resetFilterState();
                    if (isCategoryMode) {
                        reloadList();
                    } else {
                        loadByCid(categoryId);
                    }
                }
            } else if (requestCode == 103) {
                // Code 103 opens the returned product, under page id 1038 for search and 1083 for
                // category lists.
                if (data != null) {
                    if (isSearchMode) {
                        productActions.navigateToProduct(this, 1038, data.getStringExtra("product_id"), abVersionFull);
                    } else {
                        productActions.navigateToProduct(this, 1083, data.getStringExtra("product_id"), abVersionFull);
                    }
                }
            } else if (requestCode == 104) {
                // Code 104 opens the wish list and makes the next onResume reload.
                com.dangdang.core.controller.UrlDispatcher.getInstance().route(mContext, "wishlist://").navigate();
                needsRefresh = true;
            } else if (requestCode == 106) {
                // Login result: only a logged-in user with a pending product opens it and reloads.
                if (com.dangdang.core.utils.AppPreferences.isUserLoggedIn(this.mContext) && !TextUtils.isEmpty(this.productIdToAdd)) {
                    if (isSearchMode) {
                        productActions.navigateToProduct(this, 1038, productIdToAdd, abVersionFull);
                    } else {
                        productActions.navigateToProduct(this, 1083, productIdToAdd, abVersionFull);
                    }
                    resetFilterState();
                    if (isCategoryMode) {
                        reloadList();
                    } else {
                        loadByCid(categoryId);
                    }
                }
            } else if (requestCode == 108 && data != null && data.getExtras() != null) {
                Bundle extras2 = data.getExtras();
                // Category result: without a returned item a fresh one with a fixed label is used.
                // Brand, attribute and fixed filters are cleared either way.
                CategoryFloatItem cfi = (CategoryFloatItem) extras2.getSerializable("CFI");
                if (cfi != null) {
                    categoryFloatItem = cfi;
                } else {
                    categoryFloatItem = new CategoryFloatItem();
                    categoryFloatItem.catname = "全部";
                    categoryFloatItem.ci.name = "全部";
                }
                clearBrandFilter();
                needAdv = extras2.getBoolean("isNeedADV", true);
                // A named category reloads with its key; in search mode a non-empty key sets
                // needAdv false, so loadByCid will send stockOnlyFlag 0.
                if (cfi != null && !TextUtils.isEmpty(cfi.catname)) {
                    CategoryInfo ci = cfi.ci;
                    this.recommendWord = null;
                    this.filterFrom = null;
                    // A category without a name triggers no reload.
                    if (ci != null && !TextUtils.isEmpty(ci.name)) {
                        if (!isSearchMode) {
                            if (hasFilterState) {
                                this.selectFilter.getFilter().put("is_stock", "1");
                                this.selectFilter.getFilter_text().put("is_stock", "1");
                            }
                        } else if (!TextUtils.isEmpty(ci.key)) {
                            needAdv = false;
                        }
                        resetFilterState();
                        this.categoryName = ci.name;
                        if (this.isCategoryMode) {
                            this.categoryId = ci.key;
                            reloadList();
                        } else {
                            loadByCid(ci.key);
                        }
                    }
                } else {
                    if (!this.isSearchMode && this.hasFilterState) {
                        this.selectFilter.getFilter().put("is_stock", "1");
                        this.selectFilter.getFilter_text().put("is_stock", "1");
                    }
                    resetFilterState();
                    this.categoryName = "";
                    if (this.isCategoryMode) {
                        categoryId = "";
                        reloadList();
                    } else {
                        loadByCid("");
                    }
                }
            }
        }
        // Every result, whatever its code, also reaches the presenter and the superclass.
        this.categoryProvider.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    final void clearBrandFilter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4157, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes the brand from both maps, then attribute and fixed filters and the area filter
        // through their helpers.
        this.selectFilter.getFilter().remove("brandid");
        this.selectFilter.getFilter_text().remove("brandid");
        FilterUtils.removeAttributeFilters(this.selectFilter);
        FilterUtils.removeFixedFilters(this.selectFilter);
        this.selectFilter.clearTeachArea();
    }


    final void clearRecommendWord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The recommend word stays while the filter still holds its brand, for example brandid
        // "3,9" with brand 9 recommended, or its attribute pair; otherwise it and filterFrom are
        // cleared.
        if (this.selectFilter != null && this.recommendWord != null && hasBrandFilter() && Arrays.asList(getBrandIdFilter().split(",")).contains(this.recommendWord.brand_id)) {
            return;
        }
        if (this.selectFilter != null && this.recommendWord != null && hasAttrValue(this.recommendWord.main_attrib_id, this.recommendWord.sub_attrib_id)) {
            return;
        }
        this.recommendWord = null;
        this.filterFrom = null;
    }
    /**
     * Set by onDestroy; showColorSizeFragment checks it so no fragment is added afterwards.
     */
    private boolean destroyed;
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {}
    /* 调起登录页面 */
    public final void openLoginPage() {
        if (PatchProxy.proxy(new Object[] { 106 }, this, changeQuickRedirect, false, 4159, new Class[] { int.class }, void.class).isSupported) {
            return;
        }
        // Request code 106 brings the login result back to onActivityResult.
        UrlDispatcher.getInstance().route(this.mContext, "login://").startForResult(106);

    }
    final void startSearch(String keyword)
    {
        if (PatchProxy.proxy(new Object[] {
                keyword
        }, this, changeQuickRedirect, false, 4160, new Class[] {
                String.class
        }, void.class).isSupported)
        {
            return;
        }
        // Posts FinishEvent on the default EventBus before routing to the index search page.
        EventBus.getDefault().post(new SearchActivity.FinishEvent());
        // 0x40e is 1038 and 0x43b is 1083, the search and category page ids passed to setPageId.
        if (isSearchMode)
            DebugLog.logEventDetailed(this, 0x40e, 4606, "", "", 0, abTestFlag);
        else
            DebugLog.logEventDetailed(this, 0x43b, 4606, "", "", 0, abTestFlag);
        Bundle bundle = new Bundle();
        bundle.putString("strResult", keyword);
        // The entry search data goes along only when it was read from the intent.
        if (searchData != null)
            bundle.putSerializable("searchData", searchData);
        bundle.putString("cid", categoryId);
        UrlDispatcher.getInstance().route(mContext, "index_search://").withExtras(bundle).start();
    }
    private void searchByKeyword(boolean ignoreCategoryName)
    {
        if (PatchProxy.proxy(new Object[] {
                ignoreCategoryName ? (byte) 1 : (byte) 0
        }, this, changeQuickRedirect, false, 4161, new Class[] {
                boolean.class
        }, void.class).isSupported)
        {
            return;
        }
        // Word priority: searchQuery, then keyword, then the selected category's name or
        // categoryName. With ignoreCategoryName true an empty word is sent.
        String searchStr = "";
        if (!ignoreCategoryName)
        {
            if (!TextUtils.isEmpty(searchQuery))
                searchStr = searchStr + searchQuery;
            else
            if (!TextUtils.isEmpty(keyword))
                searchStr = searchStr + keyword;
            else
            if (!TextUtils.isEmpty(categoryName))
                if (selectedCategory != null && !CommonUtils.isEmptyString(selectedCategory.name))
                    searchStr = searchStr + selectedCategory.name;
                else
                    searchStr = searchStr + categoryName;
        }
        startSearch(searchStr);
    }
    private static void copyYouLike(CategorySearchYouLike dest, CategorySearchYouLike src)
    {
        // Field-by-field copy; productTags is copied as a reference, so both objects share one
        // tags object.
        dest.name = src.name;
        dest.image_url = src.image_url;
        dest.callback_url = src.callback_url;
        dest.product_id = src.product_id;
        dest.price = src.price;
        dest.ad_id = src.ad_id;
        dest.show_dangdangsale = src.show_dangdangsale;
        dest.is_phone_price = src.is_phone_price;
        dest.position = src.position;
        dest.promo_flag = src.promo_flag;
        dest.productTags = src.productTags;
    }

    /**
     * The same copy for destinations typed as CategorySearchYouLikeBase; Java picks the overload
     * from the destination's declared type.
     */
    private static void copyYouLike(CategorySearchYouLikeBase dest, CategorySearchYouLike src)
    {
        dest.name = src.name;
        dest.image_url = src.image_url;
        dest.callback_url = src.callback_url;
        dest.product_id = src.product_id;
        dest.price = src.price;
        dest.ad_id = src.ad_id;
        dest.show_dangdangsale = src.show_dangdangsale;
        dest.is_phone_price = src.is_phone_price;
        dest.position = src.position;
        dest.promo_flag = src.promo_flag;
        dest.productTags = src.productTags;
    }
    private void loadNoResultHint(boolean loadFullProductList)
    {
        if (PatchProxy.proxy(new Object[] {
                loadFullProductList ? (byte) 1 : (byte) 0
        }, this, changeQuickRedirect, false, 4164, new Class[] {
                boolean.class
        }, void.class).isSupported)
        {
            return;
        }
        String noResultIdx = "";
        // The few-results request wins over the no-result request when both are enabled; with no
        // data source neither is chosen.
        if (categoryDataSource != null)
        {
            if (categoryDataSource.lessResultEnabled == 1)
                noResultIdx = "search_less_result";
            else
            if (categoryDataSource.noResultEnabled == 1)
                noResultIdx = "search_none_result";
        }
        // No request is sent when none is enabled or one was already sent since the last
        // loadByCid; loadFullProductList then shows the empty views.
        if (TextUtils.isEmpty(noResultIdx) || isPaused)
        {
            if (loadFullProductList)
            {
                ViewUtils.hide(productRecycler);
                ViewUtils.show(emptyLayout);
                ViewUtils.show(errorLayout);
            }
        } else
        {
            noResultRequest = new SearchResultRequest(this, noResultIdx);
            noResultRequest.setShowToast(false);
            noResultRequest.setShowLoading(false);
            // The request carries the current stock-only flag as loadAd.
            noResultRequest.loadAd = stockOnlyFlag;
            // Few results are asked by keyword and lessResultCount; no results by keyword, the
            // city filter (null when absent) and categoryId.
            if (noResultIdx.equals("search_less_result"))
                noResultRequest.setKeywordAndPage(keyword, lessResultCount);
            if (noResultIdx.equals("search_none_result"))
            {
                String city = selectFilter.getFilter().get("city");
                noResultRequest.setKeywordCity(keyword, city, categoryId);
            }
            // The flag is set before sending, so a second call made before the next loadByCid
            // sends nothing.
            isPaused = true;
            noResultRequest.asyncRequest(new AdapterRefreshCallback(this), false);
        }
    }
    final void trackNoResult()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4166, new Class[0], void.class).isSupported)
        {
            return;
        }
        // Only the right-hand item of the stored row is reported, with a 1-based position: stored
        // position 3 becomes "4".
        if (searchResultModel != null)
        {
            String pid = String.valueOf(searchResultModel.mCSYouLikeRight.product_id);
            String position = String.valueOf(1 + searchResultModel.mCSYouLikeRight.position);
            String searchkey = "";
            // Search uses the keyword as search key, category lists the category id.
            if ("all_search".equals(searchType))
                searchkey = keyword;
            else
                searchkey = categoryId;
            if ("all_search".equals(searchType))
            {
                String track = "requestid=" + requestId + "#model_name=mb_search_no_result" + "#pid=" + pid + "#position=" + position + "#search_key=" + searchkey;
                DebugLog.logEventDetailed(context, 0x40e, 6547, "", keyword, 0, track);
            } else
            {
                String track = "requestid=" + requestId + "#model_name=mb_catesearch_no_result" + "#pid=" + pid + "#position=" + position + "#search_key=" + searchkey;
                DebugLog.logEventDetailed(context, 0x43b, 6547, "", categoryId, 0, track);
            }
        }
    }
    private boolean isEligibleForStockFilter()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4167, new Class[0], boolean.class);
        if (result.isSupported)
            return (Boolean)result.result;
        // Both branches need sort "default_0" on an "all_search" or "list_category" page and
        // pageIndex below maxPageNo, so pages 1 to 5 with the default of 6.
        if (!hasFilterState)
        {
            // Without hasFilterState the flag also needs no category id from the filter page, no
            // active filter and needAdv.
            if ((("all_search".equals(searchType) && "default_0".equals(sortType)) || ("list_category".equals(searchType) && "default_0".equals(sortType))) && pageIndex < maxPageNo && !hasCategoryId && !hasActiveFilter() && needAdv)
                return true;
        } else
        if ((("all_search".equals(searchType) && "default_0".equals(sortType)) || ("list_category".equals(searchType) && "default_0".equals(sortType))) && pageIndex < maxPageNo)
        {
            // With hasFilterState the same holds, or the only filter may be is_stock "1" while
            // needAdv is set.
            if (!hasCategoryId && !hasActiveFilter())
                return needAdv;
            if (selectFilter != null && selectFilter.getFilter() != null && selectFilter.getFilter().size() == 1 && selectFilter.getFilter().get("is_stock") != null && selectFilter.getFilter().get("is_stock").equals("1") && needAdv)
                return true;
        }
        return false;
    }

    public final void reloadList()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4168, new Class[0], void.class).isSupported)
        {
            return;
        }
        // reloadList does not compute the stock flag; it reuses the value from the last loadByCid.
        pageOffset = 0;
        // The loading indicator shows only for page 1.
        if (listPageIndex == 1)
            showLoadingProgress();
        requestFirstPage(searchType, listPageIndex, categoryId, sortType, keyword, publisher, stockOnlyFlag);
    }
    public final void loadByCid(String cid)
    {
        if (PatchProxy.proxy(new Object[] {
                cid
        }, this, changeQuickRedirect, false, 4169, new Class[] {
                String.class
        }, void.class).isSupported)
        {
            return;
        }
        // filterApplied is cleared when moving away from a non-empty category id; from "12" to ""
        // it is cleared, from "" to "12" it stays.
        if (filterApplied && !CommonUtils.isEmptyString(categoryId) && !TextUtils.equals(cid, categoryId))
            filterApplied = false;
        categoryId = cid;
        // Clearing isPaused lets loadNoResultHint send a new request for this load.
        isPaused = false;
        pageNumber = 0;
        if (pageIndex == 1)
            showLoadingProgress();
        // The stock flag is recomputed on every call from the current sort, page, filter and
        // needAdv.
        if (isEligibleForStockFilter())
            stockOnlyFlag = 1;
        else
            stockOnlyFlag = 0;
        requestProductPage(searchType, pageIndex, categoryId, sortType, keyword, publisher, stockOnlyFlag);
    }

    @Override
    public void onDestroy()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4170, new Class[0], void.class).isSupported)
        {
            return;
        }
        // The flag goes up first so showColorSizeFragment stops adding fragments.
        destroyed = true;
        // Pending callbacks and messages are dropped before the presenter is destroyed.
        if (delayHandler != null)
            delayHandler.removeCallbacksAndMessages(null);
        categoryProvider.destroy();
        // Requests tagged "droid_ResultPage" are cancelled before super.onDestroy runs.
        com.android.volley.toolbox.RequestQueueHolder.cancel(getApplication(), "droid_ResultPage");
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        // The resume is bracketed for instrumentation on both paths.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4171, new Class[0], void.class).isSupported)
        {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        categoryProvider.resume();
        // The popup update runs 200 ms after resume, through uiHandler.
        if (filterPopup != null)
            uiHandler.postDelayed(new PopupStyleUpdater(this), 200L);
        // History is reloaded so pages viewed elsewhere appear in the footprint.
        footPrintList = BrowseHistoryStore.loadBrowseHistory(this);
        Countly.resetSessionTime();
        if ("all_search".equals(searchType))
            DebugLog.logEventDetailed(context, 0x40e, 6000, "", categoryId, 0, abVersionFull);
        else
            DebugLog.logEventDetailed(context, 0x43b, 6000, "", categoryId, 0, abVersionFull);
        // A pending refresh reloads once from page 1 and clears the flag first.
        if (needsRefresh)
        {
            needsRefresh = false;
            resetFilterState();
            if (isCategoryMode)
                reloadList();
            else
                loadByCid(categoryId);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4172, new Class[0], void.class).isSupported)
        {
            return;
        }
        super.onPause();
        // Logs the time since the last session reset, under the current id.
        DebugLog.logEventDetailed(this, getPageID(), 6002, "", getCurrentId(), Countly.getElapsedMillis(), abVersionFull);
        // An open popup loses its animation style, and update applies that to the window that is
        // showing.
        if (filterPopup != null && filterPopup.isShowing())
        {
            filterPopup.setAnimationStyle(0);
            filterPopup.update();
        }
        categoryProvider.onPause();
        // Reports the recommendation row the user last selected, if any.
        trackNoResult();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent me)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                me
        }, this, changeQuickRedirect, false, 4173, new Class[] {
                MotionEvent.class
        }, boolean.class);
        if (result.isSupported)
            return (Boolean)result.result;
        // Passes every touch straight through unless the proxy answers.
        return super.dispatchTouchEvent(me);
    }
    private void putFilterValue(String key, String value)
    {
        if (PatchProxy.proxy(new Object[] {
                key, value
        }, this, changeQuickRedirect, false, 4174, new Class[] {
                String.class, String.class
        }, void.class).isSupported)
        {
            return;
        }
        // A null, empty or whitespace-only value removes the key; "  " removes it too.
        if (value == null || "".equals(value.trim()))
            selectFilter.getFilter().remove(key);
        else
            selectFilter.getFilter().put(key, value);
    }
    private void putFilterText(String key, String value)
    {
        if (PatchProxy.proxy(new Object[] {
                key, value
        }, this, changeQuickRedirect, false, 4175, new Class[] {
                String.class, String.class
        }, void.class).isSupported)
        {
            return;
        } else
        {
            // Stores the text as given, null included.
            selectFilter.getFilter_text().put(key, value);
            return;
        }
    }
    public final boolean hasBrandFilter()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4176, new Class[0], boolean.class);
        if (result.isSupported)
        {
            return (Boolean)result.result;
        } else
        {
            // Only checks that the key exists; an empty value still counts.
            return selectFilter.getFilter().containsKey("brandid");
        }
    }
    private String getBrandIdFilter()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4179, new Class[0], String.class);
        if (result.isSupported)
            return (String)result.result;
        // An empty string when there is no brand filter.
        if (hasBrandFilter())
            return selectFilter.getFilter().get("brandid");
        else
            return "";
    }
    public final boolean hasAttrFilter(String id)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                id
        }, this, changeQuickRedirect, false, 4183, new Class[] {
                String.class
        }, boolean.class);
        if (result.isSupported)
        {
            return (Boolean)result.result;
        } else
        {
            // Keys are "att[]_" followed by the id, so id "7" looks up "att[]_7".
            return selectFilter.getFilter().containsKey((new StringBuilder("att[]_")).append(id).toString());
        }
    }
    private boolean hasAttrValue(String id, String value)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                id, value
        }, this, changeQuickRedirect, false, 4184, new Class[] {
                String.class, String.class
        }, boolean.class);
        if (result.isSupported)
        {
            return (Boolean)result.result;
        }
        // When the key exists its value must be non-null. Stored "7:3,7:5" with id 7 and value 3
        // looks for "7:3" and returns true.
        if (!hasAttrFilter(id))
            return false;
        String attValue = selectFilter.getFilter().get((new StringBuilder("att[]_")).append(id).toString());
        return Arrays.asList(attValue.split(",")).contains(id + ":" + value);
    }
    private String buildAttrLabel(ScreenObject attr)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                attr
        }, this, changeQuickRedirect, false, 4186, new Class[] {
                com.dangdang.model.ScreenObject.class
        }, String.class);
        if (result.isSupported)
            return (String)result.result;
        // Null when the attribute has no filter entry; stored display text wins when it is
        // non-empty.
        if (!hasAttrFilter(attr.id))
            return null;
        if (!TextUtils.isEmpty((CharSequence)selectFilter.getFilter_text().get((new StringBuilder("att[]_")).append(attr.id).toString())))
            return selectFilter.getFilter_text().get((new StringBuilder("att[]_")).append(attr.id).toString());
        StringBuilder builder = new StringBuilder();
        String attValue = selectFilter.getFilter().get((new StringBuilder("att[]_")).append(attr.id).toString());
        String vals[] = attValue.split(",");
        if (vals.length > 0)
        {
            // Each "main:sub" entry is matched by its sub id against the attribute's values.
            // "7:3,7:5" with value 3 named Red and 5 named Blue gives "Red/Blue"; entries without
            // ":" are skipped.
            for (String val : vals)
            {
                String subs[] = val.split(":");
                if (subs.length > 1)
                {
                    String id = subs[1];
                    for (ScreenItemObject item : attr.value)
                    {
                        if (id.equals(item.id))
                        {
                            builder.append(item.name);
                            builder.append("/");
                        }
                    }

                }
            }

        }
        // The trailing slash is cut off; with no matches the result is "".
        if (!TextUtils.isEmpty(builder))
            return builder.substring(0, builder.length() - 1);
        else
            return builder.toString();
    }
    boolean hasActiveFilter()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4188, new Class[0], boolean.class);
        if (result.isSupported)
        {
            return (Boolean)result.result;
        } else
        {
            // Active means a non-null filter map that holds more than a lone city entry.
            return selectFilter != null && selectFilter.getFilter() != null && !isFilterEmpty();
        }
    }
    private boolean isFilterEmpty()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4189, new Class[0], boolean.class);
        if (result.isSupported)
            return (Boolean)result.result;
        // An empty map or one holding only "city" counts as empty, so {city: x} is empty. A null
        // filter or map is reported as not empty.
        if (selectFilter != null && selectFilter.getFilter() != null)
            if (selectFilter.getFilter().isEmpty())
                return true;
            else
                return selectFilter.getFilter().size() == 1 && selectFilter.getFilter().containsKey("city");
        else
            return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The key press is recorded for instrumentation before anything else.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[] { keyCode, event }, this, changeQuickRedirect, false, 4194, new Class[] { int.class, KeyEvent.class }, boolean.class);
        if(result.isSupported) {
            return (Boolean)result.result;
        } else {
            // An open filter popup is closed first and its container
            // set to GONE (8). Only without a popup does Back leave the page. Both paths return
            // false.
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                if(filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    popupContainer.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }
    public final void showColorSizeFragment(ColorSizeEntity colorSizeEntity, BaseProductInfo baseProductInfo)
    {
        if (PatchProxy.proxy(new Object[] {
                colorSizeEntity, baseProductInfo
        }, this, changeQuickRedirect, false, 4195, new Class[] {
                com.dangdang.model.ColorSizeEntity.class, com.dangdang.model.BaseProductInfo.class
        }, void.class).isSupported)
        {
            return;
        }
        // Ignored after onDestroy.
        if (destroyed)
            return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(com.dangdang.buy2.R.anim.push_bottom_in, com.dangdang.buy2.R.anim.push_top_out);
        // Any earlier fragment with this tag is removed in the same transaction, so at most one
        // shows; onReset removes it by the same tag.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
        if (prev != null)
            ft.remove(prev);
        // Added to the back stack, so back or onReset can pop it.
        ft.addToBackStack(null);
        ColorSizeFragment csf = ColorSizeFragment.newInstance(ColorSizeBuilder.create(colorSizeEntity).withSerializable(baseProductInfo).apply(new BaseProductBinder(baseProductInfo)));
        // Committed while allowing state loss, so a commit after the state is saved does not
        // throw.
        ft.add(com.dangdang.buy2.R.id.normal_fragment_layout, csf, "color_size_fragment").commitAllowingStateLoss();
    }

    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct product, Object tag) {

    }
    public void onEventMainThread(ProductListEvent event)
    {
        if (PatchProxy.proxy(new Object[] {
                event
        }, this, changeQuickRedirect, false, 4196, new Class[] {
                com.dangdang.buy2.productlist.model.ProductListEvent.class
        }, void.class).isSupported)
        {
            return;
        }
        // Event codes: 1 logs and then runs on into the code 7 branch, which hides the coupon. 4
        // and 5 show the widget in two button states, pause the presenter and schedule a hint
        // after 4000 or 10000. 6 binds categoryDataSource's coupon, which must exist. 3 claims the
        // coupon and 2 hides it; other codes are ignored.
        switch (event.code)
        {
            default:
                return;
            case 1:
                DebugLog.logEventDetailed(mContext, getPageID(), 6306, "", "", 0, "floor=\u641C\u7D22\u8FD4\u5238");
            case 7:
                setCouponVisible(false);
                break;
            case 4:
                DebugLog.logEventDetailed(mContext, getPageID(), 6991, "", "", 0, "floor=\u641C\u7D22\u8FD4\u5238");
                couponWidget.updateButtonState(true);
                setCouponVisible(true);
                categoryProvider.pause();
                categoryProvider.scheduleCouponHint(4000);
                break;
            case 5:
                couponWidget.updateButtonState(false);
                setCouponVisible(true);
                categoryProvider.pause();
                categoryProvider.scheduleCouponHint(10000);
                break;
            case 6:
                couponWidget.bindCoupon(categoryDataSource.couponInfo);
                DebugLog.logEventDetailed(mContext, getPageID(), 6403, "", "", 0, "floor=\u641C\u7D22\u8FD4\u5238");
                setCouponVisible(true);
                categoryProvider.scheduleCouponHint(10000);
                break;
            case 3:
                categoryProvider.claimCoupon();
                break;
            case 2:
                setCouponVisible(false);
                break;
        }
    }

    /**
     * The gesture callbacks below consume nothing: each returns false or has an empty body.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if(null == e1 || null == e2){
            return false;
        }
        return false;
    }
    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }
    @Override
    public void onShowPress(MotionEvent event) {

    }
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }
    @Override
    protected void onRestart() {
        // Restart, start and stop are bracketed for instrumentation around the superclass calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
