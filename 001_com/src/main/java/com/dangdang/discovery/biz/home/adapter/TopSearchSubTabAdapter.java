/*
 * Binds top-search sub-tab names and highlights one selected tab. The selected position comes
 * first from the constructor and can be changed with setSelectedPosition. It takes effect in
 * onBind, which marks the matching tab's name view as selected, clears the flag on the others and
 * remembers the selected view for getSelectedView.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TopSearchSubTabAdapter extends SuperAdapter<TopSearchTabInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * -1 means no selection, and onBind then leaves every tab's selected state untouched.
     */
    private int selectedPosition = -1;
    private View selectedView = null;

    public TopSearchSubTabAdapter(Context context, List<TopSearchTabInfo> items, int res, int position) {
        super(context, items, res);
        this.selectedPosition = position;
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TopSearchTabInfo item) {
        Object[] objArr = {holder, new Integer(viewType), new Integer(layoutPosition), item};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = SuperViewHolder.class;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Integer.TYPE;
        clsArr[3] = TopSearchTabInfo.class;
        // Skip when a hot-fix patch handles this call
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 26686, clsArr, Void.TYPE).isSupported) {
            holder.setText(DiscoveryResources.IdRes2.tv_tab_name, item.mTabName);
            // A position outside 0 to getCount()-1 skips highlighting, so recycled views keep
            // whatever selected state they had.
            if (this.selectedPosition >= 0 && this.selectedPosition < getCount()) {
                holder.getView(DiscoveryResources.IdRes2.tv_tab_name).setSelected(layoutPosition == this.selectedPosition);
                if (layoutPosition == this.selectedPosition) {
                    this.selectedView = holder.getView(DiscoveryResources.IdRes2.tv_tab_name);
                }
            }
        }
    }

    /**
     * This only stores the value; rows show the new selection once they are bound again.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns null until the selected row has been bound. After the selection moves, it still
     * returns the old view until the newly selected row is bound.
     */
    public final View getSelectedView() {
        return this.selectedView;
    }
}
