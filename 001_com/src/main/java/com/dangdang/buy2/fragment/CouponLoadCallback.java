package com.dangdang.buy2.fragment;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CancelCouponMoneyRequest;

/**
 * 清除优惠券请求返回函数
 */
final class CouponLoadCallback implements ApiRequest.Callback {

    final CouponFragment fragment;
    final CancelCouponMoneyRequest request;

    CouponLoadCallback(CouponFragment couponFragment, CancelCouponMoneyRequest cancelCouponRequest) {
        fragment = couponFragment;
        request = cancelCouponRequest;
    }

    /**
     * The result is handled on the activity's mHandler thread. fragment.context must be a
     * NormalActivity.
     */
    @Override
    public final void onFinished() {
        ((NormalActivity) fragment.context).mHandler.post(
                new CouponLoadRunnable(this));
    }
}
