/*
 * Adapter for the collect filter popup list. Each row shows a FilterItem's displayText; a selected
 * item gets a visible marker view and a bold name, while other rows hide the marker and use the
 * normal weight.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CollectFilterPopupWindow$2 extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectFilterPopup popup;

    CollectFilterPopupWindow$2(CollectFilterPopup popup, Context context, List list) {
        super(context, list, R.layout.item_collect_filter_layout);
        this.popup = popup;
    }

    @Override
    public final void onBind(Object holderObject, int viewType, int position, Object itemObject) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        CollectFilterPopup.FilterItem filterItem = (CollectFilterPopup.FilterItem) itemObject;
        // If a patch handles binding, the row is left as it is.
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(position), filterItem}, this, changeQuickRedirect, false, 9318, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CollectFilterPopup.FilterItem.class}, Void.TYPE).isSupported) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            if (filterItem.selected) {
                // Binding writes the selected row's position back into the popup, so
                // selectedPosition holds the position of the last selected item that was bound.
                this.popup.selectedPosition = position;
                holder.setVisibility(R.id.v_select, View.VISIBLE);
                // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL. Both branches set the weight
                // because rows are recycled and could keep bold text from an earlier item.
                tvName.setTypeface(Typeface.defaultFromStyle(1));
            } else {
                holder.setVisibility(R.id.v_select, View.GONE);
                tvName.setTypeface(Typeface.defaultFromStyle(0));
            }
            holder.setText(R.id.tv_name, filterItem.displayText);
        }
    }
}
