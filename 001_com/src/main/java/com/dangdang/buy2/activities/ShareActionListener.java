/*
 * Turns share content for the collection page into a share dialog: fields of the content go into a
 * ProductSpec, the promotion id, name and time plus a union id go into an extras map, and a share
 * helper built for the activity shows the dialog.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ProductSpec;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.constants.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 描述：分享回调
 */
public final class ShareActionListener implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;

    ShareActionListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShared(ShareContent shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, patchRedirect, false, 2705, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }

        ProductSpec spec = new ProductSpec();
        spec.name = shareInfo.thumbUrl;
        spec.brand = shareInfo.brand;
        spec.code = shareInfo.sourceName;
        spec.colorRanges = shareInfo.colorRanges;

        // Values from the activity may be null; HashMap accepts null values, so a missing name or
        // time is stored as null.
        HashMap<String, String> eventMaps = new HashMap<>();
        eventMaps.put("data_id", activity.promotionId);
        eventMaps.put("title", activity.promoName);
        eventMaps.put("time", activity.activityTime);
        eventMaps.put("share_union_id", shareInfo.category);
        // activity.mContext is cast to NormalActivity, so it must be one or this line throws
        // ClassCastException.
        ShareDialogHelper2 shareHelper = ShareDialogHelper2.create((NormalActivity) activity.mContext, Constants.TypeCodes.CODE_12);
        shareHelper.extras = eventMaps;
        shareHelper.shareInfo = spec;
        shareHelper.show();
    }
}
