/*
 * Shows the user's coupons in a paged list and reacts to taps on them, on the title bar's right
 * button and on two in-page buttons. initViews wires the list to a scroll listener and to a
 * CouponItemBinder adapter whose action listener is built with this activity. loadCoupons then
 * asks MyCouponList for the page in pageIndex and hands the reply to CouponListCallback2. A tapped
 * coupon opens its link, its product URL, a category chooser or a product list, depending on its
 * fields. The right button opens ActivationCardActivity for result 1234, after which the list
 * reloads from page 1. Most methods first ask PatchProxy whether a hot patch handles the call, and
 * return at once if so.
 */
package com.dangdang.buy2.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.dangdang.adapter.CouponItemBinder;
import com.dangdang.adapter.CommonViewHolder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.CouponTabDialogFragment;
import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CouponTab;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.CouponTabRequest;
import com.dangdang.request.MyCouponList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class CouponActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    View backToTopButton;
    ListView listView;
    View emptyView;
    View footerView;

    /**
     * loadCoupons sends this value unchanged; within this class only resetListState writes it,
     * setting it back to 1.
     */
    int pageIndex = 1;
    int screenWidth;
    boolean isLoading = false;
    boolean isRefreshing = false;
    CouponItemBinder adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When a patch takes over onCreate, the body including super.onCreate is skipped, but the
        // create-end hook still runs to close the trace started above.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2881, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Page id 1760 is the same id that is passed to DebugLog for the coupon-tap and activation
        // events below.
        setPageId(1760);
        setCurrentId("#type=old");

        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2882, new Class[0], Void.TYPE).isSupported)
            return;
        setTitleInfo(getString(R.string.mycoupon_title));
        setTitleOperateRight(R.string.fuxk_gift_active_gift, -1);
        findViewById(R.id.title_divider).setVisibility(View.INVISIBLE);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_list_item_coupon, null);
        screenWidth = CommonUtils.getScreenHeight(this);
        emptyView = findViewById(R.id.coupon_empty_view);
        listView = (ListView) findViewById(R.id.coupon_listview);
        backToTopButton = findViewById(R.id.btn_bring_to_top);
        backToTopButton.setOnClickListener(this);
        findViewById(R.id.get_more_coupon_layout).setOnClickListener(this);
        listView.setOnScrollListener(new CouponScrollListener(this));

        adapter = new CouponItemBinder(mContext);
        adapter.setListener(new CouponItemActionListener(this));
        listView.setAdapter(adapter);
        // The first load is not a refresh; the flag is only passed on to CouponListCallback2.
        loadCoupons(false);
    }

    void onCouponItemClick(CommonViewHolder holder, MyCouponItem item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, patchRedirect, false, 2887, new Class[]{CommonViewHolder.class, MyCouponItem.class}, Void.TYPE).isSupported)
            return;
        // Routing order: a non-empty linkUrl wins, then product_url; only a coupon with neither is
        // logged and sorted by medium_scope_id.
        MyCoupon coupon = item.getCoupon();
        String linkUrl = coupon.linkUrl;
        if (!TextUtils.isEmpty(linkUrl)) {
            UrlDispatcher.getInstance().route(mContext, linkUrl).open();
            return;
        }
        if (!TextUtils.isEmpty(coupon.product_url)) {
            UrlDispatcher.getInstance().route(mContext, coupon.product_url).open();
            return;
        }
        DebugLog.logEventDetailed(mContext, 1760, 6852, "", "", 0, "applyid=" + coupon.apply_id);
        // Scope 3 shows categories, 4 and 10 open a product list, and 0, 1, 2, 5 and 6 only toast
        // a usage note; any other value does nothing. For example, scope 10 with an empty apply_id
        // also does nothing.
        int scopeId = Integer.valueOf(coupon.medium_scope_id);
        if (scopeId == 3) {
            // Categories already stored on the item are shown without a request; a null or empty
            // list falls through to loadCouponCategories.
            if (item.getCouponCategory() != null && !item.getCouponCategory().isEmpty()) {
                showTabs(item.getCouponCategory());
                return;
            }
            loadCouponCategories(coupon, item);
            return;
        }
        if (scopeId == 4 || scopeId == 10) {
            if (!TextUtils.isEmpty(coupon.apply_id)) {
                Intent intent = new Intent();
                intent.setClass(mContext, CouponProductActivity.class);
                intent.putExtra("APPLY_ID", coupon.apply_id);
                intent.putExtra("activity_id", coupon.activitySerialNum);
                intent.putExtra("from_my_coupon", true);
                // The coupon itself travels as an Intent extra, so MyCoupon has to be Serializable
                // or Parcelable for this putExtra call to compile.
                intent.putExtra("my_coupon", coupon);
                startActivity(intent);
            }
        } else if (scopeId == 0) {
            ToastManager.getInstance(mContext).showText("示例商城自营商品通用");
        } else if (scopeId == 1) {
            ToastManager.getInstance(mContext).showText("仅图书音像类商品可用");
        } else if (scopeId == 2) {
            ToastManager.getInstance(mContext).showText("仅百货类商品可用");
        } else if (scopeId == 5) {
            ToastManager.getInstance(mContext).showText("仅电子书可用");
        } else if (scopeId == 6) {
            ToastManager.getInstance(mContext).showText("示例商城全场所有商品通用");
        }
    }

    private void loadCouponCategories(MyCoupon coupon, MyCouponItem item) {
        if (PatchProxy.proxy(new Object[]{coupon, item}, this, patchRedirect, false, 2885, new Class[]{MyCoupon.class, MyCouponItem.class}, Void.TYPE).isSupported)
            return;
        CouponTabRequest categoryRequest = new CouponTabRequest(mContext, coupon.apply_id);
        // This request shows no loading indicator and no error toast; its callback is built with
        // the activity, the request and the tapped item.
        categoryRequest.setShowLoading(false);
        categoryRequest.setShowToast(false);
        categoryRequest.asyncJsonRequest(new CouponCategoryCallback(this, categoryRequest, item));
    }

    void toggleHidePart(CommonViewHolder holder, boolean expand) {
        // The boolean is boxed as byte 1 or 0 for the patch lookup, while its declared type stays
        // boolean.class.
        if (PatchProxy.proxy(new Object[]{holder, expand ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 2884, new Class[]{CommonViewHolder.class, boolean.class}, Void.TYPE).isSupported)
            return;
        View hidePart = holder.findView(R.id.ll_hide_part);
        // Measuring with spec 0 (UNSPECIFIED mode, size 0) gives the part's natural height even
        // while it is collapsed; that height is the target when expanding and the start when
        // collapsing.
        hidePart.measure(0, 0);
        // Example: with a measured height of 120px, expanding runs 0 to 120 while the arrow turns
        // from 0 to 180 degrees; collapsing runs 120 to 0 and the arrow turns back from 180 to 0.
        int fromHeight = expand ? 0 : hidePart.getMeasuredHeight();
        int toHeight = expand ? hidePart.getMeasuredHeight() : 0;
        // rotate the arrow and animate the height of the hidden part
        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(holder.findView(R.id.coupon_more_tv), "rotation",
                expand ? 0.0F : 180.0F, !expand ? 0.0F : 180.0F);
        arrowAnimator.setDuration(250L);
        arrowAnimator.start();
        // Both animations last 250 ms and start together; HeightAnimatorUpdateListener receives
        // the height updates, and HidePartAnimatorListener gets the direction, the holder and the
        // view.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        heightAnimator.setDuration(250L);
        heightAnimator.addUpdateListener(new HeightAnimatorUpdateListener(this, hidePart));
        heightAnimator.addListener(new HidePartAnimatorListener(this, expand, holder, hidePart));
        heightAnimator.start();
    }

    void loadCoupons(boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{isRefresh ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 2883, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        MyCouponList couponList = new MyCouponList(this);
        couponList.setFinishEnable(true);
        couponList.setShowLoading(false);
        // The page sent is whatever pageIndex holds at call time; isRefresh is not part of the
        // request and only reaches the callback.
        couponList.setPage(pageIndex);
        couponList.asyncJsonRequest(new CouponListCallback2(this, couponList, isRefresh));
    }

    /** A first page replaces the list: paging starts over from page 1. */
    void resetListState() {
        pageIndex = 1;
    }

    void showTabs(List<CouponTab> tabList) {
        if (PatchProxy.proxy(new Object[]{tabList}, this, patchRedirect, false, 2886, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        if (tabList.size() > 1) {
            CouponTabDialogFragment tabDialogFragment = new CouponTabDialogFragment();
            tabDialogFragment.setTabs(tabList);
            tabDialogFragment.show(getSupportFragmentManager(), "coupon_tab_dialog");
        } else if (tabList.size() == 1) {
            String url = "category://" + "cid=" + tabList.get(0).path;
            UrlDispatcher.getInstance().route(mContext, url).open();
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2889, new Class[0], Void.TYPE).isSupported)
            return;
        // The retry reloads the current pageIndex without resetting it.
        loadCoupons(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 2890, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported)
            return;
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the request code that setTitleOperate uses for ActivationCardActivity; a
        // cancelled or other result leaves the list as it is.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            // the reload asks for the first page again, whatever page the list had reached
            resetListState();
            loadCoupons(false);
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
        if (PatchProxy.proxy(new Object[]{side}, this, patchRedirect, false, 2891, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported)
            return;
        switch (side) {
            case RIGHT:
                // A second patch lookup covers the right-button action alone; if a patch handles
                // it, nothing below runs, not even the event log.
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2888, new Class[0], Void.TYPE).isSupported) {
                    DebugLog.logEventDetailed(this, 1760, 4060, "", "", 0, "");
                    Intent intent = new Intent();
                    intent.setClass(mContext, ActivationCardActivity.class);
                    intent.putExtra("CONTROL", "2");
                    intent.putExtra("FROM", "MYCOUPON");
                    // The screen is started for a result so that onActivityResult can reload the
                    // list once it returns RESULT_OK.
                    startActivityForResult(intent, 1234);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, CouponActivity.this);
        // The patched early return still calls onClickEventExit, so every enter hook is paired
        // with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2892, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_bring_to_top:
                // Jumps the list straight to its first row without a smooth scroll.
                listView.setSelection(0);
                break;
            case R.id.get_more_coupon_layout:
                UrlDispatcher.getInstance().route(mContext, "couponcenter://").open();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Records the key for instrumentation and otherwise leaves key handling to NormalActivity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restart and resume only bracket the superclass call with begin and end instrumentation
     * hooks.
     */
    @Override
    protected void onRestart() {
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

    /**
     * Start and stop report this activity's class name to NBSApplicationStateMonitor around the
     * superclass call.
     */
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
