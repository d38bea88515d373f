/*
 * Shows coupon category tabs: each bind writes the CouponTab's name into the tab_tv EasyTextView
 * through setContentText. Unlike the coupon list adapters, the tab list is passed in at
 * construction.
 */
package com.dangdang.adapter;

import android.content.Context;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.model.CouponTab;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CouponTabAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponTabAdapter(Context context, List<CouponTab> list) {
        super(context, list, R.layout.coupon_category_tab_view);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int layoutPosition, Object data) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        CouponTab couponTab = (CouponTab) data;
        // If a patch handles the bind, the tab text is left unchanged.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), couponTab}, this, changeQuickRedirect, false, 324, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CouponTab.class}, Void.TYPE).isSupported) {
            return;
        }

        EasyTextView easyTextView = (EasyTextView) holder.getView(R.id.tab_tv);
        easyTextView.setContentText((CharSequence) couponTab.name);
    }
}
