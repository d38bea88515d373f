/*
 * Loading row holder whose only per-item work is spacing. The bound Padding model gives left, top,
 * right and bottom margins in dp, which are converted to pixels and applied to the item view's
 * RecyclerView layout params. A null model keeps the margins from the previous bind.
 */
package com.dangdang.business.vh;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.item.Padding;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadingVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;

    private View loadingView;

    private Context hostContext;

    public LoadingVH(Context context, View itemView) {
        super(context, itemView);
        loadingView = itemView;
        hostContext = context;
    }

    @Override
    public void onBind(int position, Object item) {
        Padding model = (Padding) item;
        if (!(PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 2526, new Class[]{int.class, Padding.class}, Void.TYPE).isSupported)) {
            if (model != null) {
                // The cast requires the item view to already carry RecyclerView.LayoutParams,
                // which it does once a RecyclerView adapter has attached it. Each side is
                // converted from dp on its own.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) loadingView.getLayoutParams();
                layoutParams.setMargins(
                        StringUtils.dpToPx(hostContext, model.left), StringUtils.dpToPx(hostContext, model.top),
                        StringUtils.dpToPx(hostContext, model.right), StringUtils.dpToPx(hostContext, model.bottom));
                // Calling setLayoutParams after changing the params in place makes the view
                // request a new layout, so the new margins take effect.
                loadingView.setLayoutParams(layoutParams);
            }
        }
    }
}
