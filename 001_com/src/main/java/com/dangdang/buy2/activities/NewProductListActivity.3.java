package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dangdang.adapter.CategorySearchAdapter;
import com.dangdang.adapter.ProductListAdapter;
import com.dangdang.adapter.SearchResultAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.productlist.widget.SearchKeyWidget;
import com.dangdang.buy2.widget.CenterDrawableRadioButton;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.core.ui.waterfall.StaggeredGridView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CarouseImageInfo;
import com.dangdang.model.CategoryFloatInfoList;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.DDShopInfo;
import com.dangdang.model.ScreenObject;
import com.dangdang.model.SelectFilter;
import com.dangdang.model.Shop;
import com.dangdang.request.ProductListRequest;
import com.dangdang.utils.ProductActionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for product lists coming from search or category browsing. Most header views exist twice,
 * with suffix 1 and 2 (sort buttons three times), and the static helpers below keep every copy in
 * step.
 */
@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener,
        View.OnClickListener, ColorSizeCallback, RefreshCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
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
    LinearLayout headerLayout1;
    LinearLayout headerLayout2;
    LinearLayout topBarLayout1;
    LinearLayout topBarLayout2;
    LinearLayout sortBarLayout1;
    LinearLayout sortBarLayout2;
    ListView productListView;
    ListView alternateListView;
    StaggeredGridView waterfallView;
    View footerView;
    View footerLoadingView;
    Button footerButton;
    CategorySearchAdapter relatedAdapter;
    CategorySearchAdapter suggestAdapter;
    CategorySearchAdapter recommendAdapter;
    SearchResultAdapter searchAdapter;
    ProductListAdapter productAdapter;
    ProductListRequest dataSource;
    List<String> relatedWords;
    LinearLayout relatedZone1;
    LinearLayout relatedZone2;
    View relatedLine1;
    View relatedLine2;
    GridView relatedGrid1;
    GridView relatedGrid2;
    GridView suggestGrid1;
    GridView suggestGrid2;
    GridView recommendGrid;
    public boolean isFirstLoad;
    SearchKeyWidget searchKeyWidget;
    boolean isSearch;
    TextView shopPromotion2;
    TextView ddShopName2;
    TextView ddShopPromotion2;
    ImageView shopLogo1;
    ImageView ddShopLogo1;
    ImageView shopLogo2;
    ImageView ddShopLogo2;
    LinearLayout tipLayout;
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
    Context context;
    FlowLayout flowLayout;
    FrameLayout contentFrame;
    private FrameLayout headerFrame;
    private FrameLayout footerFrame;
    CenterDrawableRadioButton defaultSortButton1;
    CenterDrawableRadioButton defaultSortButton2;
    CenterDrawableRadioButton defaultSortButton3;
    RadioButton salesSortButton1;
    RadioButton salesSortButton2;
    private final int maxCount;
    String action;
    String cid;
    String sortType;
    String savedSortType;
    boolean useAlternateList;
    boolean headerStateFlag;
    String searchSource;
    int displayMode;
    boolean isRequestPending;
    boolean hasLoadMoreError;
    boolean isLoadingMore;
    boolean isModeSwitchEnabled;
    boolean needsRefresh;
    int totalNumber;
    boolean isLoadMoreTriggered;
    String loadingText;
    SelectFilter selectFilter;
    String keyword;
    String hintKeyword;
    String categoryTitle;
    boolean showTipLayout;
    boolean adapterOption;
    boolean isBookCategory;
    String abString;
    boolean isDdShop;
    CategoryFloatItem categoryFloatItem;
    boolean listPostDisabled;
    ArrayList<ScreenObject> screenObjects;
    SmallCartView.CartListener cartListener;
    ProductActionHelper.Callback actionCallback;

    // Display modes of the product list, stored as plain int values.
    static final class DisplayMode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int LIST = 1;
        public static final int WATERFALL = 2;
        private static final int[] VALUES = new int[]{LIST, WATERFALL};

        public static int[] values() {
            // If a patch is installed for this method, its result is returned and the body below
            // is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4261, new Class[0], int[].class);
            if (result.isSupported) {
                return (int[]) result.result;
            }
            // Returns a copy, so a caller that edits the array cannot change VALUES.
            return (int[]) VALUES.clone();
        }

        protected DisplayMode() {
        }
    }

    /**
     * Fills the list header from dataSource: related words, category suggestions, carousel
     * banners, recommended words and the shop panel. It then shows the header, top bar and sort
     * bar. Visibility 0 is View.VISIBLE and 8 is View.GONE. Does nothing when a patch handles the
     * call.
     */
    static void bindHeaderData(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4114, new Class[0], void.class).isSupported) {
            LinearLayout layout = (LinearLayout) activity.headerLayout1.findViewById(com.dangdang.buy2.R.id.search_category_suggest_zone);
            LinearLayout layout1 = (LinearLayout) activity.headerLayout2.findViewById(com.dangdang.buy2.R.id.search_category_suggest_zone);
            if (activity.dataSource.getRelatedWords().size() != 0 && (activity.relatedZone1 != null || activity.relatedZone2 != null)) {
                // In waterfall mode the related-word zone stays hidden even when there are words.
                // It is shown only in list mode or when mode switching is off.
                if (activity.isModeSwitchEnabled && activity.displayMode == DisplayMode.WATERFALL) {
                    activity.relatedZone1.setVisibility(8);
                    activity.relatedZone2.setVisibility(8);
                    activity.relatedLine1.setVisibility(8);
                    activity.relatedLine2.setVisibility(8);
                } else {
                    activity.relatedZone1.setVisibility(0);
                    activity.relatedZone2.setVisibility(0);
                    activity.relatedLine1.setVisibility(0);
                    activity.relatedLine2.setVisibility(0);
                }
                activity.relatedWords = activity.dataSource.getRelatedWords();
                // One adapter is shared by both grids. On later calls it is refilled and set on
                // both grids again, and invalidateViews redraws the cells already on screen.
                if (activity.relatedAdapter == null) {
                    activity.relatedAdapter = new CategorySearchAdapter(activity, activity.relatedWords, 1, activity.isSearch, activity.abString);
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
                activity.relatedZone1.setVisibility(8);
                activity.relatedZone2.setVisibility(8);
                activity.relatedLine1.setVisibility(8);
                activity.relatedLine2.setVisibility(8);
            }
            if (activity.dataSource.getCategorySuggests().size() != 0 && (layout != null || layout1 != null)) {
                layout.setVisibility(0);
                layout1.setVisibility(0);
                activity.headerLayout1.findViewById(com.dangdang.buy2.R.id.line_suggest).setVisibility(0);
                activity.headerLayout2.findViewById(com.dangdang.buy2.R.id.line_suggest).setVisibility(0);
                // The suggestion adapter is also shared by both grids. Unlike the related-word
                // adapter, on later calls it is only given new data and is not set on the grids
                // again.
                if (activity.suggestAdapter == null) {
                    activity.suggestAdapter = new CategorySearchAdapter(activity, activity.dataSource.getCategorySuggests(), 2, activity.isSearch, activity.abString);
                    activity.suggestGrid1.setAdapter(activity.suggestAdapter);
                    activity.suggestGrid2.setAdapter(activity.suggestAdapter);
                } else {
                    activity.suggestAdapter.setData(activity.dataSource.getCategorySuggests());
                }
            } else {
                layout.setVisibility(8);
                layout1.setVisibility(8);
            }
            if (!activity.dataSource.carouselImages.isEmpty()) {
                // The banner is 0.3125 of the screen width, truncated to an int. For example, 1080
                // px wide gives 337 px (337.5 truncated).
                int height = (int) (CommonUtils.getScreenWidth(activity.context) * 0.3125F);
                // Pages change every 3000 ms, that is 3 seconds.
                activity.banner1.setInterval(3000L);
                activity.banner1.setBannerHeight(height);
                activity.banner2.setInterval(3000L);
                activity.banner2.setBannerHeight(height);
                List<CarouseImageInfo> carouselImages = activity.dataSource.carouselImages;
                if (carouselImages != null && !carouselImages.isEmpty()) {
                    EntryView.EntryViewImageScroll scroll = new EntryView.EntryViewImageScroll();
                    ArrayList<EntryView.EntryViewImage> list = new ArrayList<>();
                    // Only image, link and the two ad report URLs are copied from each carousel
                    // entry.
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
                    if (!CommonUtils.isEmpty(info.adShowUrl) && !info.hasReportAd) {
                        com.android.volley.toolbox.ac reportRequest = new com.android.volley.toolbox.ac(info.adShowUrl,
                                new AdShowReportListener(activity, info));
                        com.android.volley.toolbox.k.b(activity.mContext, reportRequest);
                    }
                    // Both banner adapters are created again on every call. Both banners show the
                    // same scroll object.
                    activity.bannerAdapter1 = new ImagePagerAdapter(activity.context);
                    activity.banner1.setAdapter(activity.bannerAdapter1);
                    // Only the first banner gets the page-change listener.
                    activity.banner1.setOnPageChangeListener(new BannerPageChangeListener(activity, carouselImages));
                    activity.banner1.setData(scroll);
                    // A single image does not auto-scroll. An empty list cannot reach this point,
                    // so one of the two branches always runs.
                    if (list.size() == 1) {
                        activity.banner1.setAutoScroll(false);
                    } else if (list.size() > 1) {
                        activity.banner1.setAutoScroll(true);
                    }
                    activity.banner1.startScroll();
                    activity.bannerAdapter1.setOnItemClickListener(new FirstBannerClickListener(activity));
                    activity.bannerAdapter2 = new ImagePagerAdapter(activity.context);
                    activity.banner2.setAdapter(activity.bannerAdapter2);
                    activity.banner2.setData(scroll);
                    if (list.size() == 1) {
                        activity.banner2.setAutoScroll(false);
                    } else if (list.size() > 1) {
                        activity.banner2.setAutoScroll(true);
                    }
                    activity.banner2.startScroll();
                    activity.bannerAdapter2.setOnItemClickListener(new SecondBannerClickListener(activity));
                }
                activity.banner1.setVisibility(0);
                activity.banner2.setVisibility(0);
            } else {
                activity.banner1.setVisibility(8);
                activity.banner2.setVisibility(8);
            }
            // Recommended words are bound whenever the grid exists, even when the list of words is
            // empty. The click listener is set again on every call.
            if (activity.recommendGrid != null) {
                if (activity.recommendAdapter == null) {
                    activity.recommendAdapter = new CategorySearchAdapter(activity, activity.dataSource.getRecommendWords(), 4, activity.isSearch, activity.abString);
                    activity.recommendGrid.setAdapter(activity.recommendAdapter);
                } else {
                    activity.recommendAdapter.setData(activity.dataSource.getRecommendWords());
                }
                activity.recommendGrid.setOnItemClickListener(new RecommendWordClickListener(activity));
            }
            Shop shop = activity.dataSource.getShop();
            DDShopInfo ddShopInfo = activity.dataSource.ddShopInfo;
            // A shop takes precedence over ddShopInfo. isDdShop is true only when there is no shop
            // and ddShopInfo is present. Panels of the kind not chosen are hidden only when
            // neither is present.
            if (shop != null) {
                activity.shopPanel1.setVisibility(0);
                activity.shopPanel2.setVisibility(0);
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
                activity.ddShopPanel1.setVisibility(0);
                activity.ddShopPanel2.setVisibility(0);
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
                activity.shopPanel1.setVisibility(8);
                activity.ddShopPanel1.setVisibility(8);
                activity.shopPanel2.setVisibility(8);
                activity.ddShopPanel2.setVisibility(8);
                activity.isDdShop = false;
            }
            // The header state is applied before the header, top bar and sort bar are made
            // visible.
            activity.updateHeaderState(activity.headerStateFlag);
            activity.headerLayout1.setVisibility(0);
            activity.headerLayout2.setVisibility(0);
            activity.topBarLayout1.setVisibility(0);
            activity.topBarLayout2.setVisibility(0);
            activity.sortBarLayout1.setVisibility(0);
            activity.sortBarLayout2.setVisibility(0);
        }
    }

    /**
     * Posts a list task to the UI thread's queue, so it runs after the current message. Nothing is
     * posted when listPostDisabled is set. With mode switching on, only list mode posts a task;
     * waterfall mode posts nothing.
     */
    static void postListTask(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4162, new Class[0], void.class).isSupported
                && !activity.listPostDisabled) {
            if (activity.isModeSwitchEnabled) {
                switch (activity.displayMode) {
                    case DisplayMode.LIST:
                        {
                            activity.productListView.post(new ListModePostTask(activity));
                            break;
                        }
                    default:
                        break;
                }
                return;
            }
            activity.productListView.post(new DefaultListPostTask(activity));
        }
    }

    /**
     * Clears isRequestPending and always returns false, so it can be used inside an expression.
     */
    static boolean resetRequestPending(NewProductListActivity activity) {
        activity.isRequestPending = false;
        return false;
    }

    /**
     * Clears isLoadMoreTriggered and always returns false.
     */
    static boolean clearLoadMoreTriggered(NewProductListActivity activity) {
        activity.isLoadMoreTriggered = false;
        return false;
    }

    /**
     * Copies the request parameters to productAdapter. action is always copied, even when empty.
     * cid and keyword are copied only when non-empty, so earlier values stay. option is only ever
     * set to true here, never reset to false.
     */
    static void syncAdapterParams(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4137, new Class[0], void.class).isSupported) {
            activity.productAdapter.action = activity.action;
            if (!TextUtils.isEmpty(activity.cid)) {
                activity.productAdapter.cid = activity.cid;
            }
            if (!TextUtils.isEmpty(activity.keyword)) {
                activity.productAdapter.keyword = activity.keyword;
            }
            if (activity.adapterOption) {
                activity.productAdapter.option = activity.adapterOption;
            }
        }
    }

    /**
     * Fills the search box. Outside search, a category list with a title shows the title as
     * keywords; every other case shows the default hint. In search, "all_search" uses the first
     * non-empty value of keyword, originalKeyword and hintKeyword, and copies that value into
     * keyword. Other search actions use categoryTitle. If every candidate is empty, the widget is
     * left unchanged.
     */
    static void updateSearchHint(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4089, new Class[0], void.class).isSupported) {
            if (!activity.isSearch) {
                if ("list_category".equals(activity.action) && !TextUtils.isEmpty(activity.categoryTitle)) {
                    activity.searchKeyWidget.setKeywords(activity.splitKeywords(activity.categoryTitle)).setSource(activity.searchSource);
                    return;
                }
                activity.searchKeyWidget.setHint(activity.getResources().getString(com.dangdang.buy2.R.string.index_search_tip_hint));
                return;
            }
            if ("all_search".equals(activity.action)) {
                if (!TextUtils.isEmpty(activity.keyword)) {
                    activity.searchKeyWidget.setKeywords(activity.splitKeywords(activity.keyword)).setSource(activity.searchSource);
                    return;
                }
                if (!TextUtils.isEmpty(activity.originalKeyword)) {
                    activity.searchKeyWidget.setKeywords(activity.splitKeywords(activity.originalKeyword)).setSource(activity.searchSource);
                    activity.keyword = activity.originalKeyword;
                    return;
                }
                if (!TextUtils.isEmpty(activity.hintKeyword)) {
                    activity.searchKeyWidget.setKeywords(activity.splitKeywords(activity.hintKeyword)).setSource(activity.searchSource);
                    activity.keyword = activity.hintKeyword;
                    return;
                }
            } else if (!TextUtils.isEmpty(activity.categoryTitle)) {
                activity.searchKeyWidget.setKeywords(activity.splitKeywords(activity.categoryTitle)).setSource(activity.searchSource);
            }
        }
    }

    /**
     * The list passed in is cleared and refilled with a fixed set of sort keys. The visibility
     * checks below therefore always give the same result: default, sales and score are shown,
     * review is hidden, and only ascending price is shown. Time and publish-date buttons depend
     * only on isBookCategory, so exactly one of the two kinds is visible.
     */
    static void updateSortButtons(NewProductListActivity activity, List list) {
        if (!PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 4153, new Class[]{List.class}, void.class).isSupported) {
            // With a null argument the fixed keys go into a local list, and the caller never sees
            // them.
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
            boolean hasDefault = list.contains("default_0");
            activity.defaultSortButton1.setVisibility(hasDefault ? 0 : 8);
            activity.defaultSortButton2.setVisibility(hasDefault ? 0 : 8);
            activity.defaultSortButton3.setVisibility(hasDefault ? 0 : 8);
            boolean hasSales = list.contains("sales_1");
            activity.salesSortButton1.setVisibility(hasSales ? 0 : 8);
            activity.salesSortButton2.setVisibility(hasSales ? 0 : 8);
            activity.salesSortButton3.setVisibility(hasSales ? 0 : 8);
            boolean hasScore = list.contains("score_1");
            activity.scoreSortButton1.setVisibility(hasScore ? 0 : 8);
            activity.scoreSortButton2.setVisibility(hasScore ? 0 : 8);
            activity.scoreSortButton3.setVisibility(hasScore ? 0 : 8);
            activity.publishDateSortButton1.setVisibility(activity.isBookCategory ? 0 : 8);
            activity.publishDateSortButton2.setVisibility(activity.isBookCategory ? 0 : 8);
            activity.publishDateSortButton3.setVisibility(activity.isBookCategory ? 0 : 8);
            activity.timeSortButton1.setVisibility(!activity.isBookCategory ? 0 : 8);
            activity.timeSortButton2.setVisibility(!activity.isBookCategory ? 0 : 8);
            activity.timeSortButton3.setVisibility(!activity.isBookCategory ? 0 : 8);
            boolean hasReview = list.contains("review_1");
            activity.reviewSortButton1.setVisibility(hasReview ? 0 : 8);
            activity.reviewSortButton2.setVisibility(hasReview ? 0 : 8);
            activity.reviewSortButton3.setVisibility(hasReview ? 0 : 8);
            // While the current sort is by price, the price buttons keep their state. Otherwise
            // the price direction that is not offered is hidden, and a saved price sort in that
            // hidden direction is dropped.
            if (!activity.sortType.equals("price_0") && !activity.sortType.equals("price_1")) {
                if (list.contains("price_0")) {
                    activity.priceAscButton1.setVisibility(0);
                    activity.priceAscButton2.setVisibility(0);
                    activity.priceDescButton1.setVisibility(8);
                    activity.priceDescButton2.setVisibility(8);
                    if (activity.savedSortType.equals("price_1")) {
                        activity.savedSortType = "";
                    }
                }
                if (list.contains("price_1")) {
                    activity.priceDescButton1.setVisibility(0);
                    activity.priceDescButton2.setVisibility(0);
                    activity.priceAscButton1.setVisibility(8);
                    activity.priceAscButton2.setVisibility(8);
                    if (activity.savedSortType.equals("price_0")) {
                        activity.savedSortType = "";
                    }
                }
                // The third set of buttons is handled on its own, with the same rule as the first
                // two.
                if (list.contains("price_0")) {
                    activity.priceAscButton3.setVisibility(0);
                    activity.priceDescButton3.setVisibility(8);
                    if (activity.savedSortType.equals("price_1")) {
                        activity.savedSortType = "";
                    }
                }
                if (list.contains("price_1")) {
                    activity.priceDescButton3.setVisibility(0);
                    activity.priceAscButton3.setVisibility(8);
                    if (activity.savedSortType.equals("price_0")) {
                        activity.savedSortType = "";
                    }
                }
            }
        }
    }

    /**
     * Opens FilterActivity with request code 100, so the result comes back through
     * onActivityResult with that code.
     */
    static void openFilterPage(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4154, new Class[0], void.class).isSupported) {
            Intent intent = new Intent();
            intent.setClass(activity.context, FilterActivity.class);
            intent.putExtra("activity_id", FilterActivity.class.getName());
            if ("list_category".equals(activity.action)) {
                intent.putExtra("page_id", 1083);
            } else {
                intent.putExtra("page_id", 1038);
            }
            intent.putExtra("action", activity.action);
            intent.putExtra("keyword", activity.keyword);
            intent.putExtra("cid", activity.cid);
            intent.putExtra("sort_type", activity.sortType);
            intent.putExtra("FILTER", activity.selectFilter);
            intent.putExtra("screen", activity.screenObjects);
            // The count is sent as text in brackets, for example "(25)", or "(0)" when there is no
            // dataSource.
            if (activity.dataSource == null) {
                intent.putExtra("count", "(0)");
            } else {
                intent.putExtra("count", "(" + activity.dataSource.getTotalCount() + ")");
            }
            intent.putExtra("abString", activity.abString);
            intent.putExtra("totalNumber", activity.totalNumber);
            // Runs before categoryInfoList and categoryFloatItem are put into the bundle, so
            // whatever it leaves in them is what gets sent.
            activity.prepareFilter();
            Bundle bundle = new Bundle();
            bundle.putSerializable("category_info_list", activity.categoryInfoList);
            bundle.putSerializable("CFI", activity.categoryFloatItem);
            bundle.putString("pageFrom", "NewProductList");
            if (!activity.isSearch) {
                // This flag is only ever set to true. For a search it is absent, not false.
                bundle.putBoolean("isFromCategoryResult", true);
            }
            if (activity.dataSource != null) {
                bundle.putString("template", activity.dataSource.getTemplate());
            }
            bundle.putString("passBack", activity.passBack);
            if (!CommonUtils.isEmpty(activity.isPub)) {
                bundle.putString("is_pub", activity.isPub);
            }
            intent.putExtra("info_bundle", bundle);
            activity.startActivityForResult(intent, 100);
        }
    }

    static void refreshListForced(NewProductListActivity activity) {
        activity.refreshList(true);
    }

    /**
     * Sets needsRefresh and always returns true.
     */
    static boolean markNeedsRefresh(NewProductListActivity activity) {
        activity.needsRefresh = true;
        return true;
    }

    /**
     * Starts loading the next page. isLoadMoreTriggered is set even when a load is already
     * running. isLoadingMore keeps a second request from starting until it is cleared elsewhere.
     */
    static void loadMore(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4144, new Class[0], void.class).isSupported) {
            activity.isLoadMoreTriggered = true;
            if (!activity.isLoadingMore) {
                if (activity.useAlternateList) {
                    // The footer is added only when the list has no footer at all, so repeated
                    // calls never add it twice.
                    if (activity.alternateListView.getFooterViewsCount() == 0) {
                        activity.alternateListView.addFooterView(activity.footerView);
                    }
                } else if (activity.isModeSwitchEnabled) {
                    switch (activity.displayMode) {
                        case DisplayMode.LIST:
                            if (activity.productListView.getFooterViewsCount() == 0) {
                                activity.productListView.addFooterView(activity.footerView);
                            }
                            break;
                        case DisplayMode.WATERFALL:
                            if (activity.waterfallView.getFooterViewsCount() == 0) {
                                activity.waterfallView.addFooterView(activity.footerView);
                            }
                            break;
                        default:
                            break;
                    }
                } else if (activity.productListView.getFooterViewsCount() == 0) {
                    activity.productListView.addFooterView(activity.footerView);
                }
                // The loading flag is set and the earlier error cleared before the request starts,
                // so the footer shows the loading text rather than the error.
                activity.isLoadingMore = true;
                activity.hasLoadMoreError = false;
                if (activity.footerButton != null) {
                    activity.footerButton.setText(activity.loadingText);
                }
                if (activity.footerLoadingView != null) {
                    activity.footerLoadingView.setVisibility(0);
                }
                // The alternate list loads through its own path. Otherwise the next page is
                // requested for the current cid.
                if (activity.useAlternateList) {
                    activity.loadMoreAlternate();
                    return;
                }
                activity.requestProductList(activity.cid);
            }
        }
    }

    /**
     * Puts the bottom bar back by calling updateBottomBar with false.
     */
    static void resetBottomBar(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4163, new Class[0], void.class).isSupported) {
            activity.updateBottomBar(false);
        }
    }

    /**
     * Changes the tip layout only when its visibility differs from showTipLayout, so no redundant
     * visibility change is made.
     */
    static void updateTipLayoutVisibility(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4140, new Class[0], void.class).isSupported) {
            if (activity.showTipLayout) {
                if (activity.tipLayout.getVisibility() != 0) {
                    activity.tipLayout.setVisibility(0);
                    return;
                }
            } else if (activity.tipLayout.getVisibility() != 8) {
                activity.tipLayout.setVisibility(8);
            }
        }
    }
}
