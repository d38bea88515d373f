/*
 * Makes chosen items span the full width of a staggered grid while the category is in POOL display
 * mode. All the work is in onItemBind, which afterBind also calls; beforeBind and onItemClick do
 * nothing. The check asks LegendSpanSize.spanSizeForType about the item's position field and acts
 * only when it returns 2.
 */
package com.dangdang.buy2.legendfunny.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.callback.VHCallback;
import com.dangdang.business.vh.common.listener.ItemInterceptor;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FullSpanBinder implements VHCallback<BaseModel>, ItemInterceptor<BaseModel> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read on every bind, so a display mode change affects rows bound afterwards.
     */
    private CategoryState config;

    public FullSpanBinder(CategoryState config) {
        this.config = config;
    }

    @Override
    public final void onItemBind(DDCommonVH ddCommonVH, int pos, BaseModel itemData) {
        // Both conditions must hold: PatchProxy must not have handled the call and the mode must
        // be POOL; otherwise the row's layout params are left as they are.
        if (!PatchProxy.proxy(new Object[]{ddCommonVH, pos, itemData}, this, patchRedirect, false, 14390, new Class[]{DDCommonVH.class, Integer.TYPE, BaseModel.class}, Void.TYPE).isSupported && config.getDisplayMode() == CategoryState.DisplayMode.POOL) {
            if (LegendSpanSize.spanSizeForType(itemData.position) == 2) {
                ViewGroup.LayoutParams params = ddCommonVH.itemView.getLayoutParams();
                // Params already of the staggered type are changed in place; other params are
                // copied into a new StaggeredGridLayoutManager.LayoutParams and set back on the
                // view, since setFullSpan exists only on that type.
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                } else {
                    params = new StaggeredGridLayoutManager.LayoutParams(params);
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                    ddCommonVH.itemView.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public final void onItemClick(int pos, BaseModel itemData) {
    }

    @Override
    public final void beforeBind(int pos, BaseModel itemData) {
    }

    /** The adapter calls this after each bind. */
    @Override
    public final void afterBind(DDCommonVH ddCommonVH, int pos, BaseModel itemData) {
        onItemBind(ddCommonVH, pos, itemData);
    }
}
