/*
 * Stores the recommended coupons in ArrayAdapter's own storage. add flattens each group's coupon
 * list into it. getView fills the row through the static bindCoupon, which CouponExchangeAdapter
 * also uses for the same layout. It then binds a click that sends the coupon as the "LiQuanInfo"
 * extra to the product page.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.ingots.welfarehouse.ActivityProductOfLiQuan;
import com.dangdang.model.RecommendLiQuanInfo;

import java.util.List;

/**
 * The recommended coupons (ActivityWelfareRecommend): each coupon's amount, condition, ingot cost,
 * shop and end date; a coupon opens its products and exchange (ActivityProductOfLiQuan).
 */
public final class LiQuanAdapter extends ArrayAdapter<RecommendLiQuanInfo.LiQuanInfo> {
    private final Context context;

    public LiQuanAdapter(Context context) {
        // A resource id of 0 works here because getView inflates its own layout and never uses
        // ArrayAdapter's default view.
        super(context, 0);
        this.context = context;
    }

    /** Appends the coupons of each group of a page. */
    public final void add(List<RecommendLiQuanInfo> groups) {
        for (RecommendLiQuanInfo group : groups) {
            // Groups are flattened in order, so groups of 2 and 3 coupons give 5 rows.
            // ArrayAdapter's addAll notifies the list after each group by default.
            addAll(group.listLiQuanInfo);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.welfare_recommend_item, parent, false);
        RecommendLiQuanInfo.LiQuanInfo coupon = getItem(position);
        bindCoupon(context, view, coupon);
        // Captures this row's coupon, so a recycled view opens the coupon it now shows.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityProductOfLiQuan.class);
            intent.putExtra("LiQuanInfo", coupon);
            context.startActivity(intent);
        });
        return view;
    }

    /** Fills a welfare_recommend_item row with a coupon. */
    static void bindCoupon(Context context, View view, RecommendLiQuanInfo.LiQuanInfo coupon) {
        ((TextView) view.findViewById(R.id.textview_price)).setText(context.getString(R.string.limit_market_price2, coupon.coupon_amount));
        ((TextView) view.findViewById(R.id.textview_price_enough)).setText(coupon.coupon_msg);
        ((TextView) view.findViewById(R.id.textview_exchange_yb)).setText(context.getString(R.string.str_ingot_btn_text, coupon.coupon_yb_cost));
        ((TextView) view.findViewById(R.id.textview_name)).setText(coupon.coupon_shop_name);
        ((TextView) view.findViewById(R.id.textview_date)).setText(coupon.coupon_end_time);
    }
}
