package com.dangdang.business.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.business.R;
import com.dangdang.business.model.TopSearchTabInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * The type Top search sub tab adapter.
 */
public class TopSearchSubTabAdapter extends SuperAdapter {
    /**
     * The Change redirect.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * -1 means no tab is selected; any out-of-range value also draws no selection.
     */
    private int selectedPosition = -1;
    private View selectedView = null;

    /**
     * Instantiates a new Top search sub tab adapter.
     *
     * @param context  the context
     * @param list     the list
     * @param layoutId the layout id
     */
    public TopSearchSubTabAdapter(Context context, List<TopSearchTabInfo> list, int layoutId, int selectedPosition) {
        super(context, list, layoutId);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBind(Object holderObject, int viewType, int position, Object data) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        TopSearchTabInfo topSearchTabInfo = (TopSearchTabInfo) data;
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(position), topSearchTabInfo}, this, changeRedirect, false, 1246, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, TopSearchTabInfo.class}, Void.TYPE).isSupported) {
            holder.setText(R.id.tv_subtab, topSearchTabInfo.mTabName);
            // The selected state is applied only while selectedPosition lies within the list.
            if (selectedPosition >= 0 && selectedPosition < getCount()) {
                holder.getView(R.id.tv_subtab).setSelected(position == selectedPosition);
                if (position == selectedPosition) {
                    // selectedView changes only when the selected row binds. It can point at the
                    // previous row's view until that rebind happens.
                    selectedView = holder.getView(R.id.tv_subtab);
                }
            }
        }
    }

    /**
     * Sets selected position.
     *
     * @param position the position
     */
    public final void setSelectedPosition(int position) {
        // Only stores the index. Rows and selectedView change only on their next bind.
        this.selectedPosition = position;
    }

    /**
     * Gets selected view.
     *
     * @return the selected view
     */
    public final View getSelectedView() {
        return selectedView;
    }
}
