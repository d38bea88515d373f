/*
 * Binds the rows of the coupon center list, one ActivityItem per row; the multi-item-type support
 * passed to the constructor decides each row's view type. On each bind, onBind builds a fresh
 * binder for that type and hands it the holder, position, item and the presenter kept from
 * construction. Only the banner binder also receives the source and tag strings. setSource must
 * therefore be called before rows are bound for those values to reach it.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.content.Context;

import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.CouponViewBinder;
import com.dangdang.buy2.coupon.model.ActivityItem;
import com.dangdang.buy2.coupon.view.viewholder.CouponBannerViewHolder;
import com.dangdang.buy2.coupon.view.viewholder.CouponPriceViewHolder;
import com.dangdang.buy2.coupon.view.viewholder.ThreeStyleCouponViewHolder;
import com.dangdang.buy2.coupon.view.viewholder.TwoStyleCouponViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 领券中心Adapter
 */
public class CouponCenterFragmentAdapter extends SuperAdapter<ActivityItem> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed unchanged to every binder's bind call.
     */
    private CouponContract.CouponCenterPresenter presenter = null;
    private String source;

    public void setSource(String source,String tag){
        this.source = source;
        this.tag = tag;
    }
    private String tag;

    public CouponCenterFragmentAdapter(Context context, CouponContract.CouponCenterPresenter presenter, List<ActivityItem> data, IMulItemViewType<ActivityItem> multiItemTypeSupport) {
        super(context, data,multiItemTypeSupport);
        this.presenter = presenter;
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ActivityItem item) {
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, patchRedirect, false, 10166, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ActivityItem.class}, Void.TYPE).isSupported) {
            return;
        }
        CouponViewBinder<CouponContract.CouponCenterPresenter> viewHolder = null;
        // A new binder object is made on every call rather than cached per holder. Type 4 is the
        // banner, 1 the two-style row, 2 the three-style row and 3 the price row.
        switch (viewType) {
            case 4:
                viewHolder = new CouponBannerViewHolder();
                ((CouponBannerViewHolder)viewHolder).setSource(source,tag);
                break;
            case 1:
                viewHolder = new TwoStyleCouponViewHolder();
                break;
            case 2:
                viewHolder = new ThreeStyleCouponViewHolder();
                break;
            case 3:
                viewHolder = new CouponPriceViewHolder();
                break;
        }

        // Any other view type matches no case, so the row is left unbound.
        if (viewHolder != null) {
            viewHolder.bind(holder, viewType, layoutPosition, item, presenter);
        }
    }
}
