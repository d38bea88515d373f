/*
 * Bind callback that, in pool layout mode, makes items whose computed span is 2 stretch across
 * every column of a staggered grid. On each bind it checks the shared LegendState mode and the
 * span derived from the item's count. It then either sets full span on the existing staggered
 * params or replaces the view's params with staggered ones. Clicks are ignored.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.callback.VHCallback;
import com.dangdang.buy2.legend.data.BaseInfo;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoolFullSpanListener implements VHCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    private LegendState viewConfig;

    public PoolFullSpanListener(LegendState viewConfig) {
        this.viewConfig = viewConfig;
    }

    @Override
    public void onItemBind(DDCommonVH vh, int dataIndex, Object data) {
        // The cast runs before the patch check, so data must be a BaseInfo or the bind throws
        // ClassCastException.
        BaseInfo info = (BaseInfo) data;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(dataIndex), info}, this, changeQuickRedirect, false, 13662, new Class[]{DDCommonVH.class, Integer.TYPE, BaseInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewConfig.getLayoutMode() == LegendState.LayoutMode.POOL
                && LegendSpanSize.spanForViewType(info.count) == 2) {
            //满屏
            ViewGroup.LayoutParams layoutParams = vh.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                //满屏
                StaggeredGridLayoutManager.LayoutParams param = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                param.setFullSpan(true);
            } else {
                // Params of any other type are copied into new staggered params and set back on
                // the view, because setFullSpan exists only on the staggered type.
                StaggeredGridLayoutManager.LayoutParams param = new StaggeredGridLayoutManager.LayoutParams(layoutParams);
                param.setFullSpan(true);
                vh.itemView.setLayoutParams(param);
            }
        }
    }

    @Override
    public void onItemClick(int index, Object data) {

    }
}
