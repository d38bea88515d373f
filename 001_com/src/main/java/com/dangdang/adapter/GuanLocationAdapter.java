/*
 * Lists GuanInfo category names in item_guan_location rows and marks one row as selected. onBind
 * puts categoryName into title_tv and sets that view's selected state to true only for the row at
 * selectedPosition. The index starts at 0 and changes only through setSelectedPosition.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GuanLocationAdapter extends SuperAdapter<GuanInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Defaults to the first row. A negative or out-of-range value matches no row, so nothing is
     * shown as selected.
     */
    private int selectedPosition = 0;

    public GuanLocationAdapter(Context context) {
        super(context, null, R.layout.item_guan_location);
    }

    @Override
    public void onBind(final SuperViewHolder holder, final int viewType, final int position,
                       final GuanInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(position), item}, this, patchRedirect, false, 524, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView titleTv = (TextView) holder.getView(R.id.title_tv);
        // item is dereferenced without a check, so the list must not contain null entries.
        titleTv.setText(item.categoryName);
        titleTv.setSelected(position == selectedPosition);
    }

    /**
     * Only stores the index. Rows already on screen keep their old selected state until the
     * adapter rebinds them.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
