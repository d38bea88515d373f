/*
 * Turns a ShareContent into the ProductSpec and extras of a ShareDialogHelper2, then shows that
 * dialog from the activity. The extras carry data_id and share_union_id. data_id is the category
 * name for category lists or the keyword in search mode, and share_union_id comes from the
 * content's category field.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ProductSpec;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.constants.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class ShareDataListener implements ShareRequest.ShareCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    ShareDataListener(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void onShared(ShareContent shareContent) {
        if (!PatchProxy.proxy(new Object[]{shareContent}, this, changeQuickRedirect, false, 4235, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            // Fields are copied across under different names: thumbUrl goes to name and sourceName
            // to code, while brand and colorRanges keep their names.
            ProductSpec productSpec = new ProductSpec();
            productSpec.name = shareContent.thumbUrl;
            productSpec.brand = shareContent.brand;
            productSpec.code = shareContent.sourceName;
            productSpec.colorRanges = shareContent.colorRanges;
            // A fresh map is built for each share, so the extras never carry values from an
            // earlier share.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("data_id", !this.activity.isSearchMode ? this.activity.categoryName : this.activity.keyword);
            hashMap.put("share_union_id", shareContent.category);
            // The same isSearchMode flag picks the share code, so data_id and code always match the
            // list type.
            ShareDialogHelper2 create = ShareDialogHelper2.create(this.activity, !this.activity.isSearchMode ? Constants.TypeCodes.CODE_16 : Constants.TypeCodes.CODE_11);
            create.extras = hashMap;
            create.shareInfo = productSpec;
            create.show();
        }
    }
}
