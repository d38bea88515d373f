/*
 * Applies the result of marking a book digest as helpful. On success it copies the liked state and
 * count text onto the digest model and rebinds the digest floor. On failure, an already-liked
 * result still sets isLiked and rebinds the floor. Every path past the null checks ends with a
 * toast of the reply's error message.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.BookDigestModel;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.DigestHelpfulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LikeCallback implements ApiRequest2.RequestCallback {
	LikeCallback (ProductDetailPresenter _presenter, BookDigestModel _model, DigestHelpfulRequest _response) {
        presenter = _presenter;
        model = _model;
        response = _response;
    }
	final ProductDetailPresenter presenter;
	final BookDigestModel model;
	final DigestHelpfulRequest response;
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 18902, new Class[0], Void.TYPE).isSupported) {
			return;
		} else {
			// If the page view or the model is missing, nothing is updated and no toast is shown.
			if (presenter.presenter == null || model == null) {
				return;
			}
			if (response.checkResponse()) {
				model.isLiked = response.isHelpful();
				model.likeText = response.getHelpfulNum();
				// The whole floor at key 68 is rebound so the view redraws with the updated model.
				final MagicModel floor = presenter.presenter.getModel(68);
				if (floor != null) {
					presenter.getDetailView().bindFloor(floor);
				}
			} else {
				// 错误码450001时视为已点赞
				boolean alreadyLiked = false;
				// A patch may replace the already-liked test through the request's own hook.
				// Without one, the error code decides.
				PatchProxyResult result = PatchProxy.proxy(new Object[0], response, DigestHelpfulRequest.changeQuickRedirect, false, 37363, new Class[0], Boolean.TYPE);
				if (result.isSupported) {
					alreadyLiked = (Boolean) result.result;
				} else if (response.getErrorCode() == 450001) {
					alreadyLiked = true;
				}
				if (alreadyLiked) {
					// Only isLiked changes here; likeText keeps its old value.
					model.isLiked = true;
					final MagicModel floor = presenter.presenter.getModel(68);
					if (floor != null) {
						presenter.getDetailView().bindFloor(floor);
					}
				}
			}
			// This also runs on success, so the toast shows whatever getErrorMsg returns for that
			// reply.
			ToastManager.show(response.getErrorMsg());
		}
	}
	public static ChangeQuickRedirect redirect;
}
