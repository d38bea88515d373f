/*
 * Shows a retry button for a failed load and restarts the load on tap. onBind stores the
 * FilterModel and resets the row to the button state. A tap switches to the loading view and calls
 * sizeInfo.start() on the stored model.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.FilterModel;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 重新加载view holder
 */

public class LegendReLoadVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView loadButton;
    private View loadingView;

    /**
     * Null until the first bind; retryLoad checks it before use.
     */
    private FilterModel data;

    public LegendReLoadVH(Context context, View itemView) {
        super(context, itemView);
        loadButton = (TextView) itemView.findViewById(R.id.tv_load);
        loadingView = itemView.findViewById(R.id.loading);
        loadButton.setOnClickListener(view -> retryLoad(view));
    }

    @Override
    public void onBind(int position, Object object) {
        FilterModel filterModel = (FilterModel) object;
        if (PatchProxy.proxy(new Object[]{position, filterModel}, this, changeQuickRedirect, false, 14703, new Class[]{int.class, FilterModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.data = filterModel;
        // Reset to the button state on every bind, so a recycled holder never stays stuck in
        // loading.
        ViewUtils.show(loadButton);
        ViewUtils.hide(loadingView);
    }

    private void retryLoad(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14704, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loading view is shown even when no model is bound, in which case nothing is started.
        ViewUtils.show(loadingView);
        ViewUtils.hide(loadButton);
        if (data != null) {
            data.sizeInfo.start();
        }
    }
}
