/*
 * Shows a short list of recommended products for the product id passed in the intent, with paging
 * on scroll, wish toggling, coupon claiming and checkout. A presenter built with this activity as
 * its view loads the pages. showProducts turns each page into rows that end in a shared footer; a
 * first page of zero or one product instead opens a product page and closes this screen. Actions
 * that need a signed-in user store their item in a field and open login with a request code, and
 * onActivityResult resumes the stored action. The loadingMore and endOfList flags gate paging.
 */
package com.dangdang.buy2.recommend.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.fragment.ProductCheckoutCountFragment;
import com.dangdang.buy2.recommend.adapter.MiniProductListAdapter;
import com.dangdang.buy2.recommend.logic.IMiniProductList;
import com.dangdang.buy2.recommend.logic.MiniProductListImpl;
import com.dangdang.buy2.recommend.logic.ProductActionListener;
import com.dangdang.buy2.recommend.model.CouponItem;
import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import android.animation.ArgbEvaluator;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.business.util.StatusBarUtils2;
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

import java.util.List;

/**
 * 小型商品列表页面
 */
@NBSInstrumented
public class MiniProductListActivity extends NormalActivity implements View.OnClickListener, IMiniProductList.ListView2, ProductActionListener {

    public static ChangeQuickRedirect changeRedirect;

    private View backButton;
    private View searchButton;
    private View cartButton;
    private RecyclerView recyclerView;
    private MiniProductListAdapter adapter;
    private FrameLayout titleLayout;
    private View containerView;

    /**
     * A single footer row, created on first use by createFooterItem and reused for every page;
     * because it is the same instance, a later page can find and remove it.
     */
    private RecommendProductItem placeholderProduct;
    LinearLayoutManager layoutManager;
    /**
     * Set by the scroll listener when it asks for the next page and cleared by showLoading, so one
     * scroll to the bottom sends only one request.
     */
    boolean loadingMore = false;
    /**
     * Written only by setRefreshing; the scroll listener loads more only while it is true, and it
     * also picks the footer text.
     */
    boolean endOfList = false;
    private String productId;
    /**
     * Package-private so ColorSizeCallback can call buyNow; every use outside init checks it for
     * null.
     */
    IMiniProductList.Presenter presenter;

    /**
     * Items saved before a possible login detour, so onActivityResult can finish the action:
     * wishProduct for toggleWish, checkoutProduct for startCheckout and coupon for openCouponPage.
     */
    private RecommendProductItem wishProduct;
    private RecommendProductItem checkoutProduct;
    /**
     * Set by ColorSizeCallback when the chosen variant needs the coupon page first; it is bought
     * on return with request code 10005 and is never cleared here.
     */
    RecommendProductItem pendingProduct;
    private CouponItem coupon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing started here is ended by activityCreateEndIns on both the redirect path and the
        // normal path.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 21981, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setDefaultStatusBarTransparent(this);
        setContentView(R.layout.activity_mini_product_list);
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = findViewById(R.id.back_btn);
        searchButton = findViewById(R.id.search_btn);
        cartButton = findViewById(R.id.cart_btn);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        titleLayout = (FrameLayout) findViewById(R.id.title_layout);
        containerView = findViewById(R.id.container);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MiniProductListAdapter(mContext);
        recyclerView.addOnScrollListener(scrollListener);
        //设置间隔
        recyclerView.addItemDecoration(new BottomOffsetDivider(DensityUtils.dp2px(mContext, 9.0F)));
        recyclerView.setAdapter(adapter);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cartButton.setOnClickListener(this);
        // The title gets the status bar height plus 6 dp of top padding and the list gets the bar
        // height plus 9 dp; a 24 px bar at density 3 gives 42 px and 51 px.
        int statusBarH = StatusBarUtils2.getStatusBarHeight(mContext);
        titleLayout.setPadding(0, (DensityUtils.dp2px(mContext, 6.0F) + statusBarH), 0, 0);
        recyclerView.setPadding(0, statusBarH + DensityUtils.dp2px(mContext, 9.0F), 0, 0);

