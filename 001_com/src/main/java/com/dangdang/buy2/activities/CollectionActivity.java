package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.AddOnItemInnerAdapter;
import com.dangdang.adapter.CollectionAdapter;
import com.dangdang.adapter.CollectionKeywordAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.helper.CartRefreshHelper;
import com.dangdang.buy2.cart.view.ProductInfoView;
import com.dangdang.buy2.fragment.AddOnItemDialogFragment;
import com.dangdang.buy2.listener.ColorSizeListener;
import com.dangdang.buy2.listener.DismissListener;
import com.dangdang.buy2.listener.ErrorListener;
import com.dangdang.buy2.listener.RetryCallback;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.PromotionGridDivider;
import com.dangdang.buy2.widget.SortGroup;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.CartHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CartProduct;
import com.dangdang.model.CategoryFloatInfoList;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.PromotionRule;
import com.dangdang.model.PromotionRuleStepInfo;
import com.dangdang.model.PromotionTips;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.SearchFilterRequest;
import com.dangdang.request.PromotionDetailRequest;
import com.dangdang.request.ColorSizeRequest;
import com.dangdang.request.PromotionListRequest;
import com.dangdang.utils.DayHourCountDownTimer;
import com.dangdang.utils.StringChecker;
import com.dangdang.utils.dialog.PopupDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for several interfaces, so the panels and dialogs it opens report back
 * through the overridden callbacks further down.
 */
