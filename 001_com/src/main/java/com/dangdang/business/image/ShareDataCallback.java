/*
 * Builds a ProductSpec from delivered share content plus the activity's product id and rank word,
 * then opens a new share dialog with them each time content arrives.
 */
package com.dangdang.business.image;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ProductSpec;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.constants.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 分享内容回调
 *
 */
public final class ShareDataCallback implements ShareBuilder.ShareListener2 {
	public static ChangeQuickRedirect patchRedirect;
	
	final NewZoomImageActivity activity;
	
	ShareDataCallback(final NewZoomImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void updateShare(final ShareInfo content) {
		if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 1199, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
		ProductSpec spec = new ProductSpec();
		spec.name = content.thumbUrl;
		spec.brand = content.brand;
		spec.code = content.sourceName;
		spec.colorRanges = content.colorRanges;
		HashMap<String, String> map = new HashMap<String, String>();
		// activity.product and its book_bang_rank must be non-null here, or building the extras
		// map throws.
		map.put("data_id", activity.product.id);
		map.put("extra_info", activity.product.book_bang_rank.word);
		// A new dialog object is created on every call; activity.shareDialog is not reused.
		final ShareDialogHelper2 shareDialog = ShareDialogHelper2.create(activity,Constants.TypeCodes.CODE_3);
		shareDialog.extras = map;
		shareDialog.shareInfo=(spec);
		shareDialog.show();
	}
}
