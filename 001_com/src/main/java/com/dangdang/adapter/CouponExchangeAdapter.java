/*
 * Lists the coupons that can be exchanged. setItems copies a page of coupons, and setPendingAmount
 * stores the user's balance and redraws. getView fills a shared coupon row through
 * LiQuanAdapter.bindCoupon, then dims the row by comparing the coupon's cost with the balance. It
 * also binds a click that opens the coupon's product page, with the coupon as an extra.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dangdang.buy2.R;
import com.dangdang.buy2.ingots.welfarehouse.ActivityProductOfLiQuan;
import com.dangdang.model.RecommendLiQuanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons to exchange for ingots (ActivityWelfareExchange): rows as the recommended coupons';
 * a coupon that costs more than the user's ingots (the pending amount) dims; a coupon opens its
 * products and exchange (ActivityProductOfLiQuan).
 */
public final class CouponExchangeAdapter extends BaseAdapter {
    private final Context context;
    private final List<RecommendLiQuanInfo.LiQuanInfo> items = new ArrayList<>();
    private String pendingAmount = "";

    public CouponExchangeAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(List<RecommendLiQuanInfo.LiQuanInfo> list) {
        items.clear();
        // Copies the list without redrawing; the rows show it once the list is notified.
        items.addAll(list);
    }

    /** The user's ingots, which each coupon's cost is held against. */
    public final void setPendingAmount(String amount) {
        pendingAmount = amount;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final RecommendLiQuanInfo.LiQuanInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.welfare_recommend_item, parent, false);
        RecommendLiQuanInfo.LiQuanInfo coupon = items.get(position);
        LiQuanAdapter.bindCoupon(context, view, coupon);
        // The row dims only when both strings are non-empty digit strings and the cost is larger.
        // With a balance of "100", a cost of "120" gives half alpha, while "100" or "80" stays
        // opaque. A non-numeric value on either side also leaves the row opaque. The empty checks
        // are needed because isDigitsOnly("") is true.
        boolean tooDear = TextUtils.isDigitsOnly(pendingAmount) && !pendingAmount.isEmpty()
                && TextUtils.isDigitsOnly(coupon.coupon_yb_cost) && !coupon.coupon_yb_cost.isEmpty()
                && Integer.parseInt(coupon.coupon_yb_cost) > Integer.parseInt(pendingAmount);
        view.setAlpha(tooDear ? 0.5f : 1f);
        // A new listener is made on each bind and captures this row's coupon, so a recycled view
        // opens the coupon it now shows.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityProductOfLiQuan.class);
            intent.putExtra("LiQuanInfo", coupon);
            context.startActivity(intent);
        });
        return view;
    }
}
