package com.dangdang.buy2.activities;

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
import com.dangdang.utils.ProductActionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商品列表界面
 */
@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener,
		View.OnClickListener, ColorSizeCallback, RefreshCallback {

	/**
	 * 展示方式
	 */
	static final class DisplayMode {
		public static ChangeQuickRedirect changeQuickRedirect;

		/**
		 * 列表
		 */
		public static final int LIST_MODE = 1;

		/**
		 * 瀑布流方式
		 */
		public static final int WATERFALL_MODE = 2;

		private static final int[] modes = { LIST_MODE, WATERFALL_MODE };

		/**
		 * When a patch is installed and reports the call as supported, its result replaces the
		 * built-in array.
		 */
		public static int[] values() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4261, new Class[0], int[].class);
			if (result.isSupported) {
				return (int[]) result.result;
			}
			// A copy is returned so callers cannot change the shared modes array.
			return (int[]) modes.clone();
		}

		protected DisplayMode() {
		}
	}

	public static ChangeQuickRedirect changeQuickRedirect;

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
	LinearLayout emptyLayout;
	LinearLayout errorLayout;
	LinearLayout headView1;
	LinearLayout bottomSuggestPanel;
	LinearLayout headView3;
	LinearLayout headerPanelSecond;
	LinearLayout productListLayout2;
	LinearLayout bottomHeaderPanel;
	ListView productListView;
	ListView shopListView;
	StaggeredGridView staggeredGridView;
	View footerView;
	View loadMoreView;
	Button loadMoreButton;
	TopItemAdapter productAdapter;
	TopItemAdapter suggestAdapter;
	TopItemAdapter shopAdapter;
	private boolean categoryChanged;
	private RelativeLayout popupContainer;
	private RelativeLayout footerLayoutFirst;
	private RelativeLayout footerLayoutSecond;
	private RelativeLayout footerLayoutThird;
	RelativeLayout floatShopChangeLayout;
	private TextView head1ResultTab;
	private TextView head1ShopTab;
	private TextView head2ResultTab;
	private TextView head2ShopTab;
	private TextView head3ResultTab;
	private TextView head3ShopTab;
	private TextView floatResultTab;
	private TextView floatShopTab;
	private RelativeLayout head1ResultTabLayout;
	private EntryView.IndexSearchView searchData;
	SearchResultAdapter listAdapter;
	CategorySearchAdapter categoryAdapter;
	ProductAdapter2 gridAdapter;
	ShopListAdapter searchRequestAdapter;
	ProductListRequest2 categoryDataSource;
	ProductListRequest2 firstPageRequest;
	SearchResultRequest noResultRequest;
	int listItemCount;
	int adapterItemCount;
	List<String> brandNames;
	LinearLayout filterLayout;
	LinearLayout filterSecondLayout;
	View bottomBarFirst;
	View bottomBarSecond;
	GridView head1ZhaoGrid;
	GridView head2ZhaoGrid;
	GridView categoryGridOne;
	GridView categoryGridTwo;
	GridView brandsPopupGrid;
	public boolean changed;
	/**
	 * 优惠券
	 */
	private CouponWidget couponWidget;
	boolean filterApplied;
	SearchKeyWidget searchKeyWidget;
	private ShareIconView titleShareButton;
	/**
	 * 分享
	 */
	SharePopupWindow shareDialog;
	private ShareIconView categoryShareButton;
	TextView showPageText;
	boolean isSearchMode;
	private RelativeLayout head1ShopTabLayout;
	private RelativeLayout head2ResultTabLayout;
	private RelativeLayout head2ShopTabLayout;
	private RelativeLayout head3ResultTabLayout;
	private RelativeLayout head3ShopTabLayout;
	private RelativeLayout floatResultTabLayout;
	private RelativeLayout floatShopTabLayout;
	View popupBackground;
	PopupWindow filterPopup;
	List<BaseProductInfo> footPrintList;
	/** 足迹适配器 */
	FootPrintAdapter footPrintAdapter;
	private AlphaAnimation alphaInAnimation;
	TranslateAnimation showAnimation;
	TranslateAnimation hideAnimation;
	private GridView footPrintGrid;
	RelativeLayout footPrintEmptyLayout;
	private View footPrintPopupView;
	Drawable arrowUpDrawable;
	Drawable arrowDownDrawable;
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
	RadioButton floatRankSales;
	RadioButton floatRankScore;
	RadioButton floatRankTime;
	RadioButton dateTabButton;
	RadioButton floatRankPriceUp;
	RadioButton floatRankPriceDown;
	RadioButton floatRankReview;
	private RadioButton floatFilterButton;
	RelativeLayout head1ShopContainer;
	RelativeLayout ddShopInfoPanelOne;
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
	private TextView filterTitleText;
	private TextView categoryTitleText;
	private ImageView filterArrowImage;
	private ImageView categoryArrowImage;
	LinearLayout breadContainerTop;
	LinearLayout breadContainerBottom;
	RelativeLayout filterBarOne;
	RelativeLayout filterBarTwo;
	RelativeLayout filterBarThree;
	RelativeLayout filterBarFour;
	TextView allNameTop;
	TextView allNameBottom;
	TextView categoryNameTop;
	String filterFrom;
	FrameLayout categoryContainer;
	FrameLayout head1LessTipFrame;
	ProductListPresenter categoryProvider;
	String extraId;
	String extraKey;
	ShopBannerWidget shopBannerWidget;
	int scrollOffset;
	ProductActionHelper productActions;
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
	TextView head1FestivalText;
	TextView head2FestivalText;
	// 店铺聚合分类浮动信息
	CategoryFloatInfoList categoryFloatInfo;
	BaseProductInfo.RecommendWord recommendWord;
	Context context;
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
	RadioGroup sortGroup;
	RadioGroup head2RankGroup;
	RadioGroup floatRankGroup;
	private RadioGroup head3RankGroup;
	CenterDrawableRadioButton allSortButton;
	CenterDrawableRadioButton allPriceButton;
	CenterDrawableRadioButton allTagButton;
	CenterDrawableRadioButton floatCategoryButton;
	RadioButton head1RankSales;
	RadioButton head2RankSales;
	private final int baseValue;
	/**店铺列表信息*/
	ArrayList<SearchResultShopInfo> shopInfoList;
	List<BaseProductInfo> pendingProducts;
	List<BaseProductInfo> loadedProducts;
	List<BaseProductInfo> listProducts;
	int pageNumber;
	int pageOffset;
	/**搜索类型*/
	String searchType;
	String categoryId;
	private String previousCategoryId;
	String sortType;
	String pendingSortType;
	private int stockOnlyFlag;
	private boolean abVersionA;
	boolean hasFilterState;
	boolean isFirstLoad2;
	boolean hasStickyHeader;
	/** 当前是否展示的是邻家好货推荐 */
	boolean showingNearby;
	List<CategorySearchResultModel> searchResultModels;
	List<BaseProductInfo> youLikeProducts;
	String requestId;
	boolean correctionShown;
	private String originalQuery;
	String correctedQuery;
	private boolean correctionApplied;
	/***显示模式*/
	int displayMode;
	boolean hasMorePages;
	boolean isFirstLoad;
	boolean footerAdded;
	boolean isGridDisplay;
	private boolean finishOnLoad;
	boolean hasLoaded;
	/**页码*/
	int pageIndex;
	int listPageIndex;
	int lessResultCount;
	int scrollDepth;
	int resultCount;
	boolean topBarShown;
	boolean hasUnreadFlag;
	String actionText;
	String loadMoreText;
	/** 筛选项 */
	SelectFilter selectFilter;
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
	private boolean hasCategoryId;
	boolean isPubTemplate;
	boolean wasScrolled;
	int selectedPosition;
	CategorySearchResultModel searchResultModel;
	/**
	 * 无结果推荐列表是否已展示
	 */
	boolean resultShown;
	private boolean isDirty;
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
	private boolean needAdv;
	boolean hasPromotion;
	boolean isRecommendVisible;
	String promoText;
	String promoTitle;
	boolean isNoResult;
	boolean isLoadingMore;
	private boolean noResults;
	boolean hasFloatCategory;
	CategoryFloatItem categoryFloatItem;
	private Handler uiHandler;
	private String filterConditions;
	boolean isPaused;
	Handler listHandler;
	Handler delayHandler;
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
	SmallCartView.SkuSelectListener cartListener;
	private View.OnClickListener categoryClickListener;
	private View.OnClickListener filterClickListener2;
	private View.OnClickListener rankClickListener;
	RadioGroup.OnCheckedChangeListener checkedChangeListener;
	private boolean hasPendingLoad;
	private AbsListView.OnScrollListener scrollListener;
	int lastFirstVisible;
	int lastVisibleCount;
	private View.OnClickListener shopClickListener;
	private View.OnClickListener ddShopClickListener;
	RecyclerView.OnScrollListener scrollListener2;
	private View.OnClickListener favoriteClickListener;
	private ProductActionHelper.WishListener productListListener;
	ProductActionHelper.WishCallback dataCallback;
	private View.OnClickListener festivalClickListener;
	View.OnClickListener optionClickListener;
	private View.OnClickListener panelClickListener;
	private View.OnClickListener entryClickListener;

	public NewProductListActivity() {
		baseValue = 100;
		shopInfoList = new ArrayList<>();
		pendingProducts = new ArrayList<>();
		loadedProducts = new ArrayList<>();
		// Initial capacity of 30 only presizes the list; it does not cap it.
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
		// The view starts in list mode.
		displayMode = DisplayMode.LIST_MODE;
		hasMorePages = false;
		isFirstLoad = true;
		footerAdded = false;
		isGridDisplay = true;
		finishOnLoad = true;
		hasLoaded = false;
		// Both page counters are 1-based.
		pageIndex = 1;
		listPageIndex = 1;
		// These counts start at -1 rather than 0, so any real count, including zero, differs from
		// the start value.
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
		// The page limit starts at 6 and is public, so it can be changed from outside this class.
		maxPageNo = 6;
		hasCategoryId = false;
		isPubTemplate = false;
		wasScrolled = false;
		// -1 means no selected position. showYouLikeResult resets it to the same value.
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
		// A Handler built with no arguments binds to the Looper of the thread running this
		// constructor.
		uiHandler = new Handler();
		filterConditions = "";
		isPaused = false;
		// The handlers and listeners below are created once per activity instance, and each one is
		// given this activity.
		listHandler = new NewProductListHandler(this);
		delayHandler = new ProductListMessageHandler(this);
		screenObjects = new ArrayList<>();
		popupClickListener = new RetryClickListener(this);
		filterClickListener = new FilterItemClickListener(this);
		tagClickListener = new ScreenItemClickListener(this);
		tabClickListener = new TabClickListener(this);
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
		checkedChangeListener = new ViewModeRadioListener(this);
		hasPendingLoad = false;
		scrollListener = new ProductListScrollListener(this);
		lastFirstVisible = 0;
		lastVisibleCount = 0;
		shopClickListener = new ShopFilterClickListener(this);
		ddShopClickListener = new DDShopClickListener(this);
		scrollListener2 = new PagingItemScrollListener(this);
		favoriteClickListener = new FavoriteCheckListener(this);
		productListListener = new WishResultAdapter(this);
		dataCallback = new WishStatusAdapter(this);
		festivalClickListener = new PromotionToggleListener(this);
		optionClickListener = new OptionClickListener(this);
		panelClickListener = new PanelClickListener(this);
		entryClickListener = new EntryClickListener(this);
	}

	/**
	 * Always returns false. Clearing the flag is the only effect, and the return value is a
	 * constant.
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
			// A null selection or one with an empty name skips the search, so the list keeps its
			// order. Matching is by name only, and the first equal entry wins when names repeat.
			if (activity.selectedCategory != null && !TextUtils.isEmpty(activity.selectedCategory.name)) {
				Iterator<CategoryInfo> iterator = activity.categoryList.iterator();
				index = 0;
				while (true) {
					if (!iterator.hasNext()) {
						found = 0;
						break;
					}
					// An entry whose name is null throws here, because equals is called on the
					// entry's name rather than on the selected one.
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
			// Removing at index and inserting at 0 shifts the earlier entries right by one and
			// keeps the rest in order; with [A, B, C] and C selected the list becomes [C, A, B].
			// If nothing matched, the list is left as it was.
			if (found != 0) {
				CategoryInfo info = activity.categoryList.get(index);
				activity.categoryList.remove(index);
				activity.categoryList.add(0, info);
			}
		}
	}

	/**
	 * Always returns false. The only effect is marking the no-result recommendation list as not
	 * shown.
	 */
	static boolean clearResultShown(NewProductListActivity activity) {
		activity.resultShown = false;
		return false;
	}

	static void trackMotion(NewProductListActivity activity, MotionEvent event) {
		if (!PatchProxy.proxy(new Object[]{event}, activity, changeQuickRedirect, false, 4121, new Class[]{MotionEvent.class}, void.class).isSupported) {
			// The tracker is obtained on the first event only and then collects every later
			// movement, so it spans gestures until it is released and set back to null.
			if (activity.velocityTracker == null) {
				activity.velocityTracker = VelocityTracker.obtain();
			}
			activity.velocityTracker.addMovement(event);
		}
	}

	static void setImageResourceSafely(NewProductListActivity activity, ImageView view, int resId) {
		if (!PatchProxy.proxy(new Object[]{view, resId}, activity, changeQuickRedirect, false, 4193, new Class[]{ImageView.class, int.class},
				void.class).isSupported && view != null) {
			view.setImageResource(resId);
		}
	}

	static void updateTextSelected(NewProductListActivity activity, TextView view, boolean selected) {
		activity.setTextSelected(view, selected);
	}

	/**
	 * 无搜索结果时展示"猜你喜欢"或"邻家好货"推荐列表
	 */
	static void showYouLikeResult(NewProductListActivity activity, SearchResultRequest request, boolean showNearby) {
		Object[] args = new Object[2];
		int i = 0;
		args[0] = request;
		// The patch arguments mirror the parameters, with the boolean passed as the byte 1 or 0.
		args[1] = showNearby ? (byte) 1 : (byte) 0;
		if (!PatchProxy.proxy(args, activity, changeQuickRedirect, false, 4165, new Class[]{SearchResultRequest.class, boolean.class},
				void.class).isSupported && request != null) {
			activity.selectedPosition = -1;
			activity.searchResultModel = null;
			if (activity.searchResultModels != null && activity.searchResultModels.size() > 0) {
				activity.searchResultModels.clear();
			}
			if (activity.youLikeProducts != null && activity.youLikeProducts.size() > 0) {
				activity.youLikeProducts.clear();
			}
			// The adapter is detached before the backing lists are cleared and rebuilt, so the
			// recycler never binds from a list that is half filled.
			activity.productRecycler.setAdapter(null);
			// Only the "you may like" path gets the type 7 row, and it is added before any title
			// or product rows, so it is always first in that list.
			if (!showNearby) {
				CategorySearchResultModel model = new CategorySearchResultModel();
				model.model_type = 7;
				activity.searchResultModels.add(model);
			}
			if (request != null) {
				activity.requestId = request.requestId;
				// The title row depends on either list being non-empty, whichever mode was
				// requested. With both lists empty, showingNearby is forced to false and no title
				// is added.
				if (request.likeProducts != null && request.likeProducts.size() > 0
						|| request.nearbyProducts != null && request.nearbyProducts.size() > 0) {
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
					if (request.nearbyProducts != null && request.nearbyProducts.size() > 0) {
						int size = request.nearbyProducts.size();
						for (; i < size / 2; i++) {
							CategorySearchResultModel model = new CategorySearchResultModel();
							model.model_type = 6;
							List<CategorySearchYouLike> leftSource = request.nearbyProducts;
							// Rows pair items 2i and 2i+1, so a list of n items gives n/2 rows and
							// an odd last item is dropped; with 5 items the rows hold indices 0-1
							// and 2-3, and index 4 is never shown. Each item's position is written
							// back into the request's own list before it is copied.
							int leftIndex = i << 1;
							CategorySearchYouLike left = leftSource.get(leftIndex);
							left.position = leftIndex;
							copyYouLike(model.mCSYouLikeLeft, left);
							List<CategorySearchYouLike> rightSource = request.nearbyProducts;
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
				} else if (request.likeProducts != null && request.likeProducts.size() > 0) {
					int size = request.likeProducts.size();
					// Same pairing as the nearby branch: n items give n/2 rows of two, and with an
					// odd count the last item is left out. Each row is appended to both
					// searchResultModels and youLikeProducts, so the two lists stay the same
					// length apart from the header row added only to searchResultModels.
					for (; i < size / 2; i++) {
						CategorySearchResultModel model = new CategorySearchResultModel();
						model.model_type = 6;
						List<CategorySearchYouLike> leftSource = request.likeProducts;
						int leftIndex = i << 1;
						CategorySearchYouLike left = leftSource.get(leftIndex);
						left.position = leftIndex;
						copyYouLike(model.mCSYouLikeLeft, left);
						List<CategorySearchYouLike> rightSource = request.likeProducts;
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
			// With showNearby set, this method only fills the lists and leaves the recycler with
			// no adapter. The adapter, layout manager and tracking below run only for the "you may
			// like" path.
			if (!showNearby) {
				// The page id here must match the one used by the tracking call at the end: 1038
				// for all_search and 1083 for every other search type.
				int pageId = "all_search".equals(activity.searchType) ? 1038 : 1083;
				CategorySearchResultAdapter adapter;
				// In search mode the adapter is keyed by the keyword, otherwise by the category
				// id.
				adapter = new CategorySearchResultAdapter(activity, activity.isSearchMode ? activity.keyword : activity.categoryId,
						activity.requestId, pageId, activity.searchType);
				activity.searchResultAdapter = adapter;
				activity.searchResultAdapter.setData(activity.searchResultModels);
				LinearLayoutManager manager = new LinearLayoutManager(activity);
				// 1 is LinearLayoutManager.VERTICAL.
				manager.setOrientation(1);
				activity.productRecycler.setLayoutManager(manager);
				activity.productRecycler.addOnScrollListener(activity.scrollListener2);
				activity.productRecycler.setAdapter(activity.searchResultAdapter);
				// resultShown marks the no-result recommendation list as being on screen.
				// clearResultShown resets it.
				activity.resultShown = true;
				if ("all_search".equals(activity.searchType)) {
					// The extra field is '#'-separated key=value pairs; requestId "r1" and keyword
					// "pen" give "requestid=r1#model_name=mb_search_no_result#search_key=pen".
					String extra = "requestid=" + activity.requestId + "#model_name=mb_search_no_result#search_key=" + activity.keyword;
					AppLogger.trackEvent(activity.context, 1038, 6403, "", activity.keyword, 0, extra);
					// Returning here keeps the category-search event below from also firing for a
					// full search.
					return;
				}
				String extra = "requestid=" + activity.requestId + "#model_name=mb_catesearch_no_result#search_key=" + activity.categoryId;
				AppLogger.trackEvent(activity.context, 1083, 6403, "", activity.categoryId, 0, extra);
			}
		}
	}
}
