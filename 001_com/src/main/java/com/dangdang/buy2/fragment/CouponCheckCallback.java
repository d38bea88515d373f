package com.dangdang.buy2.fragment;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.UseCouponRequest;

/**
 * 选择优惠券请求返回函数
 */
final class CouponCheckCallback implements ApiRequest.Callback {

    final CouponFragment fragment;
    final UseCouponRequest request;
    final int position;

    CouponCheckCallback(CouponFragment couponFragment, UseCouponRequest useCouponRequest, int couponPosition) {
        fragment = couponFragment;
        request = useCouponRequest;
        position = couponPosition;
    }

    /**
     * The result is handled on the activity's mHandler thread, where the adapter is updated.
     * fragment.context must be a NormalActivity.
     */
    @Override
    public final void onFinished() {
        ((NormalActivity) fragment.context).mHandler.post(
                new CouponCheckRunnable(this));
    }
}
