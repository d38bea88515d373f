/*
 * Shows a row of sub-tab labels from ProductItem4 names and marks the tab at the stored position
 * as selected. The list starts as null. The selection starts at 0, so the first tab shows as
 * selected until setSelectedPosition is called.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.ProductItem4;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UnitedSubTabAdapter extends SuperAdapter<ProductItem4> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Compared with each bound layoutPosition; a value outside the list leaves every tab
     * unselected.
     */
    private int selectedPosition;

    public UnitedSubTabAdapter(Context context) {
        super(context, null, R.layout.index_view_united_sub_tab_item);
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ProductItem4 item) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 13230, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ProductItem4.class}, Void.TYPE).isSupported) {
            TextView tabTv = (TextView) holder.getView(R.id.tab_tv);
            tabTv.setText(item.name);
            tabTv.setSelected(this.selectedPosition == layoutPosition);
        }
    }

    /**
     * Only stores the value. Views already bound keep their selected state until they are bound
     * again, so the adapter must be refreshed for the change to show.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
