/*
 * Binds navigation categories through SuperAdapter, writing each category name into the tv_tab
 * view. The row at the selected position is styled black and bold, and every other row grey at
 * normal weight. The selected position is fixed by the constructor, and nothing here changes it
 * later.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryNavigationModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class RichDiscoveryPopupNavigationAdapter extends SuperAdapter<RichDiscoveryNavigationModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This value is compared with the layout position passed to onBind, so it must be a zero-based
     * position in the item list.
     */
    private int selectedPosition;

    public RichDiscoveryPopupNavigationAdapter(Context context, List<RichDiscoveryNavigationModel> items, int layoutResId, int selectedPos) {
        super(context, items, layoutResId);
        this.selectedPosition = selectedPos;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, RichDiscoveryNavigationModel item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 31768, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, RichDiscoveryNavigationModel.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tvTab = (TextView) holder.getView(R.id.tv_tab);
        tvTab.setText(item.categoryName);
        // Both branches set both the colour and the typeface so that a recycled view never keeps
        // the previous row's style.
        if (selectedPosition == layoutPosition) {
            tvTab.setTextColor(Color.parseColor("#000000"));
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTab.setTextColor(Color.parseColor("#5c5c5c"));
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
