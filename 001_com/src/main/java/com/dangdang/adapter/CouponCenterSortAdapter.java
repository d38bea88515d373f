/*
 * Shows coupon category names in item_coupon_center_sort rows and highlights the row whose layout
 * position equals selectedPosition. The highlight sets the text's selected state and shows the
 * indicator; other rows hide the indicator with GONE. setSelectedPosition only stores the index,
 * so rows change only after the caller has them rebound.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.CouponCategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CouponCenterSortAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0, so the first row is highlighted until changed. There is no range check, and an
     * index outside the list highlights no row.
     */
    private int selectedPosition = 0;

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }


    public CouponCenterSortAdapter(Context context) {
        super(context, null, R.layout.item_coupon_center_sort);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int layoutPosition, Object data) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        CouponCategoryInfo categoryInfo = (CouponCategoryInfo) data;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), categoryInfo}, this, changeQuickRedirect, false, 319, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CouponCategoryInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        TextView sortNameView = (TextView) holder.getView(R.id.sort_tv);
        sortNameView.setText(categoryInfo.categoryName);

        // Selection and indicator are set on every bind, so a reused row drops a highlight left
        // from its previous position.
        sortNameView.setSelected(layoutPosition == selectedPosition);

        // 下标指示器
        View indicatorView = holder.getView(R.id.indicator_view);
        indicatorView.setVisibility(layoutPosition == selectedPosition ? View.VISIBLE : View.GONE);
    }
}