        // Without an intent the id is empty; a missing extra gives null.
        productId = getIntent() != null ? getIntent().getStringExtra("productId") : "";
        // The views and adapter are ready before the first load, and the presenter is then tied to
        // the activity lifecycle as an observer.
        presenter = new MiniProductListImpl(mContext, this);
        presenter.setSource(productId);
        presenter.loadProducts(false);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public final void showProducts(List<RecommendProductItem> products, boolean loadMore) {
        if(PatchProxy.proxy(new Object[]{products, loadMore ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 21983, new Class[]{List.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A first page of zero or one product skips the list. Zero opens the source product's
        // page, and one opens that product's link with its trace. Both close this screen without
        // an exit animation.
        if (!loadMore && ListUtils.isEmpty(products)) {
            //列表为空时，跳转到该商品对应的页面
            String uri = DeepLinkUrls.buildProductUrl(productId);
            UrlDispatcher.getInstance().resolveAction(mContext, uri).launch();
            finishWithTransition = true;
            finish();
            return;
        }
        if (!loadMore && ListUtils.size(products) == 1) {
            RecommendProductItem p = products.get(0);
            UrlDispatcher.getInstance().resolveAction(mContext, p.linkUrl)
                    .setItemTrace(p.itemTrace)
                    .setPageTrace(p.itemTrace)
                    .launch();
            finishWithTransition = true;
            finish();
            return;
        }
        // A later page that comes back empty changes no rows but still shows the title.
        if (adapter != null && !ListUtils.isEmpty(products)) {
            // Runs before the items are added, so the adapter is still empty on the first fill and
            // the background fade plays only then.
            startAnimation();
            // Appends the footer to the caller's list, so every page ends with it.
            products.add(createFooterItem());
            if (!loadMore) {
                adapter.replaceItems(products);
            } else {
                // createFooterItem returns the cached instance, so this drops the previous page's
                // footer before the new page and its footer are appended; 20 rows plus the footer,
                // followed by 10 more products, ends at 31 rows.
                adapter.removeItem(createFooterItem());
                adapter.addItems(products);
            }
        }
        ViewUtils.showView(titleLayout);
    }

    private void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only while the list is still empty, the container background fades linearly from opaque
        // white to opaque black over 600 ms.
        if (adapter != null && adapter.getItemCount() == 0) {
            ObjectAnimator animator = ObjectAnimator.ofObject(containerView, "backgroundColor",
                    new ArgbEvaluator(), 0xFFFFFFFF, 0xFF000000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(600);
            animator.start();
        }
    }

    @Override
    public final void onWishChanged(RecommendProductItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 21984, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Redraws only the row holding the item; -1 means the item is not in the list and nothing
        // is redrawn.
        if (adapter != null) {
            int index = adapter.indexOfItem(item);
            if (index != -1) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public final void showLoading() {
        // Clears the in-flight flag so the next scroll to the bottom may request another page.
        loadingMore = false;
    }

    @Override
    public final void setRefreshing(boolean isEnd) {
        endOfList = isEnd;
    }

    @Override
    public final void setLoadFailed(boolean fail) {
        if (PatchProxy.proxy(new Object[]{fail ? (byte)1 : 0}, this, changeRedirect, false, 21985, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fail) {
            visibleErrorLayout();
        } else {
            dismissErrorLayout();
        }
    }

    @Override
    public final void onDetailUpdated(RecommendProductItem p) {
        if (PatchProxy.proxy(new Object[]{p}, this, changeRedirect, false, 21986, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the colour and size picker in the activity's fragment container, sliding in from
        // the bottom. It goes on the back stack so ColorSizeCallback.onDismiss can pop it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
        ColorSizeFragment fragment = ColorSizeFragment.newInstance(ColorSizeBuilder.create(p.colorSize).withSerializable(p).apply(new BaseProductBinder(p)));
        fragment.setTrackId(getPageID());
        fragment.setSelectionCallback(new ColorSizeCallback(this, p));
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets this run even after the state is saved, but the change is
        // then lost if the activity is restored.
        transaction.replace(R.id.normal_fragment_layout, fragment, "color_size_fragment").commitAllowingStateLoss();
    }

    private void showCountFragment(RecommendProductItem p) {
        if (PatchProxy.proxy(new Object[]{p}, this, changeRedirect, false, 21987, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog always opens with a count of 1, overwriting any earlier value on the product.
        p.setWrapCount(1);
        final ProductCheckoutCountFragment fragment = ProductCheckoutCountFragment.newInstance(p);
        fragment.setListener(new CheckoutCountListener(this,p));
        fragment.show(getSupportFragmentManager(),"count_fragment");
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21988, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base handling, reloads the first page, not the next one.
        super.errorLayoutOnClick();
        if (presenter != null) {
            presenter.loadProducts(false);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Items are cleared and the adapter is detached before super.onDestroy, so the list keeps
        // no items past this point.
        if (adapter != null) {
            adapter.clearItems();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        adapter = null;
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each path out pairs onClickEventEnter with onClickEventExit and reports the click,
        // including the redirect path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 21990, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == backButton) {
            finish();
        } else if (v == searchButton) {
            // Search and cart open by scheme through the dispatcher, and this screen stays open.
            UrlDispatcher.getInstance().resolveAction(mContext, "index_search://").launch();
        } else if (v == cartButton) {
            UrlDispatcher.getInstance().resolveAction(mContext, "cart://").launch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeRedirect, false, 21991, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // These results resume only on RESULT_OK. 10001 opens the coupon page after login from
        // onItemChanged, and 10002 reads the coupon page result. 10004 toggles the wish after
        // login from onRemovedFromCart, and 10003 starts checkout after login from onAddedToCart.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                openCouponPage();
            } else if (requestCode == 10002) {
                updateCouponState(data);
            } else if (requestCode == 10004) {
                toggleWish();
            } else if (requestCode == 10003) {
                startCheckout();
            }
        }
        // Request 10005 comes from ColorSizeCallback's coupon page and buys the pending product
        // whatever the result code, so backing out of the coupon page still buys.
        if (requestCode == 10005) {
            if (presenter != null && pendingProduct != null) {
                presenter.buyNow(pendingProduct);
            }
        }
    }

    private void openLoginPage(int requestCode) {
        if (PatchProxy.proxy(new Object[]{requestCode}, this, changeRedirect, false, 21993, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's request code routes the login result back to the matching action in
        // onActivityResult.
        UrlDispatcher.getInstance().resolveAction(mContext, "login://").requestCode(requestCode).launch();
    }

    private void toggleWish() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes the wish if the stored item is already wished and otherwise adds it, then logs
        // event 4032 with the item's trace.
        if (presenter != null && wishProduct != null) {
            if (wishProduct.is_wished) {
                presenter.removeWish(wishProduct);
            } else {
                presenter.addWish(wishProduct);
            }
            AppLogger.logEvent(mContext, getPageID(), 4032, wishProduct.itemTrace);
        }
    }

    private void openCouponPage() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The coupon page result comes back as request 10002 to updateCouponState.
        if (coupon != null) {
            String uri = DeepLinkUrls.buildCouponUrl(coupon.getActivitySerialNum());
            UrlDispatcher.getInstance().resolveAction(mContext, uri).requestCode(10002).launch();
        }
    }

    private void updateCouponState(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 21996, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null && coupon != null) {
            String serialNum = data.getStringExtra("coupon_serial_num");
            // Results for another coupon are ignored; TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(coupon.getActivitySerialNum(), serialNum)) {
                // A missing code reads as -1, which is not a success.
                int errorCode = data.getIntExtra("coupon_error_code", -1);
                if (errorCode == 0 || errorCode == 500) {  //领取优惠券成功
                    if (coupon.coupon != null) {
                        coupon.coupon.haveGet = true;
                    }
                    RecommendProductItem p = coupon.product;
                    if (p != null) {
                        // Reuses onWishChanged to redraw the coupon's product row so it shows the
                        // coupon as taken.
                        onWishChanged(p);
                    }
                }
            }
        }
    }

    private void startCheckout() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 21997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (checkoutProduct != null && presenter != null) {
            // Catalog products need a variant: with colour and size data the picker opens at once,
            // and without it the presenter is asked for details. Other products go straight to the
            // count dialog. Event 4036 is logged whenever an item and presenter are present.
            if (checkoutProduct.isCatalog) {
                if (checkoutProduct.colorSize != null) {
                    onDetailUpdated(checkoutProduct);
                } else {
                    presenter.fetchDetail(checkoutProduct);
                }
            } else {
                showCountFragment(checkoutProduct);
            }
            AppLogger.logEvent(mContext, getPageID(), 4036, checkoutProduct.itemTrace);
        }
    }

    @Override
    public final void onAddedToCart(RecommendProductItem p) {
        if (PatchProxy.proxy(new Object[]{p}, this, changeRedirect, false, 21998, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first so the login detour through request 10003 can resume checkout for the same
        // item.
        checkoutProduct = p;
        if (DataHelper.isUserLoggedIn(mContext)) {
            startCheckout();
        } else {
            openLoginPage(10003);
        }
    }

    @Override
    public final void onItemChanged(CouponItem coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, changeRedirect, false, 21999, new Class[]{CouponItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first so request 10001 can open this coupon's page after login.
        this.coupon = coupon;
        if (DataHelper.isUserLoggedIn(mContext)) {
            openCouponPage();
        } else {
            openLoginPage(10001);
        }
    }

    @Override
    public final void onRemovedFromCart(RecommendProductItem p) {
        if (PatchProxy.proxy(new Object[]{p}, this, changeRedirect, false, 22000, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored as the wish target; after login, request 10004 toggles the wish for it.
        wishProduct = p;
        if (DataHelper.isUserLoggedIn(mContext)) {
            toggleWish();
        } else {
            openLoginPage(10004);
        }
    }

    private RecommendProductItem createFooterItem() {
        // A supported redirect returns its own item in place of the cached footer.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22001, new Class[0], RecommendProductItem.class);
        if (proxyResult.isSupported) {
            return (RecommendProductItem) proxyResult.result;
        }
        // Created once with quantity 2 and reused, so each call returns the same instance and only
        // its text changes.
        if (placeholderProduct == null) {
            placeholderProduct = new RecommendProductItem();
            placeholderProduct.quantity = 2;
        }
        // The text follows endOfList at the moment the footer is appended.
        placeholderProduct.extra = endOfList ? "正在为你寻找你喜欢的宝贝..." : "已经到底了～";
        return placeholderProduct;
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Zero animations after super.finish remove the exit animation; the flag is set only on
        // the redirect paths in showProducts.
        if (finishWithTransition) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onRestart() {
        // This and the lifecycle overrides below only wrap the base calls in instrumentation begin
        // and end hooks.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set just before finish on the redirect paths of showProducts and read by finish.
     */
    private boolean finishWithTransition = false;

    /**
     * Pauses image loading during a fling and resumes it on any other state, and requests the next
     * page when the last row becomes visible.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeRedirect, false, 22006, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // Only SETTLING pauses; IDLE and DRAGGING both resume, so images load while a finger
            // still moves the list.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                ImageLoader.getInstance().pauseRequests(mContext);
            } else {
                ImageLoader.getInstance().resumeRequests(mContext);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeRedirect, false, 22007, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            // Loading more needs a layout manager, no request in flight and endOfList set.
            if (layoutManager == null || loadingMore || !endOfList) {
                return;
            }
            int itemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Fires only when the last row, normally the footer, is visible; with 21 rows the
            // request goes out once position 20 shows.
            if (itemCount <= 0 || lastVisibleItem != itemCount - 1) {
                return;
            }
            // Set before the request so later scroll events cannot send a second one until
            // showLoading clears it.
            loadingMore = true;
            if (presenter != null) {
                presenter.loadProducts(true);
            }
        }
    };

}
