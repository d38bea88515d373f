/*
 * Callback that fills a list holder for one ActivityItem, given the view type, the position and an
 * extra value of type T.
 */
package com.dangdang.buy2.coupon;

import com.dangdang.buy2.coupon.model.ActivityItem;

import org.byteam.superadapter.SuperViewHolder;

public interface CouponViewBinder<T> {
    void bind(SuperViewHolder holder, int viewType, int position, ActivityItem activityItem, T extra);
}
