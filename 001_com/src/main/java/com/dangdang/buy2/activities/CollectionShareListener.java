/*
 * Opens the share dialog for CollectionActivity once share info is ready. It copies the title,
 * description, image and link of the ShareInfo into a ShareContent. It then builds an extras map
 * from the promotion's id, name and time text plus the share union id, and shows a
 * ShareDialogHelper2 carrying that map.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.constants.Constants;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.ShareDialogHelper2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class CollectionShareListener implements ShareBuilder.ShareListener2 {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;

    CollectionShareListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void updateShare(ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, patchRedirect, false, 3832, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        ShareContent shareContent = new ShareContent();
        shareContent.title = shareInfo.shareTitle;
        shareContent.text = shareInfo.shareDesc;
        shareContent.imageUrl = shareInfo.shareImageUrl;
        shareContent.shareUrl = shareInfo.shareUrl;
        // Each key holds one value; a null promotionId or promoName is stored as null, since
        // HashMap accepts null values.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("data_id", this.activity.promotionId);
        hashMap.put("title", this.activity.promoName);
        hashMap.put("time", this.activity.activityTimeText);
        hashMap.put("share_union_id", shareInfo.shareUnionId);
        // The cast requires mContext to be a NormalActivity; any other context throws
        // ClassCastException here.
        ShareDialogHelper2 shareHelper = ShareDialogHelper2.create((NormalActivity) this.activity.mContext, Constants.TypeCodes.CODE_12);
        shareHelper.extras = hashMap;
        shareHelper.show();
    }
}
