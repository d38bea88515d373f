package com.dangdang.buy2.legend.presenter;

import android.app.Activity;
import android.content.Context;

import com.dangdang.buy2.legend.contract.CouponPresenter;
import com.dangdang.buy2.productlist.model.CouponInfo;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.WeakActivityHandler;

import de.greenrobot.event.EventBus;

/**
 * The coupon banner's presenter, as SearchCouponPresenter is the older banner's: a coupon the user
 * has not taken shows (event 6) unless the list is already the coupon's own; the banner hides
 * (event 2) a while after it shows, the wait pausing with the page; a tap takes the coupon, or
 * asks for a login first (request codes 201 and 200, which the page's result handling tells apart).
 */
public final class CouponPresenterImpl implements CouponPresenter {
    private final Context context;
    private final WeakActivityHandler handler;
    private final Runnable dismissTask = () -> EventBus.getDefault().post(new ProductListEvent(2));
    private CouponInfo coupon;
    private boolean paused;

    public CouponPresenterImpl(Context context) {
        this.context = context;
        this.handler = new WeakActivityHandler((Activity) context);
    }

    @Override
    public final void bindCoupon(CouponInfo coupon, boolean useCoupon) {
        this.coupon = coupon;
        EventBus.getDefault().post(new ProductListEvent(!useCoupon && !"1".equals(coupon.isBinded) ? 6 : 7));
    }

    @Override
    public final void scheduleDismiss(int delayMillis) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delayMillis);
        paused = false;
    }

    @Override
    public final void onCouponClick() {
        if (coupon == null) {
            return;
        }
        handler.removeCallbacks(dismissTask);
        if (AppPreferences.isUserLoggedIn(context)) {
            UrlDispatcher.getInstance().route(context, "selfcouponget://id=" + coupon.id).setTrackInfo("floor=搜索返券").setRequestCode(201).open();
            return;
        }
        UrlDispatcher.getInstance().route(context, "login://").setRequestCode(200).open();
    }

    @Override
    public final void onPause() {
        handler.removeCallbacks(dismissTask);
        paused = true;
    }

    @Override
    public final void onResume() {
        if (paused) {
            scheduleDismiss(10000);
        }
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