@NBSInstrumented
public class CollectionActivity extends NormalActivity implements View.OnClickListener,
        AddOnItemInnerAdapter.RefreshListener, AddOnItemInnerAdapter.OnActionListener, RetryCallback, ColorSizeListener,
        DismissListener, ErrorListener {
    /**
     * Read by the PatchProxy.proxy guards at the top of most methods; the helpers that run without
     * an instance pass null as the target and true as the static flag.
     */
    public static ChangeQuickRedirect redirectTarget;
    /* 倒计时视图 */
    TextView hourTv;
    TextView minuteTv;
    TextView secondTv;
    TextView addOnItemTv;
    private TextView cartTv;
    AppBarLayout appBarLayout;
    RecyclerView promotionRecyclerView;
    /**
     * Holds the optional header (the hot keyword strip) and footer (the no-more row) as well as
     * the product rows; showHotKeywords, updateNoMoreFooter and toggleListMode add and remove
     * them.
     */
    CollectionAdapter adapter;
    /**
     * Created on the first switch into grid mode and reused after that; it is added on each switch
     * into the grid and removed on each switch back.
     */
    private PromotionGridDivider gridDivider;
    LinearLayout shortCutContainer;
    RelativeLayout emptyView;
    RelativeLayout littleCartSpace;
    RelativeLayout cartAddSpace;
    ImageButton topImgBtn;
    ImageView promotionBannerView;
    SortGroup sortView;
    /**
     * Keeps the popup from the older share path so it lives beyond the click handler that shows
     * it.
     */
    SharePopupWindow shareHelper;
    /**
     * Extra query parameters sent with every product list request; resetFilters sets it to null,
     * while initData, the filter toggles and onActivityResult point it at selectFilter's filter
     * map.
     */
    private Map<String, String> filterParams;
    /**
     * 促销信息
     */
    PromotionRule promotionRule;
    /**
     * 显示动画
     */
    TranslateAnimation showAnimation;
    /**
     * 隐藏动画
     */
    TranslateAnimation hideAnimation;
    /**
     * Set to true the first time a type-20 promotion is priced and not cleared anywhere here;
     * while true, showPriceAndTip shows a zero saving whenever discountCount is 0.
     */
    private boolean hasPromotionCalc;
    /**
     * 促销信息提示位置
     */
    EasyTextView rulesTipView;
    PromotionTipListener promotionTipListener;
    /**
     * The plain product most recently picked for the cart; setSelectedProduct sets it together
     * with csProduct and quantity, so picking one kind of product clears the other.
     */
    BaseProductInfo singleProduct;
    /**
     * The color-size variant picked in onSizeSelected, paired with quantity.
     */
    ColorSizeEntity.CSProduct csProduct;
    /**
     * Created in initView and set to null in onDestroy, which is why updatePromotionPrice checks
     * it before use.
     */
    private CartHelper cartHelper;
    /**
     * Created by startCountdown only when the start time is still ahead, and cancelled in
     * onDestroy.
     */
    DayHourCountDownTimer countDownTimer;
    /**
     * extraParamA and extraParamB are forwarded unchanged to every PromotionListRequest.
     */
    String extraParamA;
    String extraParamB;
    /**
     * The rules popup opened from rulesTipView is shown only when all three of these texts are
     * non-empty.
     */
    String dialogContent;
    String dialogTitle;
    String dialogSureText;
    /**
     * shareUrlA and shareUrlB become primaryUrl and secondaryUrl in the older share path.
     */
    public String shareUrlA;
    public String shareUrlB;
    /**
     * 分享时图片的链接
     */
    public String shareImageUrl;
    /**
     * 当前促销活动中参加的商品总数
     */
    public String totalProductNum;
    private View searchLayout;
    View clearTv;
    View shadowView;
    View normalTitleLayout;
    View topSpaceLayout;
    View promotionTipsSpace;
    View countdownLayout;
    EditText searchEt;
    TextView keywordTv;
    TextView cartCountTv;
    TextView promoWordTv;
    TextView promoTimeTv;
    private TextView discountDetailTv;
    private TextView priceTv;
    TextView showPageTv;
    TextView categoryTv;
    private TextView brandTv;
    private TextView ddSelfTv;
    private TextView stockTv;
    private TextView checkViewTv;
    private TextView highLevelTv;
    /**
     * Steps of the current promotion, read by updatePromotionPrice; in most branches the first
     * entry is the one quoted when no step has been reached yet.
     */
    List<PromotionRuleStepInfo> ruleSteps = new ArrayList<PromotionRuleStepInfo>();
    /**
     * Products added from this screen, one entry per selection handled by addSelectedProduct; the
     * price estimate reads only product_count and low_price from each entry.
     */
    ArrayList<CartProduct> cartProducts = new ArrayList<CartProduct>();
    /**
     * Scratch copy of cartProducts sorted by ascending low_price, cleared and rebuilt on every
     * updatePromotionPrice call for the type-206 estimate.
     */
    private ArrayList<CartProduct> selectedProducts = new ArrayList<CartProduct>();
    CategoryFloatItem categoryItem = new CategoryFloatItem();
    private SelectFilter selectFilter = new SelectFilter();
    // 促销id
    String promotionId = "";
    // 搜索关键字
    String keyword = "";
    // 类目id
    String categoryId = "";
    /**
     * Category id from the launching Intent; initData copies it into categoryId, which filters
     * later change.
     */
    String initialCid = "";
    private String promoRule = "";
    // 排序
    String sortKey = "";
    /**
     * promoName, activityTimeText and activityDateText fill the title and texts of the older share
     * path.
     */
    String promoName = "";
    private String moneySymbol = "";
    String bannerLink = "";
    String activityTimeText = "";
    String activityDateText = "";
    String checkedPrice;
    String targetPrice;
    /**
     * Starts at -1 and is passed to FilterActivity under the key totalNumber.
     */
    int totalNumber = -1;
    /**
     * Count chosen with csProduct; addSelectedProduct adds the variant only when this is above 0.
     */
    int quantity = 0;
    /**
     * Page sent by loadProductList; a fresh load, as opposed to a load-more, resets it to 1.
     */
    int pageNo = 1;
    /**
     * Selects the pricing branch in updatePromotionPrice; 20, 207, 23, 205, 206 and 201 each have
     * a branch, and any other value leaves the price bar as it was.
     */
    int promotionType = 0;
    // 总页码
    int totalPages = 0;
    /**
     * Set by onRefresh and cleared by onRefreshCancel.
     */
    boolean isRefreshing = false;
    // 能否加载更多
    boolean hasMore = true;
    // 正在加载更多
    boolean isLoadingMore = false;
    // 是否正在显示快捷返回按钮
    boolean isShortCutShown = false;
    private boolean isStock = false;
    private boolean isDangdangSale = false;
    // 限时特卖
    boolean isTimeSale = false;
    boolean isSortChanged = false;
    /**
     * True while the two-column grid is shown; toggleListMode flips it after swapping layouts.
     */
    private boolean isListMode = false;
    /**
     * Set to false just before the category, filter or brand screen opens, so the onResume that
     * follows the return skips its promotion request while onActivityResult makes its own;
     * onResume sets it back to true.
     */
    private boolean shouldRefreshOnResume = true;
    /**
     * Lets applyDisplayMode act on the first call only.
     */
    boolean needApplyDisplayMode = true;
    /**
     * Lets initSortKey act on the first call only.
     */
    boolean isSortInitialized = false;
    /**
     * Set by the last pricing branch that had rule steps, to a reduction, a threshold, an item
     * count or a round count depending on the type; showPriceAndTip only tests it for 0. It is not
     * reset between calls, so a branch with no rule steps keeps the previous value.
     */
    private int discountCount = 0;
    /**
     * These listeners keep a reference to this activity and are built as field initializers, so
     * they exist before initView registers them.
     */
    private SortGroup.SortListener sortListener = new CollectionSortListener(this);
    private RecyclerView.OnScrollListener scrollListener = new CollectionScrollListener(this);
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new CollectionLayoutListener(this);
    private ProductInfoView cartListener = new CollectionProductListener(this);
    private TextView.OnEditorActionListener editorActionListener = new CollectionSearchEditorListener(this);

    /**
     * Clears hasMore so the scroll listener stops asking for pages; the return value is false in
     * every case.
     */
    static boolean disableLoadMore(CollectionActivity activity) {
        activity.hasMore = false;
        return false;
    }

    /**
     * Keeps the footer in step with hasMore: while more pages exist any footer is removed, and
     * once hasMore is false a single no-more row is added if none is there.
     */
    static void updateNoMoreFooter(CollectionActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, redirectTarget, false, 3779, new Class[0], void.class).isSupported) {
            if (activity.hasMore) {
                activity.adapter.removeFooterView();
                return;
            }
            // The hasFooterView check stops repeated calls from stacking several footers.
            if (!activity.adapter.hasFooterView()) {
                View view = LayoutInflater.from(activity).inflate(R.layout.view_coupon_product_footer, null);
                // The footer layout has a loading part and a no-more part; only the no-more part
                // is shown here.
                view.findViewById(R.id.loading_layout).setVisibility(View.GONE);
                view.findViewById(R.id.no_more_tv).setVisibility(View.VISIBLE);
                activity.adapter.addFooterView(view);
            }
        }
    }

    /**
     * Puts the empty view below the app bar by giving it a top margin equal to the bar's height;
     * with the keyword header present it sits a further 48dp lower. Example: a 300px bar with a
     * header gives 300 plus the pixel value of 48dp.
     */
    static void showEmptyView(CollectionActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, redirectTarget, false, 3778, new Class[0], void.class).isSupported) {
            int height = activity.appBarLayout.getHeight();
            int topMargin = activity.adapter.hasHeaderView() ? height + StringUtils.dip2px(activity, 48) : height;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.emptyView.getLayoutParams();
            layoutParams.topMargin = topMargin;
            activity.emptyView.setLayoutParams(layoutParams);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads promotion details with the refresh flag set to false, unlike the retry, refresh and
     * filter paths, which pass true.
     */
    static void refreshPromotion(CollectionActivity activity) {
        activity.requestPromotionInfo(false);
    }

    /**
     * Turns the pending selection into a CartProduct, appends it to cartProducts and recomputes
     * the price bar. A plain product counts as one item, a color-size variant is added only with a
     * positive quantity, and with neither set only the recompute runs.
     */
    static void addSelectedProduct(CollectionActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, redirectTarget, false, 3796, new Class[0], void.class).isSupported) {
            if (activity.singleProduct != null) {
                CartProduct product = new CartProduct();
                // The id must parse as a long; otherwise Long.parseLong throws
                // NumberFormatException.
                product.product_id = Long.parseLong(activity.singleProduct.id);
                product.product_count = 1;
                String price = activity.singleProduct.price;
                if (!TextUtils.isEmpty(price)) {
                    // Thousands separators are removed before parsing, so "1,299.00" becomes
                    // 1299.0; an empty price leaves low_price unset.
                    product.low_price = Double.parseDouble(price.replace(",", ""));
                }
                activity.cartProducts.add(product);
            } else if (activity.csProduct != null && activity.quantity > 0) {
                CartProduct product = new CartProduct();
                product.product_id = Long.parseLong(activity.csProduct.prdid);
                product.product_count = activity.quantity;
                String price = activity.csProduct.price;
                if (!TextUtils.isEmpty(price)) {
                    product.low_price = Double.parseDouble(price.replace(",", ""));
                }
                activity.cartProducts.add(product);
            }
            // Runs even when nothing was appended, so the bar is redrawn from the current list.
            activity.updatePromotionPrice();
        }
    }

    /**
     * Left-pads a clock component to two digits: 7 becomes "07" and 12 stays "12"; values of 100
     * or more keep all their digits.
     */
    static String formatTwoDigits(CollectionActivity activity, long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, activity, redirectTarget, false, 3821,
                new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (value < 10L) {
            return "0".concat(String.valueOf(value));
        }
        return String.valueOf(value);
    }

    /**
     * Records a plain product as the pending cart selection and clears any color-size choice.
     */
    static void selectProduct(CollectionActivity activity, BaseProductInfo info) {
        activity.setSelectedProduct(info, null, 0);
    }

    /**
     * Chooses between the countdown and the rules tip: a start time still ahead runs a
     * DayHourCountDownTimer and hides the tip; otherwise the countdown is hidden and the tip is
     * shown. A null tips object changes nothing.
     */
    static void startCountdown(CollectionActivity activity, PromotionTips tips) {
        if (!PatchProxy.proxy(new Object[]{tips}, activity, redirectTarget, false, 3820, new Class[]{PromotionTips.class},
                void.class).isSupported && tips != null) {
            // The server times are in seconds and localDate is in milliseconds: the server-side
            // gap to the start is reduced by the local time that has passed since localDate.
            // Example: start 1000 s, systemDate 940 s and 5000 ms passed locally give 60000 - 5000
            // = 55000 ms.
            long remainMillis = (tips.activityStartDate - tips.systemDate) * 1000L - (System.currentTimeMillis() - tips.localDate);
            // Zero or less means the start has passed, so no timer is created.
            if (remainMillis > 0L) {
                activity.countDownTimer = new DayHourCountDownTimer(remainMillis);
                activity.countDownTimer.setOnCountDownListener(new CountdownListener(activity));
                activity.countdownLayout.setVisibility(View.VISIBLE);
                activity.countDownTimer.start();
                activity.rulesTipView.setVisibility(View.GONE);
                return;
            }
            activity.countdownLayout.setVisibility(View.GONE);
            activity.rulesTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one unit; prdId, maxCount and traceId go straight through to requestAddCart.
     */
    static void addSingleToCart(CollectionActivity activity, String productId, String prdId, int maxCount, String traceId) {
        activity.requestAddCart(productId, 1, prdId, maxCount, traceId);
    }

    /**
     * Manages the keyword strip used as the list header: a non-empty list adds it once, and an
     * empty or null list removes it. A header that is already present is kept, so a later,
     * different keyword list does not replace it.
     */
    static void showHotKeywords(CollectionActivity activity, List keywords) {
        if (!PatchProxy.proxy(new Object[]{keywords}, activity, redirectTarget, false, 3817, new Class[]{List.class}, void.class).isSupported) {
            if (keywords != null && !keywords.isEmpty()) {
                if (!activity.adapter.hasHeaderView()) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.collection_hot_keyword_view, null);
                    RecyclerView keywordRv = (RecyclerView) view.findViewById(R.id.hot_keyword_rv);
                    keywordRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    CollectionKeywordAdapter keywordAdapter = new CollectionKeywordAdapter(activity, keywords);
                    keywordRv.setAdapter(keywordAdapter);
                    // Taps go to KeywordClickListener, which receives both the activity and this
                    // adapter.
                    keywordAdapter.setOnItemClickListener(new KeywordClickListener(activity, keywordAdapter));
                    activity.adapter.addHeaderView(view);
                }
            } else {
                activity.adapter.removeHeaderView();
            }
        }
    }

    /**
     * Entry point used by the scroll listener; with isLoadMore true, pageNo and hasMore are kept
     * as they are.
     */
    static void requestProductList(CollectionActivity activity, boolean isLoadMore) {
        activity.loadProductList(isLoadMore);
    }

    /**
     * position is 1-based, as the scroll listener passes it. Past the first item the shortcut
     * buttons slide in, and back at the top they slide out; isShortCutShown stops the animation
     * from restarting on every scroll event.
     */
    static void showHideShortCut(CollectionActivity activity, int position) {
        if (!PatchProxy.proxy(new Object[]{position}, activity, redirectTarget, false, 3780, new Class[]{int.class}, void.class).isSupported) {
            if (position > 1) {
                if (!activity.isShortCutShown) {
                    activity.isShortCutShown = true;
                    activity.shortCutContainer.startAnimation(activity.showAnimation);
                }
            } else if (activity.isShortCutShown) {
                activity.isShortCutShown = false;
                activity.shortCutContainer.startAnimation(activity.hideAnimation);
            }
        }
    }

    /**
     * Sets the banner to a 4:1 width-to-height ratio before the image loads; for example, a 1080px
     * wide screen gives a 270px tall banner.
     */
    static void showBanner(CollectionActivity activity, String imageUrl) {
        if (!PatchProxy.proxy(new Object[]{imageUrl}, activity, redirectTarget, false, 3782, new Class[]{String.class}, void.class).isSupported) {
            int height = StringUtils.getScreenWidth(activity) / 4;
            ViewGroup.LayoutParams layoutParams = activity.promotionBannerView.getLayoutParams();
            layoutParams.height = height;
            activity.promotionBannerView.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage(activity, imageUrl, activity.promotionBannerView);
        }
    }

    /**
     * Applies a sort key from outside only on the first call. A non-empty key also selects the
     * matching option in sortView; an empty key falls back to default_0 without touching the view.
     */
    static void initSortKey(CollectionActivity activity, String key) {
        if (!PatchProxy.proxy(new Object[]{key}, activity, redirectTarget, false, 3819, new Class[]{String.class}, void.class).isSupported
                && !activity.isSortInitialized) {
            activity.isSortInitialized = true;
            if (!TextUtils.isEmpty(key)) {
                activity.sortView.selectByKey(key);
                activity.sortKey = key;
                return;
            }
            activity.sortKey = "default_0";
        }
    }

    /**
     * Only the first call counts: "window" switches to the grid through toggleListMode, any other
     * mode keeps the list, and all later calls are ignored.
     */
    static void applyDisplayMode(CollectionActivity activity, String mode) {
        if (!PatchProxy.proxy(new Object[]{mode}, activity, redirectTarget, false, 3815, new Class[]{String.class}, void.class).isSupported
                && activity.needApplyDisplayMode) {
            if ("window".equals(mode)) {
                activity.toggleListMode();
            }
            activity.needApplyDisplayMode = false;
        }
    }

    /**
     * Order matters here: initView must bind the views before initData fills them and creates the
     * adapter, and RedEnvelopeManager registers after initData has read promotionId from the
     * Intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the guard, so the end call runs on both the guarded path and the
        // normal path.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirectTarget, false, 3771, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setPageId(1857);
        setTitleInfo("促销列表");
        // The page id gets an A or B suffix from the stored add_on_item flag, the same flag
        // initView uses to show or hide the add-on button.
        if (!TextUtils.isEmpty(getCurrentId())) {
            StringBuilder sBuilder = new StringBuilder(getCurrentId());
            boolean addOnFlag = KvStore.getInstance().getBoolean("add_on_item");
            if (addOnFlag) {
                sBuilder.append("#promotionCollect=A");
            } else {
                sBuilder.append("#promotionCollect=B");
            }
            setCurrentId(sBuilder.toString());
        }
        initView();
        initData();
        RedEnvelopeManager.getInstance().register(this, promotionId);
        // Sets the shared CartRefreshHelper flag to true each time this screen is created.
        CartRefreshHelper.needRefresh = true;
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Binds every view, builds the sort options, the filter bar and the shortcut animations, and
     * registers the click, scroll, layout and text listeners. It must run before initData, which
     * uses cartCountTv and promotionRecyclerView.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3772, new Class[0], void.class).isSupported) {
            return;
        }
        moneySymbol = getString(R.string.money_symbol);
        topImgBtn = (ImageButton) findViewById(R.id.top_img_btn);
        promotionBannerView = (ImageView) findViewById(R.id.promotion_banner_view);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        topSpaceLayout = findViewById(R.id.ll_collection_top_space);
        promotionTipsSpace = findViewById(R.id.rl_promotion_tips_space);
        emptyView = (RelativeLayout) findViewById(R.id.collection_empty_view);
        normalTitleLayout = findViewById(R.id.normal_title_layout);
        promoWordTv = (TextView) findViewById(R.id.tv_promo_word);
        promoTimeTv = (TextView) findViewById(R.id.tv_promo_time);
        addOnItemTv = (TextView) findViewById(R.id.start_add_on_item);
        cartTv = (TextView) findViewById(R.id.start_cart_tv);

        keywordTv = (TextView) findViewById(R.id.keyword_tv);
        cartCountTv = (TextView) findViewById(R.id.cart_count_tv);
        searchEt = (EditText) findViewById(R.id.search_et);
        searchLayout = findViewById(R.id.search_layout);
        clearTv = findViewById(R.id.clear_tv);
        shadowView = findViewById(R.id.collection_shadow_view);

        sortView = (SortGroup) findViewById(R.id.sort_view);

        countdownLayout = findViewById(R.id.countdown_layout);
        hourTv = (TextView) findViewById(R.id.hour_tv);
        minuteTv = (TextView) findViewById(R.id.minute_tv);
        secondTv = (TextView) findViewById(R.id.second_tv);

        promotionRecyclerView = (RecyclerView) findViewById(R.id.promotionRecyclerView);

        littleCartSpace = (RelativeLayout) findViewById(R.id.rl_little_cart_space);
        littleCartSpace.setOnClickListener(new CollectionClickListener(this));
        discountDetailTv = (TextView) findViewById(R.id.tv_discount_detail);
        priceTv = (TextView) findViewById(R.id.tv_price);
        cartAddSpace = (RelativeLayout) findViewById(R.id.rl_cart_add_space);
        shortCutContainer = (LinearLayout) findViewById(R.id.short_cut_container);

        showPageTv = (TextView) findViewById(R.id.tv_show_page);
        checkViewTv = (TextView) findViewById(R.id.check_view_tv);
        highLevelTv = (TextView) findViewById(R.id.text_high_level_tv);
        rulesTipView = (EasyTextView) findViewById(R.id.etv_rules_tip);

        /* 初始化排序组件 */
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3773, new Class[0], void.class).isSupported) {
            // Each option pairs a label with the key sent as sortKey; default_0 comes first, which
            // is the option resetFilters selects with index 0.
            List<SortGroup.SortOption> sortOptions = new ArrayList<SortGroup.SortOption>();
            sortOptions.add(new SortGroup.SortOption("默认").withKey("default_0").init());
            sortOptions.add(new SortGroup.SortOption("销量").withKey("sales_1").init());
            sortOptions.add(new SortGroup.SortOption("价格").withKey("price_1").withLabel("price_0").init());
            sortOptions.add(new SortGroup.SortOption("人气").withKey("hot_1").init());
            sortOptions.add(new SortGroup.SortOption("好评").withKey("score_1").init());
            sortOptions.add(new SortGroup.SortOption("最新").withKey("time_1").init());
            sortView.setItems(sortOptions);
            sortView.setSortListener(sortListener);
        }

        /* 初始化筛选组件 */
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3774, new Class[0], void.class).isSupported) {
            categoryTv = (TextView) findViewById(R.id.category_tv);
            brandTv = (TextView) findViewById(R.id.brand_tv);
            ddSelfTv = (TextView) findViewById(R.id.dd_self_tv);
            stockTv = (TextView) findViewById(R.id.stock_tv);
            TextView filterTv = (TextView) findViewById(R.id.filter_tv);
            categoryTv.setOnClickListener(this);
            brandTv.setOnClickListener(this);
            ddSelfTv.setOnClickListener(this);
            stockTv.setOnClickListener(this);
            filterTv.setOnClickListener(this);
        }

        // The shortcut container moves 12dp over 200 ms each way: up from below when shown, and
        // back down when hidden.
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3781, new Class[0], void.class).isSupported) {
            float yDelta = StringUtils.dip2px(this, 12);
            showAnimation = new TranslateAnimation(0, 0, yDelta, 0);
            showAnimation.setDuration(200);
            showAnimation.setAnimationListener(new ShowAnimationListener(this));
            hideAnimation = new TranslateAnimation(0, 0, 0, yDelta);
            hideAnimation.setDuration(200);
            hideAnimation.setAnimationListener(new HideAnimationListener(this));
        }
        addOnItemTv.setOnClickListener(this);
        cartTv.setOnClickListener(this);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.input_layout).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.cart_img_btn).setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.search_tv).setOnClickListener(this);
        promotionBannerView.setOnClickListener(this);
        topImgBtn.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        clearTv.setOnClickListener(this);
        checkViewTv.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        searchEt.setOnEditorActionListener(editorActionListener);
        rulesTipView.setOnClickListener(this);
        // Item animations are off and the list starts as a single column; toggleListMode swaps the
        // layout manager later.
        promotionRecyclerView.setItemAnimator(null);
        promotionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        promotionRecyclerView.addOnScrollListener(scrollListener);
        // The layout listener on the top space runs on every layout pass of that view.
        topSpaceLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        cartHelper = new CartHelper(mContext, this);
        // With the add_on_item flag set, the add-on button shows beside the cart button; without
        // it, the cart button widens to 117dp and the add-on button is hidden.
        boolean fromAddOnItem = KvStore.getInstance().getBoolean("add_on_item");
        if (fromAddOnItem) {
            addOnItemTv.setVisibility(View.VISIBLE);
            cartTv.setBackgroundResource(R.drawable.collection_go_to_cart);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cartTv.getLayoutParams();
            layoutParams.width = StringUtils.dip2pxInt(mContext, 117);
            cartTv.setLayoutParams(layoutParams);
            cartTv.setBackgroundResource(R.drawable.shape_go_to_cart_old);
            addOnItemTv.setVisibility(View.GONE);
        }

        // ClearButtonTextWatcher follows every edit of the search field.
        searchEt.addTextChangedListener(new ClearButtonTextWatcher(this));

        // The watcher on priceTv reacts to every price text that showPriceAndTip writes.
        priceTv.addTextChangedListener(new SearchSuggestTextWatcher(this));
    }

    /**
     * Reads the launch parameters, sets the cart badge, attaches the adapter and asks for the
     * promotion details. With a null Intent the fields keep their empty defaults and the request
     * is still sent.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3775, new Class[0], void.class).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            promotionId = intent.getStringExtra("promotion_id");
            initialCid = intent.getStringExtra("cid");
            promoRule = intent.getStringExtra("promo_rule");
            String lowPrice = intent.getStringExtra("lowp");
            // lowp and highp from the Intent overwrite any value already in selectFilter; blank
            // values are ignored.
            if (!StringUtils.isBlank(lowPrice)) {
                selectFilter.getFilter().remove("lowp");
                selectFilter.getFilter().put("lowp", lowPrice);
            }
            String highPrice = intent.getStringExtra("highp");
            if (!StringUtils.isBlank(highPrice)) {
                selectFilter.getFilter().remove("highp");
                selectFilter.getFilter().put("highp", highPrice);
            }
            if (selectFilter != null) {
                this.filterParams = selectFilter.getFilter();
            }
            // categoryId starts from the launch cid; filters change it and resetFilters clears it.
            categoryId = initialCid;
        }

        /* 设置购物车数量 */
        String cartCount = DataHelper.getCartCount(this);
        if (!StringUtils.isEmpty(cartCount)) {
            // Counts longer than two characters show as 99+, for example "120". A count of "0"
            // hides the badge but keeps its space, because INVISIBLE is used. An empty count
            // leaves the badge untouched.
            if (cartCount.length() > 2) {
                cartCountTv.setText("99+");
            } else {
                cartCountTv.setText(cartCount);
            }
            if ("0".equals(cartCount)) {
                cartCountTv.setVisibility(View.INVISIBLE);
            }
        }
        /* 初始化商品列表 */
        adapter = new CollectionAdapter(this);
        // The adapter reports cart actions back through cartListener.
        adapter.setCartManager(cartListener);
        promotionRecyclerView.setAdapter(adapter);
        /* 请求促销信息 */
        requestPromotionInfo(true);
    }

    /**
     * Fetches the promotion details for promotionId; PromotionCallback receives the response
     * together with isRefreshPromotion.
     */
    private void requestPromotionInfo(boolean isRefreshPromotion) {
        if (PatchProxy.proxy(new Object[]{isRefreshPromotion ? (byte) 1 : (byte) 0}, this, redirectTarget, false, 3776,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        PromotionDetailRequest response = new PromotionDetailRequest(mContext, promotionId);
        response.asyncJsonRequest(new PromotionCallback(this, response,
                isRefreshPromotion));
    }

    /**
     * Builds one page request from the current filter state. Every call hides the empty view; a
     * fresh load also resets pageNo to 1 and hasMore to true and shows the loading indicator,
     * while a load-more keeps pageNo and shows no indicator.
     */
    private void loadProductList(boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{isLoadMore ? (byte) 1 : (byte) 0}, this, redirectTarget, false, 3777,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        emptyView.setVisibility(View.GONE);
        if (!isLoadMore) {
            pageNo = 1;
            hasMore = true;
        }
        PromotionListRequest response = new PromotionListRequest(this,
                promotionId, categoryId, promoRule, sortKey, keyword, filterParams, pageNo, promotionType);
        response.setShowLoading(!isLoadMore);
        // Errors raise no toast here; ProductListCallback2 receives isLoadMore along with the
        // response.
        response.setShowToast(false);
        response.setExtraParamA(extraParamA);
        response.setExtraParamB(extraParamB);
        // singlePromo carries isTimeSale.
        response.singlePromo = isTimeSale;
        response.asyncJsonRequest(new ProductListCallback2(this, response, isLoadMore));
    }

    /**
     * Recomputes the bottom price and saving text from cartProducts and ruleSteps using the rules
     * for promotionType. Each branch sums low_price times product_count and ends in
     * showPriceAndTip; a type with no branch leaves the bar as it is.
     */
    final void updatePromotionPrice() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3783, new Class[0], void.class).isSupported) {
            return;
        }
        // selectedProducts is rebuilt from nothing on each call, because insertSortedByPrice only
        // inserts.
        if (selectedProducts != null && selectedProducts.size() > 0) {
            selectedProducts.clear();
        }
        // Any message left by onError is hidden again on every recompute.
        highLevelTv.setVisibility(View.GONE);
        if (cartHelper != null) {
            // cartHelper receives the same type, rule and products before the local estimate runs.
            cartHelper.updatePromotionProducts(promotionType, promotionRule, cartProducts);
        }
        /*满额减*/
        if (promotionType == 20) {
            // Once set, this flag stays on for all later recomputes; see showPriceAndTip.
            hasPromotionCalc = true;
            double allProductPrice = 0;
            if (cartProducts != null && cartProducts.size() > 0) {

                for (int i = 0; i < cartProducts.size(); i++) {
                    CartProduct product = cartProducts.get(i);
                    int num = product.product_count;
                    double price = product.low_price;
                    allProductPrice = addMoney(allProductPrice, price * num);
                }
            }
            double giftReduce = 0.00;
            String desc = "";
            // With auto_roll the first step repeats: each multiple of its threshold, up to
            // max_roll_times, earns its reduction again. Example: threshold 100, reduction 20, max
            // 3 and total 250 give rounds 1 and 2 but not round 3, so 40 comes off and 210 is
            // shown.
            if (promotionRule != null && promotionRule.auto_roll) {
                int promoTimes = promotionRule.max_roll_times;
                if (ruleSteps != null && ruleSteps.size() > 0) {
                    PromotionRuleStepInfo ruleStep = ruleSteps.get(0);
                    double originPrice = ruleStep.money;
                    double reducePrice = ruleStep.reduce_price;

                    for (int k = 1; k < promoTimes + 1; k++) {
                        if (allProductPrice >= k * originPrice) {
                            giftReduce = addMoney(giftReduce, reducePrice);
                        }
                    }
                    // No round reached: the text quotes the gap to the first threshold and that
                    // step's reduction. For example, a total of 60 against a threshold of 100
                    // gives a gap of 40.
                    if (giftReduce == 0) {
                        PromotionRuleStepInfo info = ruleSteps.get(0);
                        double moreOrderMoney = subtractMoney(info.money, allProductPrice);
                        double moreOrderReduce = info.reduce_price;
                        desc = "再买" + moneySymbol + trimPriceZeros(formatPrice(moreOrderMoney)) + "，可减" + moneySymbol + trimPriceZeros(formatPrice(moreOrderReduce));
                    } else {
                        desc = "已减" + moneySymbol + trimPriceZeros(formatPrice(giftReduce));
                        allProductPrice = subtractMoney(allProductPrice, giftReduce);
                    }
                    // The reduction is cast to int, so a total reduction below 1 counts as 0.
                    discountCount = (int) giftReduce;
                }
            } else {

                // Without auto_roll the steps are scanned in list order, the last one whose
                // threshold the total reaches wins, and it applies once. Example: steps 100/10 and
                // 200/30 with a total of 250 pick 200/30 and show 220.
                PromotionRuleStepInfo ruleStep = new PromotionRuleStepInfo();

                if (ruleSteps != null && ruleSteps.size() > 0) {
                    for (int i = 0; i < ruleSteps.size(); i++) {
                        PromotionRuleStepInfo info = ruleSteps.get(i);
                        if (allProductPrice >= info.money) {
                            ruleStep.step = info.step;
                            ruleStep.money = info.money;
                            ruleStep.reduce_price = info.reduce_price;
                        }
                    }
                    // A money of 0 is read as no step reached, so the first step's threshold is
                    // quoted as the remaining gap.
                    if (ruleStep.money == 0) {
                        PromotionRuleStepInfo info = ruleSteps.get(0);
                        double moreOrderMoney = subtractMoney(info.money, allProductPrice);
                        double moreOrderReduce = info.reduce_price;
                        desc = "再买" + moneySymbol + trimPriceZeros(formatPrice(moreOrderMoney)) + "，可减" + moneySymbol + trimPriceZeros(formatPrice(moreOrderReduce));
                    } else {
                        giftReduce = ruleStep.reduce_price;
                        desc = "已减" + moneySymbol + trimPriceZeros(formatPrice(giftReduce));
                        allProductPrice = subtractMoney(allProductPrice, giftReduce);
                    }
                    // In this path discountCount records the reached threshold rather than the
                    // reduction.
                    discountCount = (int) ruleStep.money;
                }
            }
            showPriceAndTip(allProductPrice, desc);

        } else {
            /*满件折*/
            if (promotionType == 207) {
                // This branch counts items rather than money: a step applies when the item count
                // reaches its num, and discount is in tenths, so 8 means paying 80 percent.
                double totalProductPrice = 0;
                double allProductPrice;
                int allProductNum = 0;
                if (cartProducts != null && cartProducts.size() > 0) {

                    for (int i = 0; i < cartProducts.size(); i++) {
                        CartProduct product = cartProducts.get(i);
                        int num = product.product_count;
                        double price = product.low_price;
                        totalProductPrice = addMoney(totalProductPrice, price * num);
                        allProductNum += num;
                    }
                }
                String desc = "";
                PromotionRuleStepInfo ruleStep = new PromotionRuleStepInfo();
                if (ruleSteps != null && ruleSteps.size() > 0) {
                    for (int i = 0; i < ruleSteps.size(); i++) {
                        PromotionRuleStepInfo info = ruleSteps.get(i);
                        if (allProductNum >= info.num) {
                            ruleStep.step = info.step;
                            ruleStep.money = info.money;
                            ruleStep.reduce_price = info.reduce_price;
                            ruleStep.discount = info.discount;
                            ruleStep.num = info.num;
                        }
                    }
                    // num still 0 means no step matched; the text asks for the missing item count,
                    // and the total stays undiscounted.
                    if (ruleStep.num == 0) {
                        PromotionRuleStepInfo info = ruleSteps.get(0);
                        double discount = info.discount;
                        desc = "再买" + (info.num - allProductNum) + "件" + "，可享" + trimPriceZeros(formatPrice(discount)) + "折";
                        allProductPrice = totalProductPrice;
                    } else {
                        double discount = ruleStep.discount;
                        // The discounted total is rounded to cents and then rounded up to the next
                        // 0.1 by roundUpFen; the saving is the difference. Example: 123.45 at
                        // discount 8 gives 98.76, then 98.80, a saving of 24.65.
                        allProductPrice = roundToCent(totalProductPrice * discount / 10);
                        allProductPrice = roundUpFen(allProductPrice);
                        double discountPrice = subtractMoney(totalProductPrice, allProductPrice);
                        discountPrice = roundToCent(discountPrice);
                        desc = "已享" + trimPriceZeros(formatPrice(discount)) + "折" + "，优惠" + moneySymbol + trimPriceZeros(formatPrice(discountPrice));
                    }
                    // discountCount holds the item threshold of the reached step, or 0 when none
                    // was reached.
                    discountCount = ruleStep.num;
                } else {
                    allProductPrice = 0;
                }
                showPriceAndTip(allProductPrice, desc);

            } else {
                /*满额折*/
                if (promotionType == 23) {
                    // This branch compares the money total with each step's threshold, as type 20
                    // does, but applies a discount in tenths with the same rounding as type 207.
                    double totalProductPrice = 0;
                    double allProductPrice;
                    if (cartProducts != null && cartProducts.size() > 0) {

                        for (int i = 0; i < cartProducts.size(); i++) {
                            CartProduct product = cartProducts.get(i);
                            int num = product.product_count;
                            double price = product.low_price;
                            totalProductPrice = addMoney(totalProductPrice, price * num);
                        }
                    }
                    String desc = "";
                    PromotionRuleStepInfo ruleStep = new PromotionRuleStepInfo();
                    if (ruleSteps != null && ruleSteps.size() > 0) {
                        for (int i = 0; i < ruleSteps.size(); i++) {
                            PromotionRuleStepInfo info = ruleSteps.get(i);
                            if (totalProductPrice >= info.money) {
                                ruleStep.step = info.step;
                                ruleStep.money = info.money;
                                ruleStep.reduce_price = info.reduce_price;
                                ruleStep.discount = info.discount;
                            }
                        }
                        // No step reached: the gap to the first threshold and that step's discount
                        // are quoted, and the total stays unchanged.
                        if (ruleStep.money == 0) {
                            PromotionRuleStepInfo info = ruleSteps.get(0);
                            double moreOrderMoney = subtractMoney(info.money, totalProductPrice);
                            double moreOrderReduce = info.discount;
                            desc = "再买" + moneySymbol + trimPriceZeros(formatPrice(moreOrderMoney)) + "，可享" + trimPriceZeros(formatPrice(moreOrderReduce)) + "折";
                            allProductPrice = totalProductPrice;
                        } else {
                            double discount = ruleStep.discount;
                            allProductPrice = roundToCent(totalProductPrice * discount / 10);
                            allProductPrice = roundUpFen(allProductPrice);
                            double discountPrice = subtractMoney(totalProductPrice, allProductPrice);
                            discountPrice = roundToCent(discountPrice);
                            desc = "已享" + trimPriceZeros(formatPrice(discount)) + "折" + "，优惠" + moneySymbol + trimPriceZeros(formatPrice(discountPrice));
                        }
                        // The reached threshold is recorded as an int.
                        discountCount = (int) ruleStep.money;
                    } else {
                        allProductPrice = 0;
                    }

                    showPriceAndTip(allProductPrice, desc);

                } else {
                    /*满件免最低价商品*/
                    if (promotionType == 205) {
                        // This branch tracks the item count and the lowest unit price; once a
                        // step's num is reached, one unit at the lowest price comes off. Example:
                        // two items at 30 and one at 15 with a 3-item step give 75 - 15 = 60.
                        double totalProductPrice = 0;
                        double lowestPrice;
                        int allProductNum = 0;
                        if (cartProducts != null && cartProducts.size() > 0) {
                            // The lowest price starts from the first product; with no products it
                            // is 0.
                            lowestPrice = cartProducts.get(0).low_price;
                            for (int i = 0; i < cartProducts.size(); i++) {
                                CartProduct product = cartProducts.get(i);
                                int num = product.product_count;
                                double price = product.low_price;

                                totalProductPrice = addMoney(totalProductPrice, num * price);
                                allProductNum += num;
                                if (lowestPrice >= price) {
                                    lowestPrice = price;
                                }
                            }
                        } else {
                            lowestPrice = 0;
                        }
                        String desc = "";
                        PromotionRuleStepInfo ruleStep = new PromotionRuleStepInfo();
                        if (ruleSteps != null && ruleSteps.size() > 0) {

                            for (int i = 0; i < ruleSteps.size(); i++) {
                                PromotionRuleStepInfo info = ruleSteps.get(i);
                                if (allProductNum >= info.num) {
                                    ruleStep.step = info.step;
                                    ruleStep.money = info.money;
                                    ruleStep.reduce_price = info.reduce_price;
                                    ruleStep.discount = info.discount;
                                    ruleStep.num = info.num;
                                }
                            }
                            // No step reached: the text asks for the missing count, and nothing is
                            // deducted.
                            if (ruleStep.num == 0) {
                                PromotionRuleStepInfo info = ruleSteps.get(0);

                                desc = "再买" + (info.num - allProductNum) + "件" + "，可享" + "最低价品0元";

                            } else {
                                desc = "已买" + allProductNum + "件" + "，优惠" + moneySymbol + trimPriceZeros(formatPrice(lowestPrice));
                                totalProductPrice = subtractMoney(totalProductPrice, lowestPrice);
                            }
                            // Here discountCount is the item threshold of the reached step.
                            discountCount = ruleStep.num;
                        }
                        showPriceAndTip(totalProductPrice, desc);

                    } else {
                        /*满N件一口价*/
                        if (promotionType == 206) {
                            // This branch sells a set of num items for a fixed money. The sorted
                            // copy in selectedProducts lets sumCheapestItems price the items left
                            // over after the sets.
                            double totalProductPrice = 0;
                            int allProductNum = 0;

                            if (cartProducts != null && cartProducts.size() > 0) {
                                cartProducts.get(0);
                                for (int i = 0; i < cartProducts.size(); i++) {
                                    CartProduct product = cartProducts.get(i);
                                    int num = product.product_count;
                                    double price = product.low_price;

                                    totalProductPrice = addMoney(totalProductPrice, price * num);
                                    allProductNum += num;
                                }
                            }
                            // selectedProducts was cleared at the start of the method, so after
                            // this call it holds one copy per cart entry in ascending price order.
                            insertSortedByPrice(cartProducts, selectedProducts);

                            double priceHigh = 0;
                            int promoTimes = 0;
                            String desc = "";
                            PromotionRuleStepInfo ruleStep = new PromotionRuleStepInfo();

                            // With auto_roll, round i counts when the item count reaches i sets
                            // and the total is strictly above i times the set price, for up to
                            // max_roll_times rounds.
                            if (promotionRule != null && promotionRule.auto_roll) {
                                int maxRoll = promotionRule.max_roll_times;
                                if (ruleSteps != null && ruleSteps.size() > 0) {

                                    PromotionRuleStepInfo info = ruleSteps.get(0);
                                    double money = info.money;
                                    int discountNum = info.num;
                                    for (int i = 1; i < maxRoll + 1; i++) {
                                        if (allProductNum >= discountNum * i && totalProductPrice > i * money) {
                                            priceHigh = addMoney(priceHigh, money);
                                            promoTimes++;
                                        }
                                    }
                                    // No round: with enough items but a total under the set price
                                    // only the count is shown; in the other cases the missing
                                    // count is quoted.
                                    if (promoTimes == 0) {
                                        PromotionRuleStepInfo info1 = ruleSteps.get(0);
                                        double money1 = info1.money;
                                        int discountNum1 = info1.num;
                                        if (allProductNum >= discountNum1 && totalProductPrice < money1) {
                                            desc = "已买" + allProductNum + "件";
                                        } else {
                                            desc = "再买" + (discountNum1 - allProductNum) + "件" + "，可享优惠";
                                        }
                                    } else {
                                        // For each qualifying round i, the price is i set prices
                                        // plus the cheapest leftover items, and the saving is the
                                        // rest of the total; the last round with a positive saving
                                        // is the one kept. Example: 3 for 50 with items at 20, 20,
                                        // 20 and 10 (total 70) gives one round and one leftover at
                                        // 10, so 60 is charged and 10 saved.
                                        double maxDiscountPrice = 0;
                                        double productAllPrice = 0;

                                        for (int i = 1; i < promoTimes + 1; i++) {

                                            double allDiscount = i * money;
                                            int leftNum = allProductNum - discountNum * i;

                                            double allPrice;

                                            double leftPrice;

                                            // No leftovers: the price is just the set prices.
                                            if (leftNum == 0) {
                                                allPrice = allDiscount;
                                                leftPrice = subtractMoney(totalProductPrice, allPrice);
                                            } else {
                                                // sumCheapestItems returns 0 when leftNum is not
                                                // smaller than the total unit count.
                                                double leftCheapPrice = sumCheapestItems(selectedProducts, leftNum);

                                                allPrice = addMoney(allDiscount, leftCheapPrice);
                                                leftPrice = subtractMoney(totalProductPrice, allPrice);
                                            }
                                            if (leftPrice > 0) {
                                                productAllPrice = allPrice;
                                                maxDiscountPrice = leftPrice;
                                            }
                                        }
                                        // A saving of 0 or less shows only the count and keeps the
                                        // full total.
                                        priceHigh = maxDiscountPrice;
                                        if (priceHigh <= 0) {
                                            desc = "已买" + allProductNum + "件";
                                        } else {
                                            desc = "已买" + allProductNum + "件，优惠" + moneySymbol + trimPriceZeros(formatPrice(priceHigh));
                                            totalProductPrice = productAllPrice;
                                        }
                                    }
                                }
                            } else {

                                // Without auto_roll each step is tried once; every step whose num
                                // and money conditions hold adds a round.
                                if (ruleSteps != null && ruleSteps.size() > 0) {

                                    for (int i = 0; i < ruleSteps.size(); i++) {
                                        PromotionRuleStepInfo info = ruleSteps.get(i);
                                        if (allProductNum >= info.num && totalProductPrice > info.money) {
                                            ruleStep.step = info.step;
                                            ruleStep.money = info.money;
                                            ruleStep.reduce_price = info.reduce_price;
                                            ruleStep.discount = info.discount;
                                            ruleStep.num = info.num;
                                            promoTimes++;

                                        }
                                    }
                                    if (promoTimes == 0) {
                                        PromotionRuleStepInfo info = ruleSteps.get(0);
                                        double money = info.money;
                                        int discountNum = info.num;
                                        if (allProductNum >= discountNum && totalProductPrice < money) {
                                            desc = "已买" + allProductNum + "件";
                                        } else {
                                            desc = "再买" + (discountNum - allProductNum) + "件" + "，可享优惠";
                                        }
                                    } else {


                                        double maxDiscountPrice = 0;
                                        double productAllPrice = 0;
                                        for (int i = 1; i < promoTimes + 1; i++) {

                                            // Round i is priced with the step at index i - 1 in
                                            // list order.
                                            PromotionRuleStepInfo info = ruleSteps.get(i - 1);
                                            double allDiscount = info.money;
                                            int discountNum = info.num;
                                            // Leftovers are the items beyond this step's num, and
                                            // the step's money is used once rather than
                                            // multiplied.
                                            int leftNum = allProductNum - discountNum;

                                            double allPrice;
                                            double leftPrice;

                                            if (leftNum == 0) {
                                                allPrice = allDiscount;
                                                leftPrice = subtractMoney(totalProductPrice, allPrice);
                                            } else {
                                                double leftCheapPrice = sumCheapestItems(selectedProducts, leftNum);

                                                allPrice = addMoney(allDiscount, leftCheapPrice);
                                                leftPrice = subtractMoney(totalProductPrice, allPrice);
                                            }

                                            if (leftPrice > 0) {
                                                productAllPrice = allPrice;
                                                maxDiscountPrice = leftPrice;
                                            }
                                        }

                                        priceHigh = maxDiscountPrice;
                                        if (priceHigh <= 0) {
                                            desc = "已买" + allProductNum + "件";
                                        } else {
                                            desc = "已买" + allProductNum + "件，优惠" + moneySymbol + trimPriceZeros(formatPrice(priceHigh));
                                            totalProductPrice = productAllPrice;
                                        }
                                    }
                                }
                            }

                            // In this branch discountCount is the number of rounds counted.
                            discountCount = promoTimes;
                            showPriceAndTip(totalProductPrice, desc);

                        } else {
                            /*满额赠*/
                            if (promotionType == 201) {
                                // This branch only reports whether a gift threshold is reached;
                                // the total passed on is never reduced.
                                double allProductPrice = 0;
                                if (cartProducts != null && cartProducts.size() > 0) {
                                    CartProduct product = cartProducts.get(0);


                                    for (int i = 0; i < cartProducts.size(); i++) {
                                        product = cartProducts.get(i);
                                        int num = product.product_count;
                                        double price = product.low_price;
                                        allProductPrice = addMoney(allProductPrice, price * num);
                                    }
                                }
                                String desc = "";
                                PromotionRuleStepInfo ruleStep = new PromotionRuleStepInfo();
                                if (ruleSteps != null && ruleSteps.size() > 0) {
                                    for (int i = 0; i < ruleSteps.size(); i++) {
                                        PromotionRuleStepInfo info = ruleSteps.get(i);
                                        // As in the other money-based branches, the last step in
                                        // list order whose threshold the total reaches is kept.
                                        if (allProductPrice >= info.money) {
                                            ruleStep.step = info.step;
                                            ruleStep.money = info.money;
                                            ruleStep.reduce_price = info.reduce_price;

                                            ruleStep.discount = info.discount;
                                            ruleStep.num = info.num;
                                        }
                                    }
                                    // No threshold reached: the text quotes the money still
                                    // missing for the first step.
                                    if (ruleStep.money == 0) {
                                        PromotionRuleStepInfo info = ruleSteps.get(0);
                                        double moreOrderMoney = subtractMoney(info.money, allProductPrice);
                                        desc = "再买" + moneySymbol + trimPriceZeros(formatPrice(moreOrderMoney)) + "，可领赠品";

                                    } else {
                                        // A reached step only changes the text, which names that
                                        // step's threshold.
                                        double giftSelectMoney = ruleStep.money;
                                        desc = "已满" + moneySymbol + trimPriceZeros(formatPrice(giftSelectMoney)) + "，可去购物车领赠品";

                                    }

                                    // The reached threshold is recorded as an int.
                                    discountCount = (int) ruleStep.money;
                                }
                                showPriceAndTip(allProductPrice, desc);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pads a one-digit fraction to two digits, so "12.5" becomes "12.50". Strings with no dot,
     * with more than one dot, or with a fraction of any other length come back unchanged.
     */
    private String padTwoDecimals(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, redirectTarget, false, 3784, new Class[]{String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String[] split = price.split("\\.");
        if (split.length != 2) {
            return price;
        }
        String after = split[1];
        if (!TextUtils.isEmpty(after)
                && after.length() == 1) {
            return price + "0";
        }
        return price;
    }

    /**
     * Drops trailing zeros from a fraction of one or two digits: "12.50" becomes "12.5", "12.00"
     * and "12.0" become "12", while "12.05" and "12" are kept. The saving texts use this, while
     * the main price uses padTwoDecimals.
     */
    private String trimPriceZeros(String src) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, this, redirectTarget, false, 3785, new Class[]{String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String string = src;
        String[] priceStrArr = src.split("\\.");
        if (priceStrArr.length == 2
                && !TextUtils.isEmpty(priceStrArr[1])) {
            if (priceStrArr[1].length() == 2) {
                String firstDigit = "" + priceStrArr[1].charAt(0);
                String secondDigit = "" + priceStrArr[1].charAt(1);
                if (secondDigit.equals("0")) {
                    if (firstDigit.equals("0")) {
                        string = priceStrArr[0];
                    } else {
                        string = priceStrArr[0] + "." + firstDigit;
                    }
                }
            } else if (priceStrArr[1].length() == 1) {
                String firstDigit = "" + priceStrArr[1].charAt(0);
                if (firstDigit.equals("0")) {
                    string = priceStrArr[0];
                }
            }
        }
        return string;
    }

    /**
     * 按角向上取整
     */
    private double roundUpFen(double price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, redirectTarget, false, 3786, new Class[]{double.class},
                double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // Works on the decimal text of price*100: the last digit of the integer part (the cent) is
        // set to 0, and if it was not already 0, 10 is added, which lifts the value to the next
        // tenth. Example: 98.76 gives "9876", then 9870 + 10 = 9880, so 98.80; 98.70 stays 98.70.
        double price2 = price * 100;
        String pString = Double.toString(price2);
        String[] tmpStr = pString.split("\\.");
        if (tmpStr.length == 2) {
            String str = tmpStr[0];
            if (!TextUtils.isEmpty(str)) {
                price2 = Double.parseDouble(str.substring(0, str.length() - 1) + "0");
                if (!"0".equals(str.substring(str.length() - 1, str.length()))) {
                    price2 += 10;
                }
            }
        }
        // The result is rounded to cents again, which removes the binary error left by the
        // division.
        return roundToCent(price2 / 100);
    }

    /**
     * Returns the cent-rounded value as Double's own text, so 12.346 gives "12.35" and 12.0 gives
     * "12.0"; callers then trim or pad the fraction. Zero is special-cased to "0.00".
     */
    private String formatPrice(double price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, redirectTarget, false, 3787, new Class[]{double.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (price == 0) {
            return "0.00";
        }
        return String.valueOf(roundToCent(price));
    }

    /**
     * Rounds to the nearest cent with Math.round; for example, 98.764 gives 98.76 and 98.766 gives
     * 98.77.
     */
    private static double roundToCent(final double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, redirectTarget, true, 3788, new Class[]{double.class},
                double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        return Math.round(value * 100) / 100D;
    }

    /**
     * 按价格从低到高取前 num 件商品的价格之和
     */
    private double sumCheapestItems(ArrayList<CartProduct> order, int num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{order, num}, this, redirectTarget, false, 3789,
                new Class[]{ArrayList.class, int.class}, double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // A null or empty list has no items to price.
        if (order == null || order.size() <= 0) {
            return 0D;
        }
        int proAllNum = 0;
        for (int i = 0; i < order.size(); i++) {
            proAllNum += order.get(i).product_count;
        }
        // When num reaches or exceeds the number of units, the result is 0 rather than the full
        // sum.
        if (num >= proAllNum) {
            return 0D;
        }
        double total = 0D;
        int selectNum = 0;
        boolean flag = false;
        // Walks the units in list order, which is cheapest first for the sorted selectedProducts
        // passed in, and adds each unit's cent-rounded price until num units are counted; flag
        // stops the adding but not the loop.
        for (int i = 0; i < order.size(); i++) {
            CartProduct product = order.get(i);
            double price = product.low_price;
            int proNum = product.product_count;
            for (int j = 0; j < proNum; j++) {
                double centPrice = roundToCent(price);
                if (!flag) {
                    total = addMoney(total, centPrice);
                    selectNum++;
                }
                if (selectNum == num) {
                    flag = true;
                }
            }
        }
        return total;
    }

    /**
     * 将商品列表按价格从低到高插入
     */
    private void insertSortedByPrice(ArrayList<CartProduct> originCartList,
                                     ArrayList<CartProduct> order) {
        if (PatchProxy.proxy(new Object[]{originCartList, order}, this, redirectTarget, false, 3790,
                new Class[]{ArrayList.class, ArrayList.class}, void.class).isSupported) {
            return;
        }
        // Nothing happens for an empty source or a null target; entries already in the target
        // stay, and new entries are merged in among them.
        if (originCartList == null || originCartList.size() <= 0
                || order == null) {
            return;
        }
        // Each entry is inserted before the first entry with a higher price, or appended if there
        // is none, so equal prices keep their arrival order. Example: prices 20, 10, 20 give 10,
        // 20, 20.
        for (int i = 0; i < originCartList.size(); i++) {
            // Copies of count, price and id are inserted, so sorting never reorders cartProducts
            // itself.
            CartProduct product = new CartProduct();
            CartProduct pro = originCartList.get(i);
            double price = pro.low_price;
            product.product_count = pro.product_count;
            product.low_price = pro.low_price;
            product.product_id = pro.product_id;
            if (order.size() == 0) {
                order.add(product);
            } else {
                boolean flag = false;
                for (int j = 0; j < order.size(); j++) {
                    if (price < order.get(j).low_price) {
                        if (!flag) {
                            order.add(j, product);
                            flag = true;
                        }
                    } else {
                        if (j == order.size() - 1 && !flag) {
                            order.add(product);
                            flag = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * 提供精确的加法运算
     */
    private static double addMoney(double d1, double d2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{d1, d2}, null, redirectTarget, true, 3791,
                new Class[]{double.class, double.class}, double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }

        // Two zeros return 0 without building any BigDecimal.
        if (d1 == 0 && d2 == 0) {
            return 0D;
        }

        // Both values are scaled by 1000 before BigDecimal and scaled back afterwards. Example:
        // 0.1 + 0.2 becomes 100.0 + 200.0 = 300.0 and then 0.3, where plain double addition gives
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(d1 * 1000);
        BigDecimal b2 = new BigDecimal(d2 * 1000);
        return b1.add(b2).doubleValue() / 1000;
    }

    /**
     * 提供精确的减法运算
     */
    private static double subtractMoney(double d1, double d2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{d1, d2}, null, redirectTarget, true, 3792,
                new Class[]{double.class, double.class}, double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }

        // Two zeros return 0 without building any BigDecimal.
        if (d1 == 0 && d2 == 0) {
            return 0D;
        }

        // Uses the same scaling as addMoney: 0.3 - 0.1 becomes 300.0 - 100.0 = 200.0 and then 0.2.
        BigDecimal b1 = new BigDecimal(d1 * 1000);
        BigDecimal b2 = new BigDecimal(d2 * 1000);
        return b1.subtract(b2).doubleValue() / 1000;
    }

    /**
     * Catalog products (is_catalog_product equal to "1") first fetch their color and size options,
     * and ColorSizeCallback receives the result with the product. Other products become the
     * pending selection and one unit is added right away. A null product does nothing.
     */
    public final void addToCart(BaseProductInfo product) {
        if (PatchProxy.proxy(new Object[]{product}, this, redirectTarget, false, 3793, new Class[]{BaseProductInfo.class}, void.class).isSupported) {
            return;
        }
        if (product == null) {
            return;
        }
        if (!TextUtils.isEmpty(product.is_catalog_product) && product.is_catalog_product.equals("1")) {
            ColorSizeRequest request = new ColorSizeRequest(this, product.id);
            request.setShowToast(false);
            request.asyncJsonRequest(new ColorSizeCallback(this, request, product));
            return;
        }
        // The selection is recorded before the request, so addSelectedProduct has it available to
        // price.
        setSelectedProduct(product, null, 0);
        requestAddCart(product.id, 1, "", product.addCartMaxCount, product.traceId);
    }

    /**
     * Sends one add-to-cart request in the form id.count (for example "12345.2" for two units),
     * tagged with promotionId and limited by maxCount. A null id or a count of 0 sends nothing.
     */
    final void requestAddCart(String productId, int count, String prdId, int maxCount, String traceId) {
        if (PatchProxy.proxy(new Object[]{productId, count, prdId, maxCount, traceId}, this, redirectTarget, false, 3795,
                new Class[]{String.class, int.class, String.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        if (productId != null && count != 0) {
            // The logged event joins the product id and traceId with #.
            AppLogger.logEvent(mContext, 1857, 4031, "itemid=" + productId + "#" + traceId);
            String productParam = productId + "." + count;
            AddCartRequest request = new AddCartRequest(this, productParam, maxCount);
            request.setPromotionId(promotionId);
            request.setShowLoading(true);
            request.asyncJsonRequest(new AddCartCallback(this, request));
        }
    }

    /**
     * Replaces the whole pending selection, so addSelectedProduct sees only the latest choice.
     */
    private void setSelectedProduct(BaseProductInfo product,
                                    ColorSizeEntity.CSProduct colorSizeProduct, int quantity) {
        this.singleProduct = product;
        this.csProduct = colorSizeProduct;
        this.quantity = quantity;
    }

    /**
     * Takes the trimmed text as the new keyword, shows it in keywordTv and closes the search
     * panel; resetFilters then clears every other filter and reloads page 1, so a search starts
     * unfiltered.
     */
    final void doSearch() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3797, new Class[0], void.class).isSupported) {
            return;
        }
        StringUtils.hideSoftInput(this);
        String word = searchEt.getText().toString().trim();
        keywordTv.setText(word);
        searchLayout.setVisibility(View.GONE);
        keyword = word;
        resetFilters();
    }

    /**
     * Returns the category, sort, filter map, stock and self-sale toggles and their labels to
     * their defaults, then loads the first page. The keyword is left as it is.
     */
    final void resetFilters() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3798, new Class[0], void.class).isSupported) {
            return;
        }
        categoryId = "";
        sortKey = "default_0";
        filterParams = null;
        categoryItem = new CategoryFloatItem();
        selectFilter = new SelectFilter();
        sortView.select(0);
        isStock = false;
        isDangdangSale = false;
        categoryTv.setText("分类");
        categoryTv.setSelected(false);
        brandTv.setText("品牌");
        brandTv.setSelected(false);
        stockTv.setSelected(false);
        ddSelfTv.setSelected(false);
        // Reloads only the list; promotion details are not requested again.
        loadProductList(false);
    }

    /**
     * Acts only on RESULT_OK with data: code 1 comes from the category picker, 2 from the full
     * filter screen and 3 from the brand filter. Each path updates categoryId, selectFilter or
     * filterParams and the bar labels, then reloads through requestPromotionInfo(true).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, redirectTarget, false, 3800,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                // A null item means the category was cleared, so categoryId is emptied and the
                // label falls back.
                CategoryFloatItem floatItem = (CategoryFloatItem) data.getSerializableExtra("CFI");
                if (floatItem != null) {
                    categoryItem = floatItem;
                    CategoryInfo info = categoryItem.ci;
                    if (info != null) {
                        // A different category key drops the brand filter and resets the brand
                        // label.
                        if (!TextUtils.equals(categoryId, info.key)) {
                            selectFilter.getFilter().remove("brandid");
                            selectFilter.getFilter_text().remove("brandid");
                            brandTv.setText("品牌");
                            brandTv.setSelected(false);
                        }
                        categoryId = info.key;
                    } else {
                        categoryId = "";
                    }
                } else {
                    categoryId = "";
                    categoryItem = new CategoryFloatItem();
                    categoryItem.catname = "分类";
                    // This relies on a new CategoryFloatItem having a non-null ci.
                    categoryItem.ci.name = "分类";
                }
                // The label shows the category name only when both the id and the name are
                // non-empty.
                if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(categoryItem.ci.name)) {
                    String name = categoryItem.ci.name.trim();
                    categoryTv.setText(name);
                    categoryTv.setSelected(true);
                } else {
                    categoryTv.setText("分类");
                    categoryTv.setSelected(false);
                }
                requestPromotionInfo(true);
            } else if (requestCode == 2) {
                // categoryId is first read from the Intent extra and then replaced from the extras
                // bundle, which also updates categoryItem.ci.key; an empty CID clears both.
                categoryId = data.getStringExtra("CID");
                selectFilter = (SelectFilter) data.getSerializableExtra("FILTER");
                Bundle extras = data.getExtras();
                if (!TextUtils.isEmpty(extras.getString("CID"))) {
                    categoryId = extras.getString("CID");
                    categoryItem.ci.key = categoryId;
                } else {
                    categoryId = "";
                    categoryItem.ci.key = categoryId;
                }
                if (!TextUtils.isEmpty(extras.getString("CIDNAME"))) {
                    categoryItem.catname = extras.getString("CIDNAME");
                    categoryItem.ci.name = extras.getString("CIDNAME");
                } else {
                    categoryItem.catname = "";
                    categoryItem.ci.name = "";
                }
                if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(categoryItem.ci.name)) {
                    String name = categoryItem.ci.name.trim();
                    categoryTv.setText(name);
                    categoryTv.setSelected(true);
                } else {
                    categoryTv.setText("分类");
                    categoryTv.setSelected(false);
                }
                if (selectFilter != null) {
                    filterParams = selectFilter.getFilter();
                    if (filterParams != null) {
                        // The stock and self-sale toggles are derived again from the returned map,
                        // where "1" means on.
                        isStock = "1".equals(filterParams.get("is_stock"));
                        isDangdangSale = "1".equals(filterParams.get("is_dangdangsale"));
                        stockTv.setSelected(isStock);
                        ddSelfTv.setSelected(isDangdangSale);
                        // When a brand id is present but has no brand text, the label keeps its
                        // previous state.
                        if (TextUtils.isEmpty(filterParams.get("brandid"))) {
                            brandTv.setText("品牌");
                            brandTv.setSelected(false);
                        } else {
                            Map<String, String> filterText = selectFilter.getFilter_text();
                            if (filterText != null && !TextUtils.isEmpty(filterText.get("brandid"))) {
                                brandTv.setText(filterText.get("brandid"));
                                brandTv.setSelected(true);
                            }
                        }
                    }
                }
                requestPromotionInfo(true);
            } else if (requestCode == 3) {
                // A brand result replaces only the brand entry of selectFilter, leaving the other
                // filters in place.
                SelectFilter brandFilter = (SelectFilter) data.getSerializableExtra("FILTER");
                if (brandFilter != null) {
                    Map<String, String> filter = brandFilter.getFilter();
                    if (filter != null) {
                        String brandId = filter.get("brandid");
                        // An empty brand id removes brandid from both the filter map and the text
                        // map.
                        if (TextUtils.isEmpty(brandId)) {
                            brandTv.setText("品牌");
                            brandTv.setSelected(false);
                            if (selectFilter != null) {
                                selectFilter.getFilter().remove("brandid");
                                selectFilter.getFilter_text().remove("brandid");
                                filterParams = selectFilter.getFilter();
                            }
                        } else {
                            Map<String, String> filterText = brandFilter.getFilter_text();
                            if (filterText != null && !TextUtils.isEmpty(filterText.get("brandid"))) {
                                brandTv.setText(filterText.get("brandid"));
                                brandTv.setSelected(true);
                            }
                            if (selectFilter != null) {
                                selectFilter.getFilter().put("brandid", brandId);
                                filterParams = selectFilter.getFilter();
                            }
                        }
                    }
                    // Reloads only when a filter came back.
                    requestPromotionInfo(true);
                }
            }
        }
        // super runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The error layout retries with a full promotion refresh.
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3801, new Class[0], void.class).isSupported) {
            return;
        }
        requestPromotionInfo(true);
    }

    @Override
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3802, new Class[0], void.class).isSupported) {
            return;
        }
        // Pops the top back-stack entry at once; any exception, such as the one raised after state
        // is saved, is printed and ignored.
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReset() {
        // The color-size panel closed: take it off the back stack as onDismiss does.
        onDismiss();
    }

    @Override
    public final void onSizeSelected(ColorSizeEntity.CSProduct product, int count, Object extra) {
        if (PatchProxy.proxy(new Object[]{product, count, extra}, this, redirectTarget, false, 3803,
                new Class[]{ColorSizeEntity.CSProduct.class, int.class, Object.class}, void.class).isSupported) {
            return;
        }
        // A picked variant with a non-zero count becomes the pending selection and is added at
        // that count with maxCount 0.
        if (product != null && count != 0) {
            setSelectedProduct(null, product, count);
            // traceId comes from extra only when extra is a BaseProductInfo; otherwise it is
            // empty.
            String traceId = extra instanceof BaseProductInfo ? ((BaseProductInfo) extra).traceId : "";
            requestAddCart(product.itemid, count, product.prdid, 0, traceId);
        }
    }

    @Override
    public void onResume() {
        // The instrumentation begin and end calls wrap the method on both the guarded path and the
        // normal path.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3804, new Class[0], void.class).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Unless a filter screen was just left, each resume asks for the promotion details again
        // through CollectionCartCallback; the second guard lets this block alone be replaced.
        if (shouldRefreshOnResume && !PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3809, new Class[0], void.class).isSupported) {
            PromotionDetailRequest response = new PromotionDetailRequest(this, promotionId);
            response.asyncJsonRequest(new CollectionCartCallback(this, response));
        }
        // Set back to true, so the next resume refreshes again.
        shouldRefreshOnResume = true;
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3805, new Class[0], void.class).isSupported) {
            return;
        }
        // The soft keyboard is hidden before the screen leaves the foreground.
        StringUtils.hideSoftInput(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3806, new Class[0], void.class).isSupported) {
            return;
        }
        // The adapter is detached and the countdown cancelled; cartHelper becomes null, which the
        // null check in updatePromotionPrice allows for.
        if (promotionRecyclerView != null) {
            promotionRecyclerView.setAdapter(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        cartHelper = null;
        super.onDestroy();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every exit path, the guarded one included, calls onClickEventExit and then
        // trackViewOnClick.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirectTarget, false, 3807, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // emptyView has no case here, so its clicks are only tracked.
        switch (v.getId()) {
        case R.id.etv_rules_tip:
            // The rules popup is built on every tap but shown only when the title, content and
            // button text are all non-empty; the button listener is set either way.
            if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3808, new Class[0], void.class).isSupported) {
                PopupDialog dialog = new PopupDialog<>(this,
                        R.layout.dialog_rules_or_instructions);
                dialog.setCanceledOnTouchOutside(true);
                dialog.initWindow();
                View view = dialog.getContentView();
                final TextView titleTv = (TextView) view
                        .findViewById(R.id.tv_title);
                TextView contentTv = (TextView) view
                        .findViewById(R.id.tv_content);
                final TextView sureTv = (TextView) view
                        .findViewById(R.id.tv_sure);
                titleTv.setText(dialogTitle);
                contentTv.setText(dialogContent);
                sureTv.setText(dialogSureText);
                if (!StringUtils.isEmpty(dialogTitle)
                        && !StringUtils.isEmpty(dialogContent)
                        && !StringUtils.isEmpty(dialogSureText)) {
                    dialog.show();
                }
                sureTv.setOnClickListener(new CollectionDialogClickListener(this, dialog));
            }
            break;
        case R.id.filter_tv:
            // The filter screen gets the current selectFilter, category, keyword and counts, and
            // request code 2 routes its answer to onActivityResult.
            if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3811, new Class[0], void.class).isSupported) {
                AppLogger.logEvent(this, 1857, 5101, "");
                CategoryFloatInfoList info = new CategoryFloatInfoList();
                info.cid = categoryId;
                info.mKeyWord = keyword;
                Intent intent = new Intent(this, FilterActivity.class);
                intent.putExtra("FILTER", selectFilter);
                intent.putExtra("totalNumber", totalNumber);
                intent.putExtra("from", "CollectionActivity");
                intent.putExtra("productTotalNum", totalProductNum);
                Bundle extra = new Bundle();
                extra.putString("promo_id", promotionId);
                extra.putBoolean("isFromPromotion", true);
                extra.putBoolean("isTimeSale", isTimeSale);
                extra.putSerializable("category_info_list", info);
                extra.putSerializable("CFI", categoryItem);
                intent.putExtra("info_bundle", extra);
                startActivityForResult(intent, 2);
                // Stops the following onResume from requesting promotion details, since
                // onActivityResult will do it.
                shouldRefreshOnResume = false;
            }
            break;
        case R.id.stock_tv:
            // The stock toggle flips, writes "1" or "0" into both filter maps and reloads the
            // first page straight away, without asking for promotion details.
            isStock = !isStock;
            selectFilter.getFilter().put("is_stock", isStock ? "1" : "0");
            selectFilter.getFilter_text().put("is_stock", isStock ? "1" : "0");
            stockTv.setSelected(isStock);
            filterParams = selectFilter.getFilter();
            loadProductList(false);
            break;
        case R.id.dd_self_tv:
            // Same pattern as the stock toggle, for the self-sale flag.
            isDangdangSale = !isDangdangSale;
            selectFilter.getFilter().put("is_dangdangsale", isDangdangSale ? "1" : "0");
            selectFilter.getFilter_text().put("is_dangdangsale", isDangdangSale ? "1" : "0");
            ddSelfTv.setSelected(isDangdangSale);
            filterParams = selectFilter.getFilter();
            loadProductList(false);
            break;
        case R.id.category_tv:
            if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3812, new Class[0], void.class).isSupported) {
                AppLogger.logEvent(this, 1857, 6742, "");
                CategoryFloatInfoList info = new CategoryFloatInfoList();
                info.cid = categoryId;
                info.mKeyWord = keyword;
                Intent intent = new Intent(this, CategoryFloatActivity.class);
                Bundle extra = new Bundle();
                extra.putString("promo_id", promotionId);
                extra.putBoolean("isFromPromotion", true);
                extra.putBoolean("isTimeSale", isTimeSale);
                extra.putSerializable("category_info_list", info);
                intent.putExtra("info_bundle", extra);
                // Request code 1 sends the category answer to onActivityResult.
                startActivityForResult(intent, 1);
                shouldRefreshOnResume = false;
            }
            break;
        case R.id.brand_tv:
            AppLogger.logEvent(this, 1857, 5101, "", "", 0, "tab=品牌");
            // With a brand already chosen, the brand filter opens straight away; otherwise a
            // filter request runs first and BrandCheckCallback handles its answer.
            if (filterParams != null
                    && !TextUtils.isEmpty(filterParams.get("brandid"))) {
                openBrandFilter();
            } else {
                if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3814, new Class[0], void.class).isSupported) {
                    SearchFilterRequest request = new SearchFilterRequest(this);
                    request.setCategoryId(categoryId);
                    request.setPromotion(true, promotionId);
                    request.setSinglePromo(isTimeSale);
                    request.setShowLoading(true);
                    request.setShowToast(false);
                    request.asyncJsonRequest(new BrandCheckCallback(this, request));
                }
            }
            break;
        case R.id.back_iv:
            finish();
            break;
        case R.id.top_img_btn:
            // Jumping to the top also shows the top space again and expands the app bar, undoing
            // what onScrolled hides while scrolling down.
            promotionRecyclerView.scrollToPosition(0);
            topSpaceLayout.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(true);
            break;
        // Closing the search panel starts a search only when the text differs from the current
        // keyword, so an unchanged box does not clear the filters.
        case R.id.close_iv:
        case R.id.search_layout:
            StringUtils.hideSoftInput(this);
            searchLayout.setVisibility(View.GONE);
            final String str = searchEt.getText().toString().trim();
            if (!TextUtils.equals(str, keyword)) {
                doSearch();
            }
            break;
        case R.id.input_layout: {
            if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3799, new Class[0], void.class).isSupported) {
                AppLogger.logEvent(mContext, 1857, 4606, "");
                // Opens the search panel filled with the shown keyword, puts the cursor at the end
                // and toggles the soft keyboard.
                searchLayout.setVisibility(View.VISIBLE);
                String inputStr = keywordTv.getText().toString();
                searchEt.setText(inputStr);
                // 输入框保持光标在结尾
                if (!TextUtils.isEmpty(inputStr)) {
                    searchEt.setSelection(inputStr.length());
                }
                searchEt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            break;
        }
        case R.id.start_cart_tv: {
            UrlDispatcher urlDispatcher = UrlDispatcher.getInstance();
            urlDispatcher.resolveAction(this, "cart://").execute();
            break;
        }
        case R.id.start_add_on_item:
            // The add-on dialog gets the promotion id and the current price text;
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved.
            AddOnItemDialogFragment dialogFragment = AddOnItemDialogFragment
                    .newInstance(promotionId, priceTv.getText().toString());
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(dialogFragment, "COMMENT");
            transaction.commitAllowingStateLoss();
            break;
        case R.id.cart_img_btn: {
            UrlDispatcher urlDispatcher = UrlDispatcher.getInstance();
            urlDispatcher.resolveAction(this, "cart://").execute();
            break;
        }
        case R.id.tv_share:
            if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3810, new Class[0], void.class).isSupported) {
                AppLogger.logEvent(this, 1857, 6304, ShareBuilder.getTrackParams(mContext));

                // AppConfig.isNewShare picks the share path: the new one builds an empty ShareInfo
                // with CollectionShareListener, and the older one fills the title, image, time
                // texts and both URLs and shows a SharePopupWindow over the decor view.
                if (AppConfig.isNewShare()) {
                    ShareInfo shareInfo = new ShareInfo();
                    new ShareBuilder(shareInfo, mContext,
                            new CollectionShareListener(this)).setShowPanel(true).build();
                } else {
                    ShareInfo shareInfo = ShareInfo.create("悦购限时促销：" + promoName, shareImageUrl, "活动时间：" + activityTimeText, activityDateText, getPageID());
                    shareInfo.primaryUrl = shareUrlA;
                    shareInfo.secondaryUrl = shareUrlB;

                    shareInfo = shareInfo.withImage(this, shareImageUrl);
                    ShareInfo builtInfo = new ShareBuilder(shareInfo, mContext, new ShareUpdateListener(this)).setShowPanel(true).build();
                    shareHelper = new SharePopupWindow(this, builtInfo);
                    shareHelper.showAtView(getWindow().getDecorView());
                }
            }
            break;
        case R.id.check_view_tv:
            AppLogger.logEvent(this, 1857, 5133, "promote_id=" + promotionId);
            toggleListMode();
            break;
        case R.id.clear_tv:
            // Clears only the text; the keyword in effect changes on the next search.
            searchEt.setText("");
            break;
        case R.id.search_tv:
            doSearch();
            // The text is read again after doSearch, which leaves the field unchanged, and is
            // logged only when non-empty.
            String word = searchEt.getText().toString().trim();
            if (!StringUtils.isEmpty(word)) {
                AppLogger.logEvent(mContext, getPageID(), 4310, "keyword=" + word);
            }
            break;
        case R.id.promotion_banner_view:
            // bannerLink is resolved and run as a URL action.
            UrlDispatcher.getInstance().resolveAction(this, bannerLink).execute();
            break;
        default:
            break;
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the filter screen limited to brands through need_field, with request code 3, and sets
     * shouldRefreshOnResume to false for the same reason as the other filter screens.
     */
    final void openBrandFilter() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3813, new Class[0], void.class).isSupported) {
            return;
        }
        CategoryFloatInfoList info = new CategoryFloatInfoList();
        info.cid = categoryId;
        info.mKeyWord = keyword;
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("FILTER", selectFilter);
        intent.putExtra("totalNumber", totalNumber);
        intent.putExtra("from", "CollectionActivity");
        intent.putExtra("productTotalNum", totalProductNum);
        intent.putExtra("need_field", "brands");
        Bundle extra = new Bundle();
        extra.putString("promo_id", promotionId);
        extra.putBoolean("isFromPromotion", true);
        extra.putBoolean("isTimeSale", isTimeSale);
        extra.putSerializable("category_info_list", info);
        extra.putSerializable("CFI", categoryItem);
        intent.putExtra("info_bundle", extra);
        startActivityForResult(intent, 3);
        shouldRefreshOnResume = false;
    }

    //切换至单列或者两列视图
    final void toggleListMode() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3816, new Class[0], void.class).isSupported) {
            return;
        }
        // Leaving the grid: the adapter leaves its grid mode, the list goes back to one column and
        // the divider is removed.
        if (isListMode) {
            checkViewTv.setText(R.string.icon_font_grid_mode);
            adapter.setEditMode(false);
            promotionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (gridDivider != null) {
                promotionRecyclerView.removeItemDecoration(gridDivider);
            }
        } else {
            // Entering the grid: two columns with PromotionGridDivider, which is told whether a
            // header is present.
            checkViewTv.setText(R.string.icon_font_list_mode);
            adapter.setEditMode(true);
            promotionRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            if (gridDivider == null) {
                gridDivider = new PromotionGridDivider(this);
            }
            gridDivider.setHeaderMode(adapter.hasHeaderView());
            promotionRecyclerView.addItemDecoration(gridDivider);
            //需要重置header和footer
            View headerView = adapter.getHeaderView();
            if (headerView != null) {
                adapter.removeHeaderView();
                adapter.addHeaderView(headerView);
            }
            View footerView = adapter.getFooterView();
            if (footerView != null) {
                adapter.removeFooterView();
                adapter.addFooterView(footerView);
            }
        }
        // Flipped last, so both branches read the old mode.
        isListMode = !isListMode;
    }

    @Override
    public final void onError(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, redirectTarget, false, 3818, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Shows the message and pads the list bottom by 78dp; the next updatePromotionPrice hides
        // the text again but leaves the padding.
        highLevelTv.setText(errorMsg);
        highLevelTv.setVisibility(View.VISIBLE);
        int bottomSpace = StringUtils.dip2px(this, 78);
        promotionRecyclerView.setPadding(0, 0, 0, bottomSpace);
    }

    private void showPriceAndTip(double money, String desc) {
        if (PatchProxy.proxy(new Object[]{money, desc}, this, redirectTarget, false, 3822, new Class[]{double.class, String.class},
                void.class).isSupported) {
            return;
        }
        // The price is cent-rounded and padded to two decimals, so 12.5 shows as 12.50 after
        // moneySymbol.
        priceTv.setText(moneySymbol + padTwoDecimals(formatPrice(money)));
        // With discountCount 0 after any type-20 calculation, the text is a zero saving instead of
        // desc.
        if (discountCount == 0 && hasPromotionCalc) {
            discountDetailTv.setVisibility(View.VISIBLE);
            discountDetailTv.setText("已减" + moneySymbol + "0");
        } else {
            discountDetailTv.setText(desc);
            discountDetailTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRefreshCancel() {
        // Only clears the flag; no request is cancelled here.
        isRefreshing = false;
    }

    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 3823, new Class[0], void.class).isSupported) {
            return;
        }
        // Marks a refresh as running and reloads the promotion details with the refresh flag.
        isRefreshing = true;
        requestPromotionInfo(true);
    }

    /** The add-on dialog changed a count in the cart: the same as a refresh. */
    @Override
    public final void onAction() {
        onRefresh();
    }

    /** The add-on dialog closed. */
    @Override
    public final void onRetry() {
        // Only clears isRefreshing, through onRefreshCancel.
        onRefreshCancel();
    }

    public final void setPromotionTipListener(PromotionTipListener promotionTipListener) {
        this.promotionTipListener = promotionTipListener;
    }

    /**
     * 每页 10 条，计算总页数
     */
    static int calcPageCount(int total) {
        // Rounds up at 10 items per page: 25 gives 3, 20 gives 2 and 0 gives 0.
        int pages = total / 10;
        return total % 10 > 0 ? pages + 1 : pages;
    }

    @Override
    public final void onColorSelected(ColorSizeEntity.CSProduct product, Object extra) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the instrumentation and keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The instrumentation begin and end calls bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told before super.onStart, and the end call follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * 底部导航栏回调的监听
     */
    public interface PromotionTipListener {
        void onPromotionTip(String text);
    }
}
