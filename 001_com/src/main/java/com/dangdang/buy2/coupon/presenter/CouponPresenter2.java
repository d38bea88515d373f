/*
 * Drives the coupon center list. loadCoupons fetches one page of activities with
 * CouponCenterRequest and keeps the merged result in couponData and the page number in pageIndex.
 * It then asks CouponTakenRequest how many of each listed activity the logged-in user has taken
 * and merges that into claimedCounts. Clicks are routed by the item's own app URL or its use
 * scope, and selectCoupon either opens the taken-coupon page or fetches claim status first.
 * attachView and setCallback must run before loading or clicks, because callbacks call the view
 * and logging and routing read tabHolder.value. A refresh must succeed before load-more, refresh()
 * or a status request can read couponData.
 */
package com.dangdang.buy2.coupon.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CouponProductActivity;
import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.model.ActivityItem;
import com.dangdang.buy2.coupon.model.ActivityPageResult;
import com.dangdang.buy2.coupon.model.CouponParams;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.coupon.request.CouponCenterRequest;
import com.dangdang.buy2.coupon.view.style.StyleRegistry;
import com.dangdang.buy2.pintuan.model.GenericHolder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTakenRequest;
import com.dangdang.utils.PageNavigator;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券Presenter（老）
 */
public final class CouponPresenter2 implements CouponContract.CouponCenterPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** context */
    private Context context;

    /** 当前标签 */
    private GenericHolder<ShareTabs.TabItem> tabHolder;
    /** 优惠券列表View */
    CouponContract.CouponCenterView view;

    /** 样式缓存 */
    private StyleRegistry viewCache = null;

    //优惠券已领取类型
    HashMap<String, Integer> claimedCounts = new HashMap();//hashMap key为活动序列号

    /**
     * Null until the first successful non-load-more reply; load-more replies append to its content
     * list in place.
     */
    public ActivityPageResult couponData;//优惠券列表数据

    /**
     * A refresh sets it to 1 and each load-more raises it by one before its request.
     */
    int pageIndex = 0;//当前页数

    /** 构造方法 */
    public CouponPresenter2(Context context) {
        this.context = context;
    }

    @Override
    public final void setCallback(GenericHolder<ShareTabs.TabItem> holder) {
        this.tabHolder = holder;
    }

    /** 绑定视图 */
    @Override
    public final void attachView(CouponContract.CouponCenterView view) {
        this.view = view;
    }

    /**
     * 加载和刷新优惠券列表数据
     *
     * @param extraParams 接口参数
     * @param load_more   是否加载更多
     */
    @Override
    public final void loadCoupons(final Map<String, String> extraParams, final boolean load_more) {
        if (PatchProxy.proxy(new Object[]{extraParams, load_more ? (byte) 1 : (byte) 0}, this,
                changeQuickRedirect, false, 9992, new Class[]{Map.class, Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Load-more reads couponData's page count, so it needs an earlier successful refresh. The
        // page number is written into the caller's extraParams map, which then becomes the request
        // parameters. With allPage 3 and pageIndex 3, the index becomes 4 and the method returns
        // without a request.
        if (load_more) {
            pageIndex++;
            //如果已经是最后一页了
            if (pageIndex > couponData.getPageInfo().getAllPage()) {
                return;
            }
            extraParams.put("page", "" + pageIndex);
        } else {
            pageIndex = 1;
            extraParams.put("page", "" + pageIndex);
        }

        final CouponCenterRequest request = new CouponCenterRequest(context);
        request.setShowLoading(true);
        request.setShowToast(true);
        request.setExtraParams(extraParams);
        request.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public final void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10006, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                view.hideLoading();
                if (request.checkResponse()) {
                    // Load-more keeps the existing couponData and appends the new page's items to
                    // it; a refresh replaces it.
                    if (load_more) {
                        couponData.setPageInfo(request.data.getPageInfo());
                        couponData.getContent().addAll(request.data.getContent());
                    } else {
                        couponData = request.data;
                    }
                    if (view != null) {
                        if (load_more) {
                            view.showEmpty();
                        } else {
                            view.showCoupons(couponData.getContent());
                            view.showEmpty();
                        }
                        // Claim status is fetched again for every listed activity after each
                        // successful page, with no loading indicator and no toast item.
                        requestActivityStatus(false, null);
                        // showError gets 2 once the last page is loaded and 1 while pages remain.
                        // With allPage 3, pageIndex 3 gives 2 and pageIndex 2 gives 1.
                        if (pageIndex >= couponData.getPageInfo().getAllPage()) {
                            view.showError(2);
                        } else {
                            view.showError(1);
                        }
                    } else {
                        setLoading(true);
                    }
                } else {
                    // Undoes the increment made before the request, so a failed page-3 load leaves
                    // pageIndex at 2 and the same page is asked for next time.
                    if (load_more) {
                        pageIndex--;
                    }
                    setLoading(true);
                }
            }
        });
    }

    @Override
    public final void addCoupon(ActivityItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 9993, new Class[]{ActivityItem.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        DebugLog.logEventDetailed(context, 1864, 6841, "", "", 0, "tab=" + StringUtils.nullToEmpty(tabHolder.value.getTitle()) + "#activitySerialNum=" + item.activitySerialNum);
        handleCouponClick(item);
    }

    /**
     * 去使用
     *
     * @param item 优惠券对象
     */
    private void handleCouponClick(ActivityItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 9994, new Class[]{ActivityItem.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // A non-empty defineAppUrl takes priority over every scope rule below.
        if (!TextUtils.isEmpty(item.defineAppUrl))
        {
            UrlDispatcher.getInstance().route(context, item.defineAppUrl).dispatch();
            return;
        }
        String couponUseScope = item.couponUseScope;
        if ("10".equals(couponUseScope) && !TextUtils.isEmpty(item.couponAppUrl)) {
            String url = item.couponAppUrl.trim();
            if (url.startsWith("shop://id=")) {
                String[] shopInfo = url.split("=");
                if (shopInfo.length > 1) {
                    url = "shop_activity://id=" + shopInfo[1];
                    UrlDispatcher.getInstance().route(context, url).withExtra("").dispatch();
                    return;
                }
            }
        }

        // Scopes 0, 1, 2, 5 and 6 only show a text about where the coupon applies; no page is
        // opened.
        if ("0".equals(couponUseScope)) {
            ToastManager.getInstance(context)
                    .showResource(R.string.coupon_dangdang_all_use);
            return;
        }
        if ("1".equals(couponUseScope)) {
            ToastManager.getInstance(context).showResource(R.string.coupon_book_and_av);
            return;
        }
        if ("2".equals(couponUseScope)) {
            ToastManager.getInstance(context)
                    .showResource(R.string.coupon_department_store);
            return;
        }
        if ("5".equals(couponUseScope)) {
            ToastManager.getInstance(context).showResource(R.string.coupon_ebook);
            return;
        }
        if ("6".equals(couponUseScope)) {
            ToastManager.getInstance(context).showResource(R.string.coupon_all_use);
            return;
        }
        // Any other scope opens the coupon product list with the apply id and activity serial.
        // This includes a null scope and scope 10 when no shop URL matched.
        Intent coupons_Bt = new Intent();
        coupons_Bt.setClass(context, CouponProductActivity.class);
        coupons_Bt.putExtra("APPLY_ID", item.couponApplyId);
        coupons_Bt.putExtra("activity_id", item.activitySerialNum);
        PageNavigator.startActivityWithSource(context, coupons_Bt);
    }

    @Override
    public final void removeCoupon(ActivityItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 9995, new Class[]{ActivityItem.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Differs from addCoupon only in the logged event id; both then run the same click
        // handling.
        DebugLog.logEventDetailed(context, 1864, 6840, "", "", 0, "tab=" + StringUtils.nullToEmpty(tabHolder.value.getTitle()) + "#activitySerialNum=" + item.activitySerialNum);
        handleCouponClick(item);
    }

    @Override
    public final void addCouponWithParams(ActivityItem item, CouponParams param) {
        if (PatchProxy.proxy(new Object[]{item, param}, this,
                changeQuickRedirect, false, 9997, new Class[]{ActivityItem.class, CouponParams.class},
                Void.TYPE).isSupported) {
            return;
        }
        // With null params nothing happens. Otherwise the product page for param's id opens with
        // the same tab and serial extra used in the event logs.
        if (param != null) {
            UrlDispatcher.getInstance().route(context, DeepLinkUrls.productUrl(param.getProductId()))
                    .withExtra("tab=" + StringUtils.nullToEmpty(tabHolder.value.getTitle()) + "#activitySerialNum=" + item.activitySerialNum).dispatch();
        }
    }

    /**
     * 获取优惠券item view
     *
     * @param styleName 样式名称
     * @return CouponTheme 样式
     */
    @Override
    public final CouponContract.CouponTheme findCoupon(String styleName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{styleName}, this, changeQuickRedirect, false, 9998, new Class[]{String.class},
                CouponContract.CouponTheme.class);
        if (result.isSupported) {
            return (CouponContract.CouponTheme) result.result;
        }
        // The registry is created on the first lookup and reused for every later style name.
        if (viewCache == null) {
            viewCache = new StyleRegistry();
        }
        return viewCache.find(styleName);
    }

    @Override
    public final HashMap<String, Integer> getCouponMap() {
        // Returns the live map, so callers see later merges from status requests.
        return claimedCounts;
    }

    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 10000, new Class[]{Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Queries claim status again for the current list without a loading indicator; couponData
        // must already be loaded.
        requestActivityStatus(false, null);
    }

    /**
     * bool turns on the loading indicator and the claim toast for item. item is read only when
     * bool is true.
     */
    private void requestActivityStatus(boolean bool, ActivityItem item) {
        if (PatchProxy.proxy(new Object[]{bool ? (byte) 1 : (byte) 0, item}, this,
                changeQuickRedirect, false, 10001, new Class[]{Boolean.TYPE, ActivityItem.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Logged-out users get no status request, so claimedCounts stays as it was.
        if (!AppPreferences.isUserLoggedIn(context)) {
            return;
        }
        // Serials are joined with a trailing comma, and items with viewType "4" are skipped. Items
        // A ("1"), B ("4") and C ("2") give "A,C,". viewType must not be null.
        StringBuilder activityIds = new StringBuilder();
        for (ActivityItem i : couponData.getContent()) {
            if (!i.viewType.equals("4")) {
                activityIds.append(i.activitySerialNum).append(",");
            }
        }

        final CouponTakenRequest couponTakenRequest = new CouponTakenRequest(context,
                activityIds.toString());
        couponTakenRequest.setShowToast(false);
        couponTakenRequest.setShowLoading(bool);
        couponTakenRequest.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10007,
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                HashMap<String, Integer> counts = couponTakenRequest.getCouponCounts();
                if (counts != null) {
                    // putAll overwrites counts for returned serials and keeps entries for serials
                    // the reply left out.
                    claimedCounts.putAll(counts);
                    view.showEmpty();
                    //领取优惠券浮层提示
                    if (bool && !counts.isEmpty() && counts.containsKey(item.activitySerialNum)) {
                        if (counts.get(item.activitySerialNum) < item.activityEveryoneRecNum) {
                            view.showToast(item.activitySerialNum, item.combinationType);
                        }
                    }
                } else {
                    view.showEmpty();
                }
            }
        });
    }

    /** 选择优惠券 */
    @Override
    public final void selectCoupon(ActivityItem item) {
        if (PatchProxy.proxy(new Object[]{item, 0}, this, changeQuickRedirect, false, 10002, new Class[]{ActivityItem.class, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Logged-out users are sent to the login page and nothing else happens.
        if (!AppPreferences.isUserLoggedIn(context)) { //跳登录
            UrlDispatcher.getInstance().route(context, "login://").dispatch(); //登录
            return;
        }
        if (item == null) {
            return;
        }

        // A serial already in claimedCounts opens the taken-coupon page at once. Otherwise status
        // is fetched first with the loading indicator, and its callback can at most show a toast.
        if (claimedCounts != null) {
            if (claimedCounts.containsKey(item.activitySerialNum)) {
                requestSelfCoupon(item.activitySerialNum, item.combinationType);
            } else {
                requestActivityStatus(true, item);
            }
        }
    }

    /**
     * 请求已获得优惠券
     *
     * @param activitySerialNum 活动序列号
     * @param combinationType   组合类型
     */
    private void requestSelfCoupon(String activitySerialNum, String combinationType) {
        if (PatchProxy.proxy(new Object[]{activitySerialNum, combinationType}, this,
                changeQuickRedirect, false, 10005, new Class[]{String.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        // The serial and combination type go in the bundle under these keys. The page starts with
        // request code 10 plus the tab/serial extra.
        Bundle bundle = new Bundle();
        bundle.putString("coupon_serial_num", activitySerialNum);
        bundle.putString("coupon_combination_type", combinationType);
        UrlDispatcher.getInstance()
                .route(context, "selfcouponget://")
                .withBundle(bundle)
                .withRequestCode(10)
                .withExtra("tab=" + StringUtils.nullToEmpty(tabHolder.value.getTitle()) + "#activitySerialNum=" + activitySerialNum)
                .dispatch();
    }

    /**
     * 下拉刷新时设置是否正在刷新的状态
     *
     * @param isRefreshing 是否正在刷新
     */
    @Override
    public final void setLoading(boolean isRefreshing) {
        if (PatchProxy.proxy(new Object[]{isRefreshing ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10003, new Class[]{Boolean.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Does nothing while no view is attached.
        if (view != null) {
            view.setRefreshing(isRefreshing);
        }
    }
}
