/*
 * Hosts a vertical list of coupon cards inside one feed item, on a rounded, light pink background.
 * The nested adapter is built once per holder with a CouponFactory bound to this holder. The
 * holder's own click callback is injected, so child cards report clicks through the same listener.
 * Each bind replaces the adapter's data with the floor's coupons.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.floor.CouponFloorList;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 作者优惠券容器VH
 */
public class AuthorCouponsVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private View couponRootView;
    private RecyclerView couponListView;
    private Context hostContext;
    private DDCommonAdapter couponAdapter;

    /**
     * The factory gets this holder, so the cards it creates can reach the container.
     */
    private VHFactory itemFactory = new CouponFactory(this);

    public AuthorCouponsVH(Context context, View itemView) {
        super(context, itemView);
        this.hostContext = context;
        couponRootView = itemView.findViewById(R.id.fl_coupon_root);
        couponListView = (RecyclerView) itemView.findViewById(R.id.rv_coupon);

        float roundedCornerRadius = StringUtils.dip2px(hostContext, 8);
        // The 8dp rounded fill is applied once here, not on each bind.
        ShapeBuilder.create().radius(roundedCornerRadius).solidColor(Color.parseColor("#FFEEEE")).applyTo(couponRootView);

        couponListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        couponAdapter = new DDCommonAdapter(context);
        couponAdapter.addFactory(itemFactory);
        // The parent's onClickListener is injected before any data is set, so every card built
        // later receives it.
        couponAdapter.injectCallback(this.onClickListener);
        couponListView.setAdapter(couponAdapter);
    }

    /**
     * list中每个ViewHolder的数据绑定
     *
     * @param position 当前item的position
     * @param model    list中对应Model对象
     */
    @Override
    public void onBind(int position, final Object model) {
        CouponFloorList couponFloor = (CouponFloorList) model;
        if (PatchProxy.proxy(new Object[]{position, couponFloor}, this, patchRedirect, false, 8067, new Class[]{int.class, CouponFloorList.class}, void.class).isSupported) {
            return;
        }
        if (couponFloor == null)
            return;
        // An empty coupon list does not call setData, so the adapter keeps whatever items it
        // already holds.
        if (couponFloor.getCoupons().size() > 0) {
            couponAdapter.setData(couponFloor.getCoupons());
        }
    }

}
