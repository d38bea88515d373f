/*
 * Opens a share popup for the current list page. It logs the share event, builds a copy of the
 * data source's ShareInfo for a ShareBuilder, and shows a SharePopupWindow at the bottom of the
 * activity window. The popup is kept in shareDialog so that ShareCallback can push updated share
 * info into it later.
 */
package com.dangdang.buy2.legend.bean;

import android.content.Context;
import android.view.Gravity;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.helper.ShareHandler;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareAction implements ShareHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    SharePopupWindow shareDialog;

    @Override
    public final void handle(Context context, LegendDataSource item) {
        if (PatchProxy.proxy(new Object[]{context, item}, this, changeQuickRedirect, false, 17322, new Class[]{Context.class, LegendDataSource.class}, Void.TYPE).isSupported) {
            return;
        }
        // context must be a NormalActivity; any other Context throws ClassCastException.
        NormalActivity normalActivity = (NormalActivity) context;
        AppLogger.logEvent(normalActivity, normalActivity.getPageID(), 6304, "share://", "", 0, "");
        ShareInfo shareInfo = item.getShareInfo();
        // The copy keeps the product, image, category and shop ids and then takes over source and
        // channel, so the builder works on it rather than on the data source's own object.
        ShareInfo shareInfo2 = ShareInfo.create(shareInfo.productId, shareInfo.imageUrl, shareInfo.categoryId, shareInfo.shopId, 1010);
        shareInfo2.source = shareInfo.source;
        shareInfo2.channel = shareInfo.channel;
        shareInfo2.setImage(context, shareInfo.imageUrl);
        ShareBuilder builder = new ShareBuilder(shareInfo2, context);
        builder.setWatermark(true).setSource(item.isSearch() ? "search" : "category");
        builder.build();
        // The popup gets the data source's own ShareInfo, not the copy given to the builder.
        this.shareDialog = new SharePopupWindow(normalActivity, item.getShareInfo());
        // shareDialog is assigned just above, so the callback finds it set when it updates the
        // popup.
        builder.setListener(new ShareCallback(this));
        // Showing is skipped when the popup is already up or the activity is finishing, because a
        // window cannot be attached to an activity that is going away.
        if (this.shareDialog != null && !this.shareDialog.isShowing() && !normalActivity.isFinishing()) {
            this.shareDialog.showAtLocation(normalActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
