/*
 * Row holder for a reload prompt: binding stores the LegendReLoadModel and shows the load text
 * with the spinner hidden, and tapping the text swaps to the spinner and calls the model's reload
 * listener. The next bind switches the views back, so the row returns to the prompt whenever the
 * list is rebound.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.LegendReLoadModel;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LegendReLoadVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView loadText;
    private View loadingView;
    private LegendReLoadModel model;

    public LegendReLoadVH(Context context, View itemView) {
        super(context, itemView);
        loadText = (TextView) itemView.findViewById(R.id.tv_load);
        loadingView = itemView.findViewById(R.id.loading);
        final LegendReLoadVH holder = this;
        // The lambda routes the tap through onLoadClick so its Sensors Data annotation and report
        // apply.
        loadText.setOnClickListener(v -> {
            holder.onLoadClick(v);
        });
    }

    @SensorsDataInstrumented
    private void onLoadClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17458, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ViewUtils.show(loadingView);
        ViewUtils.hide(loadText);
        // The views switch before this null check, so a tap before any bind still shows the
        // spinner but starts no reload.
        if (model != null) {
            model.reloadListener.onReload();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBind(int position, Object o) {
        LegendReLoadModel model = (LegendReLoadModel) o;
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 17457, new Class[]{Integer.TYPE, LegendReLoadModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.model = model;
        ViewUtils.show(loadText);
        ViewUtils.hide(loadingView);
    }
}
