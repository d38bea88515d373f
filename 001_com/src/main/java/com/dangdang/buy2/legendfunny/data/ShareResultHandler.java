/*
 * Turns a finished share result into a share dialog for a category or search page. onShared()
 * copies fields of the returned ShareContent into a ProductSpec, builds an extras map with data_id
 * and share_union_id, and opens a ShareDialogHelper2 carrying both. The CategoryState handed over
 * by ShareLauncher decides, through isSearch(), both which data id is sent and which type code the
 * dialog gets.
 */
package com.dangdang.buy2.legendfunny.data;

import android.content.Context;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.share.ProductSpec;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.constants.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class ShareResultHandler implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final ShareLauncher outer;
    final CategoryState shareInfo;

    ShareResultHandler(ShareLauncher shareLauncher, CategoryState categoryState, Context context) {
        this.outer = shareLauncher;
        this.shareInfo = categoryState;
        this.context = context;
    }

    @Override // com.dangdang.business.share.ShareRequest.ShareCallback
    public final void onShared(ShareContent shareContent) {
        if (PatchProxy.proxy(new Object[]{shareContent}, this, patchRedirect, false, 14597, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductSpec productSpec = new ProductSpec();
        productSpec.name = shareContent.thumbUrl;
        productSpec.brand = shareContent.brand;
        productSpec.code = shareContent.sourceName;
        productSpec.colorRanges = shareContent.colorRanges;
        HashMap<String, String> hashMap = new HashMap<>();
        // Example: with isSearch() true, data_id is searchDataId and the dialog below gets
        // CODE_16; otherwise getCategoryDataId() and CODE_11.
        hashMap.put("data_id", this.shareInfo.isSearch() ? this.shareInfo.searchDataId : this.shareInfo.getCategoryDataId());
        hashMap.put("share_union_id", shareContent.category);
        // The context must be a NormalActivity: any other Context makes this cast throw
        // ClassCastException.
        ShareDialogHelper2 dialogHelper = ShareDialogHelper2.create((NormalActivity) this.context, this.shareInfo.isSearch() ? Constants.TypeCodes.CODE_16 : Constants.TypeCodes.CODE_11);
        // Extras and shareInfo are assigned before show(), so the dialog opens with them already
        // set.
        dialogHelper.extras = hashMap;
        dialogHelper.shareInfo = productSpec;
        dialogHelper.show();
    }
}
