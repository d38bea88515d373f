/*
 * Opens the recommendation dialog from the viewer details activity. Nothing happens until the
 * activity has detail data. After that, each click is logged with the activity's floor name. The
 * dialog is created once and cached on the activity with the detail products, source tag and
 * color/size data. It is then shown and given a RecommendDialogCallback that refreshes the
 * recommend list when it closes.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 边看边买入口点击：
 * - 若无推荐信息直接返回
 * - 打点 24002
 * - 懒加载创建 RecommendDialogFragment 并传入数据，展示后设置弹窗回调
 */
@NBSInstrumented
public final class ViewerDetailsRecommendClick implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerDetailsActivity activity;

    ViewerDetailsRecommendClick(ViewerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35859,
                new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without detail there is no product list to build the dialog from, so the click is not
        // logged either.
        if (activity.detail == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AppLogger.logEvent(activity, 21003, 24002, "",
                "", 0,
                "floor=" + activity.getFloorName() + "#mode=bigmap#tab=边看边买");
        // The dialog is built only on the first click; later clicks reuse the cached instance, and
        // its products, source tag and color/size data are not set again here.
        if (activity.recommendDialog == null) {
            activity.recommendDialog = RecommendDialogFragment.newInstance(activity.detail.products);
            activity.recommendDialog.setSourceTag(activity.getFloorName());
            activity.recommendDialog.setColorSizeData(activity.colorSizeProducts, activity.productCounts, activity.productExtras);
        }
        activity.recommendDialog.show(activity.getSupportFragmentManager(), "recommend_dialog_fragment");
        // The dismiss listener is attached after show, and a new callback object is created on
        // every click.
        activity.recommendDialog.setDismissListener(new RecommendDialogCallback(this));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
