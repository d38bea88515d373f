/*
 * Shows the shopping cart as a two-column grid with a pull-to-refresh header, a sticky merchant
 * header, a floating back-to-top button and a bottom bar that switches between settle mode and
 * edit mode. The activity is the view side of a CartPresenter: refreshCart (run from onResume)
 * asks the presenter for the cart, and results come back through the interface methods such as
 * setCartData, setNodes, appendNodes, setCoupon, setTitle and setGifts, which rebuild or patch the
 * rows in MonkeyCartAdapter. ScrollListener feeds scroll positions back in to drive the top
 * button, load-more of recommendations and the sticky header, and side panels open through
 * CartFragmentNavigator by tag. Nearly every method first hands its arguments to PatchProxy and
 * returns at once when the proxy reports the call as supported.
 */
package com.dangdang.buy2.cart;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.entity.IndexHolder;
import com.dangdang.business.f.BannerImageLoader;
import com.dangdang.business.widget.CmsPushManager;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.FreeShippingActivity;
import com.dangdang.buy2.activities.SettleH5Activity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.event.CartAddRequest;
import com.dangdang.buy2.checkout.provider.CheckoutModelProvider;
import com.dangdang.buy2.cart.adapter.MonkeyCartAdapter;
import com.dangdang.buy2.cart.callback.CartFragmentNavigator;
import com.dangdang.buy2.cart.callback.CartPresenter;
import com.dangdang.buy2.cart.contract.CartListView;
import com.dangdang.buy2.cart.contract.CartSummaryView;
import com.dangdang.buy2.cart.helper.CartAdapterDataObserver;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.helper.MonkeyCartItemDecoration;
import com.dangdang.buy2.cart.helper.MonkeyCartSpanSize;
import com.dangdang.buy2.cart.model.CartItem;
import com.dangdang.buy2.cart.model.CartCouponGroup;
import com.dangdang.buy2.cart.model.CartData;
import com.dangdang.buy2.cart.model.CartFavorGroup;
import com.dangdang.buy2.cart.model.CartGiftInfo;
import com.dangdang.buy2.cart.model.CartGiftItem;
import com.dangdang.buy2.cart.model.CartGiftList;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartMerchantSummary;
import com.dangdang.buy2.cart.model.CartOrderInfo;
import com.dangdang.buy2.cart.model.CartPointRedeem;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartRecommendItem;
import com.dangdang.buy2.cart.model.CartSectionHeader;
import com.dangdang.buy2.cart.model.CartSummaryItem;
import com.dangdang.buy2.cart.model.CouponResponse;
import com.dangdang.buy2.cart.model.CartTitleItem;
import com.dangdang.buy2.cart.view.CartPageView;
import com.dangdang.buy2.cart.view.CartReloadView;
import com.dangdang.buy2.cart.widget.CartMoreMenuPopup;
import com.dangdang.buy2.cart.widget.CartStickyView;
import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.dangdang.buy2.event.CmsPushEvent;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.lottie.LottiePtrUIHandler;
import com.dangdang.core.controller.CheckoutUrlResolver;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.track.SourceTracker;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.pulltorefresh.MPtrClassicFrameLayout;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.PriceFormatter;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.AnimationInterpolators;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.buy2.im.ui.util.UrlRouter;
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

import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 美猴王购物车入口页
 *
 */
@NBSInstrumented
public class MonkeyCartActivity extends NormalActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, CartReloadView, CartPageView, CartSummaryView {

    /**
     * Static hook passed to each PatchProxy.proxy call in this class; when that call reports a
     * supported result, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    View stickyLayout;
    GridLayoutManager layoutManager;
    MonkeyCartAdapter adapter;
    CartListView cartPresenter;
    CartStickyView stickyView;
    EasyTextView backTextView;
    TextView editButton;
    /**
     * Merchant currently bound to the sticky header; updateStickyView compares it by reference to
     * avoid rebinding the same merchant on every scroll event.
     */
    CartMerchant selectedCoupon;
    private View moreMenuView;
    private AppBarLayout appBarLayout;
    private EasyTextView totalPriceView;
    private EasyTextView discountPriceView;
    private MPtrClassicFrameLayout refreshLayout;
    private CartMoreMenuPopup morePopup;
    private CartFragmentNavigator fragmentRouter;

    TextView msgNumView;
    TextView msgDotView;
    private CheckBox normalAllCheck;
    private CheckBox editingAllCheck;
    private View bottomNormalView;
    private View bottomEditingView;
    private View bottomBar;
    private View topReduceBar;
    private View discountLayout;
    private View discountTextView;
    private TextView deleteButton;
    private TextView settleButton;
    private View coverView;
    View topButton;
    RecyclerView cartRecyclerView;
    /**
     * Scroll targets read from the launching intent; setCartData scrolls to one of them on the
     * first non-empty cart and then sets both to "" so later results do not scroll again.
     */
    private String itemId;
    private String promotionId;
    /**
     * Customer id seen on the previous refreshCart; a different non-empty id clears the rows, the
     * recommendations and the bottom prices before reloading.
     */
    private String lastUserId;
    /**
     * Both animator sets are built lazily on first use and reused; each of showTopButton and
     * hideTopButton cancels the other set before starting its own.
     */
    AnimatorSet hideAnimator = null;
    AnimatorSet showAnimator = null;
    /**
     * Add-to-cart request saved while the user is logged out; onActivityResult replays it when the
     * login started with request code 4097 returns RESULT_OK.
     */
    private CartAddRequest pendingAddRequest;
    /**
     * Coupon card for the empty cart; only setCoupon creates it, and a non-empty setCartData
     * clears it so a later empty cart can get a new card.
     */
    private CartCouponGroup couponItem;
    /**
     * Title row shown in the empty cart; setTitle inserts, replaces or removes it, and
     * buildEmptyItems puts it back when the empty list is rebuilt.
     */
    private CartTitleItem headerItem;
    /**
     * Gift list row for the empty cart, kept so setGifts can update it in place instead of
     * inserting a second row.
     */
    private CartGiftList extraItem;
    /**
     * Promotion group whose list panel was opened by showStock, carrying the row offset saved
     * there; the next non-empty setCartData scrolls back to it and then clears it.
     */
    private CartSectionHeader promotionItem;
    private EasyTextView priceReduceTitle;
    /**
     * Rows delivered by setNodes, with the type-4 row created in setNodes at index 0; kept so the
     * next setNodes can remove exactly these rows, and reused by buildEmptyItems.
     */
    private List<CartNode> couponItems = new ArrayList<>();
    /**
     * Recommendation rows delivered by appendNodes, again led by a type-4 row; setCartData appends
     * them after the cart items because clearItems drops them from the adapter.
     */
    List<CartNode> moreItems = new ArrayList<>();
    /**
     * Latest cart result; loadMore, the price helpers, settle checks and several click handlers
     * read it and do nothing while it is null.
     */
    private CartData cartData;
    /**
     * Favor group shown in the reduce-price panel; showReduceTip replaces its products with the
     * price-reminder list.
     */
    private CartFavorGroup reducePriceInfo;
    /**
     * Index into productItems of the next product scrollToNextReduce will jump to; it wraps to 0
     * after the last one.
     */
    private int reduceIndex;
    /**
     * Available products that carry a non-empty price reminder, built by showReduceTip.
     */
    private List<CartProduct2> productItems;
    /**
     * Selected count from the last non-empty cart result, compared with 8 in hideLoading.
     */
    private int cartCount;

    /**
     * Scroll distance in pixels past which ScrollListener shows the top button; initData fills it
     * from StringUtils.getScreenHeight.
     */
    int screenWidth;
    /**
     * Largest last-visible adapter position reached so far; onPause reads it to report the
     * furthest recommendation row seen in the empty cart.
     */
    int lastVisiblePosition;
    /**
     * Scroll bookkeeping for ScrollListener.onScrolled: totalScrollY sums every dy,
     * lastScrollOffset is that sum from the previous event, and scrollOffset is the offset
     * compared with screenWidth.
     */
    int scrollOffset;
    int lastScrollOffset;
    int totalScrollY;

    /**
     * editing is true while the edit bottom bar is shown; emptyState is true after a cart result
     * with no items and switches setCartData, setCoupon, setTitle, setGifts and the sticky header
     * to empty-cart behaviour.
     */
    boolean editing = false;
    boolean emptyState = false;

    /**
     * Set in onPause and cleared in refreshCart; while true, clearItems does not show its network
     * toast.
     */
    private boolean paused = false;
    /**
     * loadingMore stops checkLoadMore from requesting again until appendNodes answers; loadedMore,
     * set by appendNodes, stops the type-3 row trigger in checkLoadMore.
     */
    boolean loadingMore = false;
    boolean loadedMore = false;
    /**
     * Makes trackPids report the cart id once per refreshCart; refreshCart clears it.
     */
    private boolean pidReported = false;
    boolean unusedFlag = false;

    /**
     * Guards registerStickyObserver so the adapter gets one StickyDataObserver no matter how often
     * updateStickyView runs.
     */
    boolean observerRegistered = false;

    /**
     * Set by showMessage before opening a product page; the refreshCart that follows on return
     * skips its loads once and then clears the flag.
     */
    private boolean waitingLogin = false;
    /**
     * Set when a 4098 result arrives while recommendations are present; the next loadMore sends no
     * request and clears it, so the reload keeps the recommendations already held.
     */
    private boolean needRefresh = false;
    /**
     * Whether the cart result lists the "spot_price_block" module; trackSpotPriceETB adds it to
     * tracking parameters as A or B.
     */
    private boolean spotPriceBlock = false;

