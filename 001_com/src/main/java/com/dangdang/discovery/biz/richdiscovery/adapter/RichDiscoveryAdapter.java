/*
 * Adapter for a list of RichBaseFloorModel floors built on DDCommonAdapter. Its one added
 * behaviour is making items of view type 26 span every column when the RecyclerView uses a
 * StaggeredGridLayoutManager.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDiscoveryAdapter extends DDCommonAdapter<RichBaseFloorModel> {
    /**
     * Slot that PatchProxy checks on each call to decide whether a hot patch replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichDiscoveryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DDCommonVH holder) {
        // If a patch handles this call, the method returns at once, skipping both the super call
        // and the span change.
        if(PatchProxy.proxy(new Object[]{holder},this,changeQuickRedirect,false,31745,new Class[]{DDCommonVH.class},Void.TYPE).isSupported){
            return;
        }
        super.onViewAttachedToWindow(holder);
        // 如果有 StaggeredGridLayoutManager 此代码可以处理流式布局.
        if (holder.getItemViewType() == 26) {
            // StaggeredGridLayoutManager.LayoutParams 满屏显示
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // The params are StaggeredGridLayoutManager.LayoutParams only when the list uses that
            // manager; under any other manager this test fails and the item keeps its normal
            // width.
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                // This is set on every attach, so the flag holds each time a holder of this type
                // is shown again after recycling.
                p.setFullSpan(true);
            }
        }
    }

}
