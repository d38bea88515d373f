/*
 * Shows a group coupon pool and its paged product list in a two-column grid. Creation runs
 * initIntent to read the activity and tuan ids, then initView, which builds the grid and sends
 * requestPool with a CouponPoolDetailLoadCallback. showCouponPool and addProducts are
 * package-visible entry points: the first rebuilds the rule and pool rows and restarts paging, and
 * the second appends one page of product rows. CouponPoolScrollListener drives setTop and
 * loadMore, and the pageIndex, loading and endReached fields gate paging. A CouponHolder event
 * either creates a new pin quan, sending the user to login first when needed, or shares the
 * existing one.
 */
package com.dangdang.buy2.coupon.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.coupon.helper.CouponPoolDetailDivider;
import com.dangdang.buy2.coupon.helper.CouponPoolSpanSize;
import com.dangdang.buy2.coupon.holder.CouponHolder;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.GroupActivity;
import com.dangdang.buy2.coupon.model.GroupBuyInfo;
import com.dangdang.buy2.coupon.model.PinQuanInfo;
import com.dangdang.buy2.coupon.model.PoolProductItem;
import com.dangdang.buy2.coupon.model.PoolRuleItem;
import com.dangdang.buy2.coupon.request.CouponDetailRequest;
import com.dangdang.buy2.coupon.request.CreatePinQuanRequest;
import com.dangdang.buy2.coupon.view.adapter.CouponPoolDetailAdapter;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CouponProductInfo;
import com.dangdang.request.CouponProductsRequest;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼趣详情页
 */
@NBSInstrumented
public class CouponPoolDetailActivity extends NormalActivity implements View.OnClickListener {

    /**
     * PatchProxy checks this at the top of most methods; when the proxy reports the call as
     * supported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // On the early return the create trace is still ended, so startTracing above stays paired
        // with activityCreateEndIns.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 10078, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_pool_detail);
        StatusBarUtil.setStatusBarTransparent(this);
        // initIntent must run before initView, because initView ends in requestPool, which reads
        // activityId and tuanId.
        initIntent();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 1-based page number sent with CouponProductsRequest; reloadProducts sets it back to 1 and
     * loadMore raises it.
     */
    int pageIndex = 1;
    CouponPoolDetailAdapter adapter;
    private RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    View topBgView;
    TextView titleView;

    private String activityId;
    private String tuanId;
    String applyId;
    String poolName;
    PinQuanInfo couponPool;
    /**
     * Running position given to product rows: addProducts uses it once per product and then
     * increments it, so two pages of 10 products get indices 0 to 9 and then 10 to 19.
     */
    int productIndex;
    /**
     * loadMore sends nothing while either flag is true; reloadProducts and loadMore both set
     * loading before sending a request.
     */
    boolean loading = false, endReached = false;

    private void initIntent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // With no intent both ids stay null and are passed to the detail request as they are.
        if (intent != null) {
            activityId = intent.getStringExtra("activityId");
            tuanId = intent.getStringExtra("tuanId");
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TextView backView = (TextView) findViewById(R.id.back_tv);
        titleView = (TextView) findViewById(R.id.title_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        topBgView = findViewById(R.id.top_bg_iv);

        backView.setOnClickListener(this);
        backView.setTextColor(Color.WHITE);
        titleView.setTextColor(Color.WHITE);

        adapter = new CouponPoolDetailAdapter(mContext);
        // Two spans per row; CouponPoolSpanSize is given the adapter so it can size each item.
        layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setSpanSizeLookup(new CouponPoolSpanSize(adapter));
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the clear-and-refill in showCouponPool runs without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new CouponPoolDetailDivider(mContext));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        // Must follow the lookup of topBgView above, since initBackground resizes it.
        initBackground();
        requestPool(false);
    }

