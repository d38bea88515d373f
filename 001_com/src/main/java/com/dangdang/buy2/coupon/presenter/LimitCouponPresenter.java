package com.dangdang.buy2.coupon.presenter;

import android.content.Context;

import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.model.LimitTimeCouponParam;
import com.dangdang.buy2.coupon.request.LimitTimeCouponListRequest;
import com.dangdang.request.ApiRequest;

/**
 * Requests the limited-time coupon of a page (LimitTimeCouponListRequest) and hands it to the
 * view; a failed request or a reply without a coupon hands on null.
 */
public final class LimitCouponPresenter implements CouponContract.CouponPresenter {
    private final Context context;
    private CouponContract.CouponView view;

    public LimitCouponPresenter(Context context, CouponContract.CouponView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public final void requestCoupon(LimitTimeCouponParam param) {
        final LimitTimeCouponListRequest request = new LimitTimeCouponListRequest(context, param);
        request.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public final void callBack() {
                // The page may have gone while the request ran.
                if (view == null) {
                    return;
                }
                view.onCouponLoaded(request.checkResponse() ? request.getLimitTimeCoupon() : null);
            }
        });
    }

    @Override
    public final void detach() {
        view = null;
    }
}
