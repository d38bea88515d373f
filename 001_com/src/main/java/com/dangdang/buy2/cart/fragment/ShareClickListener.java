/*
 * Handles the share button on the cart share page. It logs the click, builds a ShareInfo from the
 * adapter's current selection and the user's nickname, and then takes one of two share paths
 * chosen by AppConfig.isNewShare(). The new path leaves display to MobaShareCallback. The old path
 * builds a SharePopupWindow, stores it on the fragment and shows it, and ShareDialogCallback
 * pushes later info into that stored popup. The instrumentation enter and exit calls bracket both
 * returns.
 */
package com.dangdang.buy2.cart.fragment;

import android.view.Gravity;
import android.view.View;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 点击分享listener
 */
@NBSInstrumented
public final class ShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartShareFragment fragment;

    ShareClickListener(CartShareFragment f) {
        fragment = f;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8833, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The click is logged before the branch, so it is recorded on both share paths.
        AppLogger.logEvent(fragment.getSafeContext(), 1023, 8816, "", "", 0, ShareBuilder.getTrackParams(fragment.context));
        // 客户端展示分享浮层
        ShareInfo shareInfo = new ShareInfo();
        // For a nickname abc, the title reads 来自abc的购物清单.
        shareInfo.title = "来自" + DataHelper.getUserNickname(fragment.context) + "的购物清单";
        // The description and image come from the adapter's current selection;
        // SelectAllClickListener enables this button when it selects all items.
        shareInfo.desc = fragment.adapter.getSelectedSummary();
        shareInfo.imageUrl = fragment.adapter.getFirstSelectedImage();

        // 区分mba和非mba
        if (AppConfig.isNewShare()) {
            // Nothing is shown directly here; display is left to MobaShareCallback, the listener
            // handed to the builder.
            new ShareBuilder(shareInfo, fragment.context, new MobaShareCallback(this))
                    .setCustomShare(true).setPageName("cart").setSource("cart")
                    .setProductId(fragment.adapter.getSelectedProductIds()).build();
        } else {
            // The popup is built against the host activity, cast to NormalActivity, and kept on
            // the fragment so ShareDialogCallback can update it later.
            fragment.shareDialog = new SharePopupWindow((NormalActivity) fragment.getActivity(),
                    new ShareBuilder(shareInfo, fragment.context, new ShareDialogCallback(this))
                            .setCustomShare(true).setPageName("cart").setSource("cart")
                            .setProductId(fragment.adapter.getSelectedProductIds()).build());
            // 确保弹框只会占用有效窗体，不在有效窗体时不显示
            if (!fragment.shareDialog.isShowing() && !fragment.isContextInvalid()) {
                fragment.shareDialog.showAtLocation(fragment.getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
        // Exit and view tracking run on this normal path too, matching the early return above.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