    /**
     * Listener objects are created once with the activity and attached in initStaticClickListener.
     */
    private final PtrHandler ptrHandler = new CartPullRefreshHandler(this);
    private final RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);
    private final AppBarLayout.OnOffsetChangedListener offsetListener = new CartAppBarOffsetListener(this);

    /**
     * Registered with CheckoutModelProvider's boolean cache in initStaticClickListener and
     * unregistered in onDestroy; both calls pass this same instance.
     */
    UserInfoListener<Boolean> cartObserver = new UserInfoChangeCallback(this);

    /**
     * Splits one promotion bitmap across two views: the top strip, as tall as the status bar,
     * becomes the status bar background and the rest becomes the title bar background. With a 72
     * px status bar and a 204 px bitmap the title slice is 132 px tall. The bitmap must be at
     * least screen-width wide and taller than the status bar, or Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    void setTitleBarBackground(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 8559, new Class[]{Bitmap.class}, void.class).isSupported || bitmap == null) {
            return;
        }
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(mContext);
        Bitmap statusBarBitmap = Bitmap.createBitmap(bitmap, 0, 0, StringUtils.getScreenWidth(mContext), statusBarHeight);
        findViewById(R.id.cart_status_bar).setBackground(new BitmapDrawable(getResources(), statusBarBitmap));
        Bitmap titleBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, StringUtils.getScreenWidth(mContext), bitmap.getHeight() - statusBarHeight);
        findViewById(R.id.cart_title_bar_rl).setBackground(new BitmapDrawable(getResources(), titleBitmap));
    }

    /**
     * Binds the sticky header to the merchant of the first visible row. Without force it rebinds
     * only when that merchant object changed; a row with no merchant hides the header, and an
     * out-of-range first position changes nothing.
     */
    void updateStickyView(boolean force) {
        if (PatchProxy.proxy(new Object[]{force ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8548, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Ensures the adapter observer exists, so later data changes also refresh the header
        // through postStickyRefresh.
        registerStickyObserver();
        stickyView.setEditMode(editing);

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < adapter.getItemCount()) {
            CartMerchant item = adapter.getItem(firstVisibleItemPosition).getMerchant();
            if (force || item != selectedCoupon) {
                selectedCoupon = item;
                if (item != null) {
                    stickyView.bindItem(item);
                    ViewUtils.setVisible(stickyView);
                    return;
                }
                ViewUtils.setGone(stickyView);
            }
        }
    }

    /**
     * Registers StickyDataObserver only on the first call; without the flag each scroll would add
     * another observer and multiply the refresh posts.
     */
    private void registerStickyObserver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8550, new Class[0], void.class).isSupported) {
            return;
        }
        if (!observerRegistered) {
            observerRegistered = true;
            adapter.registerAdapterDataObserver(new StickyDataObserver(this));
        }
    }

    /**
     * Slides the top button up from 64 dp below its place while fading it in over 300 ms. The
     * animation starts only when the button is GONE and no show is running, so repeated scroll
     * events do not restart it; a running hide is cancelled first.
     */
    void showTopButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8528, new Class[0], void.class).isSupported) {
            return;
        }
        if (showAnimator == null) {
            int translationY = StringUtils.dp2px(mContext, 64);
            ObjectAnimator showAnimator1 = ObjectAnimator.ofFloat(topButton, "translationY", new float[]{(float) translationY, 0.0F});
            ObjectAnimator showAnimator2 = ObjectAnimator.ofFloat(topButton, "alpha", new float[]{0.0F, 1.0F});
            showAnimator = new AnimatorSet();
            showAnimator.addListener(new CartAnimatorListener(this));
            showAnimator.play(showAnimator1).with(showAnimator2);
            showAnimator.setDuration(300L);
            showAnimator.setInterpolator(AnimationInterpolators.getShowInterpolator());
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        if (!showAnimator.isRunning() && topButton.getVisibility() == View.GONE) {
            showAnimator.start();
        }
    }

    // 滑动到列表底部时加载推荐商品
    void checkLoadMore() {
        // Returns early before the layout manager exists, since scroll events can arrive before
        // initData.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8527, new Class[0], void.class).isSupported || layoutManager == null) {
            return;
        }
        // Two triggers, neither used in the empty cart or while a request is pending: with no
        // recommendations yet, loading starts once the last adapter row is visible (itemCount 20,
        // lastPos 19); once recommendations exist, it starts only if no page has arrived yet and
        // the last visible row has type 3.
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        if (!emptyState && !loadingMore) {
            if (moreItems.isEmpty()) {
                if (childCount > 0 && lastPos >= itemCount - 1) {
                    loadMore();
                }
            } else if (!loadedMore && lastPos > 0 && lastPos < adapter.getItemCount()
                    && 3 == adapter.getItem(lastPos).getType()) {
                loadMore();
            }
        }
        // Tracks the furthest row reached; it never decreases while the activity lives.
        if (lastPos > lastVisiblePosition) {
            lastVisiblePosition = lastPos;
        }
    }

    /**
     * Runs StickyRefreshRunnable 50 ms later through the RecyclerView's message queue instead of
     * inside the adapter data callback.
     */
    void postStickyRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8549, new Class[0], void.class).isSupported) {
            return;
        }
        cartRecyclerView.postDelayed(new StickyRefreshRunnable(this), 50L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the proxy check, and the proxy path still ends it, so every
        // onCreate is closed in NBS instrumentation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8476, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();

        // The layout must be set before initView, which looks up every view by id.
        setContentView(R.layout.activity_monkey_cart);
        setCurrentId("type=new");

        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Makes the status bar transparent only when this activity has no parent activity, that is
     * when it runs standalone rather than embedded in a host activity.
     */
    private void setStatusBarTransparent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8483, new Class[0], void.class).isSupported
                && getParent() == null) {
            StatusBarUtils2.setTransparent(this, true);
        }
    }

    /**
     * Finds all views first, then wires click and scroll listeners, then builds the adapter and
     * presenter; the intent's scroll targets are read last, before any cart result can arrive,
     * because loading starts in onResume.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8477, new Class[0], void.class).isSupported) {
            return;
        }

        appBarLayout = (AppBarLayout) findViewById(R.id.cart_app_bar_layout);
        backTextView = (EasyTextView) findViewById(R.id.cart_back_tv);

        coverView = findViewById(R.id.cart_cover_view);

        editButton = (TextView) findViewById(R.id.cart_edit_tv);
        msgDotView = (TextView) findViewById(R.id.cart_msg_dot_tv);
        msgNumView = (TextView) findViewById(R.id.cart_msg_num_tv);

        topButton = findViewById(R.id.cart_top_img_btn);
        refreshLayout = (MPtrClassicFrameLayout) findViewById(R.id.cart_refresh_frame_layout);
        cartRecyclerView = (RecyclerView) findViewById(R.id.main_cart_rv);

        //底部按钮
        totalPriceView = (EasyTextView) findViewById(R.id.cart_price_total_tv);
        discountPriceView = (EasyTextView) findViewById(R.id.cart_price_discount_tv);
        settleButton = (TextView) findViewById(R.id.cart_balance_tv);

        normalAllCheck = (CheckBox) findViewById(R.id.normal_all_chk);
        editingAllCheck = (CheckBox) findViewById(R.id.editing_all_chk);
        bottomBar = findViewById(R.id.cart_bottom_bar_fl);
        bottomNormalView = findViewById(R.id.cart_bottom_normal_view);
        bottomEditingView = findViewById(R.id.cart_bottom_editing_view);

        topReduceBar = findViewById(R.id.top_reduce_bar_view);
        priceReduceTitle = (EasyTextView) findViewById(R.id.price_reduce_title_tv);

        discountLayout = findViewById(R.id.cart_price_discount_layout);
        discountTextView = findViewById(R.id.cart_discount_text_tv);
        deleteButton = (TextView) findViewById(R.id.cart_del_tv);

        stickyLayout = findViewById(R.id.sticky_layout);
        stickyView = (CartStickyView) findViewById(R.id.sticky_view);

        moreMenuView = findViewById(R.id.cart_more_menu_rl);

        initTitleBar();
        initStaticClickListener();
        initData();
        // Intent targets are read here and consumed by the first non-empty setCartData.
        readIntentExtras();
        showHotPromotion();
    }

    /**
     * A standalone cart shows its own back button and registers an exit trigger with the
     * application under this class name; when embedded in a parent the back button is hidden.
     */
    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8481, new Class[0], void.class).isSupported) {
            return;
        }
        if (getParent() == null) {
            backTextView.setVisibility(View.VISIBLE);
            DDApplication.getInstance().registerTrigger(MonkeyCartActivity.class.getName(), new MonkeyCartExitCallback(this));
        } else {
            backTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Besides click wiring, this registers cartObserver with CheckoutModelProvider after handing
     * it this activity as context; onDestroy undoes both.
     */
    private void initStaticClickListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8478, new Class[0], void.class).isSupported) {
            return;
        }

        //增加购物车事件监听
        CheckoutModelProvider.setContext(this);
        CheckoutModelProvider.getBooleanCache().registerListener(cartObserver, true);

        findViewById(R.id.cart_delete_tv).setOnClickListener(this);
        findViewById(R.id.cart_collect_tv).setOnClickListener(this);
        findViewById(R.id.normal_all_check_tv).setOnClickListener(this);
        findViewById(R.id.editing_all_check_tv).setOnClickListener(this);
        findViewById(R.id.close_price_reduce_tv).setOnClickListener(this);
        findViewById(R.id.cart_title_tv).setOnClickListener(this);
        findViewById(R.id.cart_title_mark_tv).setOnClickListener(this);
        findViewById(R.id.amount_layout).setOnClickListener(this);

        moreMenuView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        backTextView.setOnClickListener(this);
        editButton.setOnClickListener(this);
        topButton.setOnClickListener(this);

        settleButton.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        bottomNormalView.setOnClickListener(this);
        bottomEditingView.setOnClickListener(this);
        // Check-change listeners are attached here and detached and re-attached by
        // setCheckedSilently when the code sets the state itself.
        normalAllCheck.setOnCheckedChangeListener(this);
        editingAllCheck.setOnCheckedChangeListener(this);

        priceReduceTitle.setOnClickListener(this);
        stickyView.setSelectionListener(this);

        appBarLayout.addOnOffsetChangedListener(offsetListener);
        refreshLayout.setPtrHandler(ptrHandler);

        cartRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Builds the list stack: the adapter is told this activity handles its callbacks, and
     * MonkeyCartSpanSize asks the adapter how many of the two columns each row takes.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8479, new Class[0], void.class).isSupported) {
            return;
        }

        adapter = new MonkeyCartAdapter(this);
        adapter.setCartListener(this);

        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new MonkeyCartSpanSize(adapter));

        cartRecyclerView.setLayoutManager(layoutManager);
        // A null item animator makes insertions, removals and rebinds appear immediately without
        // change animations.
        cartRecyclerView.setItemAnimator(null);
        cartRecyclerView.addItemDecoration(new MonkeyCartItemDecoration(mContext));
        cartRecyclerView.setAdapter(adapter);

        LottiePtrUIHandler mHeader = new LottiePtrUIHandler(this);
        refreshLayout.setHeaderView(mHeader);
        refreshLayout.addPtrUIHandler(mHeader);
        // The refresh header stays visible for at least 1600 ms even if the reload finishes
        // sooner.
        refreshLayout.setLoadingMinTime(1600);

        screenWidth = StringUtils.getScreenHeight(mContext);

        // The presenter reports back through this activity; the navigator shares the same
        // presenter for the panels it opens.
        cartPresenter = new CartPresenter(mContext, this);
        fragmentRouter = new CartFragmentNavigator(this, cartPresenter);
    }

    /**
     * Reads the "item_id" and "promotion_id" extras; a missing extra leaves the field null, which
     * setCartData treats like an empty string.
     */
    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8480, new Class[0], void.class).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getStringExtra("item_id");
            promotionId = intent.getStringExtra("promotion_id");
        }
    }

    /**
     * When the hot promotion switch is on, requests the "cart" banner sized to status bar plus the
     * 44 dp title bar, for example 24 dp plus 44 dp; CartBackgroundCallback receives the result.
     */
    private void showHotPromotion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8558, new Class[0], void.class).isSupported) {
            return;
        }
        if (AppSwitches.isHotPromotionAtmosphere()) {
            int height = StatusBarUtils2.getStatusBarHeight(mContext) + StringUtils.dp2px(mContext, 44);
            BannerImageLoader.create(mContext).loadImage("cart", height, new CartBackgroundCallback(this));
        }
    }

    //region 接口方法
    //===============================================================
    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8484, new Class[0], void.class).isSupported) {
            return;
        }
        ViewUtils.setGone(coverView);
        setCurrentId("type=new");
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8482, new Class[0], void.class).isSupported) {
            if (refreshLayout != null) {
                refreshLayout.refreshComplete();
            }
        }

        dismissErrorLayout();
    }

    @Override
    public final void setCartData(CartData cartResult) {
        if (PatchProxy.proxy(new Object[]{cartResult}, this, changeQuickRedirect, false, 8485, new Class[]{CartData.class}, void.class).isSupported) {
            return;
        }
        cartData = cartResult;
        sendMsg(cartResult.count);
        spotPriceBlock = hasSpotPriceBlock(cartResult);
        if (PatchProxy.proxy(new Object[]{cartResult}, this, changeQuickRedirect, false, 8533, new Class[]{CartData.class}, void.class).isSupported) {
            return;
        }
        // Empty cart: edit button and bottom bar are hidden, a pending promotion restore is
        // dropped, and the list is rebuilt from the rows kept for the empty page before promotions
        // and empty-cart recommendations are requested again.
        if (ListUtils.isEmpty(cartResult.items)) {
            emptyState = true;
            ViewUtils.setGone(editButton);
            ViewUtils.setGone(bottomBar);

            ViewUtils.setVisible(moreMenuView);

            promotionItem = null;

            // 8 dp bottom padding here against 64 dp in the filled branch, where the bottom bar is
            // visible; padding is set only when it differs.
            int padding = StringUtils.dp2px(mContext, 8);
            if (cartRecyclerView.getPaddingBottom() != padding) {
                cartRecyclerView.setPadding(0, 0, 0, padding);
            }
            cartRecyclerView.setBackgroundColor(getResources().getColor(R.color.cart_bg));

            adapter.replaceItems(buildEmptyItems());
            cartPresenter.loadCartPromotions();
            cartPresenter.loadEmptyCartRecommend();
            trackEvent(8822, DataHelper.isUserLoggedIn(mContext) ? "status=已登录" : "status=未登录");
        } else {
            // A new cart result always leaves edit mode and drops the empty-cart coupon card so
            // setCoupon can create a fresh one later.
            emptyState = false;
            editing = false;
            couponItem = null;

            setBottomBarMode(true);
            ViewUtils.setVisible(moreMenuView);

            int padding = StringUtils.dp2px(mContext, 64);
            if (cartRecyclerView.getPaddingBottom() != padding) {
                cartRecyclerView.setPadding(0, 0, 0, padding);
            }
            cartRecyclerView.setBackgroundResource(R.drawable.shape_cart_gradient_bg);

            // Clearing the rows also drops recommendations and any reduce-tip row; both are added
            // back below from this result and moreItems.
            adapter.clearItems();
            adapter.setEditMode(editing);

            cartCount = cartResult.selectedCount;

            // At most one of the two top rows is added: the reduce tip is tried only when no gift
            // e-book row was added.
            if (!showGiftEBook(cartResult)) {
                showReduceTip(cartResult);
            }

            // Logged-out users get the type-1 row ahead of the cart items; setTitle and setGifts
            // look for type 1 at position 0.
            if (!DataHelper.isUserLoggedIn(mContext)) {
                adapter.addItem(CartHelper.createCartItem(1));
            }

            adapter.addItems(cartResult.items);

            cartPresenter.trackCartExposure(cartResult.items);

            editButton.setText("编辑");
            ViewUtils.setVisible(editButton);

            // Prices come from priceInfo when hasDiscountDetail holds (CartHelper.isCurPriceAb and
            // priceInfo present), otherwise from totalPrice and discountAmount; the discount row
            // shows only for an amount above zero, and only the priceInfo path also shows the
            // discount detail text and logs its exposure.
            if (!PatchProxy.proxy(new Object[]{cartResult}, this, changeQuickRedirect, false, 8536, new Class[]{CartData.class}, void.class).isSupported) {
                if (hasDiscountDetail()) {
                    totalPriceView.setContent(PriceFormatter.getInstance().formatAmount(getTotalMoney(cartResult)));
                    double discountMoney = getDiscountMoney(cartResult);
                    if (discountMoney > 0) {
                        discountPriceView.setContent(PriceFormatter.getInstance().formatAmount(discountMoney));
                        ViewUtils.setVisible(discountTextView);
                        ViewUtils.setVisible(discountLayout);
                        trackEvent(6403, "module_name=优惠详情入口");
                    } else {
                        ViewUtils.setGone(discountTextView);
                        ViewUtils.setGone(discountLayout);
                    }
                } else {
                    totalPriceView.setContent(PriceFormatter.getInstance().formatAmount(cartResult.totalPrice));
                    if (cartResult.discountAmount > 0) {
                        discountPriceView.setContent(PriceFormatter.getInstance().formatAmount(cartResult.discountAmount));
                        ViewUtils.setVisible(discountLayout);
                    } else {
                        ViewUtils.setGone(discountLayout);
                    }
                    ViewUtils.setGone(discountTextView);
                }
                updateSettleButton(cartResult.items);
                ViewUtils.setVisible(bottomBar);
            }
            trackPids(cartResult.cartId);
            //锁定位置
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8555, new Class[0], void.class).isSupported) {
                if (promotionItem != null && adapter != null && layoutManager != null) {
                    int pos = adapter.findPromotionPosition(promotionItem.promotionId);
                    if (pos >= 0 && pos < layoutManager.getItemCount()) {
                        layoutManager.scrollToPositionWithOffset(pos, promotionItem.offset);
                    }
                }
                promotionItem = null;
            }

            //显示推荐商品
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8541, new Class[0], void.class).isSupported) {
                if (ListUtils.isEmpty(adapter.getItems())) {
                    moreItems.clear();
                } else {
                    if (!moreItems.isEmpty()) {
                        adapter.addItems(moreItems);
                    }

                    if (cartData != null) {
                        if (cartData.selectedCount < 8) {
                            loadMore();
                        } else if (!moreItems.isEmpty()) {
                            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                            if (lastVisiblePosition > 0 && lastVisiblePosition < adapter.getItemCount()
                                    && 3 == adapter.getItem(lastVisiblePosition).getType()) {
                                loadMore();
                            }
                        }
                    }
                }
            }
            // Intent target scroll: promotionId wins when both are set. A target not found shows
            // an expiry toast, and both ids are reset afterwards so the scroll or toast happens
            // once.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8551, new Class[0], void.class).isSupported) {
                if (!TextUtils.isEmpty(promotionId) || !TextUtils.isEmpty(itemId)) {
                    if (!TextUtils.isEmpty(promotionId)) {
                        int position = adapter.findPromotionPosition(promotionId);
                        if (position != -1) {
                            scrollToItem(position);
                        } else {
                            ToastManager.with(mContext).showResource(R.string.cart_promotion_activity_expired);
                        }
                    } else {
                        int position = adapter.findProductPosition(itemId);
                        if (position != -1) {
                            scrollToItem(position);
                        } else {
                            ToastManager.with(mContext).showResource(R.string.cart_reduction_activity_lost);
                        }
                    }
                    itemId = "";
                    promotionId = "";
                }
            }
        }
    }

    /**
     * Builds the empty-cart rows. Logged out: login prompt, title if any, gift list if any. Logged
     * in: coupon card and title when present, and the gift list only when neither exists. For
     * example, logged in with only a gift list yields the gift list then couponItems. The rows
     * from setNodes always come last.
     */
    private List buildEmptyItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8534, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List items = new ArrayList<>();
        boolean loggedIn = DataHelper.isUserLoggedIn(mContext);
        if (!loggedIn) {
            items.add(CartHelper.createCartItem(1));
        } else if (couponItem != null) {
            items.add(couponItem);
        }
        if (headerItem != null) {
            items.add(headerItem);
        }
        if ((!loggedIn || couponItem == null && headerItem == null) && extraItem != null) {
            items.add(extraItem);
        }
        if (!ListUtils.isEmpty(couponItems)) {
            items.addAll(couponItems);
        }
        return items;
    }

    /**
     * True when any module key equals "spot_price_block"; a null or empty key list gives false.
     * The proxy check here uses CartData's own redirect hook.
     */
    private boolean hasSpotPriceBlock(CartData cart) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], cart, CartData.quickRedirect, false, 9043, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (cart.moduleKeys != null && cart.moduleKeys.size() > 0) {
            for (String key : cart.moduleKeys) {
                if ("spot_price_block".equals(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the gift e-book row when the result has a named gift and
     * CartHelper.shouldShowPaperEbook returns false for the result's updatedAt, and returns
     * whether it did so, which setCartData uses to skip the reduce tip.
     */
    private boolean showGiftEBook(CartData cartResult) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cartResult}, this, changeQuickRedirect, false, 8540, new Class[]{CartData.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        CartGiftItem giftEBook = cartResult.giftInfo;
        // The e-book row needs non-empty text and a false result from
        // CartHelper.shouldShowPaperEbook for the current server time.
        if (giftEBook != null && !StringUtils.isEmpty(giftEBook.giftName) && !CartHelper.shouldShowPaperEbook(mContext, cartResult.updatedAt)) {
            adapter.addItem(giftEBook);
            return true;
        }
        return false;
    }

    /**
     * Collects, in list order, the CartProduct2 rows that carry a non-empty price reminder and are
     * not unavailable; a null or empty item list gives an empty list.
     */
    private List productItems(CartData cartResult) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], cartResult, CartData.quickRedirect, false, 9037, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        List productItems = new ArrayList<>();
        if (!ListUtils.isEmpty(cartResult.items)) {
            for (CartNode item : cartResult.items) {
                if (item instanceof CartProduct2) {
                    CartProduct2 cartItem3 = (CartProduct2) item;
                    if (!StringUtils.isEmpty(cartItem3.priceReminder) && !cartItem3.unavailable) {
                        productItems.add(cartItem3);
                    }
                }
            }
        }
        return productItems;
    }

    /**
     * Reads priceInfo.priceInfo.discount, returning 0 when either level is null, so setCartData
     * hides the discount row in that case.
     */
    private double getDiscountMoney(CartData cart) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], cart, CartData.quickRedirect, false, 9041, new Class[0], double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        if (cart.priceInfo != null) {
            CartOrderInfo info = cart.priceInfo;
            if (info.priceInfo != null) {
                return info.priceInfo.discount;
            }
        }
        return 0.0D;
    }

    /**
     * Returns priceInfo.priceInfo.savedAmount, or 0 when either level is null; setCartData shows
     * this as the total in discount-detail mode.
     */
    private double getTotalMoney(CartData cart) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], cart, CartData.quickRedirect, false, 9040, new Class[0], double.class);
        if (result.isSupported) {
            return (Double) result.result;
        }
        if (cart.priceInfo != null) {
            CartOrderInfo info = cart.priceInfo;
            if (info.priceInfo != null) {
                return info.priceInfo.savedAmount;
            }
        }
        return 0.0D;
    }

    /**
     * Adds the reduce-price row only for a logged-in user with a non-empty buyerName, when
     * CartHelper.shouldShowReduceTip returns false for updatedAt and at least one price-reminder
     * product exists. The row is type 6 and carries buyerName as text and updatedAt as amount; the
     * close button later removes a type-6 row at position 0.
     */
    private void showReduceTip(CartData cartResult) {
        if (PatchProxy.proxy(new Object[]{cartResult}, this, changeQuickRedirect, false, 8539, new Class[]{CartData.class}, void.class).isSupported) {
            return;
        }
        if (DataHelper.isUserLoggedIn(mContext) && !StringUtils.isEmpty(cartResult.buyerName) && !CartHelper.shouldShowReduceTip(mContext, cartResult.updatedAt)) {
            productItems = productItems(cartResult);

            if (!ListUtils.isEmpty(productItems)) {
                CartSummaryItem priceReduceItem = new CartSummaryItem();
                priceReduceItem.setType(6);
                priceReduceItem.text = cartResult.buyerName;
                priceReduceItem.amount = cartResult.updatedAt;
                adapter.addItem(priceReduceItem);

                // The favor group is reused from the result or created, and its products are
                // replaced with the price-reminder list so the reduce-price panel lists the same
                // products the top bar cycles through.
                reducePriceInfo = cartResult.favorInfo;
                if (reducePriceInfo == null) {
                    reducePriceInfo = new CartFavorGroup();
                }
                reducePriceInfo.products = productItems;

                priceReduceTitle.setRichContent(CartHelper.highlightPrice(cartResult.buyerName));
                // Restarts the top-bar cycle from the first product of the new result.
                reduceIndex = 0;
            }
        }
    }

    /**
     * Shows the cleared cart: badge count 0, no edit button, a single type-14 row, then a request
     * for empty-cart recommendations. Both the adapter and presenter may already be null after
     * onDestroy.
     */
    @Override
    public final void clearCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8486, new Class[0], void.class).isSupported) {
            return;
        }

        sendMsg(0);
        ViewUtils.setGone(editButton);
        if (adapter != null) {
            adapter.clearItems();
            adapter.addItem(CartHelper.createCartItem(14));
        }
        if (cartPresenter != null) {
            cartPresenter.loadEmptyCartRecommend();
        }
    }

    @Override
    public final void clearItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8487, new Class[0], void.class).isSupported) {
            return;
        }
        int count = adapter.getItemCount();
        if (count > 0) {
            if (!paused) {
                ToastManager.with(mContext).show("您当前的网络环境不佳");
            }
        } else {
            sendMsg(0);
            visibleErrorLayout(R.string.lottie_text_network_error, R.drawable.loading_network_unable);
            ViewUtils.setGone(editButton);
        }
    }

    /**
     * Replaces the block of rows from the previous call with the new ones, led by a type-4 row. A
     * null or empty list keeps the previous block. The caller's list gets the type-4 row inserted
     * at index 0 and is copied into couponItems.
     */
    @Override
    public final void setNodes(List<CartNode> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 8488, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(items)) {
            return;
        }

        adapter.removeItems(couponItems);
        items.add(0, CartHelper.createCartItem(4));

        couponItems.clear();
        couponItems.addAll(items);
        adapter.addItems(couponItems);
    }

    /**
     * Answers a loadMore request. Both flags change before the empty check, so an empty page still
     * ends loading and stops the type-3 trigger. The parameter shadows the field, so
     * this.moreItems names the stored rows; the caller's list gets a type-4 row at index 0.
     */
    @Override
    public final void appendNodes(List<CartNode> moreItems) {
        if (PatchProxy.proxy(new Object[]{moreItems}, this, changeQuickRedirect, false, 8489, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        loadingMore = false;
        loadedMore = true;
        if (ListUtils.isEmpty(moreItems)) {
            return;
        }

        adapter.removeItems(this.moreItems);
        moreItems.add(0, CartHelper.createCartItem(4));

        this.moreItems.clear();
        adapter.addItems(moreItems);
        this.moreItems.addAll(moreItems);
    }

    /**
     * The card is created only once per empty cart for a logged-in user, as row 0. It starts
     * checked when couponGetNum is below activityUserRecNum, for example 0 of 1 gives checked; a
     * 153 result with a matching serial number can tick it later.
     */
    @Override
    public final void setCoupon(MyCoupon coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 8490, new Class[]{MyCoupon.class}, void.class).isSupported) {
            return;
        }
        //优惠券展示条件：登录状态 但是购物车是为空
        if (emptyState && DataHelper.isUserLoggedIn(mContext) && couponItem == null) {
            couponItem = new CartCouponGroup();
            couponItem.coupon = coupon;
            couponItem.checked = coupon.couponGetNum < coupon.activityUserRecNum;
            adapter.insertItem(0, couponItem);
        }
    }

    /**
     * Ignored unless the cart is empty. An existing title is replaced at its current position; a
     * new one goes after a type-1 or type-5 first row, else at position 0. A null item removes the
     * current title, clearing headerItem only if the adapter still holds it.
     */
    @Override
    public final void setTitle(CartTitleItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8491, new Class[]{CartTitleItem.class}, void.class).isSupported) {
            return;
        }
        if (emptyState) {
            //1标识优惠券卡片，优惠券优先
            if (item != null) {
                if (headerItem != null) {
                    int pos = adapter.indexOfItem(headerItem);
                    headerItem = item;
                    adapter.setItem(pos, headerItem);
                } else {
                    headerItem = item;

                    int pos = 0;
                    if (adapter.getItemCount() > 0) {
                        int type = adapter.getItemViewType(0);
                        if (type == 1 || type == 5) {
                            pos = 1;
                        }
                    }
                    adapter.insertItem(pos, headerItem);
                }
            } else if (headerItem != null) {
                if (adapter.containsItem(headerItem)) {
                    adapter.removeItem(headerItem);
                    headerItem = null;
                }
            }
        }
    }

    /**
     * Ignored unless the cart is empty and the list is non-empty. The first call inserts the gift
     * row after a type-1 first row or at position 0; later calls swap the gifts and rebind the
     * same row in place.
     */
    @Override
    public final void setGifts(List<CartGiftInfo> groups) {
        if (PatchProxy.proxy(new Object[]{groups}, this, changeQuickRedirect, false, 8492, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (emptyState && !ListUtils.isEmpty(groups)) {
            if (extraItem == null) {
                extraItem = new CartGiftList();
                extraItem.gifts = groups;

                int pos = 0;
                if (adapter.getItemCount() > 0) {
                    if (adapter.getItemViewType(0) == 1) {
                        pos = 1;
                    }
                }
                adapter.insertItem(pos, extraItem);
            } else {
                int pos = adapter.indexOfItem(extraItem);
                extraItem.gifts = groups;
                adapter.setItem(pos, extraItem);
            }
        }
    }

    /**
     * A non-empty route is shown as the message count and hides the dot; otherwise the count is
     * hidden and the dot follows show. The more-menu popup reads the count text when it is
     * visible.
     */
    @Override
    public final void setItemChecked(boolean show, String route) {
        if (PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0, route}, this, changeQuickRedirect, false, 8493, new Class[]{boolean.class, String.class}, void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(route)) {
            msgNumView.setText(route);
            ViewUtils.setVisible(msgNumView);
            ViewUtils.setGone(msgDotView);
            return;
        }
        ViewUtils.setGone(msgNumView);
        ViewUtils.setVisibility(msgDotView, show ? View.VISIBLE : View.GONE);
    }

    /**
     * Settles without passing the coupon code.
     */
    @Override
    public final void showTotal() {
        settle(false);
    }

    /**
     * Starts checkout. When the new checkout is enabled, parameters go as a serializable map with
     * shop "0" and page "1023", and the coupon code is added only when useCoupon is true and the
     * code is non-empty. Otherwise SettleH5Activity is opened with the page id as an int extra.
     */
    public final void settle(boolean useCoupon) {
        if (PatchProxy.proxy(new Object[]{useCoupon ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8494, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The tracking string gains a promotionCollect A or B part only when CartHelper.cartActive
        // is true, taken from the "add_on_item" key in KvStore.
        trackEvent(4033, CartHelper.cartActive ? "floor=实物直接结算" + (KvStore.getInstance().getBoolean("add_on_item") ? "#promotionCollect=A" : "#promotionCollect=B") : "floor=实物直接结算");
        SourceTracker.setSource("checkout");
        if (CheckoutUrlResolver.isNewCheckoutEnabled(this)) {
            Bundle bundle = new Bundle();
            HashMap<String, String> map = new HashMap<>();
            map.put("shop_id", "0");
            map.put("sourcePageId", "1023");
            if (useCoupon) {
                String couponCode = getCouponCode();
                if (!TextUtils.isEmpty(couponCode)) {
                    map.put("cal_coupon_id", couponCode);
                }
            }
            bundle.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", map);
            UrlDispatcher.getInstance().resolveAction(mContext, "newcheckout://").putExtras(bundle).start();
            return;
        }
        Intent intent = new Intent(this, SettleH5Activity.class);
        intent.putExtra("shop_id", "0");
        intent.putExtra("sourcePageId", 1023);
        UrlRouter.startActivity(mContext, intent);
    }

    /**
     * Opens the goods panel for the given products; nothing happens after onDestroy has cleared
     * the navigator.
     */
    @Override
    public final void setProducts(List<CartProductEntity> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 8495, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (fragmentRouter != null) {
            fragmentRouter.setSelectedProducts(products).setFragmentTag("cart_goods_deployment").showCurrentFragment();
        }
    }

    /**
     * Converts the cart row into the entity the colour and size panel expects, and returns without
     * action on any null argument or after onDestroy.
     */
    @Override
    public final void setColorSize(CartProduct2 item, ColorSizeEntity entity) {
        if (PatchProxy.proxy(new Object[]{item, entity}, this, changeQuickRedirect, false, 8496, new Class[]{CartProduct2.class, ColorSizeEntity.class}, void.class).isSupported) {
            return;
        }
        if (item == null || entity == null || fragmentRouter == null) {
            return;
        }
        CartProductEntity cartEntity = CartHelper.toCartProductEntity(item);
        fragmentRouter.setColorSize(entity, cartEntity).setFragmentTag("cart_color_size_fragment").showCurrentFragment();
    }

    @Override
    public final void setPointRedeem(CartPointRedeem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8497, new Class[]{CartPointRedeem.class}, void.class).isSupported) {
            return;
        }
        if (fragmentRouter != null) {
            fragmentRouter.setPoint(item).setFragmentTag("cart_point").showCurrentFragment();
        }
    }

    /**
     * Rebinds every row, for changes made to row objects in place.
     */
    @Override
    public final void refreshSummary() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8498, new Class[0], void.class).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the message 500 ms later through NoticeRunnable; the Handler is bound to the calling
     * thread's looper.
     */
    public final void showNotice(String message) {
        if (PatchProxy.proxy(new Object[]{message, 500}, this, changeQuickRedirect, false, 8499, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        (new Handler()).postDelayed(new NoticeRunnable(this, message), 500L);
    }

    /**
     * Requests a fresh cart load; error-layout clicks, 4098 results and IndexHolder events all go
     * through here.
     */
    @Override
    public final void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8500, new Class[0], void.class).isSupported) {
            return;
        }
        if (cartPresenter != null) {
            cartPresenter.loadCart();
        }
    }

    /**
     * Updates the row's selection in the adapter and recounts the bottom bar. Outside edit mode, a
     * non-empty key returned by the adapter is also sent to the presenter; edit-mode selections
     * stay local and only feed the delete count.
     */
    @Override
    public final void showItemChecked(CartNode item, boolean checked) {
        if (PatchProxy.proxy(new Object[]{item, checked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8501, new Class[]{CartNode.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (adapter != null) {
            String enName = adapter.selectCartItem(item, checked);
            updateSettleButton(adapter.getItems());

            if (!editing && !TextUtils.isEmpty(enName) && cartPresenter != null) {
                cartPresenter.setItemSelected(enName, "", checked);
            }
        }
    }

    @Override
    public final void showItem(CartNode item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8502, new Class[]{CartNode.class}, void.class).isSupported) {
            return;
        }
        // Removes the given row from the adapter; a null row or a destroyed adapter is ignored.
        if (adapter != null && item != null) {
            adapter.removeItem(item);
        }
    }

    @Override
    public final void showPoint(CartProduct2 item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8503, new Class[]{CartProduct2.class}, void.class).isSupported) {
            return;
        }
        if (cartPresenter != null && item != null) {
            cartPresenter.loadItemDetail(item);
        }
    }

    @Override
    public final void removePoint(CartProduct2 item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8504, new Class[]{CartProduct2.class}, void.class).isSupported) {
            return;
        }
        if (cartPresenter != null && item != null) {
            // Uses the same split as submitEditedItems. Type 225 and 226 go in the second argument
            // keyed by batchId, others in the first keyed by cartItemId, formatted as
            // "id.originalCount", for example "123.2".
            if ("225".equals(item.promotionType) || "226".equals(item.promotionType)) {
                cartPresenter.addToFavorites("", item.batchId + "." + item.originalCount);
                return;
            }
            cartPresenter.addToFavorites(item.cartItemId + "." + item.originalCount, "");
        }
    }

    @Override
    public final void updatePoint(CartProduct2 item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 8505, new Class[]{CartProduct2.class}, void.class).isSupported) {
            return;
        }
        // Sends the row's cartItemId with an empty second argument to the presenter's applyCoupon.
        if (cartPresenter != null && item != null) {
            cartPresenter.applyCoupon(item.cartItemId, "");
        }
    }

    @Override
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8506, new Class[0], void.class).isSupported) {
            return;
        }
        // Passes all current rows to the presenter, which decides which unavailable ones to clear.
        if (cartPresenter != null) {
            cartPresenter.confirmClearUnavailable(adapter.getItems());
        }
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8507, new Class[0], void.class).isSupported) {
            return;
        }
        // With more than 3 price-reminder products and more than 8 selected items the full
        // reduce-price panel opens; for example 4 and 9 open the panel, while 4 and 8 show the top
        // bar and jump to the next product instead.
        if (ListUtils.size(productItems) > 3 && cartCount > 8) {
            if (fragmentRouter != null) {
                fragmentRouter.setReducePrice(reducePriceInfo).setFragmentTag("cart_reduce_price").showCurrentFragment();
            }
            return;
        }
        topReduceBar.setVisibility(View.VISIBLE);
        scrollToNextReduce();
    }

    /**
     * Opens the product page with request code 4098. waitingLogin makes the refreshCart that runs
     * on return skip its loads; on RESULT_OK, onActivityResult reloads through showEmpty instead.
     */
    @Override
    public final void showMessage(String itemId) {
        if (PatchProxy.proxy(new Object[]{itemId}, this, changeQuickRedirect, false, 8508, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        waitingLogin = true;
        String url = DeepLinkUrls.buildProductUrl(itemId);
        UrlDispatcher.getInstance().resolveAction(mContext, url).requestCode(4098).start();
    }

    @Override
    public final void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8509, new Class[0], void.class).isSupported) {
            return;
        }
        // Opens the free-shipping page with the cart, address and coupon ids of the current
        // result; without a result nothing happens.
        if (cartData != null) {
            trackEvent(8805, "");
            FreeShippingActivity.start(mContext, cartData.cartId, cartData.addressId, cartData.couponCode);
        }
    }

    @Override
    public final void showFooter(CartMerchant coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 8510, new Class[]{CartMerchant.class}, void.class).isSupported) {
            return;
        }
        trackEvent(6829, "");
        // Logged-in users get the coupon panel for the merchant; others are sent to login without
        // a request code, so no result is acted on afterwards.
        if (DataHelper.isUserLoggedIn(mContext)) {
            if (fragmentRouter != null) {
                fragmentRouter.setCoupon(coupon).setFragmentTag("cart_coupon_fragment").showCurrentFragment();
            }
        } else {
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").start();
        }
    }

    @Override
    public final void showStock(CartSectionHeader group) {
        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 8511, new Class[]{CartSectionHeader.class}, void.class).isSupported) {
            return;
        }
        if (group == null || fragmentRouter == null) return;
        int pos = adapter.findPromotionPosition(group.promotionId);
        // The row's current offset is saved on the group, and promotionItem keeps the group so the
        // next setCartData can scroll back to it.
        group.offset = CartHelper.getItemTop(layoutManager, pos);
        fragmentRouter.setPromotionList(group.items).setFragmentTag("cart_promotion_list").showCurrentFragment();
        promotionItem = group;
    }

    @Override
    public final void showCartEvent(CartAddRequest event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8512, new Class[]{CartAddRequest.class}, void.class).isSupported) {
            return;
        }
        // Logged-out users are sent to login with request code 4097 and the request is kept for
        // onActivityResult to replay.
        if (DataHelper.isUserLoggedIn(mContext)) {
            if (cartPresenter != null) {
                cartPresenter.loadRelatedProducts(event.getItemId(), event.getExtra());
            }
        } else {
            pendingAddRequest = event;
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").requestCode(4097).start();
        }
    }
    //===============================================================
    //endregion

    @Override
    public final void onReload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8513, new Class[0], void.class).isSupported) {
            return;
        }
        // Asks the presenter to reload; the balance button also uses this when coupon settlement
        // does not apply.
        if (cartPresenter != null) {
            cartPresenter.reloadCart();
        }
    }

    @Override
    protected void onRestart() {
        // Lifecycle methods without proxy checks only bracket the superclass call with NBS
        // instrumentation.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // On a proxied resume the NBS end call still runs so the trace is closed.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8514, new Class[0], void.class).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();

        // Every resume reloads unless a product page opened by showMessage is returning.
        refreshCart();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Order matters: flags reset first, then a change of customer id wipes rows and prices before
     * the new load, and open panels are popped so they do not show stale data. waitingLogin skips
     * the loads of one resume and is always cleared at the end.
     */
    final void refreshCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8515, new Class[0], void.class).isSupported) {
            return;
        }
        paused = false;
        pidReported = false;

        String uid = DataHelper.getCostomId(mContext);
        if (!TextUtils.isEmpty(lastUserId) && !lastUserId.equals(uid)) {
            adapter.clearItems();
            moreItems.clear();
            resetSettlePrice();
        }
        lastUserId = uid;

        if (fragmentRouter != null) {
            fragmentRouter.popBackStack();
        }
        if (!waitingLogin && cartPresenter != null) {
            cartPresenter.loadCart();
            cartPresenter.loadGuessYouLike();
        }
        waitingLogin = false;
    }

    /**
     * When the empty cart is left, reports the exposure of the furthest recommendation row
     * reached, if that row is a CartRecommendItem with non-empty track parameters. Position 0 is
     * excluded by the range check.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8516, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        paused = true;
        StringUtils.hideSoftInput(this);

        if (emptyState && lastVisiblePosition > 0 && lastVisiblePosition < adapter.getItemCount()) {
            CartNode item = adapter.getItem(lastVisiblePosition);
            if (item instanceof CartRecommendItem) {
                CartRecommendItem rd = (CartRecommendItem) item;
                if (!TextUtils.isEmpty(rd.trackParams)) {
                    trackEvent(6547, rd.trackParams);
                }
            }
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8517, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
        // Hides any CMS push view still showing when the activity stops.
        CmsPushManager.getInstance().hideAnimated();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Tears down in order: the cart listener and provider context are dropped, the presenter and
     * navigator are released, then the adapter, RecyclerView adapter, row lists and empty-cart
     * rows are cleared and set to null.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8518, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        CheckoutModelProvider.getBooleanCache().registerListener(cartObserver, false);
        CheckoutModelProvider.clearContext();
        if (cartPresenter != null) {
            cartPresenter.release();
            cartPresenter = null;
        }

        if (fragmentRouter != null) {
            fragmentRouter.release();
            fragmentRouter = null;
        }

        if (adapter != null) {
            adapter.clearItems();
            adapter = null;
        }

        if (cartRecyclerView != null) {
            cartRecyclerView.setAdapter(null);
            cartRecyclerView = null;
        }

        if (couponItems != null) {
            couponItems.clear();
            couponItems = null;
        }

        if (moreItems != null) {
            moreItems.clear();
            moreItems = null;
        }

        if (productItems != null) {
            productItems.clear();
            productItems = null;
        }

        couponItem = null;
        headerItem = null;
        extraItem = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 8519, new Class[]{int.class, KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The delete key is reported as unhandled and does not reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            return false;
        }

        // Back, ignoring key repeats, is taken by the first of: an open panel, leaving edit mode
        // (which submits changed quantities), switching to tab 0 when embedded in a parent, or
        // removing this activity from the application's list and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (fragmentRouter != null && fragmentRouter.handleBack()) {
                return true;
            }

            if (editing) {
                toggleEditMode();
                return true;
            }

            if (getParent() != null) {
                UrlRouter.switchToTab(mContext, 0);
            } else {
                DDApplication.getInstance().removeActivity(MonkeyCartActivity.class.getName());
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, 8520, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled results are not acted on and are not forwarded to
        // fragments.
        if (resultCode == Activity.RESULT_OK) {
            // Return from the product page: needRefresh keeps the next loadMore from fetching
            // while recommendations are held, then the cart is reloaded.
            if (requestCode == 4098) {
                needRefresh = !ListUtils.isEmpty(moreItems);
                showEmpty();
            }

            // Replays the add-to-cart request saved before login; the request stays stored after
            // replay.
            if (requestCode == 4097 && pendingAddRequest != null && cartPresenter != null) {
                cartPresenter.loadRelatedProducts(pendingAddRequest.getItemId(), pendingAddRequest.getExtra());
            }

            // Result of the coupon flow with code 153: error code 0 or 500 whose serial number
            // matches the empty-cart coupon marks that card checked and rebinds. A missing code
            // reads as -1 and is ignored.
            if (!PatchProxy.proxy(new Object[]{requestCode, intent}, this, changeQuickRedirect, false, 8546, new Class[]{int.class, Intent.class}, void.class).isSupported) {
                if (requestCode == 153 && intent != null) {
                    int result = intent.getIntExtra("coupon_error_code", -1);
                    if (result == 0 || result == 500) {
                        String serialNum = intent.getStringExtra("coupon_serial_num");

                        if (couponItem != null && couponItem.coupon != null && TextUtils.equals(serialNum, couponItem.coupon.activitySerialNum)) {
                            couponItem.checked = true;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // All OK results are also forwarded to every non-null fragment, so the panels see
            // results of activities they started.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (!ListUtils.isEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, intent);
                    }
                }
            }
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8521, new Class[0], void.class).isSupported) {
            return;
        }
        // Runs the base error-layout handling and then reloads the cart.
        super.errorLayoutOnClick();
        showEmpty();
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8522, new Class[]{CompoundButton.class, boolean.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // Both the edit-mode and normal-mode all-checkboxes land here. Selection is applied to
        // every row and recounted; only outside edit mode is it sent to the presenter, with empty
        // ids.
        int id = buttonView.getId();
        if ((id == R.id.editing_all_chk || id == R.id.normal_all_chk)
                && !PatchProxy.proxy(new Object[]{isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8544, new Class[]{boolean.class}, void.class).isSupported) {
            if (isChecked) {
                trackEvent(8814, "status=勾选" + (editing ? "#type=编辑模式" : "#type=非编辑模式"));
            } else {
                trackEvent(8814, "status=反勾选" + (editing ? "#type=编辑模式" : "#type=非编辑模式"));
            }
            adapter.setAllSelection(isChecked);
            updateSettleButton(adapter.getItems());
            if (!editing && cartPresenter != null) {
                cartPresenter.setItemSelected("", "", isChecked);
            }
        }
        // The Sensors click tracking call runs on both the proxied and normal paths.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public void onEventMainThread(IndexHolder indexHolder) {
        if (PatchProxy.proxy(new Object[]{indexHolder}, this, changeQuickRedirect, false, 8523, new Class[]{IndexHolder.class}, void.class).isSupported) {
            return;
        }
        // Reloads the cart for a non-null IndexHolder event when StringUtils.shouldHandleEvent
        // allows it for this context.
        if (StringUtils.shouldHandleEvent(mContext) && indexHolder != null) {
            showEmpty();
        }
    }

    public void onEventMainThread(CmsPushEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 8524, new Class[]{CmsPushEvent.class}, void.class).isSupported) {
            return;
        }
        // Shows the CMS push view in the window content area offset by the status bar height, with
        // a close listener, only for show events and only when the second proxy check does not
        // take the call.
        if (event.isShow() && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8564, new Class[0], void.class).isSupported) {
            CmsPushManager.getInstance().show(this, 3, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), StatusBarUtils2.getStatusBarHeight(mContext));
            CmsPushManager.getInstance().setListener(new CmsPushCloseListener(this));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8525, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.amount_layout:
                // The discount details panel opens only in discount-detail mode and only while the
                // detail text is visible, that is when setCartData found a discount above zero.
                if (hasDiscountDetail() && discountTextView.getVisibility() == View.VISIBLE) {
                    trackEvent(8823, "");
                    if (fragmentRouter != null) {
                        fragmentRouter.setDiscountDetails(cartData.priceInfo).setFragmentTag("cart_discount_details").showCurrentFragment();
                    }
                }
                break;
            case R.id.cart_back_tv:
                finish();
                break;
            // Closing the reduce-price bar also removes a type-6 row at the top and stores
            // updatedAt through CartHelper.setReduceTipTime, the same time value showReduceTip
            // passes to CartHelper.shouldShowReduceTip.
            case R.id.close_price_reduce_tv://关闭降价提醒
                topReduceBar.setVisibility(View.GONE);
                if (adapter.getItemCount() > 0 && adapter.getItemViewType(0) == 6) {
                    adapter.removeFirstItem();
                }

                if (cartData != null) {
                    CartHelper.setReduceTipTime(mContext, cartData.updatedAt);
                }
                break;
            case R.id.price_reduce_title_tv:
                scrollToNextReduce();
                break;
            case R.id.cart_title_mark_tv:
            case R.id.cart_title_tv:
                trackEvent(8804, "");
                if (fragmentRouter != null) {
                    fragmentRouter.setFragmentTag("cart_address_fragment").showCurrentFragment();
                }
                break;
            case R.id.cart_delete_tv:
                if (cartData != null && fragmentRouter != null) {
                    fragmentRouter.setBatchCleanList(cartData.getProducts()).setFragmentTag("cart_batch_clean").showCurrentFragment();
                }
                break;
            // The text labels toggle their checkboxes, which triggers onCheckedChanged like a tap
            // on the box.
            case R.id.editing_all_check_tv:
                editingAllCheck.toggle();
                break;
            case R.id.normal_all_check_tv:
                normalAllCheck.toggle();
                break;
            case R.id.cart_del_tv:
                if (cartPresenter != null) {
                    cartPresenter.confirmDeleteSelected(adapter.getItems());
                }
                break;
            case R.id.cart_collect_tv:
                if (cartPresenter != null) {
                    cartPresenter.collectSelectedItems(adapter.getItems());
                }
                break;
            case R.id.cart_edit_tv:
                toggleEditMode();
                break;
            // Hides the button, jumps to row 0 and expands the app bar so the title area is fully
            // shown again.
            case R.id.cart_top_img_btn:
                hideTopButton();
                cartRecyclerView.scrollToPosition(0);
                appBarLayout.setExpanded(true);
                break;
            // Runs only if at least one available product is checked. Logged out: login with
            // request code 16, tracked as cart_sv=1. Logged in with coupon settlement: a risk
            // coupon shows its toast and opens the multi-coupon panel, otherwise settles with the
            // coupon code, tracked as cart_sv=2. Without coupon settlement the cart is reloaded,
            // tracked as cart_sv=1. Logged in with no cart result tracks an empty parameter.
            case R.id.cart_balance_tv:
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8543, new Class[0], void.class).isSupported
                        && adapter != null) {
                    if (hasCheckedProducts(adapter)) {
                        String params = "";
                        if (!DataHelper.isUserLoggedIn(mContext)) {
                            UrlDispatcher.getInstance().resolveAction(mContext, "login://").requestCode(16).start();
                            params = "cart_sv=1";
                        } else if (cartData != null) {
                            CouponResponse coupon = cartData.couponResponse;
                            if (isSettleByCoupon()) {
                                if (!coupon.hasRiskCoupon) {
                                    settle(true);
                                } else {
                                    ToastManager.with(mContext).show(coupon.toastMsg);
                                    lockMultiCoupon();
                                }
                                params = "cart_sv=2";
                            } else {
                                onReload();
                                params = "cart_sv=1";
                            }
                        }
                        trackSpotPriceETB(6998, params);
                    }
                }
                break;
            // A new popup is created only when none is showing, with the message count text when
            // visible and whether the edit button is hidden.
            case R.id.cart_more_menu_rl:
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8556, new Class[]{View.class}, void.class).isSupported
                        && (morePopup == null || !morePopup.isShowing())) {
                    String badge = "";
                    if (msgNumView.getVisibility() == View.VISIBLE) {
                        badge = msgNumView.getText().toString();
                    }
                    morePopup = new CartMoreMenuPopup(mContext, badge, editButton.getVisibility() != View.VISIBLE);
                    morePopup.setMenuActionListener(new CartPanelHideCallback(this));
                    morePopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 0, 0);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //region 私有方法
    //==============================================================================================

    private boolean hasCheckedProducts(MonkeyCartAdapter cartAdapter) {
        // Uses the adapter class's redirect hook for its proxy check. Returns on the first product
        // that is both checked and available; unavailable checked rows do not count.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], cartAdapter, MonkeyCartAdapter.changeQuickRedirect, false, 8682, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (CartNode item : cartAdapter.getItems()) {
            if (item instanceof CartProduct2) {
                CartProduct2 cartItem3 = (CartProduct2) item;
                if (cartItem3.checked && !cartItem3.unavailable) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Logs the event under page id 1023 with the given parameter string.
     */
    private void trackEvent(int id, String params) {
        if (PatchProxy.proxy(new Object[]{id, params}, this, changeQuickRedirect, false, 8526, new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        AppLogger.logEvent(mContext, 1023, id, "", "", 0, params);
    }

    /**
     * Sends the cart count broadcast with false as the third argument; it has no proxy check.
     */
    private void sendMsg(int count) {
        DDBusinessUtils.sendCartCountMsg(mContext, count, false);
    }

    /**
     * Mirror of showTopButton: slides the button 64 dp down while fading it out over 300 ms, only
     * when it is VISIBLE and no hide is running, after cancelling any running show.
     */
    final void hideTopButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8529, new Class[0], void.class).isSupported) {
            return;
        }
        if (hideAnimator == null) {
            int translationY = StringUtils.dp2px(mContext, 64);
            ObjectAnimator hideAnimator1 = ObjectAnimator.ofFloat(topButton, "translationY", new float[]{0.0F, (float) translationY});
            ObjectAnimator hideAnimator2 = ObjectAnimator.ofFloat(topButton, "alpha", new float[]{1.0F, 0.0F});
            hideAnimator = new AnimatorSet();
            hideAnimator.play(hideAnimator1).with(hideAnimator2);
            hideAnimator.setDuration(300L);
            hideAnimator.setInterpolator(AnimationInterpolators.getHideInterpolator());
            hideAnimator.addListener(new CartViewHideListener(this));
        }
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        if (!hideAnimator.isRunning() && topButton.getVisibility() == View.VISIBLE) {
            hideAnimator.start();
        }
    }

    /**
     * Exactly one of the two bottom bars is visible at a time.
     */
    private void setBottomBarMode(boolean normal) {
        if (PatchProxy.proxy(new Object[]{normal ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8530, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        ViewUtils.setVisibility(bottomNormalView, normal ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(bottomEditingView, normal ? View.GONE : View.VISIBLE);
    }

    /**
     * Detaches this listener around setChecked so a state set by code does not run
     * onCheckedChanged and its selection, tracking and server calls again.
     */
    private void setCheckedSilently(CheckBox checkBox, boolean checked) {
        if (PatchProxy.proxy(new Object[]{checkBox, checked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8531, new Class[]{CheckBox.class, boolean.class}, void.class).isSupported) {
            return;
        }
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Leaving edit mode submits changed quantities first; entering resets the delete label to 0,
     * clears edit selections and unticks the edit all-check. The flag then flips and the title,
     * menu, adapter and bottom bars follow it.
     */
    private void toggleEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8532, new Class[0], void.class).isSupported) {
            return;
        }
        if (editing) {
            submitEditedItems();
        } else {
            deleteButton.setText(getString(R.string.cart_del, new Object[]{"0"}));
            adapter.clearSelectionFlags();
            setCheckedSilently(editingAllCheck, false);
        }

        editing = !editing;

        editButton.setText(editing ? "完成" : "编辑");
        // INVISIBLE keeps the menu's space in the title bar while editing.
        moreMenuView.setVisibility(editing ? View.INVISIBLE : View.VISIBLE);

        adapter.setEditMode(editing);
        setBottomBarMode(!editing);

        trackEvent(6352, editing ? "type=编辑" : "type=完成");
    }

    /**
     * True only with a cart result that has priceInfo and when CartHelper.isCurPriceAb holds.
     */
    private boolean hasDiscountDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8537, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return cartData != null && cartData.priceInfo != null && CartHelper.isCurPriceAb();
    }

    private void updateSettleButton(List<? extends CartNode> items) {
        // 底部不同元素的内容刷新
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 8538, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Normal mode counts quantities of checked available products and ticks the all-check only
        // if every available product is checked. For quantities 2 and 3 checked and one unchecked,
        // the label shows 5 and the all-check is off. Counts of 100 or more show "99+". A list
        // with no product rows leaves the all-check ticked; an empty list changes nothing.
        if (!ListUtils.isEmpty(items)) {
            if (!editing) {
                boolean checkAllState = true;
                int count = 0;
                for (CartNode item : items) {
                    if (item instanceof CartProduct2) {
                        CartProduct2 cartItem3 = (CartProduct2) item;
                        if (!cartItem3.unavailable) {
                            if (checkAllState) {
                                checkAllState = cartItem3.checked;
                            }
                            if (cartItem3.checked) {
                                count += cartItem3.productCount;
                            }
                        }
                    }
                }
                setCheckedSilently(normalAllCheck, checkAllState);

                boolean isCoupon = isSettleByCoupon();
                trackSpotPriceETB(6403, isCoupon ? "model_name=结算按钮#cart_sv=2" : "model_name=结算按钮#cart_sv=1");
                int id = R.string.cart_settle;
                if (count >= 100) {
                    settleButton.setText(getString(isCoupon ? R.string.cart_settle_by_coupon : id, new Object[]{"99+"}));
                } else {
                    settleButton.setText(getString(isCoupon ? R.string.cart_settle_by_coupon : id, new Object[]{String.valueOf(count)}));
                }
            } else {
                // Edit mode counts checked rows rather than quantities and includes unavailable
                // products, for the delete button label.
                boolean checkAllState = true;
                int count = 0;
                for (CartNode item : items) {
                    if (item instanceof CartProduct2) {
                        CartProduct2 cartItem3 = (CartProduct2) item;
                        if (checkAllState) {
                            checkAllState = cartItem3.editChecked;
                        }
                        if (cartItem3.editChecked) {
                            count++;
                        }
                    }
                }

                setCheckedSilently(editingAllCheck, checkAllState);
                deleteButton.setText(getString(
                        R.string.cart_del, new Object[]{String.valueOf(count)}));
            }
        }
    }

    /**
     * needRefresh is cleared whether or not a request went out, so it blocks a single call only.
     */
    final void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8542, new Class[0], void.class).isSupported) {
            return;
        }
        // loadingMore is set only when a request actually goes out. appendNodes clears it.
        // Nothing is loaded while editing or before the first cart result arrives.
        if (cartPresenter != null && cartData != null && !editing && !needRefresh) {
            loadingMore = true;
            cartPresenter.loadCartStatus(cartData.cartId);
        }
        needRefresh = false;
    }

    //修改数量
    private void submitEditedItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8545, new Class[0], void.class).isSupported) {
            return;
        }
        List<CartNode> items = adapter.getItems();
        StringBuilder builderPaid = new StringBuilder();
        StringBuilder builderGift = new StringBuilder();
        for (CartNode item : items) {
            if (item instanceof CartProduct2) {
                CartProduct2 cartItem3 = (CartProduct2) item;
                if (!cartItem3.unavailable) {//失效品不能提交
                    if (cartItem3.productCount != cartItem3.originalCount) {
                        if (!"225".equals(cartItem3.promotionType) && !"226".equals(cartItem3.promotionType)) {
                            // Builds comma-terminated "id.count" pairs, for example "11.2,12.1,".
                            // Types 225 and 226 are keyed by batchId in the second list; all
                            // others are keyed by cartItemId in the first.
                            builderPaid.append(cartItem3.cartItemId).append(".").append(cartItem3.originalCount).append(",");
                        } else {
                            builderGift.append(cartItem3.batchId).append(".").append(cartItem3.originalCount).append(",");
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(builderPaid) && TextUtils.isEmpty(builderGift)) {
            updateSettleButton(items);
        } else if (cartPresenter != null) {
            cartPresenter.addToFavorites(builderPaid.toString(), builderGift.toString());
        }
    }

    /**
     * Jumps to the next price-reminder product, placed below the top bar: one bar height as
     * offset, two when the bar is visible, for example 40 px becomes 80 px. After the last product
     * the bar is hidden and the index wraps to 0. A product no longer in the adapter leaves the
     * index unchanged.
     */
    private void scrollToNextReduce() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8547, new Class[0], void.class).isSupported) {
            return;
        }
        if (productItems == null || adapter == null || layoutManager == null) return;
        if (reduceIndex >= 0 && reduceIndex < productItems.size()) {
            CartNode item = productItems.get(reduceIndex);
            int position = adapter.getItems().indexOf(item);
            if (position >= 0 && position < layoutManager.getItemCount()) {
                int itemTop = getResources().getDimensionPixelOffset(R.dimen.cart_top_reduce_bar_height);
                int offset = topReduceBar.getVisibility() == View.VISIBLE ? itemTop + itemTop : itemTop;
                layoutManager.scrollToPositionWithOffset(position, offset);
                reduceIndex++;
                if (reduceIndex >= productItems.size()) {
                    ViewUtils.setGone(topReduceBar);
                    reduceIndex = 0;
                }
                priceReduceTitle.setContent(getString(R.string.cart_reduce_price_msg_next));
            }
        }
    }

    /**
     * Scrolls so the row sits below the 44 dp title bar plus the value getHeaderOffset returns for
     * the row above it; out-of-range positions are ignored.
     */
    private void scrollToItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8552, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (position >= 0 && position < layoutManager.getItemCount()) {
            int titleHeight = StringUtils.dp2px(mContext, 44);
            int offset = titleHeight + getHeaderOffset(position - 1);
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Returns CartHelper.getPromotionTextLines for the row's merchant promotion title plus tips,
     * and 0 for position 0, out-of-range positions or rows without such a promotion.
     */
    private int getHeaderOffset(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8553, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (position > 0 && position < adapter.getItemCount()) {
            CartMerchant shop = adapter.getItem(position).getMerchant();
            if (shop != null && shop.promotion != null) {
                String text = shop.promotion.title + shop.promotion.tips;
                if (!TextUtils.isEmpty(text)) {
                    return CartHelper.getPromotionTextLines(mContext, text);
                }
            }
        }
        return 0;
    }

    /**
     * Drops the pending promotion restore so the next cart result does not scroll back to it.
     */
    public final void clearPromotionItem() {
        promotionItem = null;
    }

    /**
     * Resets the total to "0.00", the settle label to 0 and hides the discount row; refreshCart
     * calls it when the customer id changes.
     */
    private void resetSettlePrice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8557, new Class[0], void.class).isSupported) {
            return;
        }
        totalPriceView.setContent("0.00");
        settleButton.setText(getString(R.string.cart_settle, new Object[]{"0"}));
        ViewUtils.setGone(discountLayout);
    }

    // region 全局变量获取
    //=========================================================================================================
    private boolean isSettleByCoupon() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8561, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return cartData != null && cartData.hasCoupon() && !CartHelper.isMultiCouponClosed();
    }

    /**
     * Appends the spot-price and current-price test flags, for example "cart_sv=1" with the block
     * present and the price test off becomes "cart_sv=1#spot_price_block=A#cart_curprice_ab=B".
     */
    private void trackSpotPriceETB(int id, String params) {
        if (PatchProxy.proxy(new Object[]{id, params}, this, changeQuickRedirect, false, 8562, new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        trackEvent(id, params + (spotPriceBlock ? "#spot_price_block=A" : "#spot_price_block=B") + (CartHelper.isCurPriceAb() ? "#cart_curprice_ab=A" : "#cart_curprice_ab=B"));
    }

    /**
     * Reports the cart id once per refreshCart, and only when it is non-empty.
     */
    private void trackPids(String pids) {
        if (PatchProxy.proxy(new Object[]{pids}, this, changeQuickRedirect, false, 8535, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (!pidReported && !TextUtils.isEmpty(pids)) {
            trackEvent(6898, "pids=" + pids);
            pidReported = true;
        }
    }

    /**
     * Returns couponResponse.couponsJson as the coupon code, or "" without a result or response.
     */
    private String getCouponCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8560, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        String code = "";
        if (cartData != null && cartData.couponResponse != null) {
            code = cartData.couponResponse.couponsJson;
        }
        return code;
    }

    /**
     * Marks the cart's point summary as all checked on the result object itself, then opens the
     * multi-coupon panel; without a coupon or after onDestroy nothing happens.
     */
    private void lockMultiCoupon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8554, new Class[0], void.class).isSupported) {
            return;
        }
        if (cartData != null && cartData.hasCoupon() && fragmentRouter != null) {
            CartMerchantSummary summary = cartData.pointInfo;
            summary.checkedAll = true;
            fragmentRouter.setMultiCoupon(summary).setFragmentTag("cart_multi_coupon").showCurrentFragment();
        }
    }

    /**
     * Opens the self-service coupon page for the activity and crowd ids, passing this page's id,
     * launch page "3", a CMS flag of 1 and "cart" as the origin.
     */
    public final void openSelfCouponGet(String activityId, String crowdId) {
        if (PatchProxy.proxy(new Object[]{activityId, crowdId}, this, changeQuickRedirect, false, 8563, new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        Bundle info = new Bundle();
        info.putInt("page_id", pageID);
        info.putString("activityId", activityId);
        info.putString("crowdId", crowdId);
        info.putString("launchPage", "3");
        info.putInt("isCms", 1);
        info.putString("page_from", "cart");

        UrlDispatcher.getInstance().resolveAction(mContext, "selfcouponget://").putExtras(info).start();
    }

    @Override
    public int getCustomLoadingView() {
        return R.layout.loading_red_dot_view;
    }

    /**
     * Holds the activity and writes its scroll fields directly; nothing here is synchronized, so
     * it relies on RecyclerView calling it on the main thread.
     */
    static class ScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MonkeyCartActivity activity;

        ScrollListener(MonkeyCartActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 8574, new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // Image requests are paused during a fling's settling phase and resumed for idle and
            // dragging.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                ImageLoader.getInstance().pauseRequests(activity.mContext);
                return;
            }
            ImageLoader.getInstance().resumeRequests(activity.mContext);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 8575, new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // diff follows the larger of the stored and current offset while totalScrollY grows
            // and the smaller while it shrinks. For example, stored 500 and current 520 while
            // scrolling down give 520; it is then compared with screenWidth to show or hide the
            // top button.
            activity.totalScrollY = activity.totalScrollY + dy;

            int offset = recyclerView.computeVerticalScrollOffset();
            int diff = activity.totalScrollY > activity.lastScrollOffset ? Math.max(activity.scrollOffset, offset) : Math.min(activity.scrollOffset, offset);

            activity.lastScrollOffset = activity.totalScrollY;
            activity.scrollOffset = diff;

            if (diff > activity.screenWidth) {
                activity.showTopButton();
            } else {
                activity.hideTopButton();
            }
            activity.checkLoadMore();

            // The empty cart has no merchant rows, so the sticky layout is hidden; otherwise it is
            // shown and rebound without force.
            if (activity.emptyState) {
                ViewUtils.setGone(activity.stickyLayout);
                return;
            }
            ViewUtils.setVisible(activity.stickyLayout);
            activity.updateStickyView(false);
        }
    }

    /**
     * Any adapter data change schedules a delayed sticky refresh through postStickyRefresh.
     */
    static class StickyDataObserver extends CartAdapterDataObserver {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MonkeyCartActivity activity;

        StickyDataObserver(MonkeyCartActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDataChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8580, new Class[0], void.class).isSupported) {
                return;
            }
            activity.postStickyRefresh();
        }
    }
}
