/*
 * Turns the ShareContent returned by a product share request into a ProductSpec and an extras map,
 * then shows a ShareDialogHelper2 on the page. Whether the stored LegendState is a search picks
 * both the data id sent as data_id and the dialog's type code.
 */
package com.dangdang.buy2.legend.data;

import android.content.Context;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.buy2.share.ProductSpec;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.constants.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class ShareDataCallback implements ShareRequest.ShareCallback {
  public static ChangeQuickRedirect changeQuickRedirect;

  ShareDataCallback(
      ProductShareHelper helper, LegendState legendState, Context context) {
    this.helper = helper;
    this.source = legendState;
    this.context = context;
  }

  final ProductShareHelper helper;
  final LegendState source;
  final Context context;

  @Override public final void onShared(ShareContent shareContent) {
    if(PatchProxy.proxy(new Object[]{shareContent}, this, changeQuickRedirect, false, 14147, new Class[]{ShareContent.class}, Void.TYPE).isSupported){
        return;
    }
    // Fields are copied across under different names: thumbUrl becomes name and sourceName becomes
    // code.
    ProductSpec productSpec = new ProductSpec();
    productSpec.name = shareContent.thumbUrl;
    productSpec.brand = shareContent.brand;
    productSpec.code = shareContent.sourceName;
    productSpec.colorRanges = shareContent.colorRanges;
    HashMap<String, String> map = new HashMap<>();
    // Example: on a search page data_id is the search data id and the type code is CODE_16; on any
    // other page it is the category data id with CODE_11.
    map.put("data_id",
        source.isSearch() ? source.getSearchDataId() : source.getCategoryDataId());
    map.put("share_union_id", shareContent.category);
    // The context must be a NormalActivity, or this cast throws ClassCastException.
    ShareDialogHelper2 shareDialogHelper2 = ShareDialogHelper2.create((NormalActivity) context,
        source.isSearch() ? Constants.TypeCodes.CODE_16 : Constants.TypeCodes.CODE_11);
    shareDialogHelper2.extras = map;
    shareDialogHelper2.shareInfo = productSpec;
    shareDialogHelper2.show();
  }
}
