/*
 * Applies the result of a share-info request to the zoom-image activity once the request calls
 * back, switching the share glyph, the share and save text colors and the activity's shareEnabled
 * flag together.
 */
package com.dangdang.business.image;

import android.graphics.Color;

import com.dangdang.business.share.ShareInfoRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 收藏状态回调
 */
public final class FavoriteStateCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;

	final NewZoomImageActivity activity;
	final ShareInfoRequest response;

	FavoriteStateCallback(final NewZoomImageActivity activity, final ShareInfoRequest response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// A passing response check and the alliance flag are both required; any other outcome,
		// including a failed request, takes the second branch, so the four settings always change
		// as one set.
		if (response.checkResponse() && response.alliance) {
			activity.shareText.setText("\ue6ad");
			activity.shareText.setTextColor(Color.parseColor("#ff463c"));
			activity.saveText.setTextColor(Color.parseColor("#ff463c"));
			activity.shareEnabled = true;
		} else {
			activity.shareText.setText("\ue63f");
			activity.shareText.setTextColor(Color.parseColor("#3c3c3c"));
			activity.saveText.setTextColor(Color.parseColor("#3c3c3c"));
			activity.shareEnabled = false;
		}
	}
}