    private void initBackground() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int width = CommonUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams params = topBgView.getLayoutParams();
        // Height follows screen width at 336/1125 in integer math: a 1080 px wide screen gives
        // 1080*336/1125 = 322.56, truncated to 322 px.
        params.height = width * 336 / 1125;
        topBgView.setLayoutParams(params);
    }

    /**
     * footer is only handed to CouponPoolDetailLoadCallback with the request; every call in this
     * class passes false.
     */
    void requestPool(boolean footer) {
        if (PatchProxy.proxy(new Object[]{footer ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10082, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CouponDetailRequest request = new CouponDetailRequest(mContext, activityId);
        request.setTuanId(tuanId);
        request.setShowToast(false);
        request.asyncJsonRequest(new CouponPoolDetailLoadCallback(this, request, footer));
    }

    /**
     * 展示拼趣信息，created 为 true 时弹出成功提示
     */
    void showCouponPool(PinQuanInfo pool, boolean created) {
        if (PatchProxy.proxy(new Object[]{pool, created ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10083, new Class[]{PinQuanInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null pool leaves the current rows, applyId and title in place.
        if (pool == null) {
            return;
        }
        // applyId must be stored before reloadProducts below, because loadProducts sends it
        // through setApplyId.
        applyId = pool.getApplyId();
        couponPool = pool;
        poolName = pool.couponProductsDesc;
        titleView.setText(CommonUtils.isEmpty(pool.topTitle) ? "" : pool.topTitle);
        // Rows are rebuilt from nothing: a rule row only when ruleText is non-empty, then the pool
        // row. Product rows arrive later through addProducts.
        adapter.clearItems();
        if (!TextUtils.isEmpty(pool.ruleText)) {
            PoolRuleItem ruleItem = new PoolRuleItem();
            ruleItem.setType(2);
            ruleItem.ruleText = pool.ruleText;
            GroupActivity activity = pool.activity;
            // Without an activity the rule row carries only ruleText; ruleHeader, though read from
            // the pool, is copied only in this branch.
            if (activity != null) {
                ruleItem.ruleHeader = pool.ruleHeader;
                ruleItem.ruleLine1 = activity.ruleLine1;
                ruleItem.ruleLine2 = activity.ruleLine2;
                ruleItem.ruleLine3 = activity.ruleLine3;
            }
            adapter.addItem(ruleItem);
        }
        // reloaded is true for a plain load and false right after creation, which is also the only
        // case that shows the success dialog.
        pool.reloaded = !created;
        pool.setType(4);
        adapter.addItem(pool);
        if (created) {
            showSuccessDialog();
        }
        reloadProducts();
    }

    private void reloadProducts() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Paging restarts at page 1 and loading is set, so loadMore cannot send a second request
        // while this one is in flight.
        pageIndex = 1;
        loading = true;
        loadProducts(false);
    }

    /**
     * footer is true for a follow-on page from loadMore and false for the first page from
     * reloadProducts; it is handed to the callback with the request.
     */
    final void loadProducts(boolean footer) {
        if (PatchProxy.proxy(new Object[]{footer ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10085, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CouponProductsRequest request = new CouponProductsRequest(mContext);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setApplyId(applyId);
        request.setPage(pageIndex);
        request.asyncJsonRequest(new CouponPoolDetailRequestCallback(this, request, footer));
    }

    /**
     * 添加商品列表，首页时先加标题项
     */
    void addProducts(CouponProductInfo info, boolean footer) {
        if (PatchProxy.proxy(new Object[]{info, footer ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10086, new Class[]{CouponProductInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null info or an empty list adds nothing, not even the header row.
        if (info == null || ListUtils.isEmpty(info.productList)) {
            return;
        }
        List<BaseModel> items = new ArrayList<>();
        // Only the first page (footer false) gets a header row titled with poolName, so later
        // pages continue under the same header.
        if (!footer) {
            PoolProductItem header = new PoolProductItem();
            header.setType(5);
            header.title = poolName;
            items.add(header);
        }
        for (BaseProductInfo product : info.productList) {
            PoolProductItem item = new PoolProductItem();
            item.setType(6);
            item.index = productIndex++;
            item.product = product;
            items.add(item);
        }
        // Each page's rows go to the adapter in a single addItems call.
        adapter.addItems(items);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // After the base class handles the tap on the error layout, the whole pool is requested
        // again, not just the products.
        requestPool(false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is emptied and detached from the RecyclerView before both references are
        // dropped.
        if (adapter != null) {
            adapter.clearItems();
        }
        if (null != recyclerView) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        adapter = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every return path must call onClickEventExit to pair with onClickEventEnter above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10091, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        // Only the back button is handled: it logs an event and closes the page. Other ids reach
        // the exit call with no action.
        if (id == R.id.back_tv) {
            DebugLog.logEvent(mContext, getPageID(), 8704);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Built as a field initializer, so it already exists when initView registers it during
     * onCreate.
     */
    private RecyclerView.OnScrollListener scrollListener = new CouponPoolScrollListener(this);

    void setTop(int scrollY) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(scrollY)}, this, patchRedirect, false, 10087, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (topBgView != null) {
            // The background moves up by the list's scroll offset: after 150 px of scrolling its
            // translationY is -150.
            topBgView.setTranslationY(-scrollY);
        }
    }

    /**
     * 加载更多商品
     */
    void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is requested while a load is in flight, after endReached is set, or before
        // initView has created the layout manager.
        if (layoutManager != null && !loading && !endReached) {
            int lastItem = layoutManager.findLastVisibleItemPosition();
            int count = layoutManager.getItemCount();
            // Fires only when the last adapter position is visible: with 21 items, position 20
            // must be on screen. count > 0 matters because an empty list reports a last visible
            // position of -1, which would equal count - 1.
            if (count > 0 && lastItem == count - 1) {
                // The page is raised before the request so that loadProducts sends the next page
                // number.
                pageIndex++;
                loading = true;
                loadProducts(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 10092, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 256 is the request code startPinQuan gives the login route, so a successful return from
        // login reloads the pool.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            requestPool(false);
        }
    }

    public void onEventMainThread(CouponHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 10093, new Class[]{CouponHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        PinQuanInfo coupon = holder.getCoupon();
        if (coupon != null) {
            GroupActivity activity = coupon.activity;
            GroupBuyInfo tuan = coupon.tuan;
            // Only an activity whose status is 1 reacts. With no tuan, a new pin quan is created
            // for the activity; otherwise the existing pool is shared.
            if (activity != null && activity.status == 1) {
                if (tuan == null) {
                    startPinQuan(activity.activityId);
                    return;
                }
                shareCouponPool(coupon);
            }
        }
    }

    private void startPinQuan(String activityId) {
        if (PatchProxy.proxy(new Object[]{activityId}, this, patchRedirect, false, 10094, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEvent(mContext, getPageID(), 7357);
        // A logged-out user is routed to login with request code 256 and no create request is
        // sent; onActivityResult reloads the pool when login returns RESULT_OK.
        if (!AppPreferences.isUserLoggedIn(mContext)) {
            UrlDispatcher.getInstance().route(mContext, "login://").setRequestCode(256).start();
            return;
        }
        // The logged-in user's image URL is sent with the create request.
        String userImg = AppPreferences.getLoginImgUrl(mContext);
        CreatePinQuanRequest request = new CreatePinQuanRequest(mContext, activityId, userImg);
        request.setShowToast(false);
        request.asyncJsonRequest(new CreatePinQuanCallback(this, request));
    }

    private void showSuccessDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CouponPoolSuccessFragment fragment = CouponPoolSuccessFragment.newInstance();
        fragment.setListener(new CouponPoolInviteListener(this));
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().add(fragment, "tag_home_coupon_dialog_fragment")
                .commitAllowingStateLoss();
    }

    void shareCouponPool(final PinQuanInfo poolInfo) {
        if (PatchProxy.proxy(new Object[]{poolInfo}, this, patchRedirect, false, 10096, new Class[]{PinQuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sharing needs both the pool and its activity; if either is missing, nothing is logged or
        // shown.
        if (poolInfo != null) {
            GroupActivity activity = poolInfo.activity;
            if (activity != null) {
                DebugLog.logEvent(mContext, getPageID(), 7358);
                final ShareInfo content = new ShareInfo();
                content.shareUrl = "http://m.shop.example";
                content.shareType = 200;
                content.title = activity.shareDesc;
                content.wxMiniPath = activity.shareUrl;
                content.wxMiniUserName = poolInfo.shareId;
                // The dialog is not opened in this method: the image load is given a
                // CouponPoolDetailImageListener that holds this share content.
                ImageLoader.getInstance().loadWithCallback(mContext, activity.image, new CouponPoolDetailImageListener(this, content));
            }
        }
    }

    void showShareDialog(ShareInfo content) {
        if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 10097, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        MobaShareFragment.newInstance(content, false).selectChannelByKey("3", content, this);
    }

    /**
     * This and the lifecycle overrides below only wrap the super calls with NBS instrumentation
     * and add no other behavior.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
