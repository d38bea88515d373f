/*
 * Handles a tap on the shop header's share control. It logs a share event for the current shop,
 * then either hands sharing to the header's presenter or builds a ShareBuilder request whose
 * results come back to ShareDialogCallback. The header view supplies the context, page id and
 * presenter that both paths use.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.view.View;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.shop.model.main.ShopInfoGetter;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies context, pageId and presenter. ShareDialogCallback also reaches the activity
     * through this field.
     */
    final ShopHeaderView dialogListener;
    final ShopInfoGetter shopInfo;

    ShareClickListener(ShopHeaderView dialogListener, ShopInfoGetter shopInfo) {
        this.dialogListener = dialogListener;
        this.shopInfo = shopInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch registered in changeQuickRedirect supports this method, the patch
        // replaces the body. The exit hooks still run here, so each enter call keeps its matching
        // exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23218, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Logs event 6304 with the shop id as the target. The share tracking parameters are
        // appended after the fixed type and isUnion fields.
        AppLogger.logEvent(dialogListener.context, dialogListener.pageId, 6304, "share://", shopInfo.getShopId(), 0, "type=分享按钮#isUnion=0&" + ShareBuilder.getTrackParams(dialogListener.context));
        // When AppConfig.isNewShare is true, the presenter's own share flow runs. Otherwise
        // ShareBuilder gets the presenter's share data and a callback that opens a popup.
        if (AppConfig.isNewShare()) {
            dialogListener.presenter.shareShop();
        } else {
            new ShareBuilder(dialogListener.presenter.getShareData(), dialogListener.context, new ShareDialogCallback(this)).setPageId(dialogListener.pageId).share();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
